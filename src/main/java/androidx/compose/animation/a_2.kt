package androidx.compose.animation

/** R8-merged animation helpers as the compiled code calls them. */
@Suppress("ClassName")
object a_2 {
    /** enter togetherWith exit (the ContentTransform of an AnimatedContent). */
    @JvmStatic
    fun c(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit
}
