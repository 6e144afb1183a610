/*
 * Names two booking types. getEntries returns them in declaration order as a list built once from
 * values().
 */
package com.pritarel.tma.base.models.booking;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BookingTypes {
   Prepaid,
   TravelAgency;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
