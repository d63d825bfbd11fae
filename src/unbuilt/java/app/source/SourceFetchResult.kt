/*
 * Carries a fetched image source, its optional MIME type and its data source.
 */
package app.source

import imagesource.DataSource
import imagesource.ImageSource

data class SourceFetchResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource
) : FetchResult
