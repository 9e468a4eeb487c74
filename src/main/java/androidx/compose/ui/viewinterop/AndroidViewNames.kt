@file:Suppress("ClassName", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose

/** AndroidView in its compiled call form. */
object AndroidViewCalls {
    /** AndroidView(factory, modifier, update); [defaults] bit 1 takes the plain modifier, bit 2 no update. */
    @JvmStatic
    fun androidView(factory: Function1<*, *>, modifier: Modifier?, update: Function1<*, *>?, composer: Composer, changed: Int, defaults: Int) {
        val make = factory as (Context) -> View
        val onUpdate = if (defaults and 4 != 0 || update == null) ({ _: View -> }) else update as (View) -> Unit
        composer.compose {
            AndroidView(factory = make, modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier, update = onUpdate)
        }
    }
}
