/*
 * Gson TypeToken that keeps the full generic type of MoodData for deserialization.
 */
package app.sync

import mood3.MoodData
import com.google.gson.reflect.TypeToken

class ThemeTypeRef : TypeToken<MoodData>() {
}
