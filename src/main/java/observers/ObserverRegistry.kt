package observers

/** The registered observers that StartupTask stage 27 checks (none may be registered). */
object ObserverRegistry {
    val observers: MutableList<Any> = mutableListOf()
}
