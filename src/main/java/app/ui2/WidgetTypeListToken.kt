package app.ui2

/**
 * Type token for deserializing a list of strings.
 */
class WidgetTypeListToken : com.google.gson.reflect.TypeToken<List<String>>()
