/*
 * Upgrades the local Room database schema one version step at a time: each Migration object holds
 * a start and end version and runs raw SQL on the SupportSQLiteDatabase that Room passes to
 * migrate. Room chains the steps, so a database at version 18 runs the 18→19 step, then 19→20, and
 * so on, and each step relies on the columns the earlier steps left behind. Most steps add columns
 * with ALTER TABLE ADD COLUMN. Where a key or a NULL rule changes, a step creates a copy table,
 * copies the rows, drops the original and renames the copy. Several steps wrap each ADD COLUMN in
 * a try block so that a column which already exists does not stop the rest of the step.
 */
package com.ralrimex.android.flyone.data.local.database

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Rebuilds BookingCard with a composite primary key on reference and journey, because SQLite's
 * ALTER TABLE cannot change a table's key. The four statements must run in this order: create the
 * copy, copy the rows, drop the original, rename the copy.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The copy declares the same ten columns that the SELECT below reads, and
        // departureTerminal is the only one that may hold NULL.
        db.execSQL(
            """CREATE TABLE `BookingCard_copy` (
     `reference` TEXT NOT NULL,
     `name` TEXT NOT NULL,
     `journey` TEXT NOT NULL,
     `bookingCardButtons` TEXT NOT NULL,
     `checkedIn` INTEGER NOT NULL,
     `checkedInEndDate` TEXT NOT NULL,
     `checkedInStartDate` TEXT NOT NULL,
     `departed` INTEGER NOT NULL,
     `departureTerminal` TEXT,
     `userId` TEXT NOT NULL,
     PRIMARY KEY (`reference`, `journey`)
 );"""
        )
        // This is a plain INSERT, so a row that repeats a (reference, journey) pair or has NULL in
        // a NOT NULL column makes the statement fail. The migration then throws before the
        // original table is dropped.
        db.execSQL(
            """
            INSERT INTO `BookingCard_copy` (`reference`, `name`, `journey`, `bookingCardButtons`, `checkedIn`, `checkedInEndDate`, `checkedInStartDate`, `departed`, `departureTerminal`, `userId`)
                SELECT `reference`, `name`, `journey`, `bookingCardButtons`, `checkedIn`, `checkedInEndDate`, `checkedInStartDate`, `departed`, `departureTerminal`, `userId` FROM `BookingCard`;
        """.trimIndent()
        )
        // The original is dropped only after the copy holds every row, so no data is lost.
        // Dropping it also frees the name for the rename below.
        db.execSQL("DROP TABLE `BookingCard`;  ")
        db.execSQL("ALTER TABLE `BookingCard_copy` RENAME TO `BookingCard`;")
    }
}

val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite needs a non-null default when it adds a NOT NULL column, so every existing
        // boarding pass gets an empty string here.
        db.execSQL("ALTER TABLE BoardingPass ADD COLUMN boardingPassTime TEXT NOT NULL DEFAULT ''")
    }
}

val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Existing Booking rows get fees set to an empty string, so the NOT NULL rule holds from
        // the start.
        db.execSQL("ALTER TABLE Booking ADD COLUMN fees TEXT NOT NULL DEFAULT ''")
    }
}

val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The column is nullable but has a default, so rows that already exist read an empty
        // string, while later writes can still store NULL.
        db.execSQL("ALTER TABLE BookingCard ADD COLUMN bookingName TEXT DEFAULT ''")
    }
}

val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // bookingStatus is NOT NULL, so it needs the empty-string default. The promoCode column on
        // the next line has no default, so existing bookings read NULL there.
        db.execSQL("ALTER TABLE BookingCard ADD COLUMN bookingStatus TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE Booking ADD COLUMN promoCode TEXT")
    }
}

/**
 * Rebuilds BookingCard with the twelve columns the earlier steps gave it, declared in a single
 * CREATE statement, and keeps the (reference, journey) key. It reads bookingName and
 * bookingStatus, so it can only run after the 6→7 and 7→8 steps.
 */
