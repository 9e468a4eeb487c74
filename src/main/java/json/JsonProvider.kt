package json

import com.google.gson.Gson

/** The app's Gson. */
object JsonProvider {
    private val gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson
}
