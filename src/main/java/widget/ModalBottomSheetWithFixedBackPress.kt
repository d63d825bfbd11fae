package widget

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Modal bottom sheet whose back press goes to [onDismissRequest] instead of hiding the sheet by
 * itself, so the caller hides it and drops it from composition in one place.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetWithFixedBackPress(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    sheetGesturesEnabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) = ModalBottomSheet(
    onDismissRequest = onDismissRequest,
    modifier = modifier,
    sheetState = sheetState,
    sheetGesturesEnabled = sheetGesturesEnabled,
    properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false),
) {
    BackHandler(onBack = onDismissRequest)
    content()
}
