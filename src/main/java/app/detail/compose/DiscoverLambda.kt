package app.detail.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.compose.compose
import app.ui.login.FieldValidator
import app.ui.login.LoginInputField
import focus.FocusTotalSummary
import life.enerjoy.alarm.R
import ui.input.ErrorText
import ui.input.FieldType

/**
 * Composable list items of the login and statistics lists (LazyColumnContent); [kind] picks the item:
 * 5 the name field of the register form, 10 the focus statistics' total with its daily average.
 * Each is a lazy item lambda (LazyItemScope, Composer, changed flags).
 */
@Suppress("UNCHECKED_CAST")
class DiscoverLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        when (kind) {
            5 -> {
                // first is the field's label, second the field's error, third the typed name.
                val label = first as String
                val errorState = second as MutableState<Any?>
                val name = third as MutableState<Any?>
                composer.compose {
                    val message = stringResource(R.string.login_name_invalid)
                    LoginInputField(
                        value = name.value as String,
                        label = label,
                        fieldState = errorState.value as ErrorText,
                        fieldType = FieldType.Text,
                        onValueChange = { name.value = it },
                        onFocusChanged = FieldValidator(message, name, errorState, 5),
                    )
                }
            }
            else -> {
                // first is the statistics page; second and third its total and daily-average states (seconds).
                val total = second as State<*>
                val average = third as State<*>
                composer.compose { FocusTotalSummary(total, average) }
            }
        }
        return Unit
    }
}
