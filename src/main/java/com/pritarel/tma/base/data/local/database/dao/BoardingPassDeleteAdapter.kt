/*
 * Deletes a BoardingPass row by binding only the entity's barcodeData into a one-parameter DELETE;
 * no other field affects which row is removed.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.pritarel.tma.base.models.boardingpass.BoardingPass

public class BoardingPassDeleteAdapter : EntityDeleteOrUpdateAdapter<BoardingPass>() {
  protected override fun createQuery(): String = "DELETE FROM `BoardingPass` WHERE `barcodeData` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: BoardingPass) {
    statement.bindText(1, entity.barcodeData)
  }
}
