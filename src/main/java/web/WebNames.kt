package web

import android.content.Context

/** Parameters of a page event. */
class EventParams(val params: Map<String, Any?>)

/** An event logged when a page shows. */
class PageEvent(val name: String, val params: EventParams) : java.io.Serializable

/** The object a page's scripts call. */
class WebBridge(val context: Context?, val pageKey: String?, val pageParams: String?, val onClose: Function0<*>?)
