package app.sync

import app.habitdata.HabitData.HabitDataRequestBody
import app.json.reflect.TypeToken

/**
 * Subclassing keeps HabitDataRequestBody as a type argument readable at runtime.
 */
class SettingsTypeRef : TypeToken<HabitDataRequestBody>() {
}
