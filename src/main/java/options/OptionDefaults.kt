package options

import com.google.gson.Gson

/** The codec the stored options are read and written with. */
object OptionsDefaults {
    val codec: Gson get() = app.core.GsonHolder.gson
}

/** The codec requests are encoded with. */
object RequestDefaults {
    val codec: Gson get() = app.core.GsonHolder.gson
}
