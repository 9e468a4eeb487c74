package com.bumptech.glide

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.widget.Toast
import app.context.AppContext
import app.res.AppStrings
import okhttp3.ResponseBody

fun openUrl(activity: Context?, url: String) {
    // A null context does nothing.
    if (activity != null) {
        try {
            activity.startActivity(Intent("android.intent.action.VIEW").apply {
                setData(Uri.parse(url))
            })
        } catch (exception: ActivityNotFoundException) {
            // When no activity can handle the intent, a toast with duration 0 is shown in
            // place of the exception.
            Toast.makeText(activity, AppStrings.get(2131953769), 0).show()
            exception.printStackTrace()
        }
    }
}

fun readBodyText(body: ResponseBody): String {
    // Any read failure yields an empty string, so callers see the same result as for an
    // empty body.
    return try {
        body.string()
    } catch (exception: Exception) {
        val handler: Handler = AppContext.mainHandler
        ""
    }
}
