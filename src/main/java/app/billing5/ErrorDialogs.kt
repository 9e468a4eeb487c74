/*
 * Shows billing error feedback on an activity that is still alive. A network-loss reason gets a
 * short toast, and any other reason gets a dialog that cannot be cancelled, whose retry and cancel
 * buttons call back to the caller. showError picks the message from the reason string, showDialog
 * builds the dialog, and DialogShowListener recolours its buttons once the dialog is displayed.
 */
package app.billing5

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import life.enerjoy.alarm.R

class ErrorDialogs {

    fun showError(
        activity: Activity?,
        reason: String,
        onRetry: () -> Unit,
        onCancel: () -> Unit
    ) {
        // A null, finishing or destroyed activity gets nothing at all, and neither callback is
        // invoked.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // Reasons are matched by exact string equality. Any other text, including an empty
            // one, falls through to the generic try-again message.
            if ("network not connected!" == reason) {
                Toast.makeText(activity, activity.getString(R.string.no_network_connection), Toast.LENGTH_SHORT).show()
            } else if ("asset empty" == reason) {
                showDialog(
                    activity,
                    R.string.alert_dialog_title,
                    R.string.spp_ProductDetailsEmpty,
                    onRetry,
                    onCancel
                )
            } else {
                showDialog(
                    activity,
                    R.string.alert_dialog_title,
                    R.string.try_again_message,
                    onRetry,
                    onCancel
                )
            }
        }
    }

    companion object {

        @JvmField
        val instance: ErrorDialogs = ErrorDialogs()
        @JvmField
        val otherInstance: ErrorDialogs = ErrorDialogs()

        @JvmStatic
        fun showDialog(
            activity: Activity,
            title: Int,
            message: Int,
            onRetry: () -> Unit,
            onCancel: () -> Unit
        ) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(title)
            builder.setMessage(message)

            builder.setNegativeButton(R.string.cancel) {_, _ -> onCancel()}
            builder.setPositiveButton(R.string.retry) {_, _ -> onRetry()}

            // With back-press and outside-tap cancelling disabled, the dialog only closes through
            // its buttons, so the caller learns the outcome through onRetry or onCancel.
            builder.setCancelable(false)

            val dialog = builder.create()
            // Colouring is deferred to the show listener, because the button views are looked up
            // only once the dialog is displayed.
            dialog.setOnShowListener(DialogShowListener(dialog))

            dialog.show()
        }
    }
}

/**
 * Colours the retry and cancel buttons of the billing error dialog once it is shown.
 */
class DialogShowListener(private val dialog: AlertDialog) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface?) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(Color.parseColor("#6C5CE7"))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(Color.parseColor("#9E9EA7"))
    }
}
