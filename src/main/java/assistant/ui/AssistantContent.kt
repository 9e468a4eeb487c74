/*
 * Builds the body of one assistant chat message inside a ConstraintLayout scope: an avatar, a
 * title, an optional looping loader, the message text, an optional status icon and an animated
 * block of action buttons. invoke resets layoutScope, creates six layout references and attaches
 * each element through a remembered constrain block, while message.type decides which optional
 * pieces appear. The revealed length, measured text height, displayed text and a shown flag are
 * remembered in a fixed slot order and passed to effect objects through
 * RuntimeHelpers.launchedEffect. If the pass changes the layout helpers, onDismiss is scheduled as
 * a side effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package assistant.ui

import actions.ActionEffect

import buttons.ActionButtons

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import constraints.RefConstraint

import effects.SuspendBlock

import app.ui.lottie.LottieAsset

import app.compose.compose
import app.lambdas.ComposableLambdas
import androidx.compose.runtime.currentComposer

import linking.RefPairConstraint

import ai.chat3.AssistantMessageData
import ai.chat3.ChatRoutineState
import ai.chat3.TokenLimitState
import ai.chat3.ChatErrorState
import ai.chat3.ChatLimitState as PendingStatus

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import runtime.endGroup
import app.core2.RuntimeHelpers

import androidx.compose.ui.text.AnnotatedString

import app.ui.theme.AppTextStyles

import androidx.compose.ui.Modifier

import kotlin.Unit
import kotlin.jvm.internal.Lambda
import life.enerjoy.alarm.R

/**
 * Every input is a public val read on each composition, so new inputs need a new instance; the
 * Lambda arity of 2 matches the composer and flag arguments of invoke.
 */
