/*
 * Declares storage for UserBooking records, with the entity in each method name: single and batch
 * writes, counting, deletion by entity, user id or reference, and lookups.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.booking.UserBooking;

import java.util.ArrayList;
import java.util.List;

/**
 * The DAO for the user booking entity.
 */
public interface UserBookingDao {
    void insertUserBooking(UserBooking userBooking);

    void updateUserBooking(UserBooking userBooking);

    int countUserBooking();

    void deleteUserBooking(UserBooking userBooking);

    void deleteUserBookingByUserId(String userId);

    /**
     * Takes a user id and returns a List, whereas findUserBookingById takes a reference and
     * returns one record.
     */
    List<UserBooking> getUserBookingsById(String userId);

    void deleteUserBookingByReference(String reference);

    List<UserBooking> getRetrievedBookings();

    List<UserBooking> getAllUserBooking();

    void insertAllUserBooking(ArrayList<UserBooking> data);

    void updateAllUserBooking(ArrayList<UserBooking> data);

    int existUserBooking(String reference);

    UserBooking findUserBookingById(String reference);


}
