/*
 * Shows a modal bottom sheet for buying, viewing or switching a subscription, driven by a
 * SubscriptionState that comes from SubscriptionViewModel. The public SubscriptionBottomSheet gets
 * the ViewModel, collects its state and wraps the ViewModel's subscribe, switch and management
 * calls in lambdas. It then hands them to a private overload that only renders. That overload
 * picks one of five layouts by state: error, loading, not subscribed, active promocode or
 * subscribed. User choices (monthly vs yearly, the product to switch to) live in local Compose
 * state that is reset when its keys change. The preview functions call the private overload
 * directly with fixed states and no-op callbacks.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)

package app.subscription

import android.app.Application
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.android.billingclient.api.ProductDetails
import com.syravio.helper.prod.R

import app.billing.PremiumManager

import widget.DevicePreviews
import widget.ModalBottomSheetWithFixedBackPress
import widget.TvAwareButton
import widget.TvAwareCenteredListItem
import widget.TvAwareFilledTonalButton
import widget.TvAwareFilledTonalIconButton
import widget.TvAwareRadioButton

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

import app.ui.palette.AppTheme
import com.android.billingclient.api.BillingClient
import com.google.android.gms.common.ConnectionResult

import helper.InstallSource

/**
 * Entry point used by callers: it builds the ViewModel and its callbacks and delegates all drawing
 * to the private overload below, so layout changes belong there and billing wiring belongs here.
 */
@Composable
fun SubscriptionBottomSheet(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(),
) {
    // The ViewModel factory needs an Application; taking applicationContext from LocalContext and
    // casting it gives that without holding a reference to the activity.
    val application = LocalContext.current.applicationContext as Application
    val factory = ViewModelProvider.AndroidViewModelFactory(application)

    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so recompositions and
    // reopening within the same owner reuse one SubscriptionViewModel and its state.
    val viewModel: SubscriptionViewModel = viewModel(factory = factory)
    // collectAsStateWithLifecycle collects the state flow only while the lifecycle is at least
    // STARTED, and recomposes the sheet on each new state.
    val subscriptionState by viewModel.state.collectAsStateWithLifecycle()

    val activity = LocalActivity.current
    // Evaluated once per composition of this function, so the TV check is not repeated on every
    // recomposition.
    val isTv = remember { InstallSource.isTv() }
    // The three callbacks are remembered with viewModel and activity as keys, so the child gets
    // the same lambda instances until one of those changes; the activity is dereferenced only when
    // a callback runs, not when it is created.
    val onSubscribe = remember(viewModel, activity) { { product: ProductDetails -> viewModel.subscribe(product, activity!!) } }
    val onChangeProduct = remember(viewModel, activity) { { product: ProductDetails -> viewModel.switchSubscription(product, activity!!) } }
    val onClose = remember(viewModel, activity) { { viewModel.openSubscriptionManagement(activity!!) } }

    SubscriptionBottomSheet(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        onSubscribe = onSubscribe,
        onChangeProduct = onChangeProduct,
        onClose = onClose,
        isTv = isTv,
        subscriptionState = subscriptionState,
        sheetState = sheetState,
    )
}

/**
 * Pure rendering overload with no ViewModel access, which is why the previews can call it. Sheet
 * drag gestures are enabled only in touch input mode, so keyboard or remote navigation cannot
 * swipe the sheet closed by accident.
 */
