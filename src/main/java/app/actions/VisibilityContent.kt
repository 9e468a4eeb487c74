/*
 * Draws the content of the animated panel that OnboardingFragment.ComposeContent passes to its
 * visibility animation. Each call receives the animation scope, the Composer and a changed-flags
 * Int, and kind selects one of two layouts. Kind 0 draws an onboarding card: a cropped rounded
 * image, a title image, heading and subtitle text, a black button that runs onRetry and a faint
 * text link that runs onSubmit. Any other kind draws two stacked pill buttons, and
 * LoveSelfPrefs.pickedDailyCount decides the colour, label and last clickable argument of the
 * first one. Every layout node is opened with startReusableNode and closed with end(true) in
 * nested order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.actions

import androidx.compose.foundation.border
import androidx.compose.ui.Alignment
import androidx.compose.foundation.background
import androidx.compose.ui.text.TextStyle
import androidx.compose.animation.AnimatedVisibilityScope
import app.codec.copy
import spacing.Paddings
import app.compose.lambdas.ActionLambda
import androidx.compose.runtime.Composer
import runtime.end
import app.core2.Updater
import alarm.schedule.edit.ThunkRunner
import app.ui.theme.AppTextStyles
import shapes.RoundedShapes
import A0.ModifierCompanion
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.ui.color.ColorUtils
import androidx.compose.ui.graphics.Brush
import image.ImageComposables
import app.ui.lambdas.TextComposable
import layout.Arrangements
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import layout.ColumnLayout as ColumnPolicy
import layout.LayoutHelpers
import scaling.ContentScales
import node.NodeSetters
import resources.Painters
import androidx.compose.ui.text.style.TextAlign
import runtime.ComposeNodes
import clicks.ClickModifiers
import strings.Strings
import love.LoveSelfPrefs
import life.enerjoy.alarm.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.materialize

/**
 * Only kind is read to choose the layout; the two callbacks are captured into remembered click
 * actions and are never called directly here.
 */
