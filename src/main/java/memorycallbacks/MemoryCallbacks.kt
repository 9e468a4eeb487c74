package memorycallbacks

import app.context.AppContext
import com.bumptech.glide.Glide

/**
 * What MemoryWatcher runs under memory pressure: kind 14 (low memory) clears Glide's memory
 * caches, kind 15 trims them to the given trim level.
 */
class MemoryCallbacks(@JvmField val kind: Int) : () -> Unit, (Int) -> Unit {
    override fun invoke() {
        Glide.get(AppContext.get()).clearMemory()
    }

    override fun invoke(level: Int) {
        if (kind == 14) {
            invoke()
        } else {
            Glide.get(AppContext.get()).trimMemory(level)
        }
    }
}
