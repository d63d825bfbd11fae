/*
 * Supplies the concrete database behind AppDatabase: the DDL for a fresh version-6 schema, a check
 * that an opened file matches the four expected tables, the invalidation tracker over those
 * tables, and the list of automatic migrations. Room calls createOpenDelegate when it opens the
 * file. The delegate creates the tables on a fresh install, runs a hook before any upgrade, and
 * validates the schema afterwards. Both DAOs are built on first request and reused for the life of
 * this object, each receiving this database.
 */
package com.syravio.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import database.cache.CachedPackageInfoDao
import database.cache.CachedPackageInfoDaoImpl
import kotlin.reflect.KClass
import roomdao.SuggestionDao
import roomdao.SuggestionDaoImpl

public class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first getSuggestionDao call and reused afterwards. Kotlin's default lazy is
   * synchronized, so concurrent first calls still share one DAO.
   */
  private val suggestionDao: Lazy<SuggestionDao> =
              lazy {
                SuggestionDaoImpl(this)
              }
  private val packageDao: Lazy<CachedPackageInfoDao> = lazy {
    CachedPackageInfoDaoImpl(this)
  }

  /**
   * The callbacks of the returned delegate run on the connection that Room is creating, opening or
   * migrating.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 6 must equal the annotation's version. The first hash is the identity Room compares
    // with the one stored in room_master_table, and a mismatch makes Room refuse to open the file.
    // The second hash is passed as the legacy identity hash.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(6,
        "c5a7075a64d9b83fca7f4b79e5db8b4d", "da49235558cca6eefd72ea27e668c8a1") {
      // Runs only for a brand-new file, and IF NOT EXISTS makes a re-run harmless. Nullability
      // here must match onValidateSchema exactly: for example, size is INTEGER NOT NULL in
      // CachedPackageFile but nullable in CachedPackageInfo.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CachedPackageInfo` (`id` TEXT NOT NULL, `label` TEXT, `fileDirectory` TEXT, `fileName` TEXT, `packageName` TEXT, `minSdk` INTEGER, `version` TEXT, `versionCode` INTEGER, `size` INTEGER, `iconName` TEXT, `signatureVerified` INTEGER, `type` TEXT, `error` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CachedPackageSupportedConfig` (`id` TEXT NOT NULL, `parentId` TEXT NOT NULL, `config` TEXT NOT NULL, `configType` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CachedPackageFile` (`id` TEXT NOT NULL, `parentId` TEXT NOT NULL, `path` TEXT NOT NULL, `size` INTEGER NOT NULL, `languageCode` TEXT, `architecture` TEXT, `dpi` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Suggestion` (`query` TEXT NOT NULL, PRIMARY KEY(`query`))")
        // Room's bookkeeping table. Row 42 holds the identity hash, and INSERT OR REPLACE keeps
        // that row single.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5a7075a64d9b83fca7f4b79e5db8b4d')")
      }

      // Called for destructive recreation. room_master_table is not dropped here.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `CachedPackageInfo`")
        connection.execSQL("DROP TABLE IF EXISTS `CachedPackageSupportedConfig`")
        connection.execSQL("DROP TABLE IF EXISTS `CachedPackageFile`")
        connection.execSQL("DROP TABLE IF EXISTS `Suggestion`")
      }

      // No setup runs after creation beyond the table DDL above, and none runs after migration
      // either.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts change tracking on every open, so observers of the four tables are notified of
      // writes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Removes full-text-search sync triggers before migrations run. This schema registers no
      // shadow tables, so normally there are none to remove.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares the expected shape of each table with what the file actually holds, one table at
      // a time. It stops at the first mismatch and returns a message showing both shapes, which
      // makes Room reject the database.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsCachedPackageInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are: name, SQL type, NOT NULL flag, position in the primary key (1 for
        // the single key column, 0 otherwise), default value, and origin.
        _columnsCachedPackageInfo.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageInfo.put("label", TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageInfo.put("fileDirectory", TableInfo.Column("fileDirectory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageInfo.put("fileName", TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageInfo.put("packageName", TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageInfo.put("minSdk", TableInfo.Column("minSdk", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageInfo.put("version", TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageInfo.put("versionCode", TableInfo.Column("versionCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageInfo.put("size", TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageInfo.put("iconName", TableInfo.Column("iconName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageInfo.put("signatureVerified", TableInfo.Column("signatureVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageInfo.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageInfo.put("error", TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCachedPackageInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCachedPackageInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCachedPackageInfo: TableInfo = TableInfo("CachedPackageInfo",
            _columnsCachedPackageInfo, _foreignKeysCachedPackageInfo, _indicesCachedPackageInfo)
        // Reads the live schema of the table from the open connection.
        val _existingCachedPackageInfo: TableInfo = TableInfo.read(connection, "CachedPackageInfo")
        // Equality covers columns, foreign keys and indices. A missing, extra or differently typed
        // column fails the check, and so does a NOT NULL flag that differs.
        if (!_infoCachedPackageInfo.equals(_existingCachedPackageInfo)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |CachedPackageInfo(com.syravio.database.cache.entity.CachedPackageInfo).
              | Expected:
              |""".trimMargin() + _infoCachedPackageInfo + """
              |
              | Found:
              |""".trimMargin() + _existingCachedPackageInfo)
        }
        // CachedPackageSupportedConfig: all four columns are NOT NULL, and the table is keyed by
        // id.
        val _columnsCachedPackageSupportedConfig: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsCachedPackageSupportedConfig.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageSupportedConfig.put("parentId", TableInfo.Column("parentId", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageSupportedConfig.put("config", TableInfo.Column("config", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageSupportedConfig.put("configType", TableInfo.Column("configType",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCachedPackageSupportedConfig: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCachedPackageSupportedConfig: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCachedPackageSupportedConfig: TableInfo = TableInfo("CachedPackageSupportedConfig",
            _columnsCachedPackageSupportedConfig, _foreignKeysCachedPackageSupportedConfig,
            _indicesCachedPackageSupportedConfig)
        val _existingCachedPackageSupportedConfig: TableInfo = TableInfo.read(connection,
            "CachedPackageSupportedConfig")
        if (!_infoCachedPackageSupportedConfig.equals(_existingCachedPackageSupportedConfig)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |CachedPackageSupportedConfig(com.syravio.database.cache.entity.CachedPackageSupportedConfig).
              | Expected:
              |""".trimMargin() + _infoCachedPackageSupportedConfig + """
              |
              | Found:
              |""".trimMargin() + _existingCachedPackageSupportedConfig)
        }
        // CachedPackageFile: path, size and type are required, while languageCode, architecture
        // and dpi may be NULL.
        val _columnsCachedPackageFile: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCachedPackageFile.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageFile.put("parentId", TableInfo.Column("parentId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageFile.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageFile.put("size", TableInfo.Column("size", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageFile.put("languageCode", TableInfo.Column("languageCode", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageFile.put("architecture", TableInfo.Column("architecture", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageFile.put("dpi", TableInfo.Column("dpi", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCachedPackageFile.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCachedPackageFile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCachedPackageFile: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCachedPackageFile: TableInfo = TableInfo("CachedPackageFile",
            _columnsCachedPackageFile, _foreignKeysCachedPackageFile, _indicesCachedPackageFile)
        val _existingCachedPackageFile: TableInfo = TableInfo.read(connection, "CachedPackageFile")
        if (!_infoCachedPackageFile.equals(_existingCachedPackageFile)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |CachedPackageFile(com.syravio.database.cache.entity.CachedPackageFile).
              | Expected:
              |""".trimMargin() + _infoCachedPackageFile + """
              |
              | Found:
              |""".trimMargin() + _existingCachedPackageFile)
        }
        // Suggestion has a single column, query, which is also its primary key, so each query text
        // is stored once.
        val _columnsSuggestion: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSuggestion.put("query", TableInfo.Column("query", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSuggestion: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSuggestion: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSuggestion: TableInfo = TableInfo("Suggestion", _columnsSuggestion,
            _foreignKeysSuggestion, _indicesSuggestion)
        val _existingSuggestion: TableInfo = TableInfo.read(connection, "Suggestion")
        if (!_infoSuggestion.equals(_existingSuggestion)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Suggestion(com.syravio.database.search.entity.Suggestion).
              | Expected:
              |""".trimMargin() + _infoSuggestion + """
              |
              | Found:
              |""".trimMargin() + _existingSuggestion)
        }
        // Reached only when all four tables matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Both maps stay empty because no shadow tables or views take part in tracking.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this,
        _shadowTablesMap, _viewTables, "CachedPackageInfo", "CachedPackageSupportedConfig",
        "CachedPackageFile", "Suggestion")
  }

  /**
   * Deletes the rows of all four tables but keeps the tables. false tells Room the schema has no
   * foreign keys, so no constraint handling is needed.
   */
  public override fun clearAllTables() {
    super.performClear(false, "CachedPackageInfo", "CachedPackageSupportedConfig",
        "CachedPackageFile", "Suggestion")
  }

  public override
      /**
       * Returns the 3→4, 4→5 and 5→6 steps in order. Room chains them after the manual 1→2 and 2→3
       * migrations that getDatabase registers, so a version-1 file goes through all five. The spec
       * map is not read here.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = buildList {
    add(Migration3To4())
    add(Migration4To5())
    add(Migration5To6())
  }

  /**
   * Maps each DAO interface to the converter classes it reports needing, so Room can check they
   * were supplied at build time.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(CachedPackageInfoDao::class, CachedPackageInfoDaoImpl.getConverters())
    _typeConvertersMap.put(SuggestionDao::class, SuggestionDaoImpl.getConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Both getters return the lazily built DAO, which is the same object on every call.
   */
  public override fun getPackageDao(): CachedPackageInfoDao = packageDao.value

  public override fun getSuggestionDao(): SuggestionDao = suggestionDao.value
}
