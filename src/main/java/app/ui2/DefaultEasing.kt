package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import app.compose.compose

/** The content of the small meme widget's frame ([WidgetLaunchContent]): [content] centred, [padding] dp inside the frame. */
class DefaultEasing(val content: ComposableLambda, val padding: Float) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        Box(GlanceModifier.fillMaxSize().padding(padding.dp), contentAlignment = Alignment.Center) { content.invoke(currentComposer, 0) }
    }
}