@Composable
private fun SubscriptionBottomSheet(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onSubscribe: (ProductDetails) -> Unit,
    onChangeProduct: (ProductDetails) -> Unit,
    onClose: () -> Unit,
    isTv: Boolean,
    subscriptionState: SubscriptionState,
    sheetState: SheetState = rememberModalBottomSheetState(),
) =
    ModalBottomSheetWithFixedBackPress(
        onDismissRequest = onDismissRequest,
        modifier = modifier.statusBarsPadding(),
        sheetState = sheetState,
        sheetGesturesEnabled = LocalInputModeManager.current.inputMode == InputMode.Touch
    ) {
        // The whole body scrolls vertically, so long product lists or large font sizes stay
        // reachable inside the sheet.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each branch ends with its own Close button wired to onDismissRequest, so every state
            // gives a way out of the sheet.
            when (subscriptionState) {
                is SubscriptionState.Error -> {
                    val context = LocalContext.current
                    // The error text is built once per context instead of on every recomposition;
                    // the describe call needs a context to resolve strings.
                    val errorDescription = remember(context) { subscriptionState.describe(context) }

                    Text(
                        stringResource(R.string.subscription_error_nogplay_title),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    Text(
                        errorDescription,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    TvAwareButton(onDismissRequest, Modifier.fillMaxWidth(), content = { Text(stringResource(R.string.close)) })
                }

                is SubscriptionState.Loading -> {
                    // The 64dp indicator is centred with align on the parent Column and nudged
                    // down 4dp.
                    LoadingIndicator(Modifier.size(64.dp).offset(y = 4.dp).align(Alignment.CenterHorizontally))

                    TvAwareButton(onDismissRequest, Modifier.fillMaxWidth(), content = { Text(stringResource(R.string.close)) })
                }

                is SubscriptionState.Content.NotSubscribed -> {
                    // Title, subtitle and description form an inner column with tighter 4dp
                    // spacing than the outer 12dp, so they read as one block.
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                        Text(
                            stringResource(R.string.subscription_notsubscribed_title),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLarge,
                        )

                        Text(
                            stringResource(R.string.subscription_notsubscribed_subtitle),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleMedium,
                        )

                        Text(
                            stringResource(R.string.subscription_notsubscribed_description),
                            modifier = Modifier.padding(horizontal = 4.dp),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }

                    // The period toggle starts on monthly and lives only as long as this branch
                    // stays in composition, so leaving and re-entering the NotSubscribed state
                    // resets it to monthly.
                    var yearlyChosen by remember { mutableStateOf(false) }

                    // itemShape(index, count) gives each of the two segments its outer-edge shape:
                    // index 0 of 2 is the left segment, index 1 of 2 the right.
                    SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
                        SegmentedButton(
                            selected = !yearlyChosen,
                            onClick = { yearlyChosen = false },
                            shape = SegmentedButtonDefaults.itemShape(0, 2),
                            label = { Text(stringResource(R.string.subscription_period_monthly)) },
                        )
                        SegmentedButton(
                            selected = yearlyChosen,
                            onClick = { yearlyChosen = true },
                            shape = SegmentedButtonDefaults.itemShape(1, 2),
                            label = { Text(stringResource(R.string.subscription_period_yearly)) },
                        )
                    }

                    // The asterisk and the yearly note sit in separate Texts in a Row, so a
                    // wrapped note stays indented past the asterisk.
                    Row(modifier = Modifier.padding(start = 8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
                        Text("*", style = MaterialTheme.typography.labelLarge)
                        Text(stringResource(R.string.subscription_yearly_description), style = MaterialTheme.typography.labelLarge)
                    }

                    // Clipping the group with the large shape while each item uses extraSmall
                    // rounds the group's outer corners strongly, and the 2dp gaps leave
                    // small-cornered seams between rows.
                    Column(
                        modifier = Modifier.clip(MaterialTheme.shapes.large),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Switching the toggle swaps the whole list, so the numbering, the prices
                        // and the yearly price note all follow yearlyChosen.
                        val products =
                            if (yearlyChosen) subscriptionState.yearlyProducts else subscriptionState.monthlyProducts

                        // Tapping any row calls onSubscribe at once with that product; there is no
                        // separate confirm step in this state. The title regex removes whitespace
                        // plus a bracketed tail that ends the string, for example "Premium (My
                        // App)" becomes "Premium". Because .* is greedy from the first " (", "A
                        // (b) c (d)" becomes "A", and a title with no trailing ")" is unchanged.
                        products.forEachIndexed { index, product ->
                            // On TV devices, products whose id contains '1' can't be picked
                            val enabled = !isTv || !product.productId.contains('1')

                            TvAwareCenteredListItem(
                                colors =
                                    ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
                                headlineContent = {
                                    // Drop the trailing parenthesised part of the title
                                    val productTitle = remember(product) { product.title.replace(Regex("""\s+\(.*\)$"""), "") }

                                    Text(productTitle)
                                },
                                onClick = { onSubscribe(product) },
                                supportingContent = { Text(product.description) },
                                leadingContent = {
                                    Box(
                                        Modifier.size(36.dp)
                                            .background(
                                                MaterialTheme.colorScheme.secondary.copy(alpha = if (enabled) 1f else 0.7f),
                                                CircleShape,
                                            ),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        // The badge shows the 1-based position, so the first
                                        // product reads "1"; disabled rows draw the badge
                                        // background and number at 0.7 alpha.
                                        Text(
                                            (index + 1).toString(),
                                            style = MaterialTheme.typography.labelLarge,
                                            color = MaterialTheme.colorScheme.onPrimary.copy(alpha = if (enabled) 1f else 0.7f),
                                        )
                                    }
                                },
                                trailingContent = {
                                    val context = LocalContext.current
                                    val productPrice = remember(product, context) {
                                        // The price comes from the first pricing phase of the
                                        // first offer. A null at any step leaves formattedPrice
                                        // empty and passes a null billing period to
                                        // formatSubscriptionPeriod, giving a string that starts
                                        // with "/". For example "$4.99" with the formatted period
                                        // appended after the slash.
                                        val pricingPhase =
                                            product.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)
                                        "${pricingPhase?.formattedPrice ?: ""}/${PremiumManager.formatSubscriptionPeriod(context, pricingPhase?.billingPeriod)}"
                                    }

                                    Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.Top) {
                                        Text(productPrice)

                                        // The extra price note is shown under every price only
                                        // when the yearly list is active.
                                        if (yearlyChosen) {
                                            Text(
                                                stringResource(R.string.subscription_description_price),
                                                color = MaterialTheme.colorScheme.primary.copy(alpha = if (enabled) 1f else 0.7f),
                                                style = MaterialTheme.typography.labelSmall,
                                            )
                                        }
                                    }
                                },
                                enabled = enabled,
                                shape = MaterialTheme.shapes.extraSmall,
                            )
                        }
                    }

                    // Footer and Close button come after the product list, so with empty lists the
                    // sheet still shows the headings, the toggle and the Close button.
                    Text(
                        stringResource(R.string.subscription_notsubscribed_footer),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelLarge,
                    )

                    TvAwareButton(onDismissRequest, Modifier.fillMaxWidth(), content = { Text(stringResource(R.string.close)) })
                }

                is SubscriptionState.Content.ActivePromocode -> {
                    // The date text is rebuilt only when the promocode date changes.
                    val formattedDate = remember(subscriptionState.date) {
                        // LONG style gives a localized, spelled-out date, and ofLocalizedDate uses
                        // the default locale for the month name and field order. The result is
                        // passed as a format argument into the description string.
                        val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                        subscriptionState.date.format(formatter)
                    }

                    Text(
                        stringResource(R.string.subscription_promocode_title),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    Text(
                        stringResource(R.string.subscription_promocode_description, formattedDate),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )

                    TvAwareButton(onDismissRequest, Modifier.fillMaxWidth(), content = { Text(stringResource(R.string.close)) })
                }

                is SubscriptionState.Content.Subscribed -> {
                    // The pending choice starts as the current subscription and is reset to it
                    // whenever subscribedProduct changes, for example after a successful switch.
                    var selectedProduct by remember(subscriptionState.subscribedProduct) { mutableStateOf(subscriptionState.subscribedProduct) }

                    Text(
                        stringResource(R.string.subscription_subscribed_title),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge,
                    )

                    Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
                        // Monthly and yearly lists are drawn by one loop; the position in this
                        // two-item list decides the heading and whether the yearly price note
                        // appears, so the order monthly then yearly must be kept.
                        listOf(subscriptionState.monthlyProducts, subscriptionState.yearlyProducts).forEachIndexed { index, list ->
                            Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
                                // Index 0 is the monthly list, index 1 the yearly list, matching
                                // the listOf order above.
                                val periodLabel =
                                    if (index == 0) R.string.subscription_period_monthly
                                    else R.string.subscription_period_yearly

                                Text(stringResource(periodLabel), modifier = Modifier.padding(start = 12.dp), style = MaterialTheme.typography.titleMedium)

                                Column(
                                    modifier = Modifier.clip(MaterialTheme.shapes.large),
                                    verticalArrangement = Arrangement.spacedBy(2.dp),
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // Unlike the NotSubscribed state, tapping a row here only
                                    // records it as selectedProduct; nothing is bought until the
                                    // Switch button is pressed.
                                    list.forEach { product ->
                                        // On TV devices, products whose id contains '1' can't be picked
                                        val enabled = !isTv || !product.productId.contains('1')

                                        // Two separate markers: the container colour marks the
                                        // product the user holds now, while the radio button marks
                                        // the pending choice. Both compare by productId, so a
                                        // product shown in both lists would be marked in each.
                                        TvAwareCenteredListItem(
                                            colors =
                                                ListItemDefaults.colors(containerColor = if (subscriptionState.subscribedProduct.productId == product.productId) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surfaceContainerHigh),
                                            headlineContent = {
                                                // Drop the trailing parenthesised part of the title
                                                val productTitle = remember(product) { product.title.replace(Regex("""\s+\(.*\)$"""), "") }

                                                Text(productTitle)
                                            },
                                            onClick = { selectedProduct = product },
                                            supportingContent = { Text(product.description) },
                                            leadingContent = {
                                                TvAwareRadioButton(
                                                    selected = selectedProduct.productId == product.productId,
                                                    onClick = null,
                                                    enabled = enabled,
                                                )
                                            },
                                            trailingContent = {
                                                Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.Top) {
                                                    val context = LocalContext.current
                                                    val productPrice =
                                                        remember(product, context) {
                                                            // Same first-offer, first-phase lookup as in the
                                                            // NotSubscribed list, so both states show identical
                                                            // price strings for a product.
                                                            val pricingPhase =
                                                                product.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)
                                                            "${pricingPhase?.formattedPrice ?: ""}/${PremiumManager.formatSubscriptionPeriod(context, pricingPhase?.billingPeriod)}"
                                                        }

                                                    Text(
                                                        productPrice,
                                                    )

                                                    // index == 1 is the yearly list, so the price note
                                                    // appears under every yearly price here.
                                                    if (index == 1) {
                                                        Text(
                                                            stringResource(R.string.subscription_description_price),
                                                            color =
                                                                MaterialTheme.colorScheme.primary.copy(alpha = if (enabled) 1f else 0.7f),
                                                            style = MaterialTheme.typography.labelSmall,
                                                        )
                                                    }
                                                }
                                            },
                                            enabled = enabled,
                                            shape = MaterialTheme.shapes.extraSmall,
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // TV builds use a different footer text, because the Play management button
                    // below is left out on TV.
                    Text(
                        stringResource(if (isTv) R.string.subscription_subscribed_footer_tv else R.string.subscription_subscribed_footer),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelLarge,
                    )

                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
                        // The Google Play button calls onClose, which the public overload wires to
                        // openSubscriptionManagement; on TV it is not added, and the two remaining
                        // buttons split the row between them.
                        if (!isTv) TvAwareFilledTonalIconButton(onClose, content = { Icon(painterResource(R.drawable.ic_google_play), contentDescription = null) })

                        // Close and Switch both take weight(1f), so they share the width left
                        // after the optional icon button equally.
                        TvAwareFilledTonalButton(onDismissRequest, Modifier.weight(1f), content = { Text(stringResource(R.string.close)) })

                        // Switch stays disabled until the pending choice differs from the current
                        // subscription by !=, so pressing it with nothing changed is not possible;
                        // it passes selectedProduct to onChangeProduct.
                        TvAwareButton(
                            { onChangeProduct(selectedProduct) },
                            Modifier.weight(1f),
                            enabled = selectedProduct != subscriptionState.subscribedProduct,
                            content = { Text(stringResource(R.string.subscription_switch)) },
                        )
                    }
                }
            }
        }
    }

/**
 * Preview of the loading layout: spinner plus Close button only.
 */
@Composable
@DevicePreviews
fun SubscriptionBottomSheet_Loading_Preview() {
    AppTheme {
        SubscriptionBottomSheet(
            onDismissRequest = {},
            onSubscribe = {},
            onChangeProduct = {},
            onClose = {},
            isTv = false,
            subscriptionState = SubscriptionState.Loading,
        )
    }
}

/**
 * Preview of the promocode layout with today's date, which shows how the long localized date fits
 * in the description.
 */
@Composable
@DevicePreviews
fun SubscriptionBottomSheet_SuccessPromocode_Preview() {
    AppTheme {
        SubscriptionBottomSheet(
            onDismissRequest = {},
            onSubscribe = {},
            onChangeProduct = {},
            onClose = {},
            isTv = false,
            subscriptionState = SubscriptionState.Content.ActivePromocode(date = LocalDate.now()),
        )
    }
}

/**
 * Preview of the not-subscribed layout with both lists empty, so it shows the headings, the period
 * toggle, the footer and Close with no product rows; ProductDetails values are not built here.
 */
@Composable
@DevicePreviews
fun SubscriptionBottomSheet_SuccessNotSubscribed_Preview() {
    AppTheme {
        SubscriptionBottomSheet(
            onDismissRequest = {},
            onSubscribe = {},
            onChangeProduct = {},
            onClose = {},
            isTv = false,
            subscriptionState = SubscriptionState.Content.NotSubscribed(
                monthlyProducts = emptyList(),
                yearlyProducts = emptyList(),
            ),
        )
    }
}

/**
 * Preview of the error layout, built from a Play services ConnectionResult code and a billing
 * response code; the text shown comes from describe on that error state.
 */
@Composable
@DevicePreviews
fun SubscriptionBottomSheet_Error_Preview() {
    AppTheme {
        SubscriptionBottomSheet(
            onDismissRequest = {},
            onSubscribe = {},
            onChangeProduct = {},
            onClose = {},
            isTv = false,
            subscriptionState = SubscriptionState.Error.GooglePlayNotAvailable(ConnectionResult.SUCCESS, BillingClient.BillingResponseCode.BILLING_UNAVAILABLE),
        )
    }
}
