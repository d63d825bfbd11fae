/*
 * Builds four ready-made update screens, one for each mix of optional or required update with
 * actions shown or status only. Each variant is a lambda that calls showUpdateScreen with a
 * full-size modifier, an update type, an actions flag and three click handlers from this object. A
 * second lambda wraps each variant in a Surface painted with the theme background.
 */
package app.update

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.syravio.helper.prod.R

// Composable lambdas for the update screen in its optional/required and actions/status variants.
internal object UpdateActivityComposables {

    fun onOptionalPrimaryClick() {

    }
    fun onOptionalSecondaryClick() {

    }
    fun onOptionalTertiaryClick() {

    }

    /**
     * This is an optional update with actionsVisibility true, and it binds the three onOptional
     * handlers as its primary, secondary and tertiary callbacks.
     */
    val optionalActionsLambda: @Composable () -> Unit = {
             showUpdateScreen(modifier = Modifier.fillMaxSize(),
                 updateType = UpdateType.Optional,
                 actionsVisibility = true,
                 onPrimaryClick = ::onOptionalPrimaryClick,
                 onSecondaryClick = ::onOptionalSecondaryClick,
                 onTertiaryClick = ::onOptionalTertiaryClick)
        }

    /**
     * optionalActionsLambda is read when this lambda runs, not when the object initialises, so the
     * order of the two declarations does not matter.
     */
    val surfaceOfOptionalActionsLambda: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.colorScheme.background,
            content = optionalActionsLambda
        )
    }
    fun onRequiredStatusPrimaryClick() {

    }
    fun onRequiredStatusSecondaryClick() {

    }
    fun onRequiredStatusTertiaryClick() {

    }

    /**
     * This is a required update with actions hidden, wired to the onRequiredStatus handlers.
     */
    val requiredStatusLambda: @Composable () -> Unit = {
             showUpdateScreen(modifier = Modifier.fillMaxSize(),
                 updateType = UpdateType.Required,
                 actionsVisibility = false,
                 onPrimaryClick = ::onRequiredStatusPrimaryClick,
                 onSecondaryClick = ::onRequiredStatusSecondaryClick,
                 onTertiaryClick = ::onRequiredStatusTertiaryClick)
        }

    val surfaceOfRequiredStatusLambda: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.colorScheme.background,
            content = requiredStatusLambda
        )
    }
    fun onRequiredPrimaryClick() {

    }
    fun onRequiredSecondaryClick() {

    }
    fun onRequiredTertiaryClick() {

    }

    /**
     * This is a required update with actions shown, wired to the onRequired handlers.
     */
    val requiredActionsLambda: @Composable () -> Unit = {
        showUpdateScreen(modifier = Modifier.fillMaxSize(),
            updateType = UpdateType.Required,
            actionsVisibility = true,
            onPrimaryClick = ::onRequiredPrimaryClick,
            onSecondaryClick = ::onRequiredSecondaryClick,
            onTertiaryClick = ::onRequiredTertiaryClick)
        }

    val surfaceOfRequiredActionsLambda: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.colorScheme.background,
            content = requiredActionsLambda
        )
    }

    /**
     * The handlers are passed by position after named arguments, which Kotlin accepts only while
     * modifier, updateType and actionsVisibility keep their declared places, the first three
     * parameters.
     */
    val optionalStatusLambda: @Composable () -> Unit = { showUpdateScreen(modifier = Modifier
        .fillMaxSize(), updateType = UpdateType.Optional
    , actionsVisibility = false
    , ::onStatusPrimaryClick, ::onStatusSecondaryClick, ::onStatusTertiaryClick)}

    val surfaceOfOptionalStatusLambda: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.colorScheme.background,
            content = optionalStatusLambda
        )
    }

    fun onStatusPrimaryClick() {

    }
    fun onStatusSecondaryClick() {

    }
    fun onStatusTertiaryClick() {

    }

    /**
     * The RowScope receiver lets this lambda fill a row-scoped content slot, and stringResource
     * resolves R.string.close during composition.
     */
    val closeTextButtonLambda: @Composable RowScope.() -> Unit = { Text(text = stringResource(id = R.string.close)) }

}
