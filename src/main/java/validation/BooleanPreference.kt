package validation

import androidx.room.RoomOpenDelegate

/** Result of a schema check: valid, or not valid with the mismatch message. */
typealias BooleanPreference = RoomOpenDelegate.ValidationResult

/** The third argument is the default-argument mask the compiled call passed; it is not used. */
@Suppress("UNUSED_PARAMETER")
fun BooleanPreference(isValid: Boolean, expectedFoundMsg: String?, mask: Int): BooleanPreference =
    RoomOpenDelegate.ValidationResult(isValid, expectedFoundMsg)
