package app.paywall2

/** Developer override of the update check; RespectRemote uses the remote versions. */
enum class DevUpdateMode {
    RespectRemote,
    NoUpdate,
    OptionalUpdate,
    RequiredUpdate,
}
