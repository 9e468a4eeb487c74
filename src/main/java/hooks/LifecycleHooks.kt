package hooks

/** A screen that reports a name for analytics and dialog bookkeeping. */
interface LifecycleHooks {
    fun getScreenName(): String
}
