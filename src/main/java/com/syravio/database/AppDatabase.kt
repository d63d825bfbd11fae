/*
 * Builds and hands out one process-wide Room database, at schema version 6, for cached package
 * data and search suggestions. Two hand-written Migration classes upgrade versions 1 to 3. The
 * annotation's automatic steps then take the schema from 3 to 6, each tied to a companion spec
 * class that names the tables to drop or rename. getDatabase builds the instance lazily under a
 * lock and registers the manual migrations.
 */
package com.syravio.database

import android.content.Context
import android.util.Log
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteTable
import androidx.room.RenameTable
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import cache.CachedFile
import cache.CachedPackageInfo
import cache.CachedPackageSupportedConfig
import database.cache.CachedPackageInfoDao
import naming.Suggestion
import roomdao.SuggestionDao

/**
 * The Room database for this app.
 */
@Database(
  autoMigrations = [
    AutoMigration(
      from = 3,
      to = 4,
      spec = AppDatabase.Companion.AutoMigrationSpecV3::class,
    ),
    AutoMigration(
      from = 4,
      to = 5,
      spec = AppDatabase.Companion.AutoMigrationSpecV4::class,
    ),
    AutoMigration(
      from = 5,
      to = 6,
      spec = AppDatabase.Companion.AutoMigrationSpecV5::class,
    ),
  ], entities = [
    CachedPackageInfo::class,
    CachedPackageSupportedConfig::class,
    CachedFile::class,
    Suggestion::class,
  ], version = 6
)
/**
 * AppDatabase_Impl supplies the concrete DAO getters and the schema code.
 */
abstract class AppDatabase : RoomDatabase() {
  abstract fun getPackageDao(): CachedPackageInfoDao
  abstract fun getSuggestionDao(): SuggestionDao

  companion object {
    /**
     * Volatile, so a thread that skips the lock still sees an instance that another thread has
     * fully published.
     */
    @Volatile
    private var instance: AppDatabase? = null

    /**
     * For the 3→4 step, drops the CachedAPKInfo table that the manual migrations work on.
     */
    @DeleteTable(tableName = "CachedAPKInfo")
    class AutoMigrationSpecV3 : AutoMigrationSpec

    /**
     * For the 4→5 step, drops both tables under their old names so that the 5→6 spec can rename
     * the suffixed copies onto them.
     */
    @DeleteTable.Entries(
      DeleteTable(tableName = "CachedPackageInfo"),
      DeleteTable(tableName = "CachedPackageFile"),
    )
    class AutoMigrationSpecV4 : AutoMigrationSpec

    @RenameTable.Entries(
      RenameTable(fromTableName = "CachedPackageInfo2", toTableName = "CachedPackageInfo"),
      RenameTable(fromTableName = "CachedPackageFile2", toTableName = "CachedPackageFile"),
    )
    class AutoMigrationSpecV5 : AutoMigrationSpec

    /**
     * Existing rows get NULL in the new column.
     */
    class Migration1To2 : Migration(1, 2) {
      override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE CachedAPKInfo ADD COLUMN signatureVerified INTEGER")
      }
    }

    /**
     * Rebuilds CachedAPKInfo through a temporary table. signatureVerified is left out of the copy,
     * so every copied row holds NULL there.
     */
    class Migration2To3 : Migration(2, 3) {
      override fun migrate(db: SupportSQLiteDatabase) {
        // Create a new table with the correct schema including the signatureVerified column
        db.execSQL("CREATE TABLE IF NOT EXISTS CachedAPKInfoTemp (filePath TEXT NOT NULL, fileName TEXT NOT NULL, appName TEXT, appPackageName TEXT, appVersion TEXT, error INTEGER, errorData TEXT, fileSize INTEGER, date TEXT, capabilities TEXT, minSDK INTEGER, signatureVerified INTEGER, PRIMARY KEY(filePath))")

        // Copy data from the existing table to the new table
        db.execSQL("INSERT INTO CachedAPKInfoTemp (filePath, fileName, appName, appPackageName, appVersion, error,fileSize, errorData, date, capabilities, minSDK) SELECT filePath, fileName, appName, appPackageName, appVersion, error, fileSize, errorData, date, capabilities, minSDK FROM CachedAPKInfo")

        // Drop the old table
        db.execSQL("DROP TABLE CachedAPKInfo")

        // Rename the new table to the original table name
        db.execSQL("ALTER TABLE CachedAPKInfoTemp RENAME TO CachedAPKInfo")
      }
    }

    /**
     * Returns null when there is no context. If building throws, the error is logged and null is
     * returned; instance stays null, so a later call tries to build it again.
     */
    fun getDatabase(context: Context?): AppDatabase? {
      val migration1To2 = Migration1To2()
      val migration2To3 = Migration2To3()
      if (instance == null) {
        synchronized(AppDatabase::class) {
          // A thread that waited on the lock while another one built the database returns that
          // instance instead of building a second one.
          if (instance != null) return instance
          try {
            if (context != null && context.applicationContext != null) {
              instance = Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "appDatabase.db"
              )
                .addMigrations(
                  migration1To2,
                  migration2To3,
                )
                .build()
            } else {
              return null
            }
          } catch (e: Exception) {
            Log.e("SyraVio", "Error establishing a context for the application database")
          }
        }
      }
      return instance
    }
  }
}
