/*
 * Shows a toast with the same string resource id for every selector value, and does nothing when
 * the dialog no longer has a context.
 */
package app.alarm.edit

import android.content.Context
import android.widget.Toast
import life.enerjoy.alarm.schedule.edit.EditGoalDialog

class ShowContextToast(val dialog: EditGoalDialog, val selector: Int) : () -> Unit {
    override fun invoke() {
        when (selector) {
            0 -> {
                val context: Context? = dialog.context
                if (context != null) {
                    Toast.makeText(context, 2131952843, 0).show()
                }
            }

            else -> {
                val context: Context? = dialog.context
                if (context != null) {
                    Toast.makeText(context, 2131952843, 0).show()
                }
            }
        }
    }
}
