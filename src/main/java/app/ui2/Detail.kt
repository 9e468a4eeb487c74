package app.ui2

/**
 * Bundles a widget provider class, its series and whether it is enabled.
 */
data class Detail(
    val providerClass: Class<*>,
    val series: WidgetSeries,
    val enabled: Boolean
)
