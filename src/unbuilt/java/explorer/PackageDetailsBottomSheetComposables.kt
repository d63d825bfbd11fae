/*
 * Holds ready-made composable lambdas for a package details bottom sheet: a circular badge with an
 * Android icon, 24dp icons and text labels for file-info rows, and content for the website,
 * delete, close and install buttons. Each value is created once, when the object is first
 * accessed. It only calls Compose when a caller invokes it inside a composition, so callers can
 * pass the same instance as a slot argument on every recomposition. String and drawable resources
 * are resolved at that point, not when the object is built.
 */
package explorer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.syravio.helper.prod.R

/**
 * Shared composable lambdas used by PackageDetailsBottomSheet.
 */
object PackageDetailsBottomSheetComposables {
    
    /**
     * Reads androidIcon only when the lambda runs during composition, after the object has
     * finished initializing, so its later declaration does not leave the content unset.
     */
    val circleSurface = @Composable {
        // Draws a circle at 3dp tonal elevation that sizes itself to androidIcon: 24dp of icon
        // plus 12dp of padding on each side gives a 48dp diameter.
        Surface(
            shape = CircleShape,
            tonalElevation = 3.dp,
            content = androidIcon
        )
    }

    val androidIcon = @Composable {
        // contentDescription is null, so accessibility services treat the badge icon as
        // decorative.
        Icon(
            painter = painterResource(R.drawable.ic_android),
            contentDescription = null,
            modifier = Modifier
                .padding(12.dp)
                .size(24.dp)
        )
    }

    // File info icons
    val filenameIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_folder),
            contentDescription = stringResource(id = R.string.filedetails_app_filename),
            modifier = Modifier.size(24.dp)
        )
    }

    /**
     * Like the other file-info icons, fixes the size at 24dp and takes its description from the
     * same string as the matching text label, so screen readers announce the row's field name.
     */
    val filesizeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_storage),
            contentDescription = stringResource(id = R.string.filedetails_app_filesize),
            modifier = Modifier.size(24.dp)
        )
    }

    val versionIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_version),
            contentDescription = stringResource(id = R.string.version),
            modifier = Modifier.size(24.dp)
        )
    }

    /**
     * Uses the Android drawable but the version string as its description, the same text that
     * versionIcon uses.
     */
    val versionAndroidIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_android),
            contentDescription = stringResource(id = R.string.version),
            modifier = Modifier.size(24.dp)
        )
    }

    val archesIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_memory),
            contentDescription = stringResource(id = R.string.filedetails_app_arches),
            modifier = Modifier.size(24.dp)
        )
    }

    val dpisIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_low_density),
            contentDescription = stringResource(id = R.string.filedetails_app_dpis),
            modifier = Modifier.size(24.dp)
        )
    }

    val langsIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_language),
            contentDescription = stringResource(id = R.string.filedetails_app_langs),
            modifier = Modifier.size(24.dp)
        )
    }

    val verificationIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_signature),
            contentDescription = stringResource(id = R.string.filedetails_verification_title),
            modifier = Modifier.size(24.dp)
        )
    }

    // Text composables
    val filenameText: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.filedetails_app_filename))
    }

    /**
     * stringResource resolves the label at composition, so a configuration change such as a new
     * locale shows the new text on the next recomposition.
     */
    val filesizeText: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.filedetails_app_filesize))
    }

    val versionText: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.version))
    }

    val minSdkText: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.filedetails_app_minsdk))
    }

    val archesText: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.filedetails_app_arches))
    }

    val dpisText: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.filedetails_app_dpis))
    }

    val langsText: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.filedetails_app_langs))
    }

    /**
     * Shares its string with the contentDescription of verificationIcon.
     */
    val verificationText: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.filedetails_verification_title))
    }

    // Button content
    val websiteIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.launcher_foreground),
            contentDescription = stringResource(id = R.string.filedetails_button_website)
        )
    }

    /**
     * Unlike the file-info icons, this icon and websiteIcon carry no size modifier, so their size
     * is left to Icon's own defaults.
     */
    val deleteIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_delete),
            contentDescription = stringResource(id = R.string.filedetails_button_delete)
        )
    }

    /**
     * The RowScope receiver matches the content slot type of Material 3 buttons, so this lambda
     * and installButtonContent can be passed directly as a button's content.
     */
    val closeButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.close))
    }

    val installButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.filedetails_button_install))
    }
}
