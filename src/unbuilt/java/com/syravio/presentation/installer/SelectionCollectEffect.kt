/*
 * Mirrors the view model's selection set into a Compose snapshot list through SelectionCollector,
 * for as long as the selections flow keeps emitting.
 */
package com.syravio.presentation.installer

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.syravio.app.packagefile.PackageInfo

private suspend fun SelectionCollectEffect(
    activity: InstallerActivity,
    selectedItems: SnapshotStateList<PackageInfo>
) {
    activity.run {
        viewModelOf.selections.collect(collector = SelectionCollector(selectedItems = selectedItems))
    }
}
