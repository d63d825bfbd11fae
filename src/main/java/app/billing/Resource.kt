package app.billing

/** A billing value being loaded, loaded, or failed with a billing response code. */
sealed interface Resource<out T> {
    data object Loading : Resource<Nothing>

    data class Success<out T>(val data: T) : Resource<T>

    data class Error(val error: Int) : Resource<Nothing>
}
