package app.core

import com.google.gson.Gson

/** The one Gson instance the app shares for its JSON. */
object GsonHolder {

    @get:JvmName("gsonValue")
    val gson: Gson by lazy { Gson() }

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun gson(): Gson = gson

    @JvmStatic
    fun get(): Gson = gson
}
