/*
 * Defers getting one DAO from TMADatabase_Impl behind the Thunk interface. The database and an
 * index are fixed at construction, and each invoke maps the index to the matching static factory
 * on TMADatabase_Impl. Indices 0 to 18 follow the order of TMADatabase's accessors, from userDao
 * to ssrGroupDAO.
 */
package com.ralrimex.android.flyone.data.local.database;

import functions.Thunk;

public final class DaoSupplier implements Thunk {
  /**
   * Any value outside 0 to 18, negative values included, reaches the default branch.
   */
  public final int daoIndex;

  public final TMADatabase_Impl database;

  public DaoSupplier(TMADatabase_Impl database, int daoIndex) {
    this.daoIndex = daoIndex;
    this.database = database;
  }

  /**
   * Keeps no result, so every call goes to the factory again; for example, index 3 calls
   * bookingDaoImpl each time.
   */
  @Override
  public final Object invoke() {
    // The index selects which DAO of the database is created.
    switch (daoIndex) {
      case 0: return TMADatabase_Impl.userDaoImpl(database);

      case 1: return TMADatabase_Impl.localizationDaoImpl(database);

      case 2: return TMADatabase_Impl.searchFlightFormDaoImpl(database);

      case 3: return TMADatabase_Impl.bookingDaoImpl(database);

      case 4: return TMADatabase_Impl.bookingCardDaoImpl(database);

      case 5: return TMADatabase_Impl.profileDaoImpl(database);

      case 6: return TMADatabase_Impl.boardingPassDaoImpl(database);

      case 7: return TMADatabase_Impl.contentFirestoreDaoImpl(database);

      case 8: return TMADatabase_Impl.ssrDaoImpl(database);

      case 9: return TMADatabase_Impl.stationDaoImpl(database);

      case 10: return TMADatabase_Impl.bookingClassDaoImpl(database);

      case 11: return TMADatabase_Impl.feeDaoImpl(database);

      case 12: return TMADatabase_Impl.messagesDaoImpl(database);

      case 13: return TMADatabase_Impl.fareInfoDaoImpl(database);

      case 14: return TMADatabase_Impl.firebaseAppversionDaoImpl(database);

      case 15: return TMADatabase_Impl.countryDaoImpl(database);

      case 16: return TMADatabase_Impl.carrierDaoImpl(database);

      case 17: return TMADatabase_Impl.currencyDaoImpl(database);

      case 18: return TMADatabase_Impl.ssrGroupDaoImpl(database);

      // Covers the seat DAO and every out-of-range index, so daoIndex 19 and daoIndex 42 both
      // return seatFirestoreDaoImpl.
      default: return TMADatabase_Impl.seatFirestoreDaoImpl(database);
    }
  }
}