class AssistantContent(
    @JvmField val refreshTrigger: MutableState<Any?>,
    @JvmField val layoutScope: ConstraintLayoutScope,
    @JvmField val onDismiss: Function0<*>,
    @JvmField val message: AssistantMessageData,
    @JvmField val onRetry: Function0<*>,
    @JvmField val showLoader: Boolean,
    @JvmField val onSend: Function0<*>,
    @JvmField val onSuggestion: Function0<*>,
    @JvmField val onFeedback: Function0<*>,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * p1 must be the active Composer and p2 a Number holding flags; other types fail the casts
     * with ClassCastException, and both the skip and the compose path return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Skips only when the low two bits of p2 equal 2 and the composer reports skipping: p2 = 6
        // gives 6 and 3 = 2, so an unchanged pass jumps to the group end, while p2 = 3 always
        // composes.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            refreshTrigger.value = Unit
            // Read before reset() so that the check at the end of invoke can tell whether this
            // pass altered the layout helpers.
            val helpersHash = layoutScope.helpersHashCode
            layoutScope.reset()
            // Outer group for the whole body, closed by the endGroup after the status effect;
            // every remembered slot below lives inside it.
            composer.startReplaceGroup(-212323633)
            val refScope = layoutScope
            // The six references are created again on every pass after reset(); the changed calls
            // on imageRef, titleRef and bodyRef below decide whether the constrain blocks built
            // from them are replaced.
            val imageRef = refScope.createRef()
            val titleRef = refScope.createRef()
            val bodyRef = refScope.createRef()
            val iconRef = refScope.createRef()
            val suggestionsRef = refScope.createRef()
            val loaderRef = refScope.createRef()
            // Remembered slots are matched by position, so the sequence of rememberedValue calls
            // must stay the same between passes; that is why every conditional slot below sits
            // inside its own replace group.
            var imageConstraint = composer.rememberedValue()
            val empty = Composer.Empty
            if (imageConstraint === empty) {
                // CONSTRAIN_TOP_START links the avatar's top to the parent's top with a 16 dp
                // margin and depends on no reference, so it is stored once and never rebuilt.
                imageConstraint = ConstraintLambda.CONSTRAIN_TOP_START
                composer.updateRememberedValue(imageConstraint)
            }
            val modifierRoot = Modifier
            val imageModifier = constrainAs(modifierRoot, imageRef, imageConstraint as Function1<*, *>)
            composer.compose { Image(
                painterResource(R.drawable.ai_chat_avatar), null, imageModifier,
            ) }

            val imageChanged = composer.changed(imageRef)
            var titleConstraint = composer.rememberedValue()
            // The title's block is built from imageRef and is replaced whenever changed reports an
            // imageRef different from the stored one.
            if (imageChanged || titleConstraint === empty) {
                titleConstraint = RefConstraint(imageRef, 8)
                composer.updateRememberedValue(titleConstraint)
            }
            val titleModifier = constrainAs(modifierRoot, titleRef, titleConstraint as Function1<*, *>)
            val title = composer.compose { stringResource(R.string.ai_chat_name) }
            val titleStyle = AppTextStyles.title
            val titleSize = 16.sp
            // One colour value is shared by the title and both body text paths.
            val textColor = Color(0xFF16161A)
            composer.compose { Text(
                title, titleModifier, textColor, titleSize,
                style = titleStyle,
            ) }

            // Number of characters already revealed; starts empty when the text is animated
            val revealedValue = composer.rememberedValue()
            val revealedLength =
                (
                    if (revealedValue === empty) {
                        // Sets only the first value: with showLoader true the count starts at 0,
                        // otherwise at the message length, e.g. 42 for a 42-character text. Later
                        // changes to showLoader or message leave this remembered state as it is.
                        mutableIntStateOf(if (showLoader) 0 else message.text.length).also { composer.updateRememberedValue(it) }
                    } else {
                        revealedValue
                    }
                ) as MutableIntState
            val status = message.type
            // PendingStatus is the alias for ChatLimitState, compared by equality; only that
            // status adds the 27 dp Lottie loader placed from titleRef, played Int.MAX_VALUE
            // times.
            if (status == PendingStatus) {
                composer.startReplaceGroup(-211645044)
                val titleChanged = composer.changed(titleRef)
                var loaderConstraint = composer.rememberedValue()
                if (titleChanged || loaderConstraint === empty) {
                    loaderConstraint = RefConstraint(titleRef, 9)
                    composer.updateRememberedValue(loaderConstraint)
                }
                composer.compose { LottieAsset(
                    constrainAs(modifierRoot, loaderRef, loaderConstraint as Function1<*, *>).size(
                        27.dp,
                    ),
                    "Lotties/AI/ai_assistant_loading.json", null, iterations = Int.MAX_VALUE,
                ) }
            } else {
                // An empty group keeps the slot structure balanced when no loader is drawn, so the
                // shared endGroup below closes either branch.
                composer.startReplaceGroup(-214350352)
            }
            composer.endGroup(false)

            val heightValue = composer.rememberedValue()
            // textHeight is handed to the SizeReporter attached through onSizeChanged, and its
            // value goes to the height effect launch; lastHeight is passed only to that effect.
            val textHeight =
                (if (heightValue === empty) mutableIntStateOf(0).also { composer.updateRememberedValue(it) } else heightValue) as MutableIntState
            val lastHeightValue = composer.rememberedValue()
            val lastHeight =
                (if (lastHeightValue === empty) mutableIntStateOf(0).also { composer.updateRememberedValue(it) } else lastHeightValue) as MutableIntState
            val isContent = status is TokenLimitState
            // Non-empty TokenLimitState text is drawn as AnnotatedString. Every other status, including
            // TokenLimitState with empty content, takes the plain String path. Each path keeps its
            // own displayed-text state inside its own group, so changing path drops the other
            // path's state.
            if (isContent && (status as TokenLimitState).limitText.length > 0) {
                composer.startReplaceGroup(-210974545)
                var displayedValue = composer.rememberedValue()
                if (displayedValue === empty) {
                    // The displayed text starts empty whatever revealedLength holds, so what
                    // appears depends on the effect launched below, which receives both states.
                    displayedValue = RuntimeHelpers.mutableStateOf<Any?>(AnnotatedString(""))
                    composer.updateRememberedValue(displayedValue)
                }
                val displayedText = displayedValue as MutableState<Any?>
                val titleChanged = composer.changed(titleRef)
                var bodyConstraint = composer.rememberedValue()
                if (titleChanged || bodyConstraint === empty) {
                    bodyConstraint = RefConstraint(titleRef, 10)
                    composer.updateRememberedValue(bodyConstraint)
                }
                val bodyModifier = constrainAs(modifierRoot, bodyRef, bodyConstraint as Function1<*, *>)
                var sizeListener = composer.rememberedValue()
                if (sizeListener === empty) {
                    // Remembered once with no key, so the listener keeps the first textHeight
                    // state for as long as this group stays.
                    sizeListener = SizeReporter(textHeight, 0)
                    composer.updateRememberedValue(sizeListener)
                }
                val measuredModifier = bodyModifier.onSizeChanged(sizeListener as SizeReporter)
                val value = displayedText.value as AnnotatedString
                val bodyStyle = AppTextStyles.body
                composer.compose { Text(
                    value, measuredModifier, textColor, 16.sp,
                    lineHeight = 21.sp, style = bodyStyle,
                ) }
                // Reading intValue during composition subscribes this pass to revealedLength, so
                // each change to it recomposes and passes the new count to the launcher.
                val revealed = revealedLength.intValue
                val messageChanged = composer.changed(message)
                var textEffect = composer.rememberedValue()
                // The effect object is rebuilt only when message differs from the stored one;
                // otherwise the same instance, with its captured states, is reused.
                if (messageChanged || textEffect === empty) {
                    val effect = MessageTextEffect(message, revealedLength, displayedText, null, 0)
                    composer.updateRememberedValue(effect)
                    textEffect = effect
                }
                RuntimeHelpers.launchedEffect(revealed, textEffect as (Any?, Any?) -> Any?, composer)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-209218457)
                var displayedValue = composer.rememberedValue()
                if (displayedValue === empty) {
                    // Plain-path counterpart of the annotated state, starting from an empty
                    // String.
                    displayedValue = RuntimeHelpers.mutableStateOf<Any?>("")
                    composer.updateRememberedValue(displayedValue)
                }
                val displayedText = displayedValue as MutableState<Any?>
                val titleChanged = composer.changed(titleRef)
                var bodyConstraint = composer.rememberedValue()
                if (titleChanged || bodyConstraint === empty) {
                    bodyConstraint = RefConstraint(titleRef, 11)
                    composer.updateRememberedValue(bodyConstraint)
                }
                val bodyModifier = constrainAs(modifierRoot, bodyRef, bodyConstraint as Function1<*, *>)
                var sizeListener = composer.rememberedValue()
                if (sizeListener === empty) {
                    // Kind 1 for the plain path and 0 for the annotated one; each listener lives
                    // only in its own group and is dropped when the path switches.
                    sizeListener = SizeReporter(textHeight, 1)
                    composer.updateRememberedValue(sizeListener)
                }
                val measuredModifier = bodyModifier.onSizeChanged(sizeListener as SizeReporter)
                val value = displayedText.value as String
                val bodyStyle = AppTextStyles.body
                composer.compose { Text(
                    value, measuredModifier, textColor, 16.sp,
                    lineHeight = 21.sp, style = bodyStyle,
                ) }
                val revealed = revealedLength.intValue
                val messageChanged = composer.changed(message)
                var textEffect = composer.rememberedValue()
                if (messageChanged || textEffect === empty) {
                    // Kind 1 writes to a String state; kind 0 in the branch above writes to a
                    // AnnotatedString state.
                    val effect = MessageTextEffect(message, revealedLength, displayedText, null, 1)
                    composer.updateRememberedValue(effect)
                    textEffect = effect
                }
                RuntimeHelpers.launchedEffect(revealed, textEffect as (Any?, Any?) -> Any?, composer)
                composer.endGroup(false)
            }

            // Reading textHeight ties this pass to the measured height, while the height effect
            // object is rebuilt only when onRetry changes, not when the height does.
            val height = textHeight.intValue
            val retryChanged = composer.changed(onRetry)
            var heightEffect = composer.rememberedValue()
            if (retryChanged || heightEffect === empty) {
                heightEffect = SuspendBlock(onRetry, textHeight, lastHeight, null, 21)
                composer.updateRememberedValue(heightEffect)
            }
            RuntimeHelpers.launchedEffect(height, heightEffect as (Any?, Any?) -> Any?, composer)

            var shownValue = composer.rememberedValue()
            if (shownValue === empty) {
                // textShown starts as the inverse of showLoader, e.g. false while loading, which
                // keeps the icon and the suggestions hidden; MessageStatusEffect is the only code
                // here that receives this state.
                shownValue = RuntimeHelpers.mutableStateOf<Any?>(!showLoader)
                composer.updateRememberedValue(shownValue)
            }
            val textShown = shownValue as MutableState<Any?>
            val iconRes: Int
            // ChatErrorState and TokenLimitState each get their own icon. Any other status gets 0,
            // which suppresses the icon.
            if (status == ChatErrorState) {
                iconRes = R.drawable.ai_chat_error
            } else if (isContent) {
                iconRes = R.drawable.ai_chat_limit
            } else {
                iconRes = 0
            }
            // textShown.value is cast to Boolean, so it must hold a Boolean; an icon of 0 skips
            // the group even while the text is shown.
            if (iconRes != 0 && textShown.value as Boolean) {
                composer.startReplaceGroup(-207839825)
                // Uses or rather than || so changed runs for both references on every pass;
                // short-circuiting would skip a slot and misalign every remembered value after it.
                val refsChanged = composer.changed(titleRef) or composer.changed(bodyRef)
                var iconConstraint = composer.rememberedValue()
                if (refsChanged || iconConstraint === empty) {
                    iconConstraint = RefPairConstraint(titleRef, bodyRef, 6)
                    composer.updateRememberedValue(iconConstraint)
                }
                composer.compose { Image(
                    painterResource(iconRes),
                    null,
                    constrainAs(modifierRoot, iconRef, iconConstraint as Function1<*, *>).size(
                        80.dp,
                    ),
                ) }
                val retryChangedForIcon = composer.changed(onRetry)
                var iconEffect = composer.rememberedValue()
                if (retryChangedForIcon || iconEffect === empty) {
                    iconEffect = ActionEffect(onRetry, null, 2)
                    composer.updateRememberedValue(iconEffect)
                }
                // Unit never differs between passes, so the first argument gives no new value to
                // react to; iconEffect itself is rebuilt only when onRetry changes.
                RuntimeHelpers.launchedEffect(Unit, iconEffect as (Any?, Any?) -> Any?, composer)
            } else {
                // Same empty key as the loader's empty branch, used when no icon is drawn; leaving
                // the icon group drops its remembered constraint and effect.
                composer.startReplaceGroup(-214350352)
            }
            composer.endGroup(false)

            val refsChanged = composer.changed(titleRef) or composer.changed(bodyRef)
            var suggestionsConstraint = composer.rememberedValue()
            if (refsChanged || suggestionsConstraint === empty) {
                suggestionsConstraint = RefPairConstraint(titleRef, bodyRef, 7)
                composer.updateRememberedValue(suggestionsConstraint)
            }
            val suggestionsModifier =
                constrainAs(modifierRoot, suggestionsRef, suggestionsConstraint as Function1<*, *>)
            // Suggestions appear only for ChatRoutineState, and only after textShown is true.
            val showSuggestions = status is ChatRoutineState && textShown.value as Boolean
            val enter: EnterTransition
            // With showLoader true the buttons slide in from half their height while fading in,
            // e.g. 60 px for a 121 px block under integer division; otherwise they appear with no
            // enter animation, and there is no exit animation in either case.
            if (showLoader) {
                composer.startReplaceGroup(-207008777)
                var halfOffset = composer.rememberedValue()
                if (halfOffset === empty) {
                    // HALF_SIZE holds no state, so it is stored once and reused.
                    halfOffset = ConstraintLambda.HALF_SIZE
                    composer.updateRememberedValue(halfOffset)
                }
                enter = slideInVertically(initialOffsetY = halfOffset as (Int) -> Int).plus(fadeIn())
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-206915684)
                composer.endGroup(false)
                enter = EnterTransition.None
            }
            val exit = ExitTransition.None
            // The buttons lambda receives only onFeedback and onRetry and is invoked inside the
            // AnimatedVisibility scope with the current composer and 0 as flags.
            val buttons = ComposableLambdas.remember(-1759759638, ActionButtons(onFeedback, onRetry, 3), composer)
            composer.compose { AnimatedVisibility(
                showSuggestions,
                suggestionsModifier,
                enter,
                exit,
            ) { buttons.invoke(this, currentComposer, 0) } }

            // All four changed calls run on every pass because of or; a change in any one rebuilds
            // MessageStatusEffect with the current textShown and revealedLength states.
            val inputsChanged =
                composer.changed(showLoader) or composer.changed(message) or composer.changed(onSend) or
                    composer.changed(onSuggestion)
            var statusEffect = composer.rememberedValue()
            if (inputsChanged || statusEffect === empty) {
                val effect = MessageStatusEffect(showLoader, message, onSend, onSuggestion, textShown, revealedLength, null)
                composer.updateRememberedValue(effect)
                statusEffect = effect
            }
            // message is the first argument here, while the text effects get the revealed count
            // and the height effect the measured height.
            RuntimeHelpers.launchedEffect(message, statusEffect as (Any?, Any?) -> Any?, composer)
            composer.endGroup(false)
            // If this pass left helpersHashCode different from the value read before reset(),
            // onDismiss runs from a SideEffect, that is after the composition is applied and not
            // during it.
            if (layoutScope.helpersHashCode != helpersHash) {
                composer.compose { SideEffect { onDismiss() } }
            }
        }
        return Unit
    }
}

/** Modifier.constrainAs of [scope] with the compiled constrain block [block] (a Function1 on ConstrainScope). */
private fun AssistantContent.constrainAs(modifier: Modifier, ref: androidx.constraintlayout.compose.ConstrainedLayoutReference, block: Function1<*, *>): Modifier =
    with(layoutScope) { modifier.constrainAs(ref, block as ConstrainScope.() -> Unit) }
