package app.ui2

/**
 * Type token for deserializing a list of strings.
 */
class WidgetTypeListToken : Y9.a_2<List<String>>()
