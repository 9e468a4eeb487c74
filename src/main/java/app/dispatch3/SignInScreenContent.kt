/*
 * Draws the bottom part of a sign-in screen inside a box: a centred column that holds a divider
 * row (faint line, "sign in with" label, faint line) and a row of Facebook, Google and Apple login
 * buttons. The same class has a second use: for variant 0 it only passes a pointer change's
 * position to the callback. Each layout node goes through the same steps: it is started, then
 * created on first composition or reused after that, and then gets its measure policy, locals, key
 * hash and modifier. The nodes are closed with endNode, innermost first. All three button actions
 * wrap the one shared onSignIn callback.
 */
package app.dispatch3

import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.foundation.background
import ad.compose.ConstantCallbackInvoker as IndexedAction
import buttons.LoginButtons
import layout.Arrangements
import androidx.compose.foundation.layout.BoxScope
import layout.Boxes
import layout.ColumnLayout
import layout.LayoutHelpers
import layout.RowLayout
import layout.RowScopeImpl
import graphics.Colors
import graphics.Shapes
import androidx.compose.ui.input.pointer.PointerInputChange
import app.auth.LoginWay
import material.TextComposables
import node.NodeOps
import strings.Strings
import runtime.shouldExecute
import app.core2.Updater
import spacing.Paddings
import composeutil.NodeUpdates
import text.TextAppearance
import app.ui.theme.AppTextStyles
import androidx.compose.ui.Modifier
import life.enerjoy.alarm.R
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A three-argument function whose behaviour depends on variant: 0 handles a pointer event, and any
 * other value composes the sign-in UI. onSignIn is used by both.
 */
