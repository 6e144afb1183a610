package com.pritarel.tma.base.models.booking;

import da.b_2;

import ej.a_2;

/**
 * Names are mixed case, so valueOf("PREPAID") throws IllegalArgumentException; only "Prepaid"
 * matches.
 */
public enum BookingTypes {
   Prepaid,
   TravelAgency;

   private static final a_2 $ENTRIES = b_2.k(values());

   public static a_2 getEntries() {
      return $ENTRIES;
   }
}
