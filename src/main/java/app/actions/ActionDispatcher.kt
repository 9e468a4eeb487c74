package app.actions

/**
 * The frame callback of app/sync/SyncTask.kt's pushProcessRules loop (kind 9; the class exists nowhere
 * else in the first commit): it takes each frame and answers the frame's time.
 */
class ActionDispatcher(val kind: Int) : (Long) -> Long {
    override fun invoke(frameTimeNanos: Long): Long = frameTimeNanos
}
