/*
 * Stores and reads cached package records, their file entries and their supported configs in three
 * tables of a Room database, and implements every CachedPackageInfoDao operation against them.
 * Writes go through INSERT OR REPLACE adapters or plain DELETE statements, each inside its own
 * write transaction. Reads use one pattern throughout: step over the package rows once to collect
 * their ids, reset, run one batched IN query per child table to fill per-id lists, then step again
 * to build each CachedPackageInfoWithFiles with those lists attached. Enum fields are kept as
 * their constant names in text columns, encoded and decoded by the paired helpers near the end,
 * and an unrecognised stored name makes the whole read throw IllegalArgumentException.
 */
package database.cache

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import cache.CachedFile
import cache.CachedFile.FileType
import cache.CachedPackageInfo
import cache.CachedPackageInfo.PackageError
import cache.CachedPackageInfo.PackageType
import cache.CachedPackageInfoWithFiles
import cache.CachedPackageSupportedConfig
import cache.CachedPackageSupportedConfig.ConfigType
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements the DAO over the RoomDatabase passed in. All statement text, bind positions and
 * column positions are fixed here, so they must stay in step with the three table schemas and with
 * the entity constructors' parameter order.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION_CAST", "LocalVariableType")
public class CachedPackageInfoDaoImpl(
  __db: RoomDatabase,
) : CachedPackageInfoDao {
  /**
   * The database every operation runs against. Each method opens its connection and transaction
   * through it with performSuspending, performInTransactionSuspending or createFlow.
   */
  private val __db: RoomDatabase

  /**
   * Upserts one CachedPackageInfo row; used only by upsertPackageInfo.
   */
  private val __packageInfoInsertAdapter: EntityInsertAdapter<CachedPackageInfo>

  /**
   * Writes CachedFile rows into the CachedPackageFile table, for single and list inserts.
   */
  private val __fileInsertAdapter: EntityInsertAdapter<CachedFile>

  /**
   * Writes CachedPackageSupportedConfig rows; used only by insertConfigs.
   */
  private val __configInsertAdapter: EntityInsertAdapter<CachedPackageSupportedConfig>

  /**
   * Deletes a CachedPackageInfo row by id; used only by deletePackageInfo.
   */
  private val __deleteAdapter: EntityDeleteOrUpdateAdapter<CachedPackageInfo>
  init {
    // The constructor parameter shares the field's name, so the explicit this is what stores it
    // rather than assigning the parameter to itself.
    this.__db = __db
    this.__packageInfoInsertAdapter = object : EntityInsertAdapter<CachedPackageInfo>() {
      // With OR REPLACE, a row that clashes on a unique or primary key is removed and the new row
      // written in its place. That makes a second call with the same id overwrite the first
      // instead of failing, which is why upsertPackageInfo needs no separate update path.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CachedPackageInfo` (`id`,`label`,`fileDirectory`,`fileName`,`packageName`,`minSdk`,`version`,`versionCode`,`size`,`iconName`,`signatureVerified`,`type`,`error`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind positions 1 to 13 follow the column list in createQuery exactly, so adding or moving
      // a column means changing both together. Every field except id is nullable and is bound as
      // SQL NULL when absent, never as an empty or zero value.
      protected override fun bind(statement: SQLiteStatement, entity: CachedPackageInfo) {
        // id is bound without a null check because it is the one non-nullable field; the read path
        // also relies on it with getText.
        statement.bindText(1, entity.id)
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLabel)
        }
        val _tmpFileDirectory: String? = entity.fileDirectory
        if (_tmpFileDirectory == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFileDirectory)
        }
        val _tmpFileName: String? = entity.fileName
        if (_tmpFileName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpFileName)
        }
        val _tmpPackageName: String? = entity.packageName
        if (_tmpPackageName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPackageName)
        }
        // minSdk is an Int in the entity but SQLite integers are bound as Long, so it is widened
        // here and narrowed back with toInt when read.
        val _tmpMinSdk: Int? = entity.minSdk
        if (_tmpMinSdk == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpMinSdk.toLong())
        }
        val _tmpVersion: String? = entity.version
        if (_tmpVersion == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpVersion)
        }
        val _tmpVersionCode: Int? = entity.versionCode
        if (_tmpVersionCode == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpVersionCode.toLong())
        }
        // size is already a Long and is bound directly.
        val _tmpSize: Long? = entity.size
        if (_tmpSize == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpSize)
        }
        val _tmpIconName: String? = entity.iconName
        if (_tmpIconName == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpIconName)
        }
        val _tmpSignatureVerified: Boolean? = entity.signatureVerified
        // The nullable Boolean becomes a three-way integer: null stays NULL, true becomes 1 and
        // false becomes 0. The readers map any nonzero value back to true, so 1 round-trips to
        // true.
        val _tmp: Int? = if (_tmpSignatureVerified == null) null else if (_tmpSignatureVerified) 1 else 0
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp.toLong())
        }
        // PackageType is stored as text rather than by ordinal. Reordering the enum therefore does
        // not change stored rows, but renaming a constant does.
        val _tmpType: PackageType? = entity.type
        if (_tmpType == null) {
          statement.bindNull(12)
        } else {
          // encodePackageType maps the enum to its constant name, for example PackageType.Xapk to
          // "Xapk".
          val _tmp_1: String = encodePackageType(_tmpType)
          statement.bindText(12, _tmp_1)
        }
        val _tmpError: PackageError? = entity.error
        if (_tmpError == null) {
          statement.bindNull(13)
        } else {
          // The error enum uses the same text scheme, decoded again by __PackageError_stringToEnum
          // on read.
          val _tmp_2: String = encodeErrorType(_tmpError)
          statement.bindText(13, _tmp_2)
        }
      }
    }
    this.__fileInsertAdapter = object : EntityInsertAdapter<CachedFile>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CachedPackageFile` (`id`,`parentId`,`path`,`size`,`languageCode`,`architecture`,`dpi`,`type`) VALUES (?,?,?,?,?,?,?,?)"

      // Positions 1 to 8 match the column list above. id, parentId, path, size and type are
      // non-nullable and always bound; only languageCode, architecture and dpi may be NULL.
      protected override fun bind(statement: SQLiteStatement, entity: CachedFile) {
        statement.bindText(1, entity.id)
        // parentId is the value the read path matches against CachedPackageInfo.id when it groups
        // files under their package.
        statement.bindText(2, entity.parentId)
        statement.bindText(3, entity.path)
        statement.bindLong(4, entity.size)
        val _tmpLanguageCode: String? = entity.languageCode
        if (_tmpLanguageCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLanguageCode)
        }
        val _tmpArchitecture: String? = entity.architecture
        if (_tmpArchitecture == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpArchitecture)
        }
        val _tmpDpi: String? = entity.dpi
        if (_tmpDpi == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDpi)
        }
        val _tmpType: FileType = entity.type
        // FileType is non-nullable, so this column always receives one of the six names from
        // encodeFileType.
        val _tmp: String = encodeFileType(_tmpType)
        statement.bindText(8, _tmp)
      }
    }
    this.__configInsertAdapter = object : EntityInsertAdapter<CachedPackageSupportedConfig>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CachedPackageSupportedConfig` (`id`,`parentId`,`config`,`configType`) VALUES (?,?,?,?)"

      // All four fields are non-nullable and bound in column order; parentId links each config to
      // its package id, as for files.
      protected override fun bind(statement: SQLiteStatement,
          entity: CachedPackageSupportedConfig) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.parentId)
        statement.bindText(3, entity.config)
        val _tmpConfigType: ConfigType = entity.configType
        // ConfigType also shares the Language, Dpi and Architecture names with FileType, but each
        // is decoded only by its own helper, so the two never mix.
        val _tmp: String = encodeConfigType(_tmpConfigType)
        statement.bindText(4, _tmp)
      }
    }
    // The delete adapter is a named nested class because it binds only the key and needs no other
    // field.
    this.__deleteAdapter = PackageInfoDeleteAdapter()
  }

  /**
   * The false and true arguments ask for a writable connection and a transaction. The single
   * insert commits when the block returns and is rolled back if it throws.
   */
  public override suspend fun upsertPackageInfo(info: CachedPackageInfo): Unit = performSuspending(__db, false, true) { _connection ->
    __packageInfoInsertAdapter.insert(_connection, info)
  }

  /**
   * Same as upsertPackageInfo but through the file adapter; an existing file id is replaced.
   */
  public override suspend fun insertFile(file: CachedFile): Unit = performSuspending(__db, false, true) { _connection ->
    __fileInsertAdapter.insert(_connection, file)
  }

  /**
   * The whole list is written inside the one transaction opened here, so a failure on any row
   * throws out of the block and the earlier rows of the list are not committed. An empty list
   * writes nothing.
   */
  public override suspend fun insertFiles(files: List<CachedFile>): Unit = performSuspending(__db, false, true) { _connection ->
    __fileInsertAdapter.insert(_connection, files)
  }

  /**
   * Config counterpart of insertFiles, with the same single transaction over the whole list.
   */
  public override suspend fun insertConfigs(configs: List<CachedPackageSupportedConfig>): Unit = performSuspending(__db, false, true) { _connection ->
    __configInsertAdapter.insert(_connection, configs)
  }

  /**
   * Runs the interface's own default body for this method inside one transaction, so all the
   * writes it makes through the other DAO methods commit together or not at all.
   */
  public override suspend fun insertPackageWithDetails(pkg: CachedPackageInfoWithFiles): Unit = performInTransactionSuspending(__db) {
    super@CachedPackageInfoDaoImpl.insertPackageWithDetails(pkg)
  }

  /**
   * Only the entity's id reaches the statement, so the other fields of the passed object do not
   * affect which row is removed; no row is removed if the id is absent.
   */
  public override suspend fun deletePackageInfo(info: CachedPackageInfo): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapter.handle(_connection, info)
  }

  /**
   * Empties the package table with no WHERE clause. File and config rows are handled by the
   * separate deleteAllFiles and deleteAllConfigs.
   */
  public override suspend fun deleteAllPackageInfos() {
    val _sql: String = "DELETE FROM CachedPackageInfo"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE yields no result rows, so one step executes it and its Boolean result is
        // ignored.
        _stmt.step()
      } finally {
        // Closing in finally releases the prepared statement even when step throws, before the
        // error leaves the transaction and rolls it back.
        _stmt.close()
      }
    }
  }

  /**
   * Same single-statement pattern as deleteAllPackageInfos, applied to the file table.
   */
  public override suspend fun deleteAllFiles() {
    val _sql: String = "DELETE FROM CachedPackageFile"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same pattern again, applied to the config table.
   */
  public override suspend fun deleteAllConfigs() {
    val _sql: String = "DELETE FROM CachedPackageSupportedConfig"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Delegates to the interface's default clearAll inside one transaction, so the table deletions
   * it performs commit as a unit.
   */
  public override suspend fun clearAll(): Unit = performInTransactionSuspending(__db, {
    super@CachedPackageInfoDaoImpl.clearAll()
  })

  /**
   * The Flow runs the query again whenever any listed table changes. All three are listed because
   * each emitted package carries its file and config lists, so a change to either child table must
   * also produce a new emission.
   */
  public override fun observeAllPackageInfos(): Flow<List<CachedPackageInfoWithFiles>> {
    val _sql: String = "SELECT * FROM CachedPackageInfo"
    // The true argument runs each evaluation in a transaction, so both passes over the rows and
    // the two child queries see the same snapshot of the data.
    return createFlow(__db, true, arrayOf<String>("CachedPackageFile", "CachedPackageSupportedConfig", "CachedPackageInfo")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name because SELECT * returns them in table order, which this
        // code does not fix; a missing column throws at once instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfFileDirectory: Int = getColumnIndexOrThrow(_stmt, "fileDirectory")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfMinSdk: Int = getColumnIndexOrThrow(_stmt, "minSdk")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfVersionCode: Int = getColumnIndexOrThrow(_stmt, "versionCode")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfIconName: Int = getColumnIndexOrThrow(_stmt, "iconName")
        val _columnIndexOfSignatureVerified: Int = getColumnIndexOrThrow(_stmt, "signatureVerified")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        // Two maps, both keyed by package id, hold the lists that the relation fetchers fill and
        // that the second pass attaches to each package.
        val _collectionFiles: ArrayMap<String, MutableList<CachedFile>> = ArrayMap()
        val _collectionSupportedConfigs: ArrayMap<String, MutableList<CachedPackageSupportedConfig>> = ArrayMap()
        // First pass: it only records ids, giving each package an empty list in both maps, so a
        // package with no files or configs still ends up with empty lists rather than no entry.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          // The containsKey check keeps one list per id, so a repeated id would share a single
          // list instead of overwriting it.
          if (!_collectionFiles.containsKey(_tmpKey)) {
            _collectionFiles.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          if (!_collectionSupportedConfigs.containsKey(_tmpKey_1)) {
            _collectionSupportedConfigs.put(_tmpKey_1, mutableListOf())
          }
        }
        // reset rewinds the same prepared statement to its first row, so the second loop walks the
        // same rows after the child queries have run on this connection.
        _stmt.reset()
        // Files and configs are loaded with one IN query per table for all collected ids instead
        // of one query per package; the lists in the maps are filled in place.
        __fetchRelationshipCachedFileAscachedFile(_connection, _collectionFiles)
        __fetchRelationshipCachedPackageSupportedConfigAscachedPackageSupportedConfig(_connection,
            _collectionSupportedConfigs)
        // Rows are appended in the order the query returns them; the SQL has no ORDER BY.
        val _result: MutableList<CachedPackageInfoWithFiles> = mutableListOf()
        // Second pass: builds one CachedPackageInfo per row and pairs it with the lists filled
        // above.
        while (_stmt.step()) {
          val _item: CachedPackageInfoWithFiles
          val _tmpPackage: CachedPackageInfo
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpFileDirectory: String?
          if (_stmt.isNull(_columnIndexOfFileDirectory)) {
            _tmpFileDirectory = null
          } else {
            _tmpFileDirectory = _stmt.getText(_columnIndexOfFileDirectory)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          val _tmpPackageName: String?
          if (_stmt.isNull(_columnIndexOfPackageName)) {
            _tmpPackageName = null
          } else {
            _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          }
          val _tmpMinSdk: Int?
          if (_stmt.isNull(_columnIndexOfMinSdk)) {
            _tmpMinSdk = null
          } else {
            // SQLite returns integers as Long; toInt narrows it back to the entity's Int type,
            // matching the toLong used when binding.
            _tmpMinSdk = _stmt.getLong(_columnIndexOfMinSdk).toInt()
          }
          val _tmpVersion: String?
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null
          } else {
            _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          }
          val _tmpVersionCode: Int?
          if (_stmt.isNull(_columnIndexOfVersionCode)) {
            _tmpVersionCode = null
          } else {
            _tmpVersionCode = _stmt.getLong(_columnIndexOfVersionCode).toInt()
          }
          val _tmpSize: Long?
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize)
          }
          val _tmpIconName: String?
          if (_stmt.isNull(_columnIndexOfIconName)) {
            _tmpIconName = null
          } else {
            _tmpIconName = _stmt.getText(_columnIndexOfIconName)
          }
          val _tmpSignatureVerified: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSignatureVerified)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSignatureVerified).toInt()
          }
          // Converts the stored integer back to Boolean: NULL stays null, 0 becomes false and any
          // other value becomes true, so 1 reads back as true.
          _tmpSignatureVerified = _tmp?.let({ it != 0 })
          val _tmpType: PackageType?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfType)
            // A stored text that matches no PackageType name throws here, and that failure ends
            // the whole query rather than skipping the row.
            _tmpType = __PackageType_stringToEnum(_tmp_1)
          }
          val _tmpError: PackageError?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfError)
            _tmpError = __PackageError_stringToEnum(_tmp_2)
          }
          // Arguments follow the entity constructor's parameter order, which must match the order
          // the columns were read in.
          _tmpPackage =
              CachedPackageInfo(_tmpId,_tmpLabel,_tmpFileDirectory,_tmpFileName,_tmpPackageName,_tmpMinSdk,_tmpVersion,_tmpVersionCode,_tmpSize,_tmpIconName,_tmpSignatureVerified,_tmpType,_tmpError)
          val _tmpFilesCollection: MutableList<CachedFile>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          // getValue cannot miss here, because every id stepped in this pass was added to the map
          // in the first pass over the same rows inside the same transaction.
          _tmpFilesCollection = _collectionFiles.getValue(_tmpKey_2)
          val _tmpSupportedConfigsCollection: MutableList<CachedPackageSupportedConfig>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          _tmpSupportedConfigsCollection = _collectionSupportedConfigs.getValue(_tmpKey_3)
          _item =
              CachedPackageInfoWithFiles(_tmpPackage,_tmpFilesCollection,_tmpSupportedConfigsCollection)
          _result.add(_item)
        }
        // The mutable list is returned as a read-only List; the cast changes only the static type.
        _result as List<CachedPackageInfoWithFiles>
      } finally {
        // The statement is closed on every path, including after a failed enum decode or missing
        // column.
        _stmt.close()
      }
    }
  }

  /**
   * Same two-pass read as observeAllPackageInfos, limited to packages whose fileDirectory equals
   * path, and re-emitted whenever any of the three tables changes.
   */
  public override fun observePackageInfosByPath(path: String): Flow<List<CachedPackageInfoWithFiles>> {
    // The match is exact text equality; rows whose fileDirectory is NULL never satisfy = and are
    // never returned.
    val _sql: String = "SELECT * FROM CachedPackageInfo WHERE fileDirectory = ?"
    return createFlow(__db, true, arrayOf<String>("CachedPackageFile", "CachedPackageSupportedConfig", "CachedPackageInfo")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bind indexes start at 1, and the single placeholder takes the path argument.
        _stmt.bindText(_argIndex, path)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfFileDirectory: Int = getColumnIndexOrThrow(_stmt, "fileDirectory")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfMinSdk: Int = getColumnIndexOrThrow(_stmt, "minSdk")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfVersionCode: Int = getColumnIndexOrThrow(_stmt, "versionCode")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfIconName: Int = getColumnIndexOrThrow(_stmt, "iconName")
        val _columnIndexOfSignatureVerified: Int = getColumnIndexOrThrow(_stmt, "signatureVerified")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _collectionFiles: ArrayMap<String, MutableList<CachedFile>> = ArrayMap()
        val _collectionSupportedConfigs: ArrayMap<String, MutableList<CachedPackageSupportedConfig>> = ArrayMap()
        // The first pass here sees only the filtered rows, so child rows are fetched only for
        // packages in the requested directory.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionFiles.containsKey(_tmpKey)) {
            _collectionFiles.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          if (!_collectionSupportedConfigs.containsKey(_tmpKey_1)) {
            _collectionSupportedConfigs.put(_tmpKey_1, mutableListOf())
          }
        }
        // Rewinding keeps the bound path, so the second pass returns the same filtered rows as the
        // first.
        _stmt.reset()
        __fetchRelationshipCachedFileAscachedFile(_connection, _collectionFiles)
        __fetchRelationshipCachedPackageSupportedConfigAscachedPackageSupportedConfig(_connection,
            _collectionSupportedConfigs)
        val _result: MutableList<CachedPackageInfoWithFiles> = mutableListOf()
        while (_stmt.step()) {
          val _item: CachedPackageInfoWithFiles
          val _tmpPackage: CachedPackageInfo
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpFileDirectory: String?
          if (_stmt.isNull(_columnIndexOfFileDirectory)) {
            _tmpFileDirectory = null
          } else {
            _tmpFileDirectory = _stmt.getText(_columnIndexOfFileDirectory)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          val _tmpPackageName: String?
          if (_stmt.isNull(_columnIndexOfPackageName)) {
            _tmpPackageName = null
          } else {
            _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          }
          val _tmpMinSdk: Int?
          if (_stmt.isNull(_columnIndexOfMinSdk)) {
            _tmpMinSdk = null
          } else {
            _tmpMinSdk = _stmt.getLong(_columnIndexOfMinSdk).toInt()
          }
          val _tmpVersion: String?
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null
          } else {
            _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          }
          val _tmpVersionCode: Int?
          if (_stmt.isNull(_columnIndexOfVersionCode)) {
            _tmpVersionCode = null
          } else {
            _tmpVersionCode = _stmt.getLong(_columnIndexOfVersionCode).toInt()
          }
          val _tmpSize: Long?
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize)
          }
          val _tmpIconName: String?
          if (_stmt.isNull(_columnIndexOfIconName)) {
            _tmpIconName = null
          } else {
            _tmpIconName = _stmt.getText(_columnIndexOfIconName)
          }
          val _tmpSignatureVerified: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSignatureVerified)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSignatureVerified).toInt()
          }
          _tmpSignatureVerified = _tmp?.let({ it != 0 })
          val _tmpType: PackageType?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfType)
            _tmpType = __PackageType_stringToEnum(_tmp_1)
          }
          val _tmpError: PackageError?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfError)
            _tmpError = __PackageError_stringToEnum(_tmp_2)
          }
          _tmpPackage =
              CachedPackageInfo(_tmpId,_tmpLabel,_tmpFileDirectory,_tmpFileName,_tmpPackageName,_tmpMinSdk,_tmpVersion,_tmpVersionCode,_tmpSize,_tmpIconName,_tmpSignatureVerified,_tmpType,_tmpError)
          val _tmpFilesCollection: MutableList<CachedFile>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          _tmpFilesCollection = _collectionFiles.getValue(_tmpKey_2)
          val _tmpSupportedConfigsCollection: MutableList<CachedPackageSupportedConfig>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          _tmpSupportedConfigsCollection = _collectionSupportedConfigs.getValue(_tmpKey_3)
          _item =
              CachedPackageInfoWithFiles(_tmpPackage,_tmpFilesCollection,_tmpSupportedConfigsCollection)
          _result.add(_item)
        }
        _result as List<CachedPackageInfoWithFiles>
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot version of observeAllPackageInfos: the same query and two-pass mapping, but run once
   * and returned directly instead of through a Flow.
   */
  public override suspend fun getAllPackageInfos(): List<CachedPackageInfoWithFiles> {
    val _sql: String = "SELECT * FROM CachedPackageInfo"
    // The true and true arguments ask for a read-only connection inside a transaction, which keeps
    // the two passes and the child queries consistent with each other.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfFileDirectory: Int = getColumnIndexOrThrow(_stmt, "fileDirectory")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfMinSdk: Int = getColumnIndexOrThrow(_stmt, "minSdk")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfVersionCode: Int = getColumnIndexOrThrow(_stmt, "versionCode")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfIconName: Int = getColumnIndexOrThrow(_stmt, "iconName")
        val _columnIndexOfSignatureVerified: Int = getColumnIndexOrThrow(_stmt, "signatureVerified")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _collectionFiles: ArrayMap<String, MutableList<CachedFile>> = ArrayMap()
        val _collectionSupportedConfigs: ArrayMap<String, MutableList<CachedPackageSupportedConfig>> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionFiles.containsKey(_tmpKey)) {
            _collectionFiles.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          if (!_collectionSupportedConfigs.containsKey(_tmpKey_1)) {
            _collectionSupportedConfigs.put(_tmpKey_1, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipCachedFileAscachedFile(_connection, _collectionFiles)
        __fetchRelationshipCachedPackageSupportedConfigAscachedPackageSupportedConfig(_connection,
            _collectionSupportedConfigs)
        val _result: MutableList<CachedPackageInfoWithFiles> = mutableListOf()
        while (_stmt.step()) {
          val _item: CachedPackageInfoWithFiles
          val _tmpPackage: CachedPackageInfo
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpFileDirectory: String?
          if (_stmt.isNull(_columnIndexOfFileDirectory)) {
            _tmpFileDirectory = null
          } else {
            _tmpFileDirectory = _stmt.getText(_columnIndexOfFileDirectory)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          val _tmpPackageName: String?
          if (_stmt.isNull(_columnIndexOfPackageName)) {
            _tmpPackageName = null
          } else {
            _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          }
          val _tmpMinSdk: Int?
          if (_stmt.isNull(_columnIndexOfMinSdk)) {
            _tmpMinSdk = null
          } else {
            _tmpMinSdk = _stmt.getLong(_columnIndexOfMinSdk).toInt()
          }
          val _tmpVersion: String?
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null
          } else {
            _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          }
          val _tmpVersionCode: Int?
          if (_stmt.isNull(_columnIndexOfVersionCode)) {
            _tmpVersionCode = null
          } else {
            _tmpVersionCode = _stmt.getLong(_columnIndexOfVersionCode).toInt()
          }
          val _tmpSize: Long?
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize)
          }
          val _tmpIconName: String?
          if (_stmt.isNull(_columnIndexOfIconName)) {
            _tmpIconName = null
          } else {
            _tmpIconName = _stmt.getText(_columnIndexOfIconName)
          }
          val _tmpSignatureVerified: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSignatureVerified)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSignatureVerified).toInt()
          }
          _tmpSignatureVerified = _tmp?.let({ it != 0 })
          val _tmpType: PackageType?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfType)
            _tmpType = __PackageType_stringToEnum(_tmp_1)
          }
          val _tmpError: PackageError?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfError)
            _tmpError = __PackageError_stringToEnum(_tmp_2)
          }
          _tmpPackage =
              CachedPackageInfo(_tmpId,_tmpLabel,_tmpFileDirectory,_tmpFileName,_tmpPackageName,_tmpMinSdk,_tmpVersion,_tmpVersionCode,_tmpSize,_tmpIconName,_tmpSignatureVerified,_tmpType,_tmpError)
          val _tmpFilesCollection: MutableList<CachedFile>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          _tmpFilesCollection = _collectionFiles.getValue(_tmpKey_2)
          val _tmpSupportedConfigsCollection: MutableList<CachedPackageSupportedConfig>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          _tmpSupportedConfigsCollection = _collectionSupportedConfigs.getValue(_tmpKey_3)
          _item =
              CachedPackageInfoWithFiles(_tmpPackage,_tmpFilesCollection,_tmpSupportedConfigsCollection)
          _result.add(_item)
        }
        _result as List<CachedPackageInfoWithFiles>
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads a single package with its files and configs, or null when no row has this id.
   */
  public override suspend fun getPackageInfoById(id: String): CachedPackageInfoWithFiles? {
    // LIMIT 1 bounds the result to one row, so the first pass collects at most one id and each
    // child query binds at most one key.
    val _sql: String = "SELECT * FROM CachedPackageInfo WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id argument fills the only placeholder; bind indexes start at 1.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfFileDirectory: Int = getColumnIndexOrThrow(_stmt, "fileDirectory")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfMinSdk: Int = getColumnIndexOrThrow(_stmt, "minSdk")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfVersionCode: Int = getColumnIndexOrThrow(_stmt, "versionCode")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfIconName: Int = getColumnIndexOrThrow(_stmt, "iconName")
        val _columnIndexOfSignatureVerified: Int = getColumnIndexOrThrow(_stmt, "signatureVerified")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _collectionFiles: ArrayMap<String, MutableList<CachedFile>> = ArrayMap()
        val _collectionSupportedConfigs: ArrayMap<String, MutableList<CachedPackageSupportedConfig>> = ArrayMap()
        // When no row matches, this loop adds nothing, and both relation fetchers return at once
        // on their empty maps without querying.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionFiles.containsKey(_tmpKey)) {
            _collectionFiles.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          if (!_collectionSupportedConfigs.containsKey(_tmpKey_1)) {
            _collectionSupportedConfigs.put(_tmpKey_1, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipCachedFileAscachedFile(_connection, _collectionFiles)
        __fetchRelationshipCachedPackageSupportedConfigAscachedPackageSupportedConfig(_connection,
            _collectionSupportedConfigs)
        // Only the first row after the reset is read, since LIMIT 1 allows no second row.
        val _result: CachedPackageInfoWithFiles?
        if (_stmt.step()) {
          val _tmpPackage: CachedPackageInfo
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpFileDirectory: String?
          if (_stmt.isNull(_columnIndexOfFileDirectory)) {
            _tmpFileDirectory = null
          } else {
            _tmpFileDirectory = _stmt.getText(_columnIndexOfFileDirectory)
          }
          val _tmpFileName: String?
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          }
          val _tmpPackageName: String?
          if (_stmt.isNull(_columnIndexOfPackageName)) {
            _tmpPackageName = null
          } else {
            _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          }
          val _tmpMinSdk: Int?
          if (_stmt.isNull(_columnIndexOfMinSdk)) {
            _tmpMinSdk = null
          } else {
            _tmpMinSdk = _stmt.getLong(_columnIndexOfMinSdk).toInt()
          }
          val _tmpVersion: String?
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null
          } else {
            _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          }
          val _tmpVersionCode: Int?
          if (_stmt.isNull(_columnIndexOfVersionCode)) {
            _tmpVersionCode = null
          } else {
            _tmpVersionCode = _stmt.getLong(_columnIndexOfVersionCode).toInt()
          }
          val _tmpSize: Long?
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize)
          }
          val _tmpIconName: String?
          if (_stmt.isNull(_columnIndexOfIconName)) {
            _tmpIconName = null
          } else {
            _tmpIconName = _stmt.getText(_columnIndexOfIconName)
          }
          val _tmpSignatureVerified: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSignatureVerified)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSignatureVerified).toInt()
          }
          _tmpSignatureVerified = _tmp?.let({ it != 0 })
          val _tmpType: PackageType?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfType)
            _tmpType = __PackageType_stringToEnum(_tmp_1)
          }
          val _tmpError: PackageError?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfError)
            _tmpError = __PackageError_stringToEnum(_tmp_2)
          }
          _tmpPackage =
              CachedPackageInfo(_tmpId,_tmpLabel,_tmpFileDirectory,_tmpFileName,_tmpPackageName,_tmpMinSdk,_tmpVersion,_tmpVersionCode,_tmpSize,_tmpIconName,_tmpSignatureVerified,_tmpType,_tmpError)
          val _tmpFilesCollection: MutableList<CachedFile>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          _tmpFilesCollection = _collectionFiles.getValue(_tmpKey_2)
          val _tmpSupportedConfigsCollection: MutableList<CachedPackageSupportedConfig>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          _tmpSupportedConfigsCollection = _collectionSupportedConfigs.getValue(_tmpKey_3)
          _result =
              CachedPackageInfoWithFiles(_tmpPackage,_tmpFilesCollection,_tmpSupportedConfigsCollection)
        } else {
          // No matching row, so null is returned rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes ConfigType as its constant name. The when has no else branch, so a new enum constant
   * stops compilation until it gets a case here; __ConfigType_stringToEnum needs the matching case
   * as well.
   */
  private fun encodeConfigType(`value`: ConfigType): String = when (`value`) {
    ConfigType.Architecture -> "Architecture"
    ConfigType.Dpi -> "Dpi"
    ConfigType.Language -> "Language"
  }

  /**
   * Writes FileType as its constant name, for example FileType.Obb to "Obb". Must stay the exact
   * inverse of __FileType_stringToEnum.
   */
  private fun encodeFileType(`value`: FileType): String = when (`value`) {
    FileType.Base -> "Base"
    FileType.DynamicFeature -> "DynamicFeature"
    FileType.Language -> "Language"
    FileType.Obb -> "Obb"
    FileType.Dpi -> "Dpi"
    FileType.Architecture -> "Architecture"
  }

  /**
   * Writes PackageError as its constant name; __PackageError_stringToEnum reverses it.
   */
  private fun encodeErrorType(`value`: PackageError): String = when (`value`) {
    PackageError.InvalidApp -> "InvalidApp"
    PackageError.InvalidManifest -> "InvalidManifest"
    PackageError.ManifestNotFound -> "ManifestNotFound"
    PackageError.HighMinSdk -> "HighMinSdk"
    PackageError.ParseError -> "ParseError"
  }

  /**
   * Writes PackageType as its constant name; __PackageType_stringToEnum reverses it.
   */
  private fun encodePackageType(`value`: PackageType): String = when (`value`) {
    PackageType.Apk -> "Apk"
    PackageType.Xapk -> "Xapk"
    PackageType.Apkm -> "Apkm"
    PackageType.ApkPlus -> "ApkPlus"
    PackageType.Apks -> "Apks"
    PackageType.Zip -> "Zip"
  }

  /**
   * Decodes the text written by encodePackageType. Unlike the encoder, its else branch makes an
   * unknown value a runtime failure, so a new PackageType constant compiles fine but throws on
   * read until it is added here.
   */
  private fun `__PackageType_stringToEnum`(`value`: String): PackageType = when (`value`) {
    "Apk" -> PackageType.Apk
    "Xapk" -> PackageType.Xapk
    "Apkm" -> PackageType.Apkm
    "ApkPlus" -> PackageType.ApkPlus
    "Apks" -> PackageType.Apks
    "Zip" -> PackageType.Zip
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
  }

  /**
   * Inverse of encodeErrorType. Case order differs from the encoder but does not matter, since
   * each text matches exactly one branch.
   */
  private fun `__PackageError_stringToEnum`(`value`: String): PackageError = when (`value`) {
    "InvalidApp" -> PackageError.InvalidApp
    "ParseError" -> PackageError.ParseError
    "HighMinSdk" -> PackageError.HighMinSdk
    "InvalidManifest" -> PackageError.InvalidManifest
    "ManifestNotFound" -> PackageError.ManifestNotFound
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
  }

  /**
   * Fills each package's file list in place. It queries CachedPackageFile for rows whose parentId
   * is one of the map's keys and appends each row to the list under that key.
   */
  private fun __fetchRelationshipCachedFileAscachedFile(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<CachedFile>>) {
    // An empty key set would produce "IN ()", so it returns before building any SQL.
    if (_map.isEmpty()) return
    // Large key sets are fetched in batches
    if (_map.size > 999) {
      // Key sets above 999 are split into smaller maps by recursiveFetchArrayMap, and this method
      // runs again on each part, so no single statement binds more than 999 parameters. With 2,500
      // ids, for example, every call made on a part sees at most 999 keys.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipCachedFileAscachedFile(_connection, _tmpMap)
      }
      // All rows were loaded by the batched calls, so the unsplit map must not be queried again.
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column order in this SELECT is what the fixed indexes 0 to 7 below rely on; changing one
    // requires changing the other.
    _stringBuilder.append("SELECT `id`,`parentId`,`path`,`size`,`languageCode`,`architecture`,`dpi`,`type` FROM `CachedPackageFile` WHERE `parentId` IN (")
    val _inputSize: Int = _map.size
    // Appends one placeholder per key, so three package ids give "IN (?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Placeholders are filled in the map's own key iteration order, starting at 1; the order only
    // needs to cover each key once, because rows are matched back by parentId text rather than by
    // position.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    // Everything from here on sits inside try, so the early return below still reaches the finally
    // that closes the statement.
    try {
      // parentId is in the SELECT list, so it is found; if it were not, getColumnIndex would
      // return -1 and the lists would be left empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Direct positions work because this statement names its columns explicitly, unlike the
      // SELECT * queries that look columns up by name.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfParentId: Int = 1
      val _columnIndexOfPath: Int = 2
      val _columnIndexOfSize: Int = 3
      val _columnIndexOfLanguageCode: Int = 4
      val _columnIndexOfArchitecture: Int = 5
      val _columnIndexOfDpi: Int = 6
      val _columnIndexOfType: Int = 7
      // A package can have any number of files; each matching row is one more entry in that
      // package's list.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // The lookup result is null only for a parentId outside the key set, in which case the row
        // is skipped.
        val _tmpRelation: MutableList<CachedFile>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: CachedFile
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpParentId: String
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpSize: Long
          // size is non-nullable in CachedFile, so it is read without a NULL check; the insert
          // adapter always binds it.
          _tmpSize = _stmt.getLong(_columnIndexOfSize)
          val _tmpLanguageCode: String?
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _tmpLanguageCode = null
          } else {
            _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode)
          }
          val _tmpArchitecture: String?
          if (_stmt.isNull(_columnIndexOfArchitecture)) {
            _tmpArchitecture = null
          } else {
            _tmpArchitecture = _stmt.getText(_columnIndexOfArchitecture)
          }
          val _tmpDpi: String?
          if (_stmt.isNull(_columnIndexOfDpi)) {
            _tmpDpi = null
          } else {
            _tmpDpi = _stmt.getText(_columnIndexOfDpi)
          }
          val _tmpType: FileType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          // An unknown stored file type throws here and aborts the whole read that called this
          // method.
          _tmpType = __FileType_stringToEnum(_tmp)
          _item_1 =
              CachedFile(_tmpId,_tmpParentId,_tmpPath,_tmpSize,_tmpLanguageCode,_tmpArchitecture,_tmpDpi,_tmpType)
          // The list is the same object the caller's map holds, so the caller sees the added file
          // without any copy or return value.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Decodes the text written by encodeFileType; an unrecognised value throws instead of falling
   * back to a default.
   */
  private fun `__FileType_stringToEnum`(`value`: String): FileType = when (`value`) {
    "Base" -> FileType.Base
    "Language" -> FileType.Language
    "Dpi" -> FileType.Dpi
    "Obb" -> FileType.Obb
    "DynamicFeature" -> FileType.DynamicFeature
    "Architecture" -> FileType.Architecture
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
  }

  /**
   * Config counterpart of the file fetcher: one IN query over the keys, rows appended to the list
   * stored under each parentId.
   */
  private fun __fetchRelationshipCachedPackageSupportedConfigAscachedPackageSupportedConfig(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<CachedPackageSupportedConfig>>) {
    // Returning early avoids an empty IN list when the package query matched nothing.
    if (_map.isEmpty()) return
    // Large key sets are fetched in batches
    if (_map.size > 999) {
      // Same 999-key split as for files, with each part fetched by a recursive call.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipCachedPackageSupportedConfigAscachedPackageSupportedConfig(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Four columns in a fixed order, matching the indexes 0 to 3 used below.
    _stringBuilder.append("SELECT `id`,`parentId`,`config`,`configType` FROM `CachedPackageSupportedConfig` WHERE `parentId` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // One placeholder per package id, bound in key order starting at 1.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If parentId were not in the result, the return would still pass through finally and leave
      // the lists empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfParentId: Int = 1
      val _columnIndexOfConfig: Int = 2
      val _columnIndexOfConfigType: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Only rows whose parentId is a requested key are kept; the rest are ignored.
        val _tmpRelation: MutableList<CachedPackageSupportedConfig>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: CachedPackageSupportedConfig
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpParentId: String
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          val _tmpConfig: String
          _tmpConfig = _stmt.getText(_columnIndexOfConfig)
          val _tmpConfigType: ConfigType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfConfigType)
          // An unknown configType text throws and fails the enclosing read.
          _tmpConfigType = __ConfigType_stringToEnum(_tmp)
          _item_1 =
              CachedPackageSupportedConfig(_tmpId,_tmpParentId,_tmpConfig,_tmpConfigType)
          // Appends into the caller's list directly, the same in-place filling as for files.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Inverse of encodeConfigType for the three ConfigType names; anything else is rejected with
   * IllegalArgumentException.
   */
  private fun `__ConfigType_stringToEnum`(`value`: String): ConfigType = when (`value`) {
    "Language" -> ConfigType.Language
    "Dpi" -> ConfigType.Dpi
    "Architecture" -> ConfigType.Architecture
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + `value`)
  }

  /**
   * Deletes a package row identified only by its id.
   */
  private class PackageInfoDeleteAdapter : EntityDeleteOrUpdateAdapter<CachedPackageInfo>() {
    /**
     * The WHERE clause matches at most the rows with this exact id; with no match the statement
     * changes nothing.
     */
    protected override fun createQuery(): String = "DELETE FROM `CachedPackageInfo` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: CachedPackageInfo) {
      // The only bound value is id at position 1, which is why the other fields of the passed
      // entity play no part.
      statement.bindText(1, entity.id)
    }
  }

  public companion object {
    /**
     * Returns an empty list because no converter classes are needed: every enum and Boolean
     * mapping this DAO uses is written out in this class.
     */
    public fun getConverters(): List<KClass<*>> = listOf()
  }
}
