package roomdao

import kotlinx.coroutines.flow.Flow

/** The Suggestion table: search queries kept to be suggested again. */
interface SuggestionDao {
    /** Records [query]; a query already recorded stays a single row. */
    suspend fun search(query: String)

    /** The recorded queries that start with [prefix], most recent first. */
    fun suggestions(prefix: String): Flow<List<String>>
}