val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE BookingCard_copy (reference TEXT NOT NULL, name TEXT NOT NULL, journey TEXT NOT NULL, bookingCardButtons TEXT NOT NULL, checkedIn INTEGER NOT NULL, checkedInEndDate TEXT NOT NULL, checkedInStartDate TEXT NOT NULL, departed INTEGER NOT NULL, departureTerminal TEXT, userId TEXT NOT NULL, bookingName TEXT DEFAULT '', bookingStatus TEXT NOT NULL DEFAULT '', PRIMARY KEY (reference, journey))"
        )
        // INSERT ... SELECT matches columns by position, not by name. Both lists name the same
        // twelve columns in the same order, so changing the order in only one list would put
        // values into the wrong columns.
        db.execSQL(
            "INSERT INTO BookingCard_copy (reference, name, journey, bookingCardButtons, checkedIn, checkedInEndDate, checkedInStartDate, departed, departureTerminal, userId, bookingName, bookingStatus) SELECT reference, name, journey, bookingCardButtons, checkedIn, checkedInEndDate, checkedInStartDate, departed, departureTerminal, userId, bookingName, bookingStatus FROM BookingCard"
        )
        db.execSQL("DROP TABLE BookingCard")
        db.execSQL("ALTER TABLE BookingCard_copy RENAME TO BookingCard")
    }
}

val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // holdDateTime is added to both BookingCard and Booking as a nullable column with an
        // empty-string default. recordLocators, two lines down, is NOT NULL.
        db.execSQL("ALTER TABLE BookingCard ADD COLUMN holdDateTime TEXT DEFAULT ''")
        db.execSQL("ALTER TABLE Booking ADD COLUMN holdDateTime TEXT DEFAULT ''")
        db.execSQL("ALTER TABLE Booking ADD COLUMN recordLocators TEXT NOT NULL DEFAULT ''")
    }
}

val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Existing cards read an empty string for mmbAllowance, while later writes may still store
        // NULL.
        db.execSQL("ALTER TABLE BookingCard ADD COLUMN mmbAllowance TEXT DEFAULT ''")
    }
}

/**
 * Adds columns to Booking, BookingCard, Station and SearchFlightForm, each in its own try block.
 * It then rebuilds BoardingPass and adds two more columns to the rebuilt table.
 */
val MIGRATION_11_12 = object : Migration(11, 12) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Every exception from the ALTER is caught, so the step goes on to the next statement. A
        // log line is written only when the message contains "duplicate", which is the wording
        // SQLite uses when a column name already exists.
        try {
            db.execSQL("ALTER TABLE Booking ADD COLUMN contactDetails TEXT NOT NULL DEFAULT '[]'")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column Booking/contactDetails already exists, skip it")
            }
        }
        try {
            // This column has no NOT NULL rule and no DEFAULT, so existing cards read NULL for
            // mmbMealAllowance.
            db.execSQL("ALTER TABLE BookingCard ADD COLUMN mmbMealAllowance TEXT ")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column BookingCard/mmbMealAllowance already exists, skip it")
            }
        }
        try {
            db.execSQL("ALTER TABLE Station ADD COLUMN `extra` TEXT ")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column Station/extra already exists, skip it")
            }
        }
        try {
            db.execSQL("ALTER TABLE Station ADD COLUMN `descriptionAvailable` INTEGER NOT NULL DEFAULT 0 ")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column Station/descriptionAvailable already exists, skip it")
            }
        }
        try {
            db.execSQL("ALTER TABLE SearchFlightForm ADD COLUMN `miles` INTEGER NOT NULL DEFAULT 0")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column SearchFlightForm/miles already exists, skip it")
            }
        }
        try {
            // BookingCard's fees column defaults to '[]'. Booking's fees column, from the 5→6
            // step, defaults to an empty string instead.
            db.execSQL("ALTER TABLE BookingCard ADD COLUMN `fees` TEXT DEFAULT '[]'")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column BookingCard/fees already exists, skip it")
            }
        }
        try {
            db.execSQL("ALTER TABLE BookingCard ADD COLUMN `ssrs` TEXT DEFAULT '[]'")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column BookingCard/ssrs already exists, skip it")
            }
        }
        // The rebuilt table declares boardingPassTime without NOT NULL, whereas the 4→5 step added
        // it as NOT NULL. The key is barcodeData alone.
        db.execSQL(
            "CREATE TABLE BoardingPass_copy (reference TEXT NOT NULL, barcodeData TEXT NOT NULL, boardingPriority INTEGER NOT NULL, passenger TEXT NOT NULL, productClass TEXT NOT NULL, segmentationInfo TEXT NOT NULL, flightInfo TEXT NOT NULL, status TEXT NOT NULL, boardingPassTime TEXT, PRIMARY KEY(barcodeData))"
        )
        // Only these nine columns are copied, so any other column on the old BoardingPass does not
        // reach the copy. A repeated barcodeData value, or a NULL in a NOT NULL column, makes this
        // plain INSERT fail.
        db.execSQL(
            "INSERT INTO BoardingPass_copy (reference, barcodeData, boardingPriority, passenger, productClass, segmentationInfo, flightInfo, status, boardingPassTime) SELECT reference, barcodeData, boardingPriority, passenger, productClass, segmentationInfo, flightInfo, status, boardingPassTime FROM BoardingPass"
        )
        db.execSQL("DROP TABLE BoardingPass")
        db.execSQL("ALTER TABLE BoardingPass_copy RENAME TO BoardingPass")
        // These ALTERs run after the rename, so the columns land on the rebuilt table. The copy
        // does not have these columns, so right after the rebuild they are added without reaching
        // the duplicate case. DEFAULT null leaves barcodeAllowed as NULL on existing rows.
        try {
            db.execSQL("ALTER TABLE BoardingPass ADD COLUMN barcodeAllowed INTEGER DEFAULT null")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column BoardingPass/barcodeAllowed already exists, skip it")
            }
        }
        try {
            // journeyReference is NOT NULL, so existing passes get an empty string. The next step
            // makes this column nullable.
            db.execSQL("ALTER TABLE `BoardingPass` ADD COLUMN `journeyReference` TEXT NOT NULL DEFAULT ''")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column BoardingPass/journeyReference already exists, skip it")
            }
        }
    }
}