class VisibilityContent(
    val onRetry: () -> Unit,
    val onSubmit: () -> Unit,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val a = kind
        val c = onSubmit
        val b3 = onRetry
        // kind selects which page is drawn inside the animated container
        when (a) {
            // Node nesting for this page: an outer box holding the image, a bottom-aligned column
            // of texts, the button box and the link text.
            0 -> {
                val z = o1 as AnimatedVisibilityScope
                val s = o2 as Composer
                (o3 as Int).let { }
                val f1 = 8f
                val r = Paddings.padding(ModifierCompanion, f1, 0f, f1, f1, 2).fillMaxWidth()
                val a4 = Alignment.TopStart
                val o = maybeCachedBoxMeasurePolicy(a4, false)
                val hashCode = s.compoundKeyHash.hashCode()
                val n0 = s.currentCompositionLocalMap
                val r1 = s.materialize(r)
                val b1 = NodeSetters.nodeFactory
                s.startReusableNode()
                if (s.inserting) s.createNode(b1) else s.useNode()
                val e = NodeSetters.setMeasurePolicy
                Updater.set(o, e, s)
                val d = NodeSetters.setLocalMap
                Updater.set(n0, d, s)
                val f2 = NodeSetters.setCompositeKeyHash
                if (s.inserting || s.rememberedValue() != hashCode) {
                    ComposeNodes.updateCompositeKeyHash(hashCode, s, hashCode, f2)
                }
                val c3 = NodeSetters.setModifier
                Updater.set(r1, c3, s)
                val r2 = ModifierCompanion.fillMaxWidth()
                val f3 = 27f
                // The 27 radius is reused later for the black button's background, so the image
                // and the button share corner rounding.
                val r3 = r2.clip(RoundedShapes.rounded(f3))
                // ContentScales.crop fills the full-width clipped area and trims whatever
                // overflows, rather than letterboxing the image.
                ImageComposables.image(Painters.painter(R.drawable.onboarding_dialog_image_009c, 6, s), null, r3, null, ContentScales.crop, 0f, null, s, 24624, 104)
                val v = Alignment.BottomCenter
                // The text column sits at the bottom centre with a 154 bottom padding value, which
                // keeps it above the button and the link placed lower in the same box.
                val r4 = LayoutHelpers.insetsPadding(Paddings.padding(with(androidx.compose.foundation.layout.BoxScopeInstance) { ModifierCompanion.align(v) }, 0f, 0f, 0f, 154f, 7)).fillMaxWidth()
                val g = Alignment.CenterHorizontally
                val vPolicy = ColumnPolicy.columnMeasurePolicy(Arrangements.top, g, s, 48)
                val hashCode1 = s.compoundKeyHash.hashCode()
                val n01 = s.currentCompositionLocalMap
                val r5 = s.materialize(r4)
                s.startReusableNode()
                if (s.inserting) s.createNode(b1) else s.useNode()
                Updater.set(vPolicy, e, s)
                Updater.set(n01, d, s)
                if (s.inserting || s.rememberedValue() != hashCode1) {
                    ComposeNodes.updateCompositeKeyHash(hashCode1, s, hashCode1, f2)
                }
                Updater.set(r5, c3, s)
                ImageComposables.image(Painters.painter(R.drawable.onboarding_dialog_title_image_009b, 6, s), null, null, null, null, 0f, null, s, 48, 124)
                val f4 = 20f
                val r6 = Paddings.padding(ModifierCompanion, f4, 31f, f4, 0f, 8)
                val str = Strings.stringResource(R.string.onboarding_dialog_text_0213, s)
                val d1 = AppTextStyles.heading
                // Only the font size is overridden to 26 sp; every other field of the heading
                // style is kept through the copy call's mask argument.
                val o1s = TextStyle.copy(d1, 0L, 26.sp, null, 0L, null, 0, 0L, null, null, null, 16777213)
                val e1 = Color.White
                TextComposable.text(str, r6, e1, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, o1s, s, 384, 0, 65016)
                val f5 = 28f
                val r7 = Paddings.padding(ModifierCompanion, f5, 6f, f5, 0f, 8)
                val str1 = Strings.stringResource(R.string.onboarding_dialog_text_0212, s)
                val o3s = TextStyle.copy(AppTextStyles.subtitle, 0L, 15.sp, null, 0L, null, 0, 0L, null, null, null, 16777213)
                // The subtitle is drawn white at 70% alpha, so it reads dimmer than the heading.
                TextComposable.text(str1, r7, e1.copy(alpha = 0.7f), 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, o3s, s, 384, 0, 65016)
                // This closes the text column; the node still open afterwards is the outer box.
                s.end(true)
                val r8 = Paddings.padding(with(androidx.compose.foundation.layout.BoxScopeInstance) { ModifierCompanion.align(v) }, f4, 0f, f4, 59f, 2)
                // The click action is remembered and rebuilt only when onRetry changes. Without
                // the key, a new onRetry passed by the fragment would keep firing the old one.
                val f6 = s.changed(b3)
                var o4 = s.rememberedValue()
                if (f6 || o4 == androidx.compose.runtime.Composer.Empty) {
                    o4 = ThunkRunner(28, b3)
                    s.updateRememberedValue(o4)
                }
                // Modifier order matters here: the click area is the padded and aligned region,
                // and only then is it sized to 54 dp high and painted black with the rounded
                // shape.
                val r9 = ClickModifiers.clickable(3, r8, o4 as () -> Unit, false).fillMaxWidth().height(54.dp).background(Color.Black, RoundedShapes.rounded(f3))
                val o4b = maybeCachedBoxMeasurePolicy(a4, false)
                val hashCode2 = s.compoundKeyHash.hashCode()
                val n02 = s.currentCompositionLocalMap
                val r10 = s.materialize(r9)
                s.startReusableNode()
                if (s.inserting) s.createNode(b1) else s.useNode()
                Updater.set(o4b, e, s)
                Updater.set(n02, d, s)
                if (s.inserting || s.rememberedValue() != hashCode2) {
                    ComposeNodes.updateCompositeKeyHash(hashCode2, s, hashCode2, f2)
                }
                Updater.set(r10, c3, s)
                val r11 = with(androidx.compose.foundation.layout.BoxScopeInstance) { ModifierCompanion.align(Alignment.Center) }
                TextComposable.text(Strings.stringResource(R.string.onboarding_dialog_text_04ba, s), r11, e1, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.copy(d1, 0L, 16.sp, null, 0L, null, 0, 0L, null, null, null, 16777213), s, 384, 0, 65528)
                // This closes the button box; its label was centred inside it with
                // Alignment.Center.
                s.end(true)
                val r12 = Paddings.padding(with(androidx.compose.foundation.layout.BoxScopeInstance) { ModifierCompanion.align(v) }, 0f, 0f, 0f, 24f, 7)
                // The same remember pattern keys the link's action on onSubmit.
                val f7 = s.changed(c)
                var o5 = s.rememberedValue()
                if (f7 || o5 == androidx.compose.runtime.Composer.Empty) {
                    o5 = ThunkRunner(29, c)
                    s.updateRememberedValue(o5)
                }
                val r13 = ClickModifiers.clickable(3, r12, o5 as () -> Unit, false)
                val str2 = Strings.stringResource(R.string.add_water_calculator_text_0026, s)
                val o5s = TextStyle.copy(AppTextStyles.body, 0L, 16.sp, null, 0L, null, 0, 0L, null, null, null, 16777213)
                // The link text has no box of its own; the clickable modifier goes straight onto
                // the text at 50% white.
                TextComposable.text(str2, r13, e1.copy(alpha = 0.5f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, o5s, s, 384, 0, 65528)
                // This closes the outer box; every end call in this branch matches one
                // startReusableNode.
                s.end(true)
                return Unit
            }
            else -> {
                // The second layout is one full-width column: a 434 dp spacer, a bordered button,
                // a 20 dp gap, a gradient button and a 130 dp spacer.
                val z = o1 as AnimatedVisibilityScope
                val s = o2 as Composer
                (o3 as Int).let { }
                val r = ModifierCompanion.fillMaxWidth()
                val g = Alignment.CenterHorizontally
                val vPolicy = ColumnPolicy.columnMeasurePolicy(Arrangements.top, g, s, 48)
                val hashCode = s.compoundKeyHash.hashCode()
                val n0 = s.currentCompositionLocalMap
                val r1 = s.materialize(r)
                val b1 = NodeSetters.nodeFactory
                s.startReusableNode()
                if (s.inserting) s.createNode(b1) else s.useNode()
                val e = NodeSetters.setMeasurePolicy
                Updater.set(vPolicy, e, s)
                val d = NodeSetters.setLocalMap
                Updater.set(n0, d, s)
                val f1 = NodeSetters.setCompositeKeyHash
                if (s.inserting || s.rememberedValue() != hashCode) {
                    ComposeNodes.updateCompositeKeyHash(hashCode, s, hashCode, f1)
                }
                val c3 = NodeSetters.setModifier
                Updater.set(r1, c3, s)
                LayoutHelpers.spacer(ModifierCompanion.height(434.dp), s)
                val a4 = LoveSelfPrefs
                // Worked case: a count of 3 gives 3 < 5, so z1 is true, and the border and label
                // turn white with text resource 0568. A count of 5 or more gives false, so the
                // fixed ARGB colour and resource 0567 are used.
                val z1: Boolean = a4.pickedDailyCount < 5
                val l = if (z1) Color.White else ColorUtils.fromLong(4284900966L)
                val f2 = 56f
                val f3 = 240f
                val r2 = ModifierCompanion.size(f3.dp, f2.dp)
                val f4 = s.changed(b3)
                var o4 = s.rememberedValue()
                if (f4 || o4 == androidx.compose.runtime.Composer.Empty) {
                    o4 = ActionLambda(2, b3)
                    s.updateRememberedValue(o4)
                }
                // z1 is also passed as the last argument to clickable, so this button's behaviour
                // depends on the count as well.
                val r3 = ClickModifiers.clickable(2, r2, o4 as () -> Unit, z1)
                val f5 = 32f
                // The colour l picked above drives both the 1.5 dp border and the label's text
                // colour, so the two always match.
                val r4 = r3.border(1.5f.dp, l, RoundedShapes.rounded(f5))
                val a5 = Alignment.TopStart
                val o = maybeCachedBoxMeasurePolicy(a5, false)
                val hashCode1 = s.compoundKeyHash.hashCode()
                val n01 = s.currentCompositionLocalMap
                val r5 = s.materialize(r4)
                s.startReusableNode()
                if (s.inserting) s.createNode(b1) else s.useNode()
                Updater.set(o, e, s)
                Updater.set(n01, d, s)
                if (s.inserting || s.rememberedValue() != hashCode1) {
                    ComposeNodes.updateCompositeKeyHash(hashCode1, s, hashCode1, f1)
                }
                Updater.set(r5, c3, s)
                // The label is formatted with the current count and the constant 5 as its
                // arguments, in that order.
                val str = C1.ComposeStrings.string(if (z1) R.string.love_self_text_0568 else R.string.love_self_text_0567, arrayOf<Any>(a4.pickedDailyCount, 5), s)
                val d1 = AppTextStyles.heading
                val o1s = TextStyle.copy(d1, l, 16.sp, null, 0L, null, 0, 20.sp, null, null, null, 16646140)
                val e1 = Alignment.Center
                TextComposable.text(str, with(androidx.compose.foundation.layout.BoxScopeInstance) { ModifierCompanion.align(e1) }, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, o1s, s, 0, 0, 65532)
                s.end(true)
                LayoutHelpers.spacer(ModifierCompanion.height(20.dp), s)
                val r6 = ModifierCompanion.size(f3.dp, f2.dp)
                val f6 = s.changed(c)
                var o5 = s.rememberedValue()
                if (f6 || o5 == androidx.compose.runtime.Composer.Empty) {
                    o5 = ActionLambda(3, c)
                    s.updateRememberedValue(o5)
                }
                // The second button's action is keyed on onSubmit, so it is rebuilt only when that
                // callback changes.
                val r7 = ClickModifiers.clickable(3, r6, o5 as () -> Unit, false)
                val us = arrayOfNulls<Color>(2)
                val e2 = ColorUtils.fromLong(4294932641L)
                us[0] = e2
                val e3 = ColorUtils.fromLong(4288298239L)
                us[1] = e3
                // The two-element array is filled before it is copied into a list, so the later
                // cast to List<Color> holds no nulls.
                val list = listOf(*us)
                // The gradient background shares the 32 corner radius with the first button's
                // border, so both pills have the same shape.
                val r8 = r7.background(Brush.linearGradient(list as List<Color>), RoundedShapes.rounded(f5))
                val o3s = maybeCachedBoxMeasurePolicy(a5, false)
                val hashCode2 = s.compoundKeyHash.hashCode()
                val n02 = s.currentCompositionLocalMap
                val r9 = s.materialize(r8)
                s.startReusableNode()
                if (s.inserting) s.createNode(b1) else s.useNode()
                Updater.set(o3s, e, s)
                Updater.set(n02, d, s)
                if (s.inserting || s.rememberedValue() != hashCode2) {
                    ComposeNodes.updateCompositeKeyHash(hashCode2, s, hashCode2, f1)
                }
                Updater.set(r9, c3, s)
                val str1 = Strings.stringResource(R.string.love_self_text_0566, s)
                val o4s = TextStyle.copy(d1, Color.White, 16.sp, null, 0L, null, 0, 20.sp, null, null, null, 16646140)
                TextComposable.text(str1, with(androidx.compose.foundation.layout.BoxScopeInstance) { ModifierCompanion.align(e1) }, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, o4s, s, 0, 0, 65532)
                s.end(true)
                LayoutHelpers.spacer(ModifierCompanion.height(130.dp), s)
                // This final end closes the column opened at the top of this branch.
                s.end(true)
                return Unit
            }
        }
    }
}
