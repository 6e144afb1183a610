/*
 * Names eleven booking states. getEntries returns them as a Kotlin EnumEntries list, built once
 * from values() in declaration order, so reordering the constants changes both their ordinals and
 * their list positions.
 */
package com.pritarel.tma.base.models.booking;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BookingState {
   SEARCH_FLIGHT,
   SELECT_FLIGHT,
   SELECT_RETURN_FLIGHT,
   PASSENGER,
   BUNDLES,
   SEAT,
   ADDONS,
   CONFIRM_PAYMENT,
   PAYMENT,
   ORDER_CONFIRMATION,
   CONTACT_ADDRESS;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
