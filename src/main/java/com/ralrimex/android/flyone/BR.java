/*
 * Gives each binding variable and observable property name a fixed int id. Callers pass these ids
 * rather than strings when they set or report a value. The values run from 0 to 37 in the
 * alphabetical order of the names, so no two share a number. Code that stores or compares a raw
 * number instead of the constant depends on that order staying the same.
 */
package com.ralrimex.android.flyone;

/**
 * Binding variable and property ids of this module, as DataBinderMapperImpl names them.
 */
public class BR {
  /**
   * Zero is held by _all, which data binding's notifyChange and notifyPropertyChanged treat as
   * every property having changed, rather than one.
   */
  public static final int _all = 0;
  public static final int arrivalFlight = 1;
  public static final int booking = 2;
  public static final int bookingViewModel = 3;
  public static final int cart = 4;
  public static final int cartViewModel = 5;
  public static final int club = 6;
  public static final int clubAvailable = 7;
  public static final int colorTint = 8;
  public static final int dark = 9;
  public static final int departureFlight = 10;
  public static final int flightCancelled = 11;
  public static final int inboundJourney = 12;
  public static final int isInfo = 13;
  public static final int journey = 14;
  public static final int member = 15;
  public static final int nbAdults = 16;
  public static final int nbChildren = 17;
  public static final int nbInfants = 18;
  public static final int operatedBy = 19;
  public static final int outbound = 20;
  public static final int outboundJourney = 21;
  public static final int product = 22;
  public static final int regular = 23;
  public static final int returnFlight = 24;
  public static final int seatDisplay = 25;
  public static final int segment = 26;
  public static final int segment2 = 27;
  public static final int selected = 28;
  public static final int selectedMembership = 29;
  public static final int showClubTab = 30;
  public static final int singlesegment = 31;
  public static final int stationDestination = 32;
  public static final int stationOrigin = 33;
  public static final int ticket = 34;
  public static final int total = 35;
  public static final int totalPrice = 36;
  public static final int viewModel = 37;
}
