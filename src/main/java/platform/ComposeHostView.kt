@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package platform

import android.view.View
import android.view.ViewGroup
import androidx.collection.MutableObjectList

/**
 * A view hosting composed content that draws layout bounds while the developer option "show layout
 * bounds" is on. Hosts register in [instances]; when the system property changes, the registered
 * hosts read the setting again and redraw (TaskRunnable 11).
 */
class ComposeHostView(val root: View) {
    var showLayoutBounds: Boolean = DebugSettings.isLayoutBoundsEnabled()

    companion object {
        @JvmField
        val instances = MutableObjectList<ComposeHostView>()

        /** Invalidates [view] and every view below it. */
        @JvmStatic
        fun invalidateTree(view: View) {
            view.invalidate()
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) invalidateTree(view.getChildAt(i))
            }
        }
    }
}

/** Developer settings read from the system properties. */
object DebugSettings {
    /** The "show layout bounds" developer option (system property debug.layout). */
    @JvmStatic
    fun isLayoutBoundsEnabled(): Boolean =
        try {
            val properties = Class.forName("android.os.SystemProperties")
            properties.getMethod("getBoolean", String::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, "debug.layout", false) as Boolean
        } catch (e: Exception) {
            false
        }
}
