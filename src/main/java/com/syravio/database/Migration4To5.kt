/*
 * Replaces the version 4 package cache with a new layout and copies no rows across. Both old
 * tables are dropped, then tables with a 2 suffix are created. A supported-config table is added
 * whose rows point to a package through parentId.
 */
package com.syravio.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Migration4To5 : Migration(4, 5) {
    val autoMigrationSpec: AutoMigrationSpec = AppDatabase.Companion.AutoMigrationSpecV4()

    override fun migrate(connection: SQLiteConnection) {
        // DROP TABLE has no IF EXISTS here, so both tables must be present or the migration
        // throws.
        connection.execSQL("DROP TABLE `CachedPackageInfo`");
        connection.execSQL("DROP TABLE `CachedPackageFile`");
        // Every column except id may be null, and the error column lets a package be stored even
        // when it could not be fully read.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CachedPackageInfo2` (`id` TEXT NOT NULL, `label` TEXT, `fileDirectory` TEXT, `fileName` TEXT, `packageName` TEXT, `minSdk` INTEGER, `version` TEXT, `versionCode` INTEGER, `size` INTEGER, `iconName` TEXT, `signatureVerified` INTEGER, `type` TEXT, `error` TEXT, PRIMARY KEY(`id`))");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CachedPackageSupportedConfig` (`id` TEXT NOT NULL, `parentId` TEXT NOT NULL, `config` TEXT NOT NULL, `configType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CachedPackageFile2` (`id` TEXT NOT NULL, `parentId` TEXT NOT NULL, `path` TEXT NOT NULL, `size` INTEGER NOT NULL, `languageCode` TEXT, `architecture` TEXT, `dpi` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        autoMigrationSpec.onPostMigrate(connection)
    }
}
