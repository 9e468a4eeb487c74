package widgetguide

/** The widget guide screen. */
open class WidgetGuideFragment : androidx.fragment.app.Fragment()
