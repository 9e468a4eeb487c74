package app.ui.callbacks

import android.os.Bundle
import androidx.lifecycle.LiveData
import app.dialog.BaseDialogFragment

/** The live data's current value. */
fun <T> LiveData<T>.current(): T? = value

/** Shows [dialog] with [args] ([mask] is the compiled default-argument mask). */
fun BaseDialogFragment.Companion.showWithArgs(dialog: BaseDialogFragment, args: Bundle?, mask: Int): Boolean =
    show2(dialog, args, mask)