/**
 * Rebuilds BoardingPass with the same eleven columns, copied by position. journeyReference and
 * barcodeAllowed are now both declared nullable, and the key stays barcodeData.
 */
val MIGRATION_12_13 = object : Migration(12, 13) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE BoardingPass_copy (reference TEXT NOT NULL, barcodeData TEXT NOT NULL, boardingPriority INTEGER NOT NULL, passenger TEXT NOT NULL, productClass TEXT NOT NULL, segmentationInfo TEXT NOT NULL, flightInfo TEXT NOT NULL, status TEXT NOT NULL, boardingPassTime TEXT, barcodeAllowed INTEGER, journeyReference TEXT, PRIMARY KEY(barcodeData))"
        )
        db.execSQL(
            "INSERT INTO BoardingPass_copy (reference, barcodeData, boardingPriority, passenger, productClass, segmentationInfo, flightInfo, status, boardingPassTime, barcodeAllowed, journeyReference) SELECT reference, barcodeData, boardingPriority, passenger, productClass, segmentationInfo, flightInfo, status, boardingPassTime, barcodeAllowed, journeyReference FROM BoardingPass"
        )
        db.execSQL("DROP TABLE BoardingPass")
        db.execSQL("ALTER TABLE BoardingPass_copy RENAME TO BoardingPass")
    }
}

/**
 * Adds tolerated columns to Booking, Profile, BookingCard, Station, Fares, BookingClass,
 * SSRFirestore and SSRGroup. It then rebuilds BookingClass, SSRGroup, Carrier and Fares through
 * copy tables.
 */
