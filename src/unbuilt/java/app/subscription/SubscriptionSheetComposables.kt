/*
 * Holds composable lambdas for the subscription bottom sheet: text labels for billing periods and
 * button slots, a Google Play icon, and previews of the sheet in several states. Each preview has
 * two layers. A ...Sheet lambda calls subscriptionContentCall with one SubscriptionState, an
 * Expanded sheet state and isProcessing false. A matching ...Preview lambda wraps that sheet in a
 * Surface coloured with the theme background. Nothing runs until a lambda is invoked inside a
 * composition.
 */
package app.subscription

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syravio.helper.prod.R
import java.time.LocalDate
import u9.h0_2

/**
 * The opt-in is needed because rememberStandardBottomSheetState and SheetValue are experimental
 * Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
object SubscriptionSheetComposables {
    val monthlyPeriodLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.subscription_period_monthly))
    }

    /**
     * Row lays out the period text and the asterisk side by side rather than stacking them.
     */
    val yearlyPeriodLabel: @Composable () -> Unit = {
        Row {
            Text(stringResource(R.string.subscription_period_yearly))
            Text("*")
        }
    }

    /**
     * This and the other close labels render the same string; the RowScope receiver matches the
     * content slot type of Material3 buttons.
     */
    val firstCloseLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.close))
    }

    val secondCloseLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.close))
    }

    /**
     * Also a RowScope lambda, so it can fill the same kind of button slot as the close labels.
     */
    val switchPlanLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.subscription_subscribed_button_switch))
    }

    val tonalCloseLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.close))
    }

    // Sheet previews: expanded sheet state and no-op callbacks
    val loadingPreviewSheet: @Composable () -> Unit = {
        subscriptionContentCall(
            state = SubscriptionState.Loading,
            sheetState = rememberStandardBottomSheetState(SheetValue.Expanded),
            onDismiss = { },
            onSubscribe = { },
            onSwitch = { },
            onManage = { },
            isProcessing = false
        )
    }

    val fourthCloseLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.close))
    }

    /**
     * errorPreviewSheet is read only when this lambda runs, after the object has finished
     * initializing, so its later declaration does not leave it null here.
     */
    val errorPreview: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.colorScheme.background,
            content = errorPreviewSheet
        )
    }

    val notSubscribedPreview: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.colorScheme.background,
            content = notSubscribedPreviewSheet
        )
    }

    /**
     * LocalDate.now() is evaluated each time this lambda composes, so the date passed to
     * ActivePromocode follows the current day.
     */
    val activePromocodePreviewSheet: @Composable () -> Unit = {
        subscriptionContentCall(
            state = SubscriptionState.Content.ActivePromocode(LocalDate.now()),
            sheetState = rememberStandardBottomSheetState(SheetValue.Expanded),
            onDismiss = { },
            onSubscribe = { },
            onSwitch = { },
            onManage = { },
            isProcessing = false
        )
    }

    val thirdCloseLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.close))
    }

    val activePromocodePreview: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.colorScheme.background,
            content = activePromocodePreviewSheet
        )
    }

    /**
     * rememberStandardBottomSheetState keeps one state object across recompositions, starting
     * Expanded so the content shows without a drag.
     */
    val errorPreviewSheet: @Composable () -> Unit = {
        subscriptionContentCall(
            state = SubscriptionState.Error.GooglePlayNotAvailable(0, 3),
            sheetState = rememberStandardBottomSheetState(SheetValue.Expanded),
            onDismiss = { },
            onSubscribe = { },
            onSwitch = { },
            onManage = { },
            isProcessing = false
        )
    }

    /**
     * Both constructor arguments come from separate h0_2.J() calls, made each time this lambda
     * runs.
     */
    val notSubscribedPreviewSheet: @Composable () -> Unit = {
        subscriptionContentCall(
            state = SubscriptionState.Content.NotSubscribed(h0_2.J(), h0_2.J()),
            sheetState = rememberStandardBottomSheetState(SheetValue.Expanded),
            onDismiss = { },
            onSubscribe = { },
            onSwitch = { },
            onManage = { },
            isProcessing = false
        )
    }

    /**
     * Surface fills the area with the theme background colour behind loadingPreviewSheet.
     */
    val loadingPreview: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.colorScheme.background,
            content = loadingPreviewSheet
        )
    }

    /**
     * A null contentDescription leaves the icon without a spoken label, and size fixes it at 20dp
     * whatever the drawable's own size.
     */
    val googlePlayIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_google_play),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
}
