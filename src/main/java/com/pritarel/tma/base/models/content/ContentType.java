/*
 * Pairs each content type with a string that differs from its constant name in case or wording;
 * for example, BOOKING holds "BookingReservation" and CBX holds "CbxModal". Callers must therefore
 * use getValue, not name(), to get the string. getEntries lists the constants in declaration
 * order.
 */
package com.pritarel.tma.base.models.content;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentType {
   DESTINATION("Destination"),
   PROMOTION("Promotion"),
   BOOKING("BookingReservation"),
   CHECK_IN_OPEN("checkInOpen"),
   CHECK_IN_NOT_OPEN("checkInNotOpen"),
   MAKE_PAYMENT("makePayment"),
   BOARDING("boarding"),
   FAQ("Faq"),
   CBX("CbxModal"),
   BENEFIT("BookingClassBenefit"),
   CLUB_TERMS_AND_CONDITIONS("ClubTermsAndConditions");

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   private final String value;

   private ContentType(String value) {
      this.value = value;
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   public final String getValue() {
      return this.value;
   }
}
