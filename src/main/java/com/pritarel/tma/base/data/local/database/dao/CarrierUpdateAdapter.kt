/*
 * Binds a Carrier to an UPDATE OR REPLACE that rewrites all four columns of the row found by id
 * and code. A unique-constraint conflict removes the other row rather than aborting.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.pritarel.tma.base.models.content.Carrier

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class CarrierUpdateAdapter : EntityDeleteOrUpdateAdapter<Carrier>() {
  protected override fun createQuery(): String = "UPDATE OR REPLACE `Carrier` SET `id` = ?,`code` = ?,`name` = ?,`fallbackName` = ? WHERE `id` = ? AND `code` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: Carrier) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.code)
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.fallbackName)
    // Positions 5 and 6 repeat id and code for the WHERE clause, so the key columns are set to the
    // same values they are matched on.
    statement.bindText(5, entity.id)
    statement.bindText(6, entity.code)
  }
}
