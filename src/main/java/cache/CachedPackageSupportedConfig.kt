/*
 * Builds rows of the supported-config table, one per ABI, density or language a cached package
 * supports, linked to it by parentId. All three factories go through of(). It builds the id from
 * parent, type and value, for example "p/Language/fr", so one value of one type is stored once per
 * package.
 */
package cache

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One configuration (ABI, density or language) that a cached package supports.
 */
@Entity(tableName = "CachedPackageSupportedConfig")
data class CachedPackageSupportedConfig(
    @PrimaryKey val id: String,
    val parentId: String,
    val config: String,
    val configType: ConfigType,
) {
    enum class ConfigType { Architecture, Dpi, Language }

    companion object {
        private fun of(config: String, type: ConfigType, parentId: String) =
            CachedPackageSupportedConfig("$parentId/$type/$config", parentId, config, type)

        fun fromArchitecture(architecture: String, parentId: String) = of(architecture, ConfigType.Architecture, parentId)

        fun fromDpi(dpi: String, parentId: String) = of(dpi, ConfigType.Dpi, parentId)

        fun fromLanguage(language: String, parentId: String) = of(language, ConfigType.Language, parentId)
    }
}
