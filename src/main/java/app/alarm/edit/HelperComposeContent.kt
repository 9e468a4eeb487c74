/*
 * Renders one of two composable bodies, chosen by the constructor. Kind 0 draws
 * EditGoalUnitDialog's Title with a resource id and an optional modifier. Kind 1 draws
 * DrinkDeleteFragment's delete dialog and, while a remembered boolean is true, a full-size box
 * holding a 48dp progress spinner. invoke drives the Composer directly, so kind 1 reads remembered
 * slots in a fixed order on every pass: scope, open state, click action, dismiss action, then the
 * overlay's own slots. Reordering these reads, or skipping one, would pair each value with the
 * wrong slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.alarm.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.compose.compose
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.ComposeView
import app.delete.DrinkDeleteFragment
import app.delete.LaunchAction
import kotlin.Unit
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Each constructor fixes kind together with the owner and argument types that invoke() casts back.
 * Kind 0 pairs EditGoalUnitDialog with a Modifier?, and kind 1 pairs DrinkDeleteFragment with
 * ComposeView.
 */
class HelperComposeContent : Function2<Any?, Any?, Any> {

        /**
         * invoke runs branch 0 for kind 0 and the other branch for any other value.
         */
        private var kind: Int = 0
        private var resId: Int = 0
        private var owner: Fragment? = null
        private var argument: Any? = null

        constructor(owner: EditGoalUnitDialog, resId: Int, modifier: Modifier?, flags: Int) {
            this.kind = 0
            this.owner = owner
            this.resId = resId
            this.argument = modifier
        }

        constructor(owner: DrinkDeleteFragment, resId: Int, view: ComposeView) {
            this.kind = 1
            this.owner = owner
            this.resId = resId
            this.argument = view
        }

        override fun invoke(p1: Any?, p2: Any?): Any {
            when (kind) {
                // This branch reads only p1; a null modifier falls back to the bare Modifier
                // companion.
                0 -> {
                    val composer = p1 as Composer
                    val dialog = owner as EditGoalUnitDialog
                    composer.compose { dialog.Title(resId, (argument as Modifier?) ?: Modifier) }
                    return Unit
                }
                else -> {
                    val fragment = owner as DrinkDeleteFragment
                    val view = argument as ComposeView
                    val composer = p1 as Composer
                    val flags = p2 as Int
                    // flags and 3 equal to 2 marks the parameters as unchanged; for example, flags
                    // 2 passes false as the first argument and 0 as the force bit.
                    if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
                        var rememberedScope = composer.rememberedValue()
                        // The scope and openState are created only when the Composer.Empty sentinel
                        // comes back, so both survive later passes. openState starts as false.
                        if (rememberedScope === Composer.Empty) {
                            rememberedScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                            composer.updateRememberedValue(rememberedScope)
                        }
                        val scope = rememberedScope as CoroutineScope
                        var rememberedOpen = composer.rememberedValue()
                        if (rememberedOpen === Composer.Empty) {
                            rememberedOpen = mutableStateOf(false)
                            composer.updateRememberedValue(rememberedOpen)
                        }
                        val openState = rememberedOpen as MutableState<Any?>
                        // The non-short-circuit or makes all four changed checks run on each pass,
                        // so each one keeps its own slot up to date.
                        val clickChanged = composer.changedInstance(scope) or
                            composer.changed(resId) or
                            composer.changedInstance(view) or
                            composer.changedInstance(fragment)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === Composer.Empty) {
                            // The action is rebuilt when the scope, resId, view or fragment
                            // changes; it receives openState, the same state the overlay check
                            // below reads.
                            onClick = LaunchAction(scope, resId, fragment, openState, view)
                            composer.updateRememberedValue(onClick)
                        }
                        val dismissChanged = composer.changedInstance(fragment)
                        var onDismiss = composer.rememberedValue()
                        // The dismiss lambda depends only on the fragment, so only a new fragment
                        // instance replaces it.
                        if (dismissChanged || onDismiss === Composer.Empty) {
                            onDismiss = { fragment.dismiss() }
                            composer.updateRememberedValue(onDismiss)
                        }
                        val onDelete = onClick as Function0<Unit>
                        val onCancel = onDismiss as Function0<Unit>
                        // isLoading mirrors openState, so the dialog and the overlay switch
                        // together.
                        composer.compose {
                            fragment.deleteDialog(
                                onDelete = onDelete,
                                onCancel = onCancel,
                                isLoading = (openState.value as Boolean),
                            )
                        }
                        // The loading overlay is added only while openState is true. Each branch
                        // passes its own constant to startReplaceGroup, and both end with the
                        // endReplaceGroup below.
                        if (openState.value as Boolean) {
                            composer.startReplaceGroup(79207675)
                            val fillModifier: Modifier = Modifier.fillMaxSize()
                            var onBoxClick = composer.rememberedValue()
                            if (onBoxClick === Composer.Empty) {
                                // The empty handler still makes the full-size box clickable, so
                                // taps on the overlay are taken by it and do nothing.
                                onBoxClick = {}
                                composer.updateRememberedValue(onBoxClick)
                            }
                            val clickableModifier = fillModifier.clickable(onClick = onBoxClick as Function0<Unit>)
                            // TopStart with propagateMinConstraints false is the plain Box layout
                            // policy.
                            val boxMeasure = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                            // nodeKey is the hash of the composer's Long composite key.
                            val nodeKey = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                            val currentComposition = composer.currentCompositionLocalMap
                            val modifiedBox = composer.materialize(clickableModifier)
                            val self = ComposeUiNode.Constructor
                            composer.startReusableNode()
                            // A layout node is created on the first composition; later passes
                            // reuse the existing node.
                            if (composer.inserting) {
                                composer.createNode(self)
                            } else {
                                composer.useNode()
                            }
                            // Measure policy and composition locals are attached to the node
                            // before its modifier is set further down.
                            Updater<ComposeUiNode>(composer).set(boxMeasure, ComposeUiNode.SetMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(currentComposition, ComposeUiNode.SetResolvedCompositionLocals)
                            val setBlock = ComposeUiNode.SetCompositeKeyHash
                            // nodeKey is written when inserting or when the stored value differs
                            // from it, which skips rewriting an unchanged key.
                            if (composer.inserting || !((composer.rememberedValue() == (nodeKey as Any)))) {
                                composer.updateRememberedValue(nodeKey)
                                composer.apply(nodeKey, setBlock)
                            }
                            Updater<ComposeUiNode>(composer).set(modifiedBox, ComposeUiNode.SetModifier)
                            var loadingClick = composer.rememberedValue()
                            if (loadingClick === Composer.Empty) {
                                loadingClick = {}
                                composer.updateRememberedValue(loadingClick)
                            }
                            composer.compose { CircularProgressIndicator(Modifier.size(48.dp)) }
                            // Closes the node opened by startReusableNode, so the spinner becomes
                            // that box's child.
                            composer.endNode()
                        } else {
                            composer.startReplaceGroup(74248140)
                        }
                        composer.endReplaceGroup()
                    } else {
                        // When the check fails, the whole group is skipped and its earlier output
                        // is kept.
                        composer.skipToGroupEnd()
                    }
                    return Unit
                }
            }
        }
    }
