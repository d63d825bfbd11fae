package naming

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A search query the user ran, kept to suggest it again. */
@Entity(tableName = "Suggestion")
data class Suggestion(@PrimaryKey val query: String)
