/*
 * Lays out a titled group of preference rows, with the caller's title above a column of the
 * caller's content. The outer column keeps the title and the group 12 dp apart. The title gets the
 * theme's titleSmall text style and an 8 dp start inset. The group is clipped to the theme's large
 * shape, with 2 dp between rows.
 */
package app.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
public fun PreferenceCategory(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = 12.0.dp),
        horizontalAlignment = Alignment.Companion.Start
    ) {
        // The titleSmall style applies only to text inside the title slot, so the content rows
        // keep the surrounding text style.
        CompositionLocalProvider(
            values =
                arrayOf(
                    LocalTextStyle provides MaterialTheme.typography.titleSmall
                )
        ) {
            PreferenceCategoryTitle(title)
        }
        // The clip applies to the whole group rather than to each row, so only the group's outer
        // bounds take the large shape.
        Column(
            modifier =
                Modifier.Companion.clip(shape = MaterialTheme.shapes.large),
            verticalArrangement = Arrangement.spacedBy(space = 2.0.dp),
            horizontalAlignment = Alignment.Companion.Start,
            content = content
        )
    }
}

@Composable
private fun PreferenceCategoryTitle(title: @Composable () -> Unit) {
    Box(
        modifier = Modifier.Companion.padding(start = 8.0.dp),
        contentAlignment = Alignment.Companion.TopStart,
        content = { title() }
    )
}
