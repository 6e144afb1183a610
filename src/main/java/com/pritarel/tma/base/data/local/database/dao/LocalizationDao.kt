/*
 * Declares Room data access on LocalizationsFireStore rows. LocalizationDao_Impl implements it
 * with blocking calls on the Localizations table.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.Dao
import com.pritarel.tma.base.models.firestore.LocalizationsFireStore

@Dao
interface LocalizationDao {
    fun insert(localization: LocalizationsFireStore)

    fun insertAll(localizations: ArrayList<LocalizationsFireStore>)

    fun update(localization: LocalizationsFireStore)

    fun deleteAll()

    fun getAll(): List<LocalizationsFireStore>
}
