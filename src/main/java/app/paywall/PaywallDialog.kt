/*
 * Shows a paywall as a Compose dialog in one of two variants, chosen by a boolean argument that
 * the companion factories set. The welcome variant can be cancelled, and its OK button records
 * that the warning was shown, then dismisses. The plain variant offers Cancel, which finishes the
 * host activity, and Subscribe, which opens a subscription bottom sheet. Back always finishes the
 * activity. Once the view exists, premium state is observed and the dialog dismisses itself when
 * it turns true.
 */
package app.paywall

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.retain.retain
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.billing.PremiumManager
import app.config.ConfigurationStore
import app.helper.Logger
import app.subscription.SubscriptionBottomSheet
import app.ui.palette.AppTheme
import com.syravio.helper.prod.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import widget.TvAwareButton
import widget.TvAwareFilledTonalButton

class PaywallDialog : DialogFragment() {

    /**
     * Inner so that init can read the outer fragment's isWelcome. It is built in onCreateDialog,
     * by which point the factory has set the arguments.
     */
    inner class PaywallComponentDialog(context: Context, theme: Int) : ComponentDialog(context, theme) {
        init {
            // Only the welcome variant can be cancelled or closed by tapping outside. The plain
            // paywall can only be left through its buttons, back, or a dismissal once premium.
            setCancelable(isWelcome)
            setCanceledOnTouchOutside(isWelcome)
        }

        /**
         * super is skipped, so back never just cancels the dialog. In both variants it ends the
         * whole host activity instead.
         */
        @SuppressLint("MissingSuperCall")
        override fun onBackPressed() {
            requireActivity().finish()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return PaywallComponentDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the lifecycle of the view tree this ComposeView
            // is attached to.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(
                    dynamicColor = ConfigurationStore.materialYou.flow.collectAsStateWithLifecycle(false).value,
                ) {
                    Surface(color = MaterialTheme.colorScheme.background) {
                        PaywallContent()
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun PaywallContent() {
        // Set by the plain variant's subscribe button. It is cleared only after the sheet's hide
        // animation completes.
        val isSheetVisible = retain {
            mutableStateOf(false)
        }
        if (isSheetVisible.value) {
            val coroutineScope = rememberCoroutineScope()
            // With skipPartiallyExpanded, the sheet opens fully expanded and never rests half
            // open.
            val sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
            )

            SubscriptionBottomSheet(
                onDismissRequest = {
                    coroutineScope.launch {
                        // hide() suspends until the animation ends. Clearing the flag first would
                        // drop the sheet from composition with no exit animation.
                        sheetState.hide()
                        isSheetVisible.value = false
                    }
                },
                sheetState = sheetState,
            )
        }

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The welcome variant uses its own title string.
            Text(
                text = stringResource(if (isWelcome) R.string.paywall_title_welcome else R.string.paywall_title),
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center
            )

            // weight(1f) gives the description whatever height remains, and it scrolls if longer.
            // The title and button row therefore stay on screen.
            Text(
                text = stringResource(R.string.paywall_description),
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Cancel appears only in the plain variant. Like back, it finishes the host
                // activity.
                if (!isWelcome) {
                    TvAwareFilledTonalButton(
                        onClick = {
                            requireActivity().finish()
                        },
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(stringResource(android.R.string.cancel))
                    }
                }
                // The key is Unit, so focus is requested once when this enters composition.
                // Keyboard or TV navigation then starts on the primary button.
                val focusRequester = remember { FocusRequester() }
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                }
                TvAwareButton(
                    onClick = {
                        if (isWelcome) {
                            // The flag is stored before dismissing. Any later reader of
                            // paywallWarningShown sees it set.
                            ConfigurationStore.paywallWarningShown.set(true)
                            dismiss()
                        } else {
                            // Makes the subscription sheet appear on the next recomposition.
                            isSheetVisible.value = true
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(focusRequester),
                ) {
                    if (isWelcome) {
                        Text(stringResource(android.R.string.ok))
                    } else {
                        Text(stringResource(R.string.subscribebox_title))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // PremiumManager is referenced as an object, so its premiumState is shared rather than
        // owned by this dialog.
        val premiumManager = PremiumManager

        // The dialog closes once the user is premium. catch also covers failures thrown from
        // onEach, logging them instead of crashing the collection.
        premiumManager.premiumState.onEach { isPremium ->
            if (isPremium) {
                dismiss()
            }
        }.catch { e ->
            Logger.logException(e)
        }.launchIn(lifecycleScope)
    }

    /**
     * requireArguments throws if no bundle was set. Both factories set one. The plain bundle lacks
     * the key, so getBoolean returns false, as in newInstance.
     */
    private val isWelcome: Boolean
        get() = requireArguments().getBoolean(ARG_WELCOME)

    companion object {
        // The bundle key shared by newWelcomeInstance and isWelcome.
        private const val ARG_WELCOME = "welcome"

        fun newInstance(): PaywallDialog {
            return PaywallDialog().apply {
                // An empty bundle rather than null keeps requireArguments in isWelcome from
                // throwing.
                arguments = bundleOf()
            }
        }

        fun newWelcomeInstance(): PaywallDialog {
            return PaywallDialog().apply {
                arguments = bundleOf(ARG_WELCOME to true)
            }
        }
    }
}
