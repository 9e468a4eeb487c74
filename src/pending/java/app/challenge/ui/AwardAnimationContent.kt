/*
 * Draws one of two composable bodies, picked by kind, from a lambda that receives a scope, the
 * composer and a change bitmask. With kind 0 it places a run of overlapping avatars for the
 * awarded users in items. When reversed is set, it then adds the current user's own avatar in the
 * slot left free at the start. Any other kind opens a full-screen dimmed node with its own click
 * and back-press callbacks, starts one of three loading animations picked from reversed and count,
 * and adds a fading overlay built from those same two values.
 */
package app.challenge.ui

import app.animation2.AnimatedVisibilityScope
import app.animation2.AnimationSpecs
import backpress.BackInterceptor
import callbacks.SimpleCallback
import composable.ComposableFactory
import functions.ComposeLambda
import graphics.Color2
import graphics.ColorUtils
import interaction.MutableInteractions
import keys.CompositeKeys
import layouts.BoxPolicies
import life.enerjoy.alarm.schedule.db.RoomAwardedUser
import modifiers.UiUtils
import node.ComposeNodeConstants
import payment.LoadingOverlayLambda
import app.user.UserProfile
import app.core2.ComposerEmpty
import runtime.NodeUpdater
import runtime.UiComposer
import sources.InteractionFactory
import spacing.Paddings
import A0.AlignmentConstants
import ui.ComposedModifiers
import ui.ModifierRoot

/**
 * The fields change meaning with kind. For kind 0, items must be a List of RoomAwardedUser and
 * count caps how many users are shown. For any other kind, items must be a Function0 passed on as
 * the animation's finish callback, and count selects the trial animation when it is above zero.
 */
