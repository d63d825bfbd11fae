/*
 * Sort orders for the explorer's listing, each pairing a label resource with a file comparator.
 */
package com.syravio.configuration.model

import androidx.annotation.StringRes
import com.syravio.helper.prod.R
import java.io.File

/** Order of the explorer's listing; folders always come before files. */
enum class SortMode(@StringRes val labelRes: Int, order: Comparator<File>) {
    NameAscending(R.string.sort_name_ascending, compareBy { it.name.lowercase() }),
    NameDescending(R.string.sort_name_descending, compareByDescending { it.name.lowercase() }),
    Newest(R.string.sort_newest, compareByDescending { it.lastModified() }),
    Largest(R.string.sort_largest, compareByDescending { it.length() });

    /**
     * Directories sort first, because false comes before true for !isDirectory. The mode's own
     * order only breaks ties within folders and within files. Names compare lowercased, so "b" and
     * "B" tie.
     */
    val comparator: Comparator<File> = compareBy<File> { !it.isDirectory }.then(order)

    companion object {
        fun default() = NameAscending
    }
}
