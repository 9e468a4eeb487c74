@file:Suppress("ClassName")

package m

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import android.window.OnBackInvokedDispatcher

/** The activity's back dispatcher (R8 `x_2`). */
typealias x_2 = OnBackPressedDispatcher

/** The activity (R8 `j_2`). */
typealias j_2 = ComponentActivity

/** The platform back dispatcher the back callbacks go to (setOnBackInvokedDispatcher). */
var OnBackPressedDispatcher.e: OnBackInvokedDispatcher?
    get() = null
    set(value) {
        if (value != null && android.os.Build.VERSION.SDK_INT >= 33) setOnBackInvokedDispatcher(value)
    }

/** Whether any back callback is enabled. */
val OnBackPressedDispatcher.g: Boolean get() = hasEnabledCallbacks()

/**
 * Brings the platform callback in line with [enabled]; setting the platform dispatcher ([e])
 * has done so already.
 */
@Suppress("UNUSED_PARAMETER")
fun OnBackPressedDispatcher.e(enabled: Boolean) = Unit
