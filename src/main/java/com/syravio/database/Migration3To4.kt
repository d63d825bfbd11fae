/*
 * Moves the schema from version 3 to 4 by dropping the cached APK table and creating the package
 * info and package file cache tables in its place. No rows are copied, so the package cache starts
 * empty after this step.
 */
package com.syravio.database

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Migration3To4 : Migration(3, 4) {
    val autoMigrationSpec: AutoMigrationSpec = AppDatabase.Companion.AutoMigrationSpecV3()

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE `CachedAPKInfo`")
        // IF NOT EXISTS leaves an existing table with this name as it is, and its columns are then
        // not checked against this definition.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CachedPackageInfo` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `filePath` TEXT NOT NULL, `packageName` TEXT NOT NULL, `minSdk` INTEGER NOT NULL, `version` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `size` INTEGER NOT NULL, `iconName` TEXT, `signatureVerified` INTEGER, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CachedPackageFile` (`id` TEXT NOT NULL, `parentId` TEXT NOT NULL, `path` TEXT NOT NULL, `size` INTEGER NOT NULL, `languageCode` TEXT, `architecture` TEXT, `dpi` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // This runs after the new tables exist, so the spec's post-migrate hook works against the
        // version 4 layout.
        autoMigrationSpec.onPostMigrate(connection)
    }
}
