package dialog

import app.dialog.DialogTimingRegistry
import app.dialog.TimingStrategy
import kotlin.reflect.KClass

/**
 * The entry types MainFragment queues for each popup timing ("Subscribe", "AppOpen",
 * "AppOpenGuide"). [register] declares a type for a timing; [add] puts an entry into
 * DialogTimingRegistry under that timing, replacing an earlier entry of the same type, so a
 * recreated screen does not queue the same popup twice.
 */
object PopupManager {
    private val types = HashMap<String, LinkedHashSet<KClass<out TimingStrategy>>>()

    fun register(timing: String, type: KClass<out TimingStrategy>) {
        types.getOrPut(timing) { LinkedHashSet() }.add(type)
    }

    /** The entry types declared for a timing, in registration order. */
    fun registeredTypes(timing: String): Set<KClass<out TimingStrategy>> = types[timing] ?: emptySet()

    fun add(timing: String, entry: TimingStrategy) {
        DialogTimingRegistry.unregisterIf(timing) { it::class == entry::class }
        DialogTimingRegistry.register(timing, entry)
    }
}
