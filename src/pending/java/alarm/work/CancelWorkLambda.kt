package alarm.work

import app.coroutine.WorkSession

class CancelWorkLambda(
    val session: WorkSession,
    val kind: Int,
) : suspend (SessionRegistry) -> Any? {

    // kind 0 adds the session to the registry, any other kind removes and stops it
    override suspend fun invoke(registry: SessionRegistry): Any? {
        return when (kind) {
            0 -> registry.addSession(session)
            else -> {
                val removed = registry.sessions.remove(session.name)
                // A null result means the name was not registered, so an unknown or
                // already-stopped session is left alone.
                if (removed != null) {
                    // The result is completed before the job is cancelled, so anything awaiting it
                    // gets null.
                    removed.result.complete(null)
                    removed.active.set(false)
                    removed.job.cancel(null)
                }
                Unit
            }
        }
    }
}