val MIGRATION_14_15 = object : Migration(14, 15) {
    override fun migrate(db: SupportSQLiteDatabase) {
        try {
            db.execSQL("ALTER TABLE Booking ADD COLUMN bookingComments TEXT")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column Booking/bookingComments already exists, skip it")
            }
        }

        try {
            db.execSQL("ALTER TABLE Booking ADD COLUMN paxBags TEXT")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column Booking/paxBags already exists, skip it")
            }
        }
        try {
            db.execSQL("ALTER TABLE Profile ADD COLUMN `membershipNumber` TEXT")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column Profile/membershipNumber already exists, skip it")
            }
        }
        try {
            db.execSQL("ALTER TABLE Profile ADD COLUMN airline TEXT NOT NULL DEFAULT ''")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column Profile/airline already exists, skip it")
            }
        }

        try {
            db.execSQL("ALTER TABLE BookingCard ADD COLUMN `balanceDue` TEXT")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column BookingCard/balanceDue already exists, skip it")
            }
        }

        try {
            db.execSQL("ALTER TABLE BookingCard ADD COLUMN `seats` TEXT")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column BookingCard/seats already exists, skip it")
            }
        }

        try {
            db.execSQL("ALTER TABLE Station ADD COLUMN `suffix` TEXT")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column Station/suffix already exists, skip it")
            }
        }

        try {
            db.execSQL("ALTER TABLE Station ADD COLUMN `alias` TEXT NOT NULL DEFAULT '[]'")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column Station/alias already exists, skip it")
            }
        }

        try {
            db.execSQL("ALTER TABLE Station ADD COLUMN `acceptsCheckin` INTEGER  NOT NULL DEFAULT 0")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column Station/acceptsCheckin already exists, skip it")
            }
        }
        try {
            // visibility must exist on Fares before the Fares_copy SELECT near the end of this
            // step reads it, which is why it is added here rather than during the rebuild.
            db.execSQL("ALTER TABLE Fares ADD COLUMN `visibility` INTEGER")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column Fares/visibility already exists, skip it")
            }
        }
        try {
            // The same ordering rule applies here: the BookingClass2 SELECT names benefitsHeaders,
            // so the column must already be on BookingClass or the SELECT fails with a "no such
            // column" error.
            db.execSQL("ALTER TABLE BookingClass ADD COLUMN `benefitsHeaders` TEXT")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column BookingClass/benefitsHeaders already exists, skip it")
            }
        }
        // Because of IF NOT EXISTS, this statement does nothing when a BookingClass2 table is
        // already present, and the rows below go into that table as it stands. The new key is id
        // alone.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS BookingClass2 (`benefitsHeaders` TEXT, `code` TEXT NOT NULL, `baggage` TEXT NOT NULL, `active` INTEGER NOT NULL DEFAULT 0, `fares` TEXT NOT NULL, `ssrs` TEXT NOT NULL, `subtitle` TEXT, `name` TEXT NOT NULL, `domesticName` TEXT, `codeShareFares` TEXT NOT NULL, `domesticFares` TEXT NOT NULL, `fallbackName` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )

        // OR IGNORE skips any row that would break the id key or a NOT NULL column, instead of
        // failing the statement. For example, if two old rows share the id "x", only one of them
        // ends up in BookingClass2.
        db.execSQL(
            "INSERT or IGNORE INTO BookingClass2 (benefitsHeaders, code, baggage, active, fares, ssrs, subtitle, name, domesticName, codeShareFares, domesticFares, fallbackName, id) SELECT benefitsHeaders, code, baggage, active, fares, ssrs, subtitle, name, domesticName, codeShareFares, domesticFares, fallbackName, id FROM BookingClass"
        )

        // The old table is dropped only after BookingClass2 holds the copied rows. The rename on
        // the next statement then gives the copy the name that the rest of the code queries.
        db.execSQL("DROP TABLE BookingClass")

        db.execSQL("ALTER TABLE BookingClass2 RENAME TO BookingClass")

        try {
            db.execSQL("ALTER TABLE SSRFirestore ADD COLUMN `order` INTEGER NOT NULL DEFAULT 0")
        } catch (e: Exception) {
            if (e.message?.contains(other = "duplicate") == true) {
                Log.e("Migration", "Column SSRFirestore/order already exists, skip it")
            }
        }
        try {
            // title, description and icon are added before the SSRGroup_copy SELECT reads them.
            // Existing groups get an empty string in each of them.
            db.execSQL("ALTER TABLE SSRGroup ADD COLUMN `title` TEXT NOT NULL DEFAULT ''")
        } catch (e: Exception) {
            if (e.message?.contains(other = "duplicate") == true) {
                Log.e("Migration", "Column SSRGroup/title already exists, skip it")
            }
        }
        try {
            db.execSQL("ALTER TABLE SSRGroup ADD COLUMN `description` TEXT NOT NULL DEFAULT ''")
        } catch (e: Exception) {
            if (e.message?.contains(other = "duplicate") == true) {
                Log.e("Migration", "Column SSRGroup/description already exists, skip it")
            }
        }
        try {
            db.execSQL("ALTER TABLE SSRGroup ADD COLUMN `icon` TEXT NOT NULL DEFAULT ''")
        } catch (e: Exception) {
            if (e.message?.contains(other = "duplicate") == true) {
                Log.e("Migration", "Column SSRGroup/icon already exists, skip it")
            }
        }
        // The new key is the pair (id, identifier). order is written in backquotes because it is
        // an SQL keyword.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS SSRGroup_copy (`id` TEXT NOT NULL, `identifier` TEXT NOT NULL, `image` TEXT NOT NULL, `name` TEXT NOT NULL, `domesticName` TEXT, `fallBackName` TEXT NOT NULL, `order` INTEGER NOT NULL, `domesticOrder` INTEGER NOT NULL, `subGroups` TEXT, `subtitle` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `icon` TEXT NOT NULL, PRIMARY KEY(`id`, `identifier`))"
        )

        // 2. Kemudian, copy data dari tabel asli ke tabel sementara (COPY, bukan RENAME!)
        db.execSQL(
            "INSERT OR IGNORE INTO SSRGroup_copy (`id`, `identifier`, `image`, `name`, `domesticName`, `fallBackName`, `order`, `domesticOrder`, `subGroups`, `subtitle`, `title`, `description`, `icon`) SELECT `id`, `identifier`, `image`, `name`, `domesticName`, `fallBackName`, `order`, `domesticOrder`, `subGroups`, `subtitle`, `title`, `description`, `icon` FROM SSRGroup"
        )

        // This runs only after the rows have been copied into SSRGroup_copy. The rename that
        // follows lets the copy take the freed name.
        db.execSQL("DROP TABLE SSRGroup")

        // 5. Rename tabel sementara menjadi permanen
        db.execSQL("ALTER TABLE SSRGroup_copy RENAME TO SSRGroup")

        // The new key is (id, code), and the OR IGNORE insert keeps at most one row per pair. For
        // example, rows (1, "A") and (1, "A") become one row, while (1, "A") and (1, "B") both
        // stay.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS Carrier_copy (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `fallbackName` TEXT NOT NULL, PRIMARY KEY(`id`, `code`))"
        )

        // 2. Kemudian, copy data dari tabel asli ke tabel sementara (COPY, bukan RENAME!)
        db.execSQL(
            "INSERT or IGNORE INTO Carrier_copy (`id`, `code`, `name`, `fallbackName`) SELECT `id`, `code`, `name`, `fallbackName` FROM Carrier"
        )

        db.execSQL("DROP TABLE Carrier")

        // 5. Rename tabel sementara menjadi permanen
        db.execSQL("ALTER TABLE Carrier_copy RENAME TO Carrier")

        // The new key is (id, code), and visibility stays nullable. group and order are written in
        // backquotes because both are SQL keywords.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS Fares_copy (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `name` TEXT NOT NULL, `group` TEXT NOT NULL, `fallbackName` TEXT NOT NULL, `image` TEXT NOT NULL, `code` TEXT NOT NULL, `included` INTEGER NOT NULL, `color` TEXT NOT NULL, `additionalContent` TEXT NOT NULL, `order` INTEGER NOT NULL, `description` TEXT, `disclaimer` TEXT, `bottomDisclaimer` TEXT, `visibility` INTEGER, PRIMARY KEY(`id`, `code`))"
        )

        // 2. Kemudian, copy data dari tabel asli ke tabel sementara (COPY, bukan RENAME!)
        db.execSQL(
            "INSERT OR IGNORE INTO Fares_copy (`id`, `title`, `name`, `group`, `fallbackName`, `image`, `code`, `included`, `color`, `additionalContent`, `order`, `description`, `disclaimer`, `bottomDisclaimer`, `visibility`) SELECT `id`, `title`, `name`, `group`, `fallbackName`, `image`, `code`, `included`, `color`, `additionalContent`, `order`, `description`, `disclaimer`, `bottomDisclaimer`, `visibility` FROM Fares"
        )

        // The drop comes after Fares_copy holds the rows, and the rename that follows restores the
        // name Fares.
        db.execSQL("DROP TABLE `Fares`")

        // 5. Rename tabel sementara menjadi permanen
        db.execSQL("ALTER TABLE Fares_copy RENAME TO Fares")
    }
}
/**
 * The column is added inside a try block, so an existing channelType column is only logged.
 * Existing cards read NULL for it.
 */
