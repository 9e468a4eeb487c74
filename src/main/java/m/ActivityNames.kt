@file:Suppress("ClassName")

package m

import androidx.activity.OnBackPressedDispatcher
import android.window.OnBackInvokedDispatcher

/** The platform back dispatcher the back callbacks go to (setOnBackInvokedDispatcher). */
var OnBackPressedDispatcher.e: OnBackInvokedDispatcher?
    get() = null
    set(value) {
        if (value != null && android.os.Build.VERSION.SDK_INT >= 33) setOnBackInvokedDispatcher(value)
    }

/**
 * Brings the platform callback in line with [enabled]; setting the platform dispatcher ([e])
 * has done so already.
 */
@Suppress("UNUSED_PARAMETER")
fun OnBackPressedDispatcher.e(enabled: Boolean) = Unit
