package overview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compose
import kotlin.jvm.internal.Ref

/**
 * The animated content of the overview screen: the screen content held by [content] (a compiled
 * composable lambda) laid out between [topPadding] and [bottomPadding] dp.
 */
class StatsContent(
    private val topPadding: Float,
    private val content: Ref.ObjectRef<*>,
    private val bottomPadding: Float,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val body = content.element as? (Composer, Int) -> Unit ?: return
        composer.compose {
            Box(Modifier.fillMaxSize().padding(top = topPadding.dp, bottom = bottomPadding.dp)) {
                body(currentComposer, 0)
            }
        }
    }
}
