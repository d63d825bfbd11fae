/*
 * Replaces the list's contents with each emitted set, so the list matches the latest selection.
 */
package com.syravio.presentation.installer

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.syravio.app.packagefile.PackageInfo
import kotlinx.coroutines.flow.FlowCollector

internal class SelectionCollector(
    private val selectedItems: SnapshotStateList<PackageInfo>
) : FlowCollector<Set<PackageInfo>> {

    override suspend fun emit(value: Set<PackageInfo>): Unit =
        handleSelection(selection = value)

    private fun handleSelection(selection: Set<PackageInfo>) {
        this.selectedItems.run { 
            // Clearing first drops items absent from the new set, and an empty set leaves an empty
            // list.
            this.clear()
             for (item in selection) {
                 this.add(item)
             }
        }
    }
}
