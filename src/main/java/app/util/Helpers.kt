package app.util

import android.content.Context
import android.widget.Toast
import app.common.AppResources

fun showToast(messageId: Int, duration: Int, context: Context?): Unit {
    Toast.makeText(context, AppResources.getStringRes(messageId), duration).show()
}
