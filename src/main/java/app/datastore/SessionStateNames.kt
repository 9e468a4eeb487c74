package app.datastore

/** Builds the default session state (from the previous one, if any). */
fun interface SessionDefaults {
    fun create(previous: Any?): Any?
}

/** The session data store's serializer: its defaults. */
class SessionSerializer(val defaults: SessionDefaults)

/** The session data: its values, the last error and extra data. */
data class SessionDetailsState(val data: Any?, val error: Throwable?, val extra: Any?)
