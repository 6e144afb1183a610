/*
 * Declares Room data access on Currency rows: single and batch insert, update, clear all and read
 * all.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.Dao
import com.pritarel.tma.base.models.currencies.Currency

@Dao
interface CurrencyDao {
    fun insert(currency: Currency)

    fun insertAll(currencies: ArrayList<Currency>)

    fun update(currency: Currency)

    fun deleteAll()

    fun getAll(): List<Currency>
}
