/*
 * Holds flight-search state shared between screens: carrier and aircraft lists for turning codes
 * into names, the current search and change forms, live data for forms, loading and results, and
 * the recent searches list. Name lookups fall back to the code itself.
 */
package app.repository

import com.pritarel.tma.base.data.local.database.dao.SearchFlightFormDao
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.models.content.Aircraft
import com.pritarel.tma.base.models.content.Carrier
import com.pritarel.tma.base.models.flight.ChangeFlightForm
import com.pritarel.tma.base.models.flight.SearchFlightForm
import com.pritarel.tma.base.models.flight.SearchItem
import com.pritarel.tma.base.models.Resource
import androidx.lifecycle.MutableLiveData
import app.location.SingleLiveEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class FlightSearchRepository(
  val api: TMAService,
  val searchFlightFormDao: SearchFlightFormDao,
  private val preferences: PreferencesHelper,
  val remoteConfig: RemoteConfig
) {

  /**
   * getCarrierName reads this list; while it is empty every lookup returns the code unchanged.
   */
  val carriers = arrayListOf<Carrier>()
  val aircrafts = arrayListOf<Aircraft>()
  val searchFormLive = MutableLiveData<List<SearchFlightForm>>()
  var searchForm = SearchFlightForm()
  var changeForm = ChangeFlightForm("")
  val changeFormLive = MutableLiveData<ChangeFlightForm>()
  val loadingLive = MutableLiveData<Boolean>()
  var recentSearches = arrayListOf<SearchItem>()
  /** Each search's result, handed once to the flight list that is showing (a new list gets no earlier search). */
  val searchesLiveData = SingleLiveEvent<SearchItem>()
  val searchResult = MutableLiveData<Resource<*>>()
  private val searchEvents = MutableSharedFlow<Any>()

  /**
   * Returns the name of the first carrier with that code, or the code itself when none matches, so
   * an unmatched "XY" gives "XY" and null gives "".
   */
  fun getCarrierName(code: String?): String {
    return code?.let { carriers.find { it.code == code }?.name } ?: code.orEmpty()
  }

  /**
   * Same fallback as getCarrierName, searching aircrafts instead.
   */
  fun getAircraftName(code: String?): String {
    return code?.let { aircrafts.find { it.code == code }?.name } ?: code.orEmpty()
  }
}
