package app.effects

import androidx.compose.ui.text.AnnotatedString

/** Builds new styled text from a seed (empty when there is none); text is the built result. */
class StyledTextBuilder(seed: AnnotatedString?) {
    private val builder = AnnotatedString.Builder(seed ?: AnnotatedString(""))

    fun append(text: String) = builder.append(text)

    val text: AnnotatedString
        get() = builder.toAnnotatedString()
}

/** Styled text with the transforms ((StyledTextBuilder) -> Unit) that produce it from its last result. */
class ListComposable(
    @JvmField val transforms: List<Any?>,
    @JvmField var result: AnnotatedString?,
)
