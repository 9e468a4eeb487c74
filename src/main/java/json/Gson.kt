package json

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The Gson of the sync code (JSON of the queued actions and requests). */
fun createGson(): Gson = GsonBuilder().create()
