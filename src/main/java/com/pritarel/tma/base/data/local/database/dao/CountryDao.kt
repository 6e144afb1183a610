/*
 * Declares Room data access on Country rows: insert, batch insert, update, read all and clear all.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.Dao
import com.pritarel.tma.base.models.country.Country

@Dao
interface CountryDao {
    fun insert(country: Country)

    fun insertAll(countries: ArrayList<Country>)

    fun update(country: Country)

    fun getAll(): List<Country>

    fun deleteAll()
}
