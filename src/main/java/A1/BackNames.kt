@file:Suppress("ClassName")

package A1

import android.window.OnBackInvokedDispatcher
import androidx.activity.ComponentActivity

/** The activity's platform back dispatcher (Api33Impl, R8 `x_2`). */
object x_2 {
    @JvmStatic
    fun a(activity: ComponentActivity): OnBackInvokedDispatcher = activity.onBackInvokedDispatcher
}
