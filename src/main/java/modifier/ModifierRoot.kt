package modifier

import androidx.compose.ui.Modifier

/** The empty modifier every chain starts from (Modifier companion). */
object ModifierRoot {
    @JvmField
    val EMPTY: Modifier = Modifier
}
