/*
 * Localizes country and state names through translator and swaps them into countries, keeping the
 * previous list when the input is empty. Separately, init fills index-aligned enumCodes and
 * enumNames from the EnumType entries of type 1 other than UNDEFINED, sorted by type.
 */
package app.repository

import com.pritarel.tma.base.data.local.database.dao.CountryDao
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.country.Country
import app.location.RxSchedulers
import app.model.EnumType
import io.reactivex.rxjava3.disposables.CompositeDisposable

class CountryRepository(val api: TMAService, val countryDao: CountryDao,
  private val translator: LocalizationManager,
  bookerSchedulers: RxSchedulers,
  private val remoteConfig: RemoteConfig
) {

  val disposables by lazy { CompositeDisposable() }
  var countries = arrayListOf<Country>()
  val enumCodes = arrayListOf<String?>()
  val enumNames = arrayListOf<String?>()

    init {
      EnumType.values().apply {
        if (size > 1) {
          this.sortWith { type1: EnumType, type2: EnumType ->
            type1.type - type2.type
          }
        }
      }.forEach {
        if (it != EnumType.UNDEFINED && it.type == 1) {
          enumCodes.add(it.code)
          enumNames.add(it.name)
        }
      }
    }

  fun updateCountries(items: ArrayList<Country>) {
    val translated = items
      .map {
        fun Country.translate(): Country {
          this.name = translator.getLocalized(this.name).ifEmpty { this.fallbackName }
          if (this.states.isNotEmpty()) {
            // States are renamed in place, with fallbackName used when the localized text is
            // empty; the list that map returns is not kept.
            this.states.map {
              it.name = translator.getLocalized(it.name).ifEmpty { it.fallbackName }
            }
          }
          return this
        }
        it.translate()
      }.toList()
    // An empty input leaves the previous countries; a non-empty one replaces them entirely, and
    // the caller's objects are the same localized instances.
    if (translated.isNotEmpty()) {
      this.countries.apply {
        clear()
        addAll(translated)
      }
      Resource.success(countries)
    }
  }
}
