package ui

/** A split kind that the package has but the selection lacks. */
enum class SelectionError {
    MissingArch,
    MissingDpi,
}
