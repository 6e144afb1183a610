/*
 * Names fifteen flow types. getEntries returns them as an EnumEntries list fixed at class
 * initialisation in declaration order, so ordinals follow that order too.
 */
package com.pritarel.tma.base.models.booking;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TMAFlowType {
   BOOKING,
   CHECKIN,
   ADD_EXTRAS,
   NAME_CHANGE,
   ADD_SPECIAL_SERVICES,
   CHANGE_FLIGHT,
   CANCEL_FLIGHT,
   PENDING_PAYMENT,
   LAST_MINUTE,
   POST_CHECKIN,
   HOLD_FARE,
   ADD_SPECIAL_EXTRAS,
   CHECKIN_SPECIAL,
   DOCUMENT_VERIFICATION,
   ADD_INFANT;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