class AwardAnimationContent(
    @JvmField val reversed: Boolean,
    @JvmField val items: Any?,
    @JvmField val count: Int,
    @JvmField val kind: Int,
) : ComposeLambda {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val users = items as List<*>
                val awardAnimScope = p1 as androidx.compose.foundation.layout.c_2
                val composer = p2 as UiComposer
                var bitmask = p3 as Int
                val startAlignment = AlignmentConstants.centerStart
                // Bits 2 and 4 are filled in only when the caller set neither. A bitmask of 0
                // becomes 2 if the scope is unchanged or 4 if it changed, while a caller value
                // such as 18 already has bit 2 set and is kept as it is.
                if ((bitmask and 6) == 0) {
                    bitmask = bitmask or if (composer.changed(awardAnimScope)) 4 else 2
                }

                // The second argument is false only when the masked bits equal exactly 18, so 18
                // gives false and 2 or 4 give true. When shouldExecute refuses, the else branch
                // skips the whole group.
                if (composer.shouldExecute(bitmask and 1, (bitmask and 0x13) != 18)) {
                    val maxWidth = awardAnimScope.b()
                    val multiplier = if (reversed) 1 else 0
                    val itemCount = count
                    // With reversed set, one slot is kept for the profile avatar, so only count -
                    // 1 users are taken; count 3 keeps users 0 and 1. A shorter list is taken
                    // whole, and a negative limit (reversed with count 0) makes take throw.
                    val subList = users.take(if (multiplier != 0) itemCount - 1 else itemCount)
                    val reversedList = subList.asReversed()
                    composer.startReplaceGroup(1628999244)
                    val modifierRoot = ModifierRoot.instance
                    val boxScope = androidx.compose.foundation.layout.b.a
                    // Avatars are drawn from the last one back, each shifted by 73% of the avatar size
                    reversedList.forEachIndexed { index, element ->
                        val user = element as RoomAwardedUser
                        // In subList order, user j gets offset (j + multiplier) * 0.73 * maxWidth.
                        // With three users and reversed set, user 0 sits at 0.73 * maxWidth and
                        // user 2 at 2.19 * maxWidth, leaving offset 0 for the profile avatar.
                        val offset = (reversedList.size - 1 - index + multiplier) * 0.73f * maxWidth
                        Helpers.awardedAvatar(
                            androidx.compose.foundation.layout.d_2.o(
                                Paddings.padding(boxScope.a(modifierRoot, startAlignment), offset, 0.0f, 0.0f, 0.0f, 14),
                                maxWidth
                            ),
                            user.avatar, user.userName, composer, 0
                        )
                    }
                    composer.endGroup(false)

                    // Each branch opens a replace group with its own key, and the single endGroup
                    // below closes whichever one ran. Toggling reversed therefore changes the
                    // group key the composer sees.
                    if (multiplier != 0) {
                        composer.startReplaceGroup(-1040230776)
                        val profileModifier = androidx.compose.foundation.layout.d_2.o(boxScope.a(modifierRoot, startAlignment), maxWidth)
                        val profile = UserProfile.current
                        Helpers.awardedAvatar(profileModifier, profile.avatar(), profile.userName(), composer, 0)
                    } else {
                        composer.startReplaceGroup(-1042315309)
                    }
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // In this branch items holds the finish callback. p1 and p3 are only cast, so they
                // must still have the right types even though their values are unused.
                val onFinished = items as Function0<*>
                p1 as AnimatedVisibilityScope
                val composer = p2 as UiComposer
                p3 as Int
                val center = AlignmentConstants.center
                // Dimmed full-screen overlay with its own click handler
                val scrim = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.c,
                    Color2.withAlpha(0.9f, Color2.black),
                    ColorUtils.rectangleShape
                )
                val remembered = composer.rememberedValue()
                val empty = ComposerEmpty.empty
                val interactions = (if (remembered === empty) InteractionFactory.create(composer) else remembered) as MutableInteractions
                var onScrimClick = composer.rememberedValue()
                // The scrim callback is built only while the slot is empty and is then stored, so
                // later passes reuse the same SimpleCallback(22) instance.
                if (onScrimClick === empty) {
                    onScrimClick = SimpleCallback(22)
                    composer.updateRememberedValue(onScrimClick)
                }
                val clickableScrim = androidx.compose.foundation.a_2.d(scrim, interactions, null, false, onScrimClick as Function0<*>, 28)
                val measurePolicy = BoxPolicies.boxPolicy(AlignmentConstants.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentLocals()
                val overlayModifier = ComposedModifiers.materialize(clickableScrim, composer)
                val factory = ComposeNodeConstants.nodeFactory
                // The overlay node is created on first insertion and reused afterwards. Its
                // measure policy, locals, key hash and modifier are then pushed in that order.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(measurePolicy, ComposeNodeConstants.setMeasurePolicy, composer)
                NodeUpdater.set(locals, ComposeNodeConstants.setLocals, composer)
                val setKeyHash = ComposeNodeConstants.setCompositeKeyHash
                // The key hash is pushed only for a new node, or when the stored value differs
                // from the current hash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdater.set(overlayModifier, ComposeNodeConstants.setModifier, composer)
                var onBack = composer.rememberedValue()
                if (onBack === empty) {
                    onBack = SimpleCallback(23)
                    composer.updateRememberedValue(onBack)
                }
                // onBack follows the same remember-once rule as the scrim callback, so the
                // interceptor keeps receiving one instance.
                BackInterceptor.register(48, 1, onBack as Function0<*>, composer, false)
                val showSwitch = reversed
                val trialCount = count
                val modifierRoot = ModifierRoot.instance
                val boxScope = androidx.compose.foundation.layout.b.a
                // Pick the loading animation: switch, trial or default
                if (showSwitch) {
                    composer.startReplaceGroup(-1617061649)
                    // Apart from the asset paths, this call differs from the other two by passing
                    // 0 where they pass Int.MAX_VALUE, and by its trailing integer flags.
                    com.bumptech.glide.d_2.m(
                        UiUtils.scale(boxScope.a(modifierRoot, center), 1.2f, 1.2f),
                        "Lotties/Payment/loading_switch/data.json", "Lotties/Payment/loading_switch/images",
                        false, 0, null, null, onFinished, composer, 432, 120
                    )
                    composer.endGroup(false)
                } else if (trialCount > 0) {
                    composer.startReplaceGroup(-1616579599)
                    com.bumptech.glide.d_2.m(
                        UiUtils.scale(boxScope.a(modifierRoot, center), 1.2f, 1.2f),
                        "Lotties/Payment/loading_chick_trial/data.json",
                        "Lotties/Payment/loading_chick_trial/images", false, Int.MAX_VALUE, null, null, onFinished,
                        composer, 25008, 104
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1616046275)
                    com.bumptech.glide.d_2.m(
                        UiUtils.scale(boxScope.a(modifierRoot, center), 1.2f, 1.2f),
                        "Lotties/Payment/loading_chick/data.json", "Lotties/Payment/loading_chick/images",
                        false, Int.MAX_VALUE, null, null, onFinished, composer, 25008, 104
                    )
                    composer.endGroup(false)
                }
                // The fade overlay receives the same count and reversed values that picked the
                // animation above, through a lambda remembered under a fixed key.
                androidx.compose.animation.b.d(
                    true, null, AnimationSpecs.enterFade(null, 3), AnimationSpecs.exitFade(null, 3), null,
                    ComposableFactory.rememberLambda(1012262008, LoadingOverlayLambda(trialCount, 1, showSwitch), composer),
                    composer, 200070, 18
                )
                composer.endGroup(true)
                Unit
            }
        }
    }
}
