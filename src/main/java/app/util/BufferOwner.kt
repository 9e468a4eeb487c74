package app.util

import android.content.Context

/** The context a text link is opened from. */
class BufferOwner(@JvmField val context: Context)
