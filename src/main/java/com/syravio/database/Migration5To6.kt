/*
 * Gives the suffixed version 5 tables their plain names again. The rename keeps their rows.
 */
package com.syravio.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Migration5To6 : Migration(5, 6) {
    val autoMigrationSpec: AutoMigrationSpec = AppDatabase.Companion.AutoMigrationSpecV5()

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `CachedPackageInfo2` RENAME TO `CachedPackageInfo`");
        connection.execSQL("ALTER TABLE `CachedPackageFile2` RENAME TO `CachedPackageFile`");
        // The query text is the primary key, so each suggestion can be stored only once.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Suggestion` (`query` TEXT NOT NULL, PRIMARY KEY(`query`))");
        autoMigrationSpec.onPostMigrate(connection)
    }
}
