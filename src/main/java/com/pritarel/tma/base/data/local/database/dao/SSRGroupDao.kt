/*
 * Declares Room access to stored SSRGroup records: single and bulk inserts, update, clearing all
 * and reading all.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.Dao
import com.pritarel.tma.base.models.ssr.SSRGroup
import java.util.ArrayList

@Dao
interface SSRGroupDao {
    fun deleteAll()

    fun insert(ssrGroup: SSRGroup)

    fun insertAll(ssrGroups: ArrayList<SSRGroup>)

    fun update(ssrGroup: SSRGroup)

    fun getAll(): List<SSRGroup>
}
