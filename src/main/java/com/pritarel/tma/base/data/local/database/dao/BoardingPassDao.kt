/*
 * Declares Room data access on BoardingPass rows: single and batch writes, lookups by reference,
 * and existence checks that return an Int count rather than a Boolean.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.Dao
import com.pritarel.tma.base.models.boardingpass.BoardingPass

@Dao
interface BoardingPassDao {
    fun insert(boardingPass: BoardingPass)

    fun insertAll(boardingPasses: ArrayList<BoardingPass>)

    fun delete(boardingPass: BoardingPass)

    fun update(boardingPass: BoardingPass)

    fun updateAll(boardingPasses: ArrayList<BoardingPass>)

    fun findByJourneyRef(reference: String): List<BoardingPass>

    /**
     * Returns a list rather than a single row, so callers must handle zero or several matches.
     */
    fun findById(reference: String): List<BoardingPass>

    fun deleteByRefs(journeyReference: String)

    fun deleteWithReference(reference: String)

    fun count(): Int

    fun exist(reference: String, boardingPass: String): Int

    fun getAll(): List<BoardingPass>

    fun deleteAll()
}
