package util

import com.google.gson.Gson

/** The app's shared Gson. */
fun defaultGson(): Gson = app.core.GsonHolder.gson
