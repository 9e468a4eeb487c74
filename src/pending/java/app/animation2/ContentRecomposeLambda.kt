/*
 * Re-invokes crossfade with the arguments it captured, as a body that takes a composer and change
 * flags.
 */
package app.animation2

import animation.AnimatedTransition
import animation.FadeSpec
import app.core2.Updater
import crossfade.CrossfadeContent
import app.core2.Composer
import runtime.ComposerHandle
import A0.Modifier2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ContentRecomposeLambda(
	val state: AnimatedTransition,
	val modifier: Modifier2,
	val spec: FadeSpec,
	val content: Function1<*, *>,
	val palette: Updater,
	val flags: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

  override fun invoke(composer: Any?, changed: Any?): Any? {
    val s = composer as Composer
    (changed as Number).toInt()
    val composedArgs = ComposerHandle.updateChangedFlags(flags or 1)
    CrossfadeContent.crossfade(
      state, modifier, spec, content, palette,
      s, composedArgs,
    )
    return Unit
  }
}
