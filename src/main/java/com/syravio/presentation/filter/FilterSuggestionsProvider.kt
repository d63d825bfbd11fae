/*
 * Records recent filter search queries so the platform search framework can offer them back as
 * suggestions.
 */
package com.syravio.presentation.filter

import android.content.SearchRecentSuggestionsProvider

class FilterSuggestionsProvider : SearchRecentSuggestionsProvider() {

	companion object {
		const val AUTHORITY = "com.syravio.helper.prod.presentation.filter.FilterSuggestionsProvider"
		/**
		 * Saves only the query text, without a second display line.
		 */
		const val DATABASE_MODE = DATABASE_MODE_QUERIES
	}

	init {
		setupSuggestions(AUTHORITY, DATABASE_MODE)
	}
}
