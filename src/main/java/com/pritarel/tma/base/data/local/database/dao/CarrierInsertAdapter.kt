/*
 * Binds a Carrier's four text fields to an INSERT OR REPLACE statement, so inserting a carrier
 * whose key already exists overwrites that row instead of failing.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.pritarel.tma.base.models.content.Carrier

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class CarrierInsertAdapter : EntityInsertAdapter<Carrier>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Carrier` (`id`,`code`,`name`,`fallbackName`) VALUES (?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: Carrier) {
    // The binding order must follow the column list in createQuery: id, code, name, fallbackName.
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.code)
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.fallbackName)
  }
}
