/*
 * Gson TypeToken that keeps the full generic type of HabitDataRequestBody for deserialization.
 */
package app.sync

import app.habit2.HabitDataRequestBody
import com.google.gson.reflect.TypeToken

class SettingsTypeRef : TypeToken<HabitDataRequestBody>() {
}
