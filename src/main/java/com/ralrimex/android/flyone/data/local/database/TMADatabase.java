/*
 * Declares the Room database for the app's local store: an abstract RoomDatabase with one abstract
 * accessor per DAO, twenty in all, whose bodies come from TMADatabase_Impl. Callers get the
 * database and reach each group of tables only through these accessors. DaoSupplier selects the
 * same DAOs by an index from 0 to 19, in the same order as the accessors declared here.
 */
package com.ralrimex.android.flyone.data.local.database;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.RoomDatabase;

import com.pritarel.tma.base.data.local.database.dao.BoardingPassDao;
import com.pritarel.tma.base.data.local.database.dao.BookingCardDao;
import com.pritarel.tma.base.data.local.database.dao.BookingClassDao;
import com.pritarel.tma.base.data.local.database.dao.BookingDao;
import com.pritarel.tma.base.data.local.database.dao.CarrierDao;
import com.pritarel.tma.base.data.local.database.dao.ContentFirestoreDao;
import com.pritarel.tma.base.data.local.database.dao.CountryDao;
import com.pritarel.tma.base.data.local.database.dao.CurrencyDao;
import com.pritarel.tma.base.data.local.database.dao.FareInfoDao;
import com.pritarel.tma.base.data.local.database.dao.FeeDao;
import com.pritarel.tma.base.data.local.database.dao.FirebaseAppversionDao;
import com.pritarel.tma.base.data.local.database.dao.LocalizationDao;
import com.pritarel.tma.base.data.local.database.dao.MessagesDao;
import com.pritarel.tma.base.data.local.database.dao.ProfileDao;
import com.pritarel.tma.base.data.local.database.dao.SSRDao;
import com.pritarel.tma.base.data.local.database.dao.SSRGroupDao;
import com.pritarel.tma.base.data.local.database.dao.SearchFlightFormDao;
import com.pritarel.tma.base.data.local.database.dao.SeatFirestoreDao;
import com.pritarel.tma.base.data.local.database.dao.StationDao;
import com.pritarel.tma.base.data.local.database.dao.UserDao;

@StabilityInferred(parameters = 0)
public abstract class TMADatabase extends RoomDatabase {
  public static final int $stable = 8;

  /**
   * Accessor names mix Dao and DAO suffixes. Java names are case-sensitive, so callers must use
   * each spelling exactly as declared.
   */
  public abstract UserDao userDao();

  public abstract LocalizationDao localizationDAO();

  public abstract SearchFlightFormDao searchFlightFormDao();

  public abstract BookingDao bookingDao();

  public abstract BookingCardDao bookingCardDao();

  public abstract ProfileDao profileDao();

  public abstract BoardingPassDao boardingPassDao();

  public abstract ContentFirestoreDao contentFirestoreDAO();

  public abstract SSRDao ssrDAO();

  public abstract StationDao stationDAO();

  public abstract BookingClassDao bookingClassDAO();

  public abstract FeeDao feeDAO();

  public abstract MessagesDao messagesDao();

  public abstract FareInfoDao fareInfoDAO();

  /**
   * Spelled firebaseAppVersionDAO, with a capital V, while its type is FirebaseAppversionDao.
   */
  public abstract FirebaseAppversionDao firebaseAppVersionDAO();

  public abstract CountryDao countryDAO();

  public abstract CarrierDao carrierDAO();

  public abstract CurrencyDao currencyDAO();

  public abstract SSRGroupDao ssrGroupDAO();

  /**
   * Named seatDAO but typed SeatFirestoreDao. As the last accessor, it matches DaoSupplier's
   * default branch.
   */
  public abstract SeatFirestoreDao seatDAO();
}
