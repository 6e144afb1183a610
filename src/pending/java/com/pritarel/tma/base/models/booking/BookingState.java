package com.pritarel.tma.base.models.booking;

import da.b_2;

import ej.a_2;

/**
 * Reordering constants changes ordinal() and the order of values() and getEntries().
 */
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

   /**
    * Built once when the class loads, so getEntries() returns the same object every time.
    */
   private static final a_2 $ENTRIES = b_2.k(values());

   public static a_2 getEntries() {
      return $ENTRIES;
   }
}
