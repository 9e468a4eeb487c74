package app.ui.callbacks

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Sets the fragment's arguments (the compiled code's setter call). */
fun Fragment.putArguments(bundle: Bundle?) {
    arguments = bundle
}
