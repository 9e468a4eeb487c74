package prefs

import app.support2.RecordView
import config.AppFlags

/** The entry of [view] under [key], read as a value of [kind] (null when absent). */
fun RecordView.readString(key: String, kind: AppFlags): Any? = lookup(key, kind)
