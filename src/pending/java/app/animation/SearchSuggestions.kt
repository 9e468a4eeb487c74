/*
 * Builds one of two suspend actions, picked by which secondary constructor is used. Mode 0 gets
 * only the state fields and mode 1 only the animation fields, so each path's !! reads rely on that
 * pairing. Mode 0 takes an icon name from the premium suggester after a one-second pause, or from
 * a local match on the IO dispatcher, and stores it in suggestion. Mode 1 either snaps both
 * animatables to 1 or plays a 1.2-to-1 scale tween before calling onFinished.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.emoji.EmojiIconResolver
import app.motion.ScaleEasing
import app.prefs.SettingsProvider
import app.suggest.IconMatcher
import app.suggest.IconSuggester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Mode 0 refreshes the suggested icon for the current query.
 * Mode 1 plays the scale intro and then calls [onFinished].
 */
internal class SearchSuggestions private constructor(
    private val mode: Int,
    private val flag: Boolean,
    private val isLoading: MutableState<Boolean>?,
    private val query: MutableState<String>?,
    private val suggestion: MutableState<String>?,
    private val current: State<String>?,
    private val scale: Animatable<Float, AnimationVector1D>?,
    private val onFinished: (() -> Unit)?,
    private val secondary: Animatable<Float, AnimationVector1D>?
) : suspend (CoroutineScope) -> Unit {

    constructor(
        enabled: Boolean,
        isLoading: MutableState<Boolean>,
        query: MutableState<String>,
        suggestion: MutableState<String>,
        current: State<String>
    ) : this(0, enabled, isLoading, query, suggestion, current, null, null, null)

    constructor(
        skipAnimation: Boolean,
        scale: Animatable<Float, AnimationVector1D>,
        onFinished: () -> Unit,
        secondary: Animatable<Float, AnimationVector1D>
    ) : this(1, skipAnimation, null, null, null, null, scale, onFinished, secondary)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> updateSuggestion()
            else -> playIntro(scope)
        }
    }

    private suspend fun updateSuggestion() {
        val isLoading = isLoading!!
        val query = query!!
        val suggestion = suggestion!!
        // When disabled, isLoading is left as it was.
        if (!flag) {
            return
        }
        if (EmojiIconResolver.isExtendedFeaturesEnabled()
            && SettingsProvider.isPremium()
            && query.value.length > 0
        ) {
            // Debounce before asking for a suggestion
            delay(1000L)
            isLoading.value = true
            // Query is read again after the delay, so edits made during the wait are used.
            val result = IconSuggester.suggest(query.value)
            isLoading.value = false
            // An empty result keeps the previous suggestion.
            if (result.length > 0) {
                suggestion.value = result
            }
            return
        }
        isLoading.value = false
        val value = query.value
        // An empty query maps straight to "default", and a null match leaves suggestion unchanged.
        val result: String? = if (value.length == 0) {
            "default"
        } else {
            withContext(Dispatchers.IO) { IconMatcher.bestMatch(value) }
        }
        // Skips the write when the value already matches current.
        if (result != null && current!!.value != result) {
            suggestion.value = result
        }
    }

    private suspend fun playIntro(scope: CoroutineScope) {
        val scale = scale!!
        val secondary = secondary!!
        // With skipAnimation set, both snap in their own coroutines and onFinished is never
        // called.
        if (flag) {
            scope.launch { secondary.snapTo(1.0f) }
            scope.launch { scale.snapTo(1.0f) }
            return
        }
        scale.snapTo(1.2f)
        // Secondary animates alongside the scale tween, so onFinished may run before it settles.
        scope.launch { secondary.animateTo(1.0f) }
        scale.animateTo(1.0f, tween(500, easing = ScaleEasing))
        onFinished!!.invoke()
    }
}
