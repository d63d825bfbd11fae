/*
 * Keeps search queries in the Suggestion table and reads back those matching a prefix. search runs
 * its delete and insert together as one write transaction, and suggestions builds a flow over the
 * Suggestion table that reruns its query whenever that table changes.
 */
package roomdao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/** SuggestionDao over Room's SQLiteConnection API, like CachedPackageInfoDaoImpl. */
class SuggestionDaoImpl(private val db: RoomDatabase) : SuggestionDao {
    override suspend fun search(query: String) = performSuspending(db, false, true) { connection ->
        // Deleting first moves a repeated query to the end, the most recent position.
        for (sql in listOf("DELETE FROM `Suggestion` WHERE `query` = ?", "INSERT INTO `Suggestion` (`query`) VALUES (?)")) {
            connection.prepare(sql).use { statement ->
                statement.bindText(1, query)
                statement.step()
            }
        }
    }

    override fun suggestions(prefix: String): Flow<List<String>> =
        createFlow(db, false, arrayOf("Suggestion")) { connection ->
            connection.prepare("SELECT `query` FROM `Suggestion` WHERE `query` LIKE ? || '%' ORDER BY rowid DESC").use { statement ->
                statement.bindText(1, prefix)
                // Steps through every result row; an empty prefix matches all rows, and a % or _
                // inside the prefix acts as a LIKE wildcard.
                buildList { while (statement.step()) add(statement.getText(0)) }
            }
        }

    companion object {
        fun getConverters(): List<KClass<*>> = listOf()
    }
}