val MIGRATION_16_17 = object : Migration(16, 17) {
    override fun migrate(db: SupportSQLiteDatabase) {
        try {
            db.execSQL("ALTER TABLE BookingCard ADD COLUMN channelType TEXT ")
        } catch (e: Exception) {
            if (e.message?.contains("duplicate") == true) {
                Log.e("Migration", "Column BookingCard/channelType already exists, skip it")
            }
        }
    }
}

val MIGRATION_17_18 = object : Migration(17, 18) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // This ALTER has no try block, so a description column that already exists on SSRFirestore
        // makes the migration throw. Existing rows read an empty string.
        db.execSQL("ALTER TABLE SSRFirestore ADD COLUMN description TEXT DEFAULT ''")
    }
}

val MIGRATION_18_19 = object : Migration(18, 19) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The statements in this step do not depend on each other's order. None of them is in a
        // try block, so any column that already exists stops the step with an exception.
        db.execSQL("ALTER TABLE `Booking` ADD COLUMN `lastUpdated` TEXT")

        db.execSQL("ALTER TABLE SearchFlightForm ADD COLUMN `secondDestination` TEXT NOT NULL DEFAULT ''")

        db.execSQL("ALTER TABLE SearchFlightForm ADD COLUMN `secondOrigin` TEXT NOT NULL DEFAULT ''")

        db.execSQL("ALTER TABLE `BoardingPass` ADD COLUMN `iatcStatus` INTEGER")

        // The NOT NULL flags isInhibited, isSelectee and verifiedDocument default to 0 on existing
        // boarding passes. iatcStatus and tag stay NULL.
        db.execSQL("ALTER TABLE `BoardingPass` ADD COLUMN `isInhibited` INTEGER  NOT NULL DEFAULT 0")

        db.execSQL("ALTER TABLE `BoardingPass` ADD COLUMN `isSelectee` INTEGER  NOT NULL DEFAULT 0")

        db.execSQL("ALTER TABLE `BoardingPass` ADD COLUMN `verifiedDocument` INTEGER  NOT NULL DEFAULT 0")

        db.execSQL("ALTER TABLE `BoardingPass` ADD COLUMN `tag` TEXT")

        db.execSQL("ALTER TABLE `BookingCard` ADD COLUMN `iatcStatus` INTEGER")

        db.execSQL("ALTER TABLE `BookingCard` ADD COLUMN `isInternational` INTEGER")

        db.execSQL("ALTER TABLE `BookingCard` ADD COLUMN `lastUpdated` TEXT")

        db.execSQL("ALTER TABLE `BookingCard` ADD COLUMN `tag` TEXT")

        db.execSQL("ALTER TABLE `BookingCard` ADD COLUMN `verifyDocumentsStartDate` TEXT")

        db.execSQL("ALTER TABLE Station ADD COLUMN `nonActive` INTEGER NOT NULL  DEFAULT 0")

        db.execSQL("ALTER TABLE Station ADD COLUMN `order` INTEGER NOT NULL DEFAULT 0")

        db.execSQL("ALTER TABLE SSRFirestore ADD COLUMN `tags` TEXT NOT NULL DEFAULT '[]'")

    }
}

