package widgetaction

/** The spec of a widget action (the receiver it runs). */
interface WidgetActionSpec

/** The widget an action belongs to. */
interface WidgetTarget {
    val appWidgetId: Int
}
