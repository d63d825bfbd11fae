/*
 * Defines a fixed chain of composable lambdas: screenContent places listContent on a themed
 * Surface, listContent builds a full-size vertical LazyColumn with a scroll indicator attached,
 * and itemContent draws each row. Scroll deltas from the scrollbar factory's onScroll callback go
 * to onIndicatorChanged.
 */
package widget

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Shared composable lambdas for the scroll indicator list. */
object ScrollIndicatorSingletons {
    // rememberMaterialScrollbarFactory(onScroll) lambda body:
    fun ScrollIndicatorSingletons.onIndicatorChanged(delta: Float) {
    }
    /**
     * Takes the row index from items and shows it as text, so the rows read 0 through 99.
     */
    val itemContent: @Composable LazyItemScope.(Int) -> Unit = {
        Text(
            text = it.toString(),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
    /**
     * The LazyColumn and the indicator modifier both use the same remembered listState, so the
     * indicator follows this list's scrolling.
     */
    val listContent: @Composable () -> Unit = {
        val listState = rememberLazyListState()
        val scrollbarFactory = rememberMaterialScrollbarFactory(
            onScroll = { delta -> onIndicatorChanged(delta) },
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .applyScrollIndicator(
                    scrollableState = listState.scrollIndicatorState,
                    factory = scrollbarFactory,
                    orientation = Orientation.Vertical,
                ),
            state = listState,
        ) {
            // Emits 100 rows.
            items(100, itemContent = itemContent)
        }
    }
    /**
     * Top-level content, which puts the theme's background color behind the list.
     */
    val screenContent: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.colorScheme.background,
            content = listContent,
        )
    }
}