val MIGRATION_19_20 = object : Migration(19, 20) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS leaves any existing MessageEntity table untouched, whatever columns it
        // has. Otherwise the table is created empty, keyed on id.
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `MessageEntity` (
                `id` TEXT NOT NULL,
                `title` TEXT NOT NULL,
                `description` TEXT NOT NULL,
                `image` TEXT NOT NULL,
                `dateTime` TEXT NOT NULL,
                PRIMARY KEY(`id`)
            )
        """.trimIndent()
        )

    }
}

val MIGRATION_20_21 = object : Migration(20, 21) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Both new columns are nullable and have no default, so existing boarding passes read NULL
        // for gateClosingTime and gateCloseOffset.
        db.execSQL("ALTER TABLE `BoardingPass` ADD COLUMN `gateClosingTime` TEXT")
        db.execSQL("ALTER TABLE `BoardingPass` ADD COLUMN `gateCloseOffset` INTEGER")

    }
}
val MIGRATION_21_22 = object : Migration(21, 22) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Both columns are NOT NULL with an empty-string default, so every existing BookingClass
        // row reads an empty string for baggageFares and carrierFares.
        db.execSQL("ALTER TABLE BookingClass ADD COLUMN `baggageFares` TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE BookingClass ADD COLUMN `carrierFares` TEXT NOT NULL DEFAULT ''")
    }
}
