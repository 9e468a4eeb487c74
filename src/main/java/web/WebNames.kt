package web

import android.content.Context

/** The object a page's scripts call. */
class WebBridge(val context: Context?, val pageKey: String?, val pageParams: String?, val onClose: Function0<*>?)
