/*
 * Opens a mailto compose screen in the Gmail app and shows centered toasts with a custom layout.
 * sendEmail builds the URI from EmailParams, starts the activity and passes true or false to a
 * CallbackDispatcher, depending on whether startActivity threw. showToast inflates its layout from
 * the main context and swallows any failure.
 */
package app.util3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.context.AppContext
import app.dispatch.CallbackDispatcher
import life.enerjoy.alarm.R

object EmailSender {
    fun sendEmail(context: Context?, params: EmailParams) {

        val onFinish: (Boolean) -> Unit = {}
        // A null context returns before any dispatcher is made, so nothing is reported.
        if (context == null) return
        val callbackSubscriber = CallbackDispatcher(
            onFinish,
            context,
            params
        )

        // Build the mailto URI
        val uriString = "mailto:" + params.emailTo + "?" +
                "subject=" + Uri.encode(params.title) +
                "&body=" + Uri.encode(params.content)
        // Title and content are percent-encoded, while the address is inserted as given.
        val uri = Uri.parse(uriString)

        // Intent targeting the Gmail app
        val intent = Intent().apply {
            // With the package fixed, a device lacking that app has no matching activity.
            // startActivity then throws, and false is reported.
            `package` = "com.google.android.gm"
            // NEW_TASK lets a non-Activity context start the screen.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = uri
        }
        try {
            context.startActivity(intent)
            callbackSubscriber.invoke(true)
        } catch (e: Exception) {
            e.printStackTrace()
            callbackSubscriber.invoke(false)
        }
    }

    // Shows a centered toast with a custom layout
    fun showToast(text: String) {
        // Any failure, such as a missing view id, is printed and no toast is shown.
        try {
            val layout = LayoutInflater.from(AppContext.getMainContext())
                .inflate(R.layout.custom_toast_layout, null)
            val textView = layout.findViewById<TextView>(R.id.toast_text)
            textView.text = text
            val duration = Toast.LENGTH_SHORT
            val toast = Toast(AppContext.getMainContext())
            toast.duration = duration
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.view = layout
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
