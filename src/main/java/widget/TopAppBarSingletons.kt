/*
 * Holds composable lambdas as fields of one object, so each one is created once and the same
 * instance is passed to every caller. topAppBar leads to renderTopAppBar, which builds a Scaffold.
 * The Scaffold's top bar is a LargeFlexibleIconTopAppBar, and its body is a 100-row LazyColumn.
 * One scroll-behavior object is shared by the bar and the list, which lets list scrolling drive
 * the bar's collapse. The opt-in is required because Material3 marks the top app bar scroll APIs
 * as experimental.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource

import com.syravio.helper.prod.R

internal object TopAppBarSingletons {
    // sample scaffold using the collapsing top app bar
    val topAppBar: @Composable () -> Unit = {
        renderTopAppBar()
    }

    val emptyContent: @Composable () -> Unit = {
        renderEmpty()
    }

    val placeholder: @Composable () -> Unit = {
        renderPlaceholder()
    }

    // item content
    val listItem: @Composable (LazyItemScope.(Int) -> Unit) = { index ->
        renderListItem(index)
    }

    // navigationIcon content
    val backIcon: @Composable () -> Unit = {
        renderBackIcon()
    }

    private fun onBackClicked() {
    }

    val refreshIcon: @Composable () -> Unit = {
        renderRefreshIcon()
    }

    val title: @Composable () -> Unit = {
        renderTitle()
    }

    val navigationIcon: @Composable () -> Unit = {
        renderNavigationIcon()
    }

    val rowContent: @Composable (RowScope.() -> Unit) = {
        renderRowContent()
    }

    @Composable
    private fun renderTopAppBar() {
        // The behavior is remembered across recompositions, and this one instance must reach both
        // renderTopBar and renderScaffold. If each got its own, scrolling the list would never
        // move the bar. With exitUntilCollapsed, the bar shrinks as content scrolls up and
        // re-expands only once the list is back at its top.
        val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

        Scaffold(
            modifier = Modifier,
            topBar = { renderTopBar(scrollBehavior) },
            content = { renderScaffold(scrollBehavior, paddingValues = it) }
        )
    }

    @Composable
    private fun renderTopBar(scrollBehavior: TopAppBarScrollBehavior) {
        LargeFlexibleIconTopAppBar(
            icon = refreshIcon,
            title = title,
            navigationIcon = navigationIcon,
            scrollBehavior = scrollBehavior
        )
    }

    @Composable
    private fun renderScaffold(
        scrollBehavior: TopAppBarScrollBehavior,
        paddingValues: PaddingValues
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .nestedScroll(connection = scrollBehavior.nestedScrollConnection),
            content = { buildLazyList() }
        )
    }

    @Composable
    private fun renderEmpty() { }

    @Composable
    private fun renderRefreshIcon() {
        Icon(
            painter = painterResource(id = R.drawable.ic_refresh),
            contentDescription = null
        )
    }

    @Composable
    private fun renderNavigationIcon() {
        // The button supplies the click target and ripple, and backIcon supplies only the drawn
        // glyph.
        IconButton(
            onClick = { onBackClicked() },
            content = backIcon
        )
    }

    private fun LazyListScope.buildLazyList() {
        // For example, the row at index 5 is built by listItem and shows "item 5".
        items(count = 100, itemContent = listItem)
    }

    @Composable
    private fun renderBackIcon() {
        Icon(painter = painterResource(id = R.drawable.ic_arrow_back), contentDescription = null)
    }

    @Composable
    private fun renderTitle() {
        Text(text = "SyraVio Installer")
    }

    @Composable
    private fun LazyItemScope.renderListItem(item: Int) {
        Text(text = "item $item")
    }

    @Composable
    private fun renderPlaceholder() { }

    @Composable
    private fun RowScope.renderRowContent() { }
}
