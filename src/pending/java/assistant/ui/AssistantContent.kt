package assistant.ui

import actions.ActionEffect

import buttons.ActionButtons

import colors.ColorValues

import app.widget.compose.ConstraintScope
import constraint.Resources

import constraints.RefConstraint

import effects.SuspendBlock

import icons.IconViews

import images.Images

import lambdas.ComposableLambdas

import linking.RefPairConstraint

import messages.AssistantMessage
import messages.CompletedStatus
import messages.ContentStatus
import messages.ErrorStatus
import messages.PendingStatus

import painters.Painters

import runtime.Composer
import runtime.ComposerDefaults
import app.core2.IntState
import runtime.MutableValue
import runtime.RuntimeHelpers

import states.MessageStatus

import styles.StyledText

import texts.TextViews

import theme.TextStyles

import transitions.EnterEffect
import transitions.ExitEffect
import transitions.Transitions

import ui.ModifierRoot

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class AssistantContent(
    @JvmField val refreshTrigger: MutableValue,
    @JvmField val layoutScope: ConstraintScope,
    @JvmField val onDismiss: Function0<*>,
    @JvmField val message: AssistantMessage,
    @JvmField val onRetry: Function0<*>,
    @JvmField val showLoader: Boolean,
    @JvmField val onSend: Function0<*>,
    @JvmField val onSuggestion: Function0<*>,
    @JvmField val onFeedback: Function0<*>,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Draws the assistant message block. Every rememberedValue read takes the next slot, so the
     * reads and groups must keep the same order on every run. Inserting a read or unbalancing a
     * group shifts every later slot.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Skips only when the low two bits of p2 equal 2 and the composer allows skipping.
        if (((p2 as Number).toInt() and 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // This write happens on every non-skipped run, before the refs are created.
            refreshTrigger.value = Unit
            // The hash is captured before reset so it can be compared at the end. If the layout
            // helpers changed during this run, onDismiss is scheduled as a side effect.
            val helpersHash = layoutScope.helpersHashCode
            layoutScope.reset()
            composer.startReplaceGroup(-212323633)
            val refScope = layoutScope.createRefs().scope as ConstraintScope
            val imageRef = refScope.createRef()
            val titleRef = refScope.createRef()
            val bodyRef = refScope.createRef()
            val iconRef = refScope.createRef()
            val suggestionsRef = refScope.createRef()
            val loaderRef = refScope.createRef()
            // The constraint is a shared static instance, so it is remembered once with no change
            // keys.
            var imageConstraint = composer.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (imageConstraint === empty) {
                imageConstraint = ConstraintLambda.CONSTRAIN_TOP_START
                composer.updateRememberedValue(imageConstraint)
            }
            val modifierRoot = ModifierRoot.INSTANCE
            val imageModifier = ConstraintScope.constrainAs(modifierRoot, imageRef, imageConstraint as Function1<*, *>)
            Images.image(
                Painters.painterResource(2131230862, 6, composer), null, imageModifier, null, null, 0f, null,
                composer, 48, 120,
            )

            val imageChanged = composer.changed(imageRef)
            var titleConstraint = composer.rememberedValue()
            // The title constraint captures imageRef, so it must be rebuilt whenever that ref
            // changes.
            if (imageChanged || titleConstraint === empty) {
                titleConstraint = RefConstraint(imageRef, 8)
                composer.updateRememberedValue(titleConstraint)
            }
            val titleModifier = ConstraintScope.constrainAs(modifierRoot, titleRef, titleConstraint as Function1<*, *>)
            val title = Resources.string(2131952111, composer)
            val titleStyle = TextStyles.TITLE
            val titleSize = com.bumptech.glide.f_2.M(16)
            val textColor = ColorValues.DEFAULT_COLOR
            TextViews.text(
                title, titleModifier, textColor, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                titleStyle, composer, 3456, 1572864, 65520,
            )

            // Number of characters already revealed; starts empty when the text is animated
            val revealedValue = composer.rememberedValue()
            // The state is seeded with 0 when showLoader is set and with the full message length
            // otherwise.
            val revealedLength =
                (
                    if (revealedValue === empty) {
                        com.appsflyer.internal.j_2.u(if (showLoader) 0 else message.text.length, composer)
                    } else {
                        revealedValue
                    }
                ) as IntState
            val status = message.status
            // The loading animation is shown only while the status is PendingStatus.
            if (status == PendingStatus.INSTANCE) {
                composer.startReplaceGroup(-211645044)
                val titleChanged = composer.changed(titleRef)
                var loaderConstraint = composer.rememberedValue()
                if (titleChanged || loaderConstraint === empty) {
                    loaderConstraint = RefConstraint(titleRef, 9)
                    composer.updateRememberedValue(loaderConstraint)
                }
                com.bumptech.glide.d_2.m(
                    androidx.compose.foundation.layout.d_2.p(
                        ConstraintScope.constrainAs(modifierRoot, loaderRef, loaderConstraint as Function1<*, *>),
                        27,
                        7,
                    ),
                    "Lotties/AI/ai_assistant_loading.json", null, false, Int.MAX_VALUE, null, null, null, composer,
                    24624, 236,
                )
            } else {
                // An empty group keeps the slot layout balanced whichever branch runs. The same
                // key is reused for the empty icon branch.
                composer.startReplaceGroup(-214350352)
            }
            composer.endGroup(false)

            val heightValue = composer.rememberedValue()
            // Both height states start at 0 and are remembered across runs.
            val textHeight =
                (if (heightValue === empty) com.appsflyer.internal.j_2.u(0, composer) else heightValue) as IntState
            val lastHeightValue = composer.rememberedValue()
            val lastHeight =
                (if (lastHeightValue === empty) com.appsflyer.internal.j_2.u(0, composer) else lastHeightValue) as IntState
            val isContent = status is ContentStatus
            // Non-empty ContentStatus text is drawn as StyledText. Every other status, including
            // ContentStatus with empty content, takes the plain String path. Each path keeps its
            // own displayed-text state inside its own group, so changing path drops the other
            // path's state.
            if (isContent && (status as ContentStatus).content.length > 0) {
                composer.startReplaceGroup(-210974545)
                var displayedValue = composer.rememberedValue()
                if (displayedValue === empty) {
                    displayedValue = RuntimeHelpers.mutableStateOf(StyledText(""))
                    composer.updateRememberedValue(displayedValue)
                }
                val displayedText = displayedValue as MutableValue
                val titleChanged = composer.changed(titleRef)
                var bodyConstraint = composer.rememberedValue()
                if (titleChanged || bodyConstraint === empty) {
                    bodyConstraint = RefConstraint(titleRef, 10)
                    composer.updateRememberedValue(bodyConstraint)
                }
                val bodyModifier = ConstraintScope.constrainAs(modifierRoot, bodyRef, bodyConstraint as Function1<*, *>)
                var sizeListener = composer.rememberedValue()
                if (sizeListener === empty) {
                    sizeListener = SizeReporter(textHeight, 0)
                    composer.updateRememberedValue(sizeListener)
                }
                val measuredModifier = androidx.compose.ui.layout.a_2.d(bodyModifier, sizeListener as Function1<*, *>)
                val value = displayedText.value as StyledText
                val bodyStyle = TextStyles.BODY
                TextViews.annotatedText(
                    value, measuredModifier, textColor, com.bumptech.glide.f_2.M(16), 0L, null,
                    com.bumptech.glide.f_2.M(21), 0, false, 0, 0, null, null, bodyStyle, composer, 3456, 12582918,
                    130032,
                )
                val revealed = revealedLength.intValue()
                val messageChanged = composer.changed(message)
                var textEffect = composer.rememberedValue()
                // The effect captures message, so it is rebuilt when the message changes. It is
                // launched keyed on the revealed length, so every change to that length restarts
                // it.
                if (messageChanged || textEffect === empty) {
                    val effect = MessageTextEffect(message, revealedLength, displayedText, null, 0)
                    composer.updateRememberedValue(effect)
                    textEffect = effect
                }
                RuntimeHelpers.launchedEffect(revealed, textEffect as Function2<*, *, *>, composer)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-209218457)
                var displayedValue = composer.rememberedValue()
                if (displayedValue === empty) {
                    displayedValue = RuntimeHelpers.mutableStateOf("")
                    composer.updateRememberedValue(displayedValue)
                }
                val displayedText = displayedValue as MutableValue
                val titleChanged = composer.changed(titleRef)
                var bodyConstraint = composer.rememberedValue()
                if (titleChanged || bodyConstraint === empty) {
                    bodyConstraint = RefConstraint(titleRef, 11)
                    composer.updateRememberedValue(bodyConstraint)
                }
                val bodyModifier = ConstraintScope.constrainAs(modifierRoot, bodyRef, bodyConstraint as Function1<*, *>)
                var sizeListener = composer.rememberedValue()
                if (sizeListener === empty) {
                    sizeListener = SizeReporter(textHeight, 1)
                    composer.updateRememberedValue(sizeListener)
                }
                val measuredModifier = androidx.compose.ui.layout.a_2.d(bodyModifier, sizeListener as Function1<*, *>)
                val value = displayedText.value as String
                val bodyStyle = TextStyles.BODY
                TextViews.text(
                    value, measuredModifier, textColor, com.bumptech.glide.f_2.M(16), null, null, null, 0L, null,
                    null, com.bumptech.glide.f_2.M(21), 0, false, 0, 0, bodyStyle, composer, 3456, 1572870, 64496,
                )
                val revealed = revealedLength.intValue()
                val messageChanged = composer.changed(message)
                var textEffect = composer.rememberedValue()
                if (messageChanged || textEffect === empty) {
                    // Kind 1 writes to a String state; kind 0 in the branch above writes to a
                    // StyledText state.
                    val effect = MessageTextEffect(message, revealedLength, displayedText, null, 1)
                    composer.updateRememberedValue(effect)
                    textEffect = effect
                }
                RuntimeHelpers.launchedEffect(revealed, textEffect as Function2<*, *, *>, composer)
                composer.endGroup(false)
            }

            val height = textHeight.intValue()
            val retryChanged = composer.changed(onRetry)
            var heightEffect = composer.rememberedValue()
            // The block receives both height states and is keyed on the current measured height.
            // Each new height reported by SizeReporter relaunches it.
            if (retryChanged || heightEffect === empty) {
                heightEffect = SuspendBlock(onRetry, textHeight, lastHeight, null, 21)
                composer.updateRememberedValue(heightEffect)
            }
            MessageStatus.launchEffect(height, heightEffect as Function2<*, *, *>, composer, 0)

            var shownValue = composer.rememberedValue()
            if (shownValue === empty) {
                // With showLoader set, the icon and suggestions stay hidden until textShown
                // becomes true. Otherwise they are shown from the start.
                shownValue = RuntimeHelpers.mutableStateOf(!showLoader)
                composer.updateRememberedValue(shownValue)
            }
            val textShown = shownValue as MutableValue
            val iconRes: Int
            // ErrorStatus and ContentStatus each get their own icon. Any other status gets 0,
            // which suppresses the icon.
            if (status == ErrorStatus.INSTANCE) {
                iconRes = 2131231806
            } else if (isContent) {
                iconRes = 2131231797
            } else {
                iconRes = 0
            }
            if (iconRes != 0 && textShown.value as Boolean) {
                composer.startReplaceGroup(-207839825)
                val refsChanged = composer.changed(titleRef) or composer.changed(bodyRef)
                var iconConstraint = composer.rememberedValue()
                if (refsChanged || iconConstraint === empty) {
                    iconConstraint = RefPairConstraint(titleRef, bodyRef, 6)
                    composer.updateRememberedValue(iconConstraint)
                }
                IconViews.icon(
                    iconRes,
                    0,
                    androidx.compose.foundation.layout.d_2.o(
                        ConstraintScope.constrainAs(modifierRoot, iconRef, iconConstraint as Function1<*, *>),
                        80,
                    ),
                    composer,
                )
                val retryChangedForIcon = composer.changed(onRetry)
                var iconEffect = composer.rememberedValue()
                if (retryChangedForIcon || iconEffect === empty) {
                    // Keyed on Unit, this effect launches once each time the icon branch enters
                    // composition. A new onRetry replaces the remembered block but does not
                    // relaunch it.
                    iconEffect = ActionEffect(onRetry, null, 2)
                    composer.updateRememberedValue(iconEffect)
                }
                RuntimeHelpers.launchedEffect(Unit, iconEffect as Function2<*, *, *>, composer)
            } else {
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
                ConstraintScope.constrainAs(modifierRoot, suggestionsRef, suggestionsConstraint as Function1<*, *>)
            // Suggestions appear only for CompletedStatus, and only after textShown is true.
            val showSuggestions = status is CompletedStatus && textShown.value as Boolean
            val enter: EnterEffect
            if (showLoader) {
                composer.startReplaceGroup(-207008777)
                var halfOffset = composer.rememberedValue()
                if (halfOffset === empty) {
                    // HALF_SIZE halves the value it is given, so 80 becomes 40.
                    halfOffset = ConstraintLambda.HALF_SIZE
                    composer.updateRememberedValue(halfOffset)
                }
                enter = Transitions.slideIn(1, halfOffset as Function1<*, *>).plus(Transitions.fadeIn(null, 3))
                composer.endGroup(false)
            } else {
                // This empty group keeps the group structure balanced against the showLoader
                // branch.
                composer.startReplaceGroup(-206915684)
                composer.endGroup(false)
                enter = EnterEffect.NONE
            }
            val exit = ExitEffect.NONE
            androidx.compose.animation.b.d(
                showSuggestions,
                suggestionsModifier,
                enter,
                exit,
                null,
                ComposableLambdas.remember(-1759759638, ActionButtons(onFeedback, onRetry, 3), composer),
                composer,
                196608,
                16,
            )

            // The effect is rebuilt when any captured input changes. It is launched keyed on
            // message, so it restarts only for a new message.
            val inputsChanged =
                composer.changedBoolean(showLoader) or composer.changed(message) or composer.changed(onSend) or
                    composer.changed(onSuggestion)
            var statusEffect = composer.rememberedValue()
            if (inputsChanged || statusEffect === empty) {
                val effect = MessageStatusEffect(showLoader, message, onSend, onSuggestion, textShown, revealedLength, null)
                composer.updateRememberedValue(effect)
                statusEffect = effect
            }
            RuntimeHelpers.launchedEffect(message, statusEffect as Function2<*, *, *>, composer)
            composer.endGroup(false)
            if (layoutScope.helpersHashCode != helpersHash) {
                RuntimeHelpers.sideEffect(onDismiss, composer)
            }
        }
        return Unit
    }
}
