/*
 * Runs one of six remote calls, chosen by the integer kind. For kinds 0 to 4 it also needs the
 * matching repository as source and the matching request object as argument. createCall builds the
 * request from the source's service and the default headers. saveCallResult then applies the
 * response back to that same source. A source or argument of the wrong type fails with a
 * ClassCastException at the cast.
 */
package app.repository

import app.network.RemoteRequest
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.models.booking.FeeObject
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.flight.ChangeFlightForm
import com.pritarel.tma.base.models.flight.LowFareRequest
import com.pritarel.tma.base.models.flight.SearchFlightForm
import com.pritarel.tma.base.models.membership.FlyoneCLubMembership
import io.reactivex.SingleSource
import java.text.SimpleDateFormat
import java.util.Locale

class ServiceCall (
  val source: Any,
  val argument: Any,
  config: RemoteConfig,
  val kind : Int
):RemoteRequest(config){


  /**
   * Kind 0 gets fare rules, 1 gets membership prices, 2 gets low fares, 3 gets availability and 4
   * gets change-flight availability. Any other value gets the user's credit, using the access
   * token's sub.
   */
  override fun createCall(): SingleSource<*> {
     return when(kind){
       0 ->  (source as BookingRepository).tmaService.retrieveFareRules(
         argument as CartRequest,
         remoteConfig.defaultHeaderMap()
       )
       1 ->  (source as ContentRepository).api.getClubFlyoneMembershipPrices(
         argument as String,
         remoteConfig.defaultHeaderMap()
       )
       2 ->  (source as FlightSearchRepository).api.lowFare(
         argument as LowFareRequest,
         remoteConfig.defaultHeaderMap(),
         null
       )
       3 ->  (source as FlightSearchRepository).api.getAvailability(
         (argument as SearchFlightForm).buildHashMap(true),
         remoteConfig.defaultHeaderMap(),
         null
       )

       // The change form supplies both the cart id as a separate argument and the query map.
       4 ->  (source as FlightSearchRepository).api.getChangeFlightAvailability(
         (argument as ChangeFlightForm).cartId,
         (argument as ChangeFlightForm).buildHashMap(),
         remoteConfig.defaultHeaderMap()
       )
       else -> (source as UserRepository).tmaService.getUserCredit(
         (source as UserRepository).preferencesHelper.accessToken.sub,
         argument as String,
         remoteConfig.defaultHeaderMap()
       )
     }
  }
  /**
   * Only kinds 1 and 3 persist anything; every other kind ignores the response.
   */
  override fun saveCallResult(remoteSounds: Any?) {
    when(kind){
      0 ->{}
      1 -> {
        // An empty price list leaves the cached classes as they were. Each membership takes the
        // first fee whose code matches its own. Memberships with no matching fee stay unchanged.
        val refreshedPrices = (remoteSounds as List<FeeObject>)
        if (refreshedPrices.isNotEmpty()) {
          (source as ContentRepository).cachedBookingClasses = refreshedPrices
        }
        if (
          (source as ContentRepository).memberships.isNotEmpty()
        ) {
          (source as ContentRepository).memberships.forEach { membership ->
            refreshedPrices.find {
              it.code == membership.code
            }?.let {
              membership.populateFromF1Fee(it)
            }
          }
        }
      }
      2 ->{

      }
      3 ->{
        val searchFormDao = (source as FlightSearchRepository).searchFlightFormDao

        val allForms = searchFormDao.all

        // Dates are compared as day-level strings, so two searches on the same day with different
        // times count as identical. Both lists use the same formatter, so the locale never causes
        // a mismatch.
        val fmt = SimpleDateFormat("MMM dd, yyyy",
          Locale.getDefault())
        val newForm = (argument as SearchFlightForm)
        val newFormDatesStringList = newForm.selectedDates.map {
          fmt.format(it)
        }
        // Store the search only if no identical one is saved yet
        allForms.firstOrNull { existingForm ->
          val existingFormDatesStringList = existingForm.selectedDates.map {
            fmt.format(it)
          }
          existingForm.origin == newForm.origin &&
              existingForm.destination == newForm.destination &&
              existingForm.secondOrigin == newForm.secondOrigin &&
              existingForm.secondDestination == newForm.secondDestination &&
              existingForm.promoCode == newForm.promoCode &&
              existingForm.ticket == newForm.ticket &&
              existingFormDatesStringList == newFormDatesStringList
        } ?: searchFormDao.insert(newForm)

        // After a possible insert, a count above 5 triggers a single deleteRows(1) call, so each
        // save trims at most once before the latest three forms are posted to the live data.
        if (searchFormDao.count() > 5) {
          searchFormDao.deleteRows(1)
        }
        ( (source as FlightSearchRepository)).searchFormLive.postValue(searchFormDao.lastThree)
      }
      4->{

      }
      else->{

      }

    }
  }
}
