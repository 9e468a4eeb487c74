package com.bumptech.glide

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Call
import retrofit2.Callback

/** App-side helpers that the app keeps in this package (not part of the Glide library). */
object ComposeHelpers {

    /** Sends the call in the background and hands its outcome to callback. */
    @JvmStatic
    fun <T> enqueueAndHandle(call: Call<T>, callback: Callback<T>) {
        call.enqueue(callback)
    }

    /** The Crashlytics instance the event lines are logged to. */
    @JvmStatic
    fun getCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /** Opens [url] in the browser (c_2.F). */
    @JvmStatic
    fun openUrl(context: Context?, url: String) = c_2.F(context, url)
}
