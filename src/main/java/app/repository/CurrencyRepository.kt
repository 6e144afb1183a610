/*
 * Localizes currency names, falling back to fallbackName, and stores them sorted by ascending
 * order, replacing the list only for non-empty input; findCurrencyByCode searches that stored
 * list.
 */
package app.repository

import com.pritarel.tma.base.data.local.database.dao.CurrencyDao
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.currencies.Currency
import app.location.RxSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class CurrencyRepository(val api: TMAService, val currencyDao: CurrencyDao,
  private val translator: LocalizationManager,
  bookerSchedulers: RxSchedulers,
  private val remoteConfig: RemoteConfig
) {

  val disposables by lazy { CompositeDisposable() }
  var currencies = arrayListOf<Currency>()

  fun updateCurrencies(items: ArrayList<Currency>) {
    val translated = items
      .map {
        fun Currency.translate(): Currency {
          this.name = translator.getLocalized(this.name).ifEmpty { this.fallbackName }
          return this
        }
        it.translate()
      }.toList()
    if (translated.isNotEmpty()) {
      this.currencies.apply {
        clear()
        // Orders 2, 0, 1 are stored as 0, 1, 2; sortedWith builds a new list, so the input keeps
        // its order.
        addAll(translated.sortedWith { t1, t2 -> t1.order - t2.order })
      }
      Resource.success(currencies)
    }
  }

  /**
   * Exact, case-sensitive match on currencyCode3C, returning the first hit; gives null before any
   * update or when no currency has that code.
   */
  fun findCurrencyByCode(currencyCode: String): Currency? {
    return currencies.firstOrNull { it.currencyCode3C == currencyCode }
  }
}
