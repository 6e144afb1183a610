/*
 * Names twelve booking statuses, each carrying a string that getValue returns. getEntries exposes
 * all constants in declaration order as a list built once when the class initialises.
 */
package com.pritarel.tma.base.models.booking;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BookingStatus {
   CONFIRMED("CONFIRMED"),
   CANCELLED("CANCELLED"),
   HOLD("HOLD"),
   HOLD_FARE("HOLD_FARE"),
   PENDING_PAYMENT("PENDING_PAYMENT"),
   HOLD_CANCELED("HOLD_CANCELED"),
   UNCONFIRMED("UNCONFIRMED"),
   WAITLISTED("WAITLISTED"),
   UNMAPPED("UNMAPPED"),
   DELAYED("DELAYED"),
   FAILED("FAILED"),
   INCOMPLETE("INCOMPLETE");

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   /**
    * As written, every value equals its constant's name(), so renaming one without the other makes
    * getValue and name() disagree.
    */
   private final String value;

   private BookingStatus(String value) {
      this.value = value;
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   public final String getValue() {
      return this.value;
   }
}
