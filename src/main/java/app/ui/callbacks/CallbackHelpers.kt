package app.ui.callbacks

import androidx.compose.runtime.State
import android.support.v4.media.session.a_2

/** A number state read as an Int (R8 `t`). */
fun a_2.t(state: State<Any?>): Int = (state.value as Number).toInt()
