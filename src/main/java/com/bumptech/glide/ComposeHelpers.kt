package com.bumptech.glide

import retrofit2.Call
import retrofit2.Callback

/** App-side helpers that the app keeps in this package (not part of the Glide library). */
object ComposeHelpers {

    /** Sends the call in the background and hands its outcome to callback. */
    @JvmStatic
    fun <T> enqueueAndHandle(call: Call<T>, callback: Callback<T>) {
        call.enqueue(callback)
    }
}
