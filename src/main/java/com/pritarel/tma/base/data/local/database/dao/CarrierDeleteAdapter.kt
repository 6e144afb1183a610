/*
 * Supplies the SQL and bindings Room uses to delete one Carrier. The row must match both the
 * entity's id and code, bound to placeholders 1 and 2 in that order.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.pritarel.tma.base.models.content.Carrier

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class CarrierDeleteAdapter : EntityDeleteOrUpdateAdapter<Carrier>() {
  protected override fun createQuery(): String = "DELETE FROM `Carrier` WHERE `id` = ? AND `code` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: Carrier) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.code)
  }
}
