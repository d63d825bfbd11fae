package app.common

/**
 * Stat results for a given file.
 */
class FileStat(
    /** The canonical path to the file this stat is for. */
    val canonicalPath: streams.Path,
    /** True if this is a directory. */
    val directory: kotlin.Boolean = false,
    /** A freeform comment on this file. */
    val comment: kotlin.String = "",
    /** The file size. */
    val length: Long = -1,
    val offset: Long = -1,
    /** The block size of this file. */
    val blockSize: Long = -1,
    val mode: Int = -1,
    val chunkSize: Long = -1,
    val uid: Int = -1,
    val gid: Int = -1,
    /** The timestamp of file creation in millseconds. */
    val birthTimeMillis: Long? = null,
    /** The timestamp of last access in millseconds. */
    val accessTimeMillis: Long? = null,
    /** The timestamp of last modification in millseconds. */
    val modifiedTimeMillis: Long? = null,
    /** The timestamp of file creation in seconds. */
    val birthTimeSecs: Int? = null,
    /** The timestamp of last access in seconds. */
    val accessTimeSecs: Int? = null,
    /** The timestamp of last modification in seconds. */
    val modifiedTimeSecs: Int? = null
) {
    /**
     * Starts empty for every instance, and copyWithSecs does not carry it over to the copy.
     */
    val children: List<streams.Path> = mutableListOf()
    /**
     * Copies every field but the three seconds timestamps. The millis fields are kept, and the
     * getters below prefer them, so a new seconds value only shows where its millis counterpart is
     * null.
     */
    fun copyWithSecs(birthTimeSecs: Int?, accessTimeSecs: Int?, modifiedTimeSecs: Int?): FileStat {
        return FileStat(
            canonicalPath = canonicalPath,
            directory = directory,
            comment = comment,
            length = length,
            offset = offset,
            blockSize = blockSize,
            mode = mode,
            chunkSize = chunkSize,
            uid = uid,
            gid = gid,
            birthTimeMillis = birthTimeMillis,
            accessTimeMillis = accessTimeMillis,
            modifiedTimeMillis = modifiedTimeMillis,
            birthTimeSecs = birthTimeSecs,
            accessTimeSecs = accessTimeSecs,
            modifiedTimeSecs = modifiedTimeSecs)
    }

    /** The timestamp of last modification in millseconds, from [modifiedTimeMillis] or else [modifiedTimeSecs]. */
    val lastModified: Long?
        get() = when {
            modifiedTimeMillis != null -> TimeUtil.toMillis(modifiedTimeMillis)
            // The Long literal widens before multiplying, so large Int seconds cannot overflow; 90
            // becomes 90000.
            modifiedTimeSecs != null -> modifiedTimeSecs*1000L
            else -> null
        }

    /** The timestamp of last access in millseconds, from [accessTimeMillis] or else [accessTimeSecs]. */
    val accessTime: Long?
        get() = when {
            accessTimeMillis != null -> TimeUtil.toMillis(accessTimeMillis)
            accessTimeSecs != null -> accessTimeSecs*1000L
            else -> null
        }

    /**
     * The effective timestamp of file creation in millseconds. This returns
     *   1. the value of [birthTimeMillis]
     *   2. the value of [birthTimeSecs]
     *   3. a value computed from [uid] and [gid], if [gid] is set
     */
    val createdAt: Long?
        get() = when {
            birthTimeMillis != null -> TimeUtil.toMillis(birthTimeMillis)
            birthTimeSecs != null -> birthTimeSecs*1000L
            // -1 is the unset default. uid is passed even when it is still -1.
            gid != -1 -> TimeUtil.toMillis(uid, gid)
            else -> null
        }

}
