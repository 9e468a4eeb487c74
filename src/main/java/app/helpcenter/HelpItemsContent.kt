/*
 * Composes one row of the help-center lazy list: for kind 0 it takes the HelpItem at the given
 * index and draws it according to its subtype. Change bits for the item scope and the index are
 * merged into the incoming flags, and the row is skipped when they show nothing changed. Each
 * subtype branch sits in its own replace group inside one outer group. Step rows build a Row node
 * that holds a Box badge and the step text. The video row remembers a path state and an effect
 * that fills it, and shows the video only when the shared flag is true and the path is set, or a
 * cover image otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.helpcenter

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import app.codec.copy
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import app.core.VideoCache
import app.ui.theme.AppTextStyles
import app.core.getCachedPath
import app.core.prepare
import life.enerjoy.alarm.R
import oi.HelpCenterVideo
import app.media.VideoSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Updater

/**
 * items is indexed by the lazy-list index, and each element must be a HelpItem; state is read as a
 * Boolean only in the video row; kind picks the content, and only 0 draws anything.
 */
class HelpItemsContent(
    val items: List<*>,
    val state: androidx.compose.runtime.MutableState<*>,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * All four arguments arrive untyped and are cast for kind 0 before any composing starts, so a
     * wrong runtime type throws ClassCastException without opening a group.
     */
    override operator fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?) {
        // Results of composer.rememberedValue() are compared with this by identity. A match leads to building a
        // new value and passing it to composer.n0.
        val empty = Composer.Empty
        // A kind other than 0 matches no branch, so invoke returns without emitting anything.
        when (kind) {
            0 -> {
                val itemScope = scope as androidx.compose.foundation.lazy.LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = (changedArg as Number).toInt()
                // Bits 6 carry what the caller already knows about itemScope. When they are 0, the
                // composer is asked and 4 (changed) or 2 (same) is merged in. For example, changed
                // = 0 with an unchanged scope gives dirty = 2.
                var dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(itemScope)) 4 else 2)
                } else {
                    changed
                }
                // The index uses the same scheme in bits 0x30: 32 if composer.changed(index) is
                // true, else 16, so changed = 0 with the same scope and index gives dirty = 18.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // This is false only when bits 2, 16 and 128 are set and bit 1 is clear. For
                // example, dirty = 0x92 makes composer.skipToGroupEnd() run instead of rendering.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // An index outside items, or an element that is not a HelpItem, throws here
                    // inside the outer composer group, which is then left open.
                    val item = items[index] as HelpItem
                    // This outer group wraps the whole type switch and is closed after the when,
                    // so each branch must leave the composer balanced inside it.
                    composer.startReplaceGroup(-845575151)
                    // Every branch builds its modifiers from this bare Modifier, so padding set
                    // for one row type never carries into another.
                    val modifier = Modifier
                    // Each branch opens with its own composer.c0 key and closes with
                    // composer.endReplaceGroup(). Keep that pair intact when editing a branch.
                    when (item) {
                        is TitleItem -> {
                            composer.startReplaceGroup(-845679839)
                            // The title uses the help-center string, drawn black at 30.sp with
                            // 22.dp below it and 12.dp at the start.
                            val text = C1.ComposeStrings.string(R.string.help_veiw_help_center, composer)
                            val style = TextStyle.copy(
                                AppTextStyles.titleStyle, Color.Black, 30.sp, null, 0L, null, 0,
                                0L, null, null, null, 16777212
                            )
                            app.ui.lambdas.TextComposable.text(
                                text,
                                modifier.padding(bottom = 22.dp).padding(start = 12.dp),
                                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                                65532
                            )
                            composer.endReplaceGroup()
                        }

                        is ErrorStepItem -> {
                            composer.startReplaceGroup(-845028343)
                            val horizontal = 12f
                            // The item's own string gets 12.dp on each side and 8.dp above, so
                            // consecutive error entries stack 8.dp apart.
                            val textModifier = modifier.padding(start = horizontal.dp, top = 8.dp, end = horizontal.dp)
                            app.ui.lambdas.TextComposable.text(
                                C1.ComposeStrings.string(item.stringRes, composer), textModifier, Color(22, 22, 26, 255), 0L, null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                TextStyle.copy(
                                    AppTextStyles.bodyStyle, 0L, 15.sp, null, 0L, null, 0,
                                    22.sp, null, null, null, 16646141
                                ),
                                composer, 384, 0, 65528
                            )
                            composer.endReplaceGroup()
                        }

                        is ErrorTitleItem -> {
                            composer.startReplaceGroup(-844502676)
                            // The error heading sits 32.dp below the preceding row, is inset 12.dp
                            // on each side and is stretched to full width.
                            val textModifier = modifier.padding(horizontal = 12.dp).padding(top = 32.dp).fillMaxWidth()
                            val text = C1.ComposeStrings.string(R.string.help_veiw_cant_access_some_entries, composer)
                            val style = TextStyle.copy(
                                AppTextStyles.titleStyle, 0L, 20.sp, null, 0L, null, 0, 0L,
                                null, null, null, 16777213
                            )
                            app.ui.lambdas.TextComposable.text(
                                text, textModifier, Color(22, 22, 26, 255), 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, style, composer, 384, 0, 65528
                            )
                            composer.endReplaceGroup()
                        }

                        is StepTitleItem -> {
                            composer.startReplaceGroup(-843817142)
                            // This 12f is used both as the row's side inset and as the gap between
                            // the badge and the step text.
                            val horizontal = 12f
                            // Row: numbered badge followed by the step text
                            val rowModifier =
                                modifier.padding(horizontal = horizontal.dp).padding(top = 25.dp)
                            val vertical = Alignment.CenterVertically
                            // The Row and the Box below repeat the same sequence: policy, key
                            // hash, locals, and materialized modifier, then g0, then k or q0, then
                            // the C setters. The key hash is written only when composer.inserting is set
                            // or the stored value differs.
                            val rowPolicy = O.Rows.measurePolicy(Arrangement.Start, vertical, composer, 48)
                            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                            val rowLocals = composer.currentCompositionLocalMap
                            val rowMaterialized = composer.materialize(rowModifier)
                            // The same constructor is used again when the Box node is created
                            // inside this Row.
                            val constructor = ComposeUiNode.Constructor
                            // This opens the Row node. It stays open until the second endNode in
                            // this branch, so the Box and the step text both become its children.
                            composer.startNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            // These setters are captured once here and applied again to the Box
                            // node, so the Box gets the same kinds of updates as the Row.
                            val setPolicy = ComposeUiNode.SetMeasurePolicy
                            Updater<ComposeUiNode>(composer).set(rowPolicy, setPolicy)
                            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                                runtime.ComposeNodes.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                            }
                            val setModifier = ComposeUiNode.SetModifier
                            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                            // Box: badge image with the step number centered on it
                            val badgeModifier = modifier.padding(end = horizontal.dp).size(34.dp)
                            // Box children default to the top-start corner, and the number text
                            // overrides this with its own center alignment.
                            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                            val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                            val boxLocals = composer.currentCompositionLocalMap
                            val boxMaterialized = composer.materialize(badgeModifier)
                            // This opens the Box node as the Row's first child. It is closed by
                            // the first endNode after the number text.
                            composer.startNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(boxPolicy, setPolicy)
                            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                                runtime.ComposeNodes.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                            }
                            Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                            // The badge image fills the 34.dp Box and is emitted first, so the
                            // number text that follows is drawn on top of it.
                            h.Images.image(
                                imageres.PainterResources.load(R.drawable.help_step_badge, 6, composer), null, Modifier.fillMaxSize(),
                                null, null, 0.0F, null, composer, 432, 120
                            )
                            // The step is shown as plain digits; for example, StepTitleItem(3,
                            // ...) displays 3.
                            val number = item.step.toString()
                            val center = Alignment.Center
                            // align comes from BoxScopeInstance so that the number is centered
                            // within the Box, even though it starts from the bare Modifier.
                            val numberModifier = with(androidx.compose.foundation.layout.BoxScopeInstance) { modifier.align(center) }
                            val labelStyle = AppTextStyles.labelStyle
                            val textColor = Color.Black
                            app.ui.lambdas.TextComposable.text(
                                number, numberModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                TextStyle.copy(
                                    labelStyle, textColor, 20.sp, null, 0L, null, 0, 0L, null,
                                    null, null, 16777212
                                ),
                                composer, 0, 0, 65532
                            )
                            // Closing the Box here makes the following step text the Row's second
                            // child rather than a Box child.
                            composer.endNode()
                            // The step text has no modifier and uses 15.sp in the same black as
                            // the badge number.
                            app.ui.lambdas.TextComposable.text(
                                C1.ComposeStrings.string(item.stepTitle, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0,
                                TextStyle.copy(
                                    AppTextStyles.bodyStyle, textColor, 15.sp, null, 0L, null, 0,
                                    0L, null, null, null, 16777212
                                ),
                                composer, 0, 0, 65534
                            )
                            // The first endNode here closes the Row, and the replace group for
                            // this branch is closed after it.
                            composer.endNode()
                            composer.endReplaceGroup()
                        }

                        is SubTitleItem -> {
                            composer.startReplaceGroup(-841909743)
                            // The subtitle has 18.dp above it, 22.dp below it and 12.dp at the
                            // start, drawn black at 20.sp.
                            val text = C1.ComposeStrings.string(R.string.help_veiw_have_met_a_problem, composer)
                            val style = TextStyle.copy(
                                AppTextStyles.titleStyle, Color.Black, 20.sp, null, 0L, null, 0, 0L,
                                null, null, null, 16777212
                            )
                            app.ui.lambdas.TextComposable.text(
                                text,
                                modifier.padding(top = 18.dp, bottom = 22.dp).padding(start = 12.dp),
                                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                                65532
                            )
                            composer.endReplaceGroup()
                        }

                        is VideoItem -> {
                            composer.startReplaceGroup(-841205330)
                            // On the first composition the slot holds Composer.Empty, so a state
                            // seeded with VideoCache.getCachedPath for the help video is created
                            // and stored. Later compositions reuse it, and its value may be null.
                            var cached = composer.rememberedValue()
                            if (cached === empty) {
                                cached = androidx.compose.runtime.mutableStateOf(
                                    VideoCache.getCachedPath(
                                        "https://cdn.helpvideo.example/health/alarm-a/helpcenter/help_center_widget.mp4"
                                    )
                                )
                                composer.updateRememberedValue(cached)
                            }
                            val videoPath = cached as androidx.compose.runtime.MutableState<*>
                            val key = videoPath.value
                            // The effect is rebuilt only when item changed or nothing is stored.
                            // It is passed to LaunchedEffect with the current path value as key.
                            val itemChanged = composer.changed(item)
                            var effect = composer.rememberedValue()
                            if (itemChanged || effect === empty) {
                                // The block fills the path only while it is still null, using
                                // VideoCache.prepare with the same video address as the cached
                                // lookup.
                                val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { if (videoPath.value == null) (videoPath as androidx.compose.runtime.MutableState<String?>).value = VideoCache.prepare("https://cdn.helpvideo.example/health/alarm-a/helpcenter/help_center_widget.mp4") }
                                effect = block
                                composer.updateRememberedValue(effect)
                            }
                            // The effect is keyed on the path value read before it. When the path
                            // goes from null to a string the key changes and the effect restarts,
                            // and the null check makes that restart do nothing.
                            n0.ComposeEffects.launchedEffect(key, effect as Function2<*, *, *>, composer)
                            val path = videoPath.value as String?
                            // Play the video once it is available, otherwise show the placeholder image
                            if ((state.value as Boolean) && path != null) {
                                composer.startReplaceGroup(-840473978)
                                // The video and the cover image share a width-to-height ratio of
                                // 0.87616825, so swapping them keeps the height; for example, a
                                // width of 360.dp gives about 410.9.dp.
                                HelpCenterVideo(
                                    modifier.fillMaxWidth().aspectRatio(0.87616825F),
                                    VideoSource(path), null, false, true, null, Color.White, 0, null, null, null, null,
                                    composer, 1597446, 0, 4012
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-839949272)
                                val imageModifier = modifier.fillMaxWidth().aspectRatio(0.87616825F)
                                h.Images.image(
                                    imageres.PainterResources.load(R.drawable.help_cover_widget, 0, composer), null, imageModifier, null, null, 0.0F, null,
                                    composer, 432, 120
                                )
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                        }

                        else -> {
                            // Any HelpItem subtype that has no branch above ends here and throws,
                            // so adding a subtype needs a new branch.
                            throw com.appsflyer.internal.ComposerSupport.noWhenBranchMatched(composer, -165823950, false)
                        }
                    }
                    // This closes the outer group opened before the type switch.
                    composer.endReplaceGroup()
                } else {
                    // Taken when the dirty bits show that nothing changed, so the output already
                    // composed for this row is kept.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
