package app.utils

import android.content.Context
import android.widget.Toast
import life.enerjoy.alarm.R

object ValidateHelper {
    /**
     * Checks that a typed value is not blank. Returns true when it IS blank (the value is refused and
     * the user is told with a toast), false when it can be used.
     */
    fun validateNotBlank(context: Context, input: String): Boolean {
        if (input.isBlank()) {
            Toast.makeText(context, context.getString(R.string.input_blank_tip), Toast.LENGTH_SHORT).show()
            return true
        }
        return false
    }
}
