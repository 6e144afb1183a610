/*
 * Upgrades the Room database from version 15 to 16 by adding a nullable channelType column to
 * BookingCard; existing rows read NULL.
 */
package com.ralrimex.android.flyone.data.local.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class TMADatabase_AutoMigration_15_16_Impl :
    Migration(15,16) {
  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `BookingCard` ADD COLUMN `channelType` TEXT DEFAULT NULL")
  }
}
