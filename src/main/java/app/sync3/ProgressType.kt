package app.sync3

/** The step a sign-in sync is in: signing in, then syncing the data. */
enum class ProgressType {
    Login,
    Sync
}
