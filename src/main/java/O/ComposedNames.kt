@file:Suppress("ClassName")

package O

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The composed-modifier factory ([kind] 3) SkuOptionItem adds to its dimmed full-screen box. No first-commit
 * file holds its body, so the modifier is returned as it is.
 */
class DimmedBoxModifierFactory(private val kind: Int) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier
}
