/*
 * Shows an information header row above a list of files built with FileAdapter. The adapter gets
 * this view's private dispatch methods as its callbacks, so check and uncheck events go to
 * whichever listener is set when the event happens, and listeners can be set or replaced after
 * construction. Selection clearing and item updates are passed on to the adapter.
 */
package com.syravio.widget

import adapter.FileAdapter
import adapter.FileInfo
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import databinding.FileListViewBinding
import files.FileSource
import model.FileEntry

class FileListView @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: FileListViewBinding? = FileListViewBinding.inflate(LayoutInflater.from(context), this)

    var onFileCheckListener: ((FileEntry) -> Unit)? = null
    var onFileUncheckListener: ((FileEntry) -> Unit)? = null

    init {
        orientation = VERTICAL
        binding!!.textViewInfo.setIconAndText(R.drawable.ic_baseline_info_24,
                context.getString(R.string.item_additional_files_title),
                context.getString(R.string.item_additional_files_information))
        binding!!.recyclerViewFiles.apply {
            adapter = FileAdapter(::dispatchCheck, ::dispatchUncheck)
            layoutManager = LinearLayoutManager(context)
            // The size is not fixed because it changes with the number of items, and with nested
            // scrolling disabled the list doesn't take part in nested scrolling with a parent.
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
        }
    }

    /**
     * With no listener set, the event is dropped without any effect.
     */
    private fun dispatchUncheck(entry: FileEntry) {
        onFileUncheckListener?.invoke(entry)
    }

    private fun dispatchCheck(entry: FileEntry) {
        onFileCheckListener?.invoke(entry)
    }

    /**
     * as? gives null when the adapter is not a FileAdapter, which turns this call and setFiles
     * into no-ops.
     */
    fun clearSelection() {
        (binding!!.recyclerViewFiles.adapter as? FileAdapter)?.clearSelection()
    }

    fun setFiles(files: List<Pair<FileInfo, FileSource.Mode>>, resetSelection: Boolean) {
        (binding!!.recyclerViewFiles.adapter as? FileAdapter)?.setItems(files, resetSelection)
    }

}
