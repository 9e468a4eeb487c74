package strings

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.compose

/** stringResource(id) in its compiled form. */
object Strings {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = composer.compose { stringResource(id) }
}

/** Quantity texts. */
object Texts {
    /** [quantity] followed by its [unit], e.g. "250 ml". */
    fun quantityText(quantity: Int, unit: String): String = "$quantity $unit"
}
