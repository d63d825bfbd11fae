package database.cache

import cache.CachedFile
import cache.CachedPackageInfo
import cache.CachedPackageInfoWithFiles
import cache.CachedPackageSupportedConfig
import kotlinx.coroutines.flow.Flow

/** The package cache: package infos with their files and supported configs. */
interface CachedPackageInfoDao {
    suspend fun upsertPackageInfo(info: CachedPackageInfo)

    suspend fun insertFile(file: CachedFile)

    suspend fun insertFiles(files: List<CachedFile>)

    suspend fun insertConfigs(configs: List<CachedPackageSupportedConfig>)

    /** Writes the package row and its child rows; the implementation runs this in one transaction. */
    suspend fun insertPackageWithDetails(pkg: CachedPackageInfoWithFiles) {
        upsertPackageInfo(pkg.info)
        insertFiles(pkg.files)
        insertConfigs(pkg.supportedConfig)
    }

    suspend fun deletePackageInfo(info: CachedPackageInfo)

    suspend fun deleteAllPackageInfos()

    suspend fun deleteAllFiles()

    suspend fun deleteAllConfigs()

    /** Empties all three tables; the implementation runs this in one transaction. */
    suspend fun clearAll() {
        deleteAllPackageInfos()
        deleteAllFiles()
        deleteAllConfigs()
    }

    fun observeAllPackageInfos(): Flow<List<CachedPackageInfoWithFiles>>

    fun observePackageInfosByPath(path: String): Flow<List<CachedPackageInfoWithFiles>>

    suspend fun getAllPackageInfos(): List<CachedPackageInfoWithFiles>

    suspend fun getPackageInfoById(id: String): CachedPackageInfoWithFiles?
}