class SignInScreenContent(
    val variant: Int,
    val onSignIn: Function1<Any?, Unit>
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Both branches return Unit, so callers get no result value.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (variant) {
            0 -> {
                // In variant 0 the first and third arguments are ignored, and the cast fails if
                // the second argument is not a PointerInputChange.
                val change = second as PointerInputChange
                onSignIn(change.position)
                return Unit
            }
            else -> {
                val scope = first as BoxScope
                val composer = second as Composer
                var flags = third as Int
                // When bits 2 and 4 are both clear, the scope's change state is still unknown, so
                // it is checked now. For example, flags 0 with an unchanged scope becomes 2.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                // When this call returns false, the else branch skips to the end of the group and
                // keeps the previously composed output.
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val boxAlignment = Alignment.BottomCenter
                    val modifier = Modifier
                    // align is only available on a BoxScope receiver. It places the whole column
                    // at the bottom centre of the enclosing box.
                    val alignedModifier = with(scope) { modifier.align(boxAlignment) }
                    val columnAlignment = Alignment.CenterHorizontally
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.Top, columnAlignment, composer, 54)
                    // The key hash, locals and materialized modifier are captured before the node
                    // starts, and are applied to it once it exists.
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(alignedModifier)
                    val factory = NodeOps.factory
                    // The node is created while composing for the first time (inserting) and
                    // reused on recomposition. Every start here needs a matching endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    Updater.set(columnPolicy, setMeasurePolicy, composer)
                    val setLocalMap = NodeOps.setLocalMap
                    Updater.set(columnLocals, setLocalMap, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, which avoids a redundant update on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        NodeUpdates.applyKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    Updater.set(columnModifier, setModifier, composer)

                    // divider row: line, label, line
                    val dividerModifier = Paddings.padding(modifier, 0.0f, 12f, 0.0f, 32f, 5).fillMaxWidth()
                    // The divider row centres the label and the lines vertically and places them
                    // from the start edge.
                    val rowAlignment = Alignment.CenterVertically
                    val rowArrangement = Arrangements.Start
                    val dividerPolicy = RowLayout.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48)
                    val dividerHash = composer.compoundKeyHash.hashCode()
                    val dividerLocals = composer.currentCompositionLocalMap
                    val dividerRowModifier = composer.materialize(dividerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(dividerPolicy, setMeasurePolicy, composer)
                    Updater.set(dividerLocals, setLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != dividerHash) {
                        NodeUpdates.applyKeyHash(dividerHash, composer, dividerHash, setKeyHash)
                    }
                    Updater.set(dividerRowModifier, setModifier, composer)
                    // Both lines use the same 20f spacing, 1 dp height and weight 1.0, so they
                    // take equal shares of the width left beside the label.
                    val lineSpacing = 20f
                    val linePadding = Paddings.paddingSymmetric(modifier, lineSpacing, 0.0f, 2)
                    val rowScope = RowScopeImpl
                    val weightedLine = rowScope.weight(linePadding, 1.0f)
                    val lineThickness = 1f
                    val line = weightedLine.height(lineThickness.dp)
                    val baseColor = Colors.white
                    // The lines and the label all use white at 0.2 alpha.
                    val lineColor = Colors.withAlpha(0.2f, baseColor)
                    val shape = Shapes.rectangle
                    Boxes.box(line.background(lineColor, shape), composer, 0)
                    // The label text comes from the login_sign_in_with string resource, in a copy
                    // of the body style with 16.sp and 22.sp overrides.
                    TextComposables.text(
                        Strings.stringResource(R.string.login_sign_in_with, composer), null, Colors.withAlpha(0.2f, baseColor),
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextAppearance.copy(
                            AppTextStyles.body, 0L, 16.sp, null, 0L, null, 0,
                            22.sp, null, null, null, 16646141
                        ),
                        composer, 384, 0, 65530
                    )
                    // The second line is built the same way as the first, so the label sits
                    // between two matching lines.
                    Boxes.box(
                        rowScope.weight(Paddings.paddingSymmetric(modifier, lineSpacing, 0.0f, 2), 1.0f).height(lineThickness.dp).background(
                            Colors.withAlpha(0.2f, baseColor), shape
                        ),
                        composer, 0
                    )
                    // Closes the divider row. This must happen before the buttons row starts, or
                    // the buttons would become children of the divider row.
                    composer.endNode()

                    // login buttons row
                    val buttonsModifier = Paddings.padding(LayoutHelpers.insetsPadding(modifier), 0.0f, 0.0f, 0.0f, 48f, 7)
                    // The buttons row aligns its children to the top instead of centring them
                    // vertically.
                    val buttonsPolicy = RowLayout.rowMeasurePolicy(rowArrangement, Alignment.Top, composer, 0)
                    val buttonsHash = composer.compoundKeyHash.hashCode()
                    val buttonsLocals = composer.currentCompositionLocalMap
                    val buttonsRowModifier = composer.materialize(buttonsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(buttonsPolicy, setMeasurePolicy, composer)
                    Updater.set(buttonsLocals, setLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != buttonsHash) {
                        NodeUpdates.applyKeyHash(buttonsHash, composer, buttonsHash, setKeyHash)
                    }
                    Updater.set(buttonsRowModifier, setModifier, composer)
                    val facebook = LoginWay.Facebook
                    val callback = onSignIn
                    val facebookChanged = composer.changed(callback)
                    var facebookAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The action is rebuilt only when onSignIn has changed or this remember slot
                    // is still empty. Otherwise the stored instance is reused across
                    // recompositions.
                    if (facebookChanged || facebookAction === empty) {
                        facebookAction = IndexedAction(28, callback)
                        composer.updateRememberedValue(facebookAction)
                    }
                    // Each button gets its own index argument (28, 29, 27) together with the same
                    // callback.
                    LoginButtons.loginButton(null, facebook, facebookAction as Function0<*>, composer, 48)
                    val buttonGap = 40f
                    // A 40 dp spacer separates each pair of buttons, giving the order Facebook,
                    // gap, Google, gap, Apple.
                    LayoutHelpers.spacer(modifier.width(buttonGap.dp), composer)
                    val google = LoginWay.Google
                    val googleChanged = composer.changed(callback)
                    var googleAction = composer.rememberedValue()
                    if (googleChanged || googleAction === empty) {
                        googleAction = IndexedAction(29, callback)
                        composer.updateRememberedValue(googleAction)
                    }
                    LoginButtons.loginButton(null, google, googleAction as Function0<*>, composer, 48)
                    LayoutHelpers.spacer(modifier.width(buttonGap.dp), composer)
                    val apple = LoginWay.Apple
                    val appleChanged = composer.changed(callback)
                    var appleAction = composer.rememberedValue()
                    if (appleChanged || appleAction === empty) {
                        appleAction = IndexedAction(27, callback)
                        composer.updateRememberedValue(appleAction)
                    }
                    LoginButtons.loginButton(null, apple, appleAction as Function0<*>, composer, 48)
                    // The first endNode closes the buttons row and the second closes the outer
                    // column, the reverse of the order they were started in.
                    composer.endNode()
                    composer.endNode()
                } else {
                    // Skipping leaves this group's nodes as they were last composed.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
