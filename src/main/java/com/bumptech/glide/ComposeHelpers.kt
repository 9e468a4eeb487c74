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

    /** The packed Offset [offset] rounded to a packed IntOffset (x in the high 32 bits, y in the low). */
    @JvmStatic
    fun roundOffset(offset: Long): Long {
        val x = Math.round(java.lang.Float.intBitsToFloat((offset ushr 32).toInt()))
        val y = Math.round(java.lang.Float.intBitsToFloat(offset.toInt()))
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }
}
