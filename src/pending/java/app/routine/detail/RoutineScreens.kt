/*
 * Builds the rating section of a routine detail screen with direct composer calls: a column
 * holding a title row between two thin lines, a star rating bar, and a text for the current
 * rating. The rating is a remembered MutableState seeded from the view model's preferences, and a
 * remembered RateStarLambda built from the routine ID, view model and that state is handed to the
 * rating bar as its callback. Every layout node follows one sequence: start a reusable node,
 * create or reuse it, then set measure policy, composition locals, key hash and modifier. Nested
 * nodes are ended in reverse order.
 */
package app.routine.detail

import actions.CallbackLambda
import actions.TextStateLambda
import alignment.AlignModifiers
import app.alarm.vip.AlarmVipManager
import app.coroutine.MultiSuspendLambda
import app.discover.DiscoverFeed
import app.helpcenter.LambdaDispatcher
import app.sync3.DeferredCallLambda
import app.ui.callbacks.ScreenContentLambda2
import compose.runtime.ComposableLambda
import app.ui.lambdas.ComposeLambda
import clicks.ClickModifiers
import compat.NodeHelpers
import graphics.Color
import graphics.Graphics
import groups.ReplaceGroups
import image.Images
import layout.Arrangement
import layout.BoxSupport
import layout.ColumnMeasure
import layout.LayoutSupport
import layout.RowMeasure
import layout.RowScopeInstance
import life.enerjoy.alarm.routine.data.configs.AlarmVipData
import lists.LazyLists
import material.Texts
import node.NodeOps
import rating.RatingBars
import resources.Painters
import runtime.ComposeRuntime
import app.core2.Composer
import runtime.ComposerMarkers
import runtime.MutableState
import runtime.MutableStateImpl
import search.SearchResults
import shapes.RoundedShapes
import spacing.Paddings
import strings.StringResources
import style.TextAlign
import text.TextStyle
import theme.AppTextStyles
import ui.Alignments
import ui.Modifier
import A0.ModifierCompanion
import ui.ModifierMaterializer

object RoutineScreens {

    /**
     * Each field wraps a dispatcher or lambda index in a ComposableLambda with a fixed key,
     * created once with the object so every caller shares the same instance.
     */
    val HeaderLambda: ComposableLambda = ComposableLambda(-1819271534, false, LambdaDispatcher(25))

    val DispatcherLambda26: ComposableLambda = ComposableLambda(1495047047, false, LambdaDispatcher(26))

    val ComposeLambda27: ComposableLambda = ComposableLambda(-956652039, false, ComposeLambda(27))

    val ComposeLambda28: ComposableLambda = ComposableLambda(-573145841, false, ComposeLambda(28))

    val ComposeLambda29: ComposableLambda = ComposableLambda(1570001319, false, ComposeLambda(29))

    val LazyContentLambda: ComposableLambda = ComposableLambda(-206739298, false, LazyContentDispatcher(0))

    // ImageTextContent (the image-text article page) and PopularSearchContent (the discover search page) stand in
    // src/main/java/app/routine/detail/RoutineScreens.1.kt.

    /**
     * Rating section of a routine: a titled divider, a star rating bar and a
     * message for the chosen rating. The initial rating is read from the
     * stored "graphRateStar_" value of the routine.
     *
     * @param routineId the ID of the routine
     * @param viewModel the view model that stores the rating
     */
    fun RoutineRateGraph(
        changed: Int,
        modifier: Modifier,
        routineId: String,
        composer: Composer,
        viewModel: DiscoverFeed
    ) {
        composer.startRestartGroup(423619395)
        // Each parameter contributes a two-bit slot, a high bit when the composer reports it
        // changed and a low bit when it does not: modifier gives 4 or 2, viewModel 32 or 16,
        // routineId 256 or 128.
        val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
            (if (composer.changedInstance(viewModel)) 32 else 16) or
            (if (composer.changed(routineId)) 256 else 128)
        // With changed = 0 and all three inputs unchanged, dirty is 2 | 16 | 128 = 146, and
        // masking with 0x93 keeps 146, so the body may be skipped. Any changed input, or bit 0 of
        // changed, makes the masks differ and forces execution.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            var ratingValue = composer.rememberedValue()
            val empty = ComposerMarkers.empty
            if (ratingValue === empty || (dirty and 0x380) == 256) {
                // The stored rating is read the first time this call is composed and again when
                // routineId changes. A missing key gives 0, which shows no selected star.
                ratingValue = ComposeRuntime.mutableStateOf(viewModel.preferences().getInt("graphRateStar_" + routineId, 0))
                composer.updateRememberedValue(ratingValue)
            }
            // The remembered slot always holds the state created above, so the cast holds for
            // every composition after the first.
            val ratingState: MutableState<Int> = ratingValue as MutableStateImpl<Int>
            val rootModifier = Paddings.padding(
                androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 48f, 7
            )
            val columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangement.top, Alignments.centerHorizontally, composer, 48)
            // The compound key hash, composition locals and materialized modifier are captured
            // before the node starts, because they are written into the node right after it is
            // created or reused.
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(rootModifier, composer)
            val nodeConstructor = NodeOps.constructor
            // When inserting, a new node is built from the constructor; otherwise the existing
            // node at this slot is reused and only its properties are refreshed.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            ComposeRuntime.setNodeProperty(columnPolicy, setMeasurePolicy, composer)
            val setCompositionLocals = NodeOps.setCompositionLocals
            ComposeRuntime.setNodeProperty(localMap, setCompositionLocals, composer)
            val setCompositeKeyHash = NodeOps.setCompositeKeyHash
            // The key hash is written only on insertion or when the stored value differs, which
            // avoids a redundant node update on ordinary recompositions.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeHelpers.setKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            val setModifier = NodeOps.setModifier
            ComposeRuntime.setNodeProperty(materialized, setModifier, composer)

            // Title row with a line on each side
            val modifierCompanion = ModifierCompanion.instance
            val rowModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
            val rowPolicy = RowMeasure.rowMeasurePolicy(Arrangement.start, Alignments.centerVertically, composer, 48)
            val rowKeyHash = composer.compoundKeyHash.hashCode()
            val rowLocalMap = composer.currentCompositionLocalMap()
            val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            ComposeRuntime.setNodeProperty(rowPolicy, setMeasurePolicy, composer)
            ComposeRuntime.setNodeProperty(rowLocalMap, setCompositionLocals, composer)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                NodeHelpers.setKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            ComposeRuntime.setNodeProperty(rowMaterialized, setModifier, composer)
            val rowScope = RowScopeInstance.instance
            // Both side lines get weight 1, so they split the width left over after the title
            // equally.
            val leftLineWeight = rowScope.weight(modifierCompanion, 1.0f)
            val outerPadding = 16f
            val innerPadding = 12.5f
            val leftLinePadded = Paddings.padding(leftLineWeight, outerPadding, 0.0f, innerPadding, 0.0f, 10)
            val lineHeight = 1f
            val leftLine = androidx.compose.foundation.layout.d_2.f(leftLinePadded, lineHeight)
            val white = Color.white
            val lineColor = Color.copyAlpha(0.4f, white)
            val rectangle = Graphics.rectangleShape
            BoxSupport.Box(androidx.compose.foundation.a_2.b(leftLine, lineColor, rectangle), composer, 0)
            val title = StringResources.stringResource(2131952555, composer)
            val baseStyle = AppTextStyles.regular
            Texts.Text(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                TextStyle.copyStyle(baseStyle, Color.copyAlpha(0.4f, white), com.bumptech.glide.f_2.M(15), null, 0L, null, 0, 0L, null, null, null, 16777212),
                composer, 0, 3072, 57342
            )
            // The right line mirrors the left one, swapping the 16 and 12.5 padding values, so the
            // title sits centered with equal gaps on each side.
            BoxSupport.Box(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.f(
                        Paddings.padding(rowScope.weight(modifierCompanion, 1.0f), innerPadding, 0.0f, outerPadding, 0.0f, 10),
                        lineHeight
                    ),
                    Color.copyAlpha(0.4f, white),
                    rectangle
                ),
                composer, 0
            )
            // Closes the title row node, returning to the column so the rating bar and message
            // become its children.
            composer.end(true)

            // Star rating
            val ratingModifier = androidx.compose.foundation.layout.d_2.d(
                Paddings.padding(Paddings.paddingSymmetric(modifierCompanion, 87f, 0.0f, 2), 0.0f, 24f, 0.0f, 14f, 5),
                1.0f
            )
            val rating = ratingState.value
            val starColorValue = Color.copyAlpha(0.15f, white)
            val starColor = Color(starColorValue)
            // Masking with 0x380 isolates the routineId slot, which equals 256 only when routineId
            // was reported changed; an unchanged ID gives 128.
            val routineIdChanged = (dirty and 0x380) == 256
            val rateInputsChanged = composer.changedInstance(viewModel) or routineIdChanged
            var rateAction = composer.rememberedValue()
            // The callback is rebuilt on first composition, when the view model instance differs,
            // or when the routine ID changes, so it never keeps an old ID or view model.
            if (rateInputsChanged || rateAction === empty) {
                rateAction = RateStarLambda(routineId, viewModel, ratingState, 0)
                composer.updateRememberedValue(rateAction)
            }
            // The rating bar gets the current state value and the remembered callback. The 0.15
            // alpha white is its star color, dimmer than the 0.4 alpha used for the lines and
            // title.
            RatingBars.RatingBar(ratingModifier, starColor, rating, rateAction as (Int) -> Unit, composer, 48, 0)

            // Message for the chosen rating
            val message = when (ratingState.value) {
                1 -> ReplaceGroups.stringInGroup(composer, -687121891, 2131952563, composer, false)
                3 -> ReplaceGroups.stringInGroup(composer, -687119776, 2131952562, composer, false)
                5 -> ReplaceGroups.stringInGroup(composer, -687117566, 2131952561, composer, false)
                else -> {
                    // The fallback opens and closes its own empty replace group, so this branch
                    // still has a group of its own like the text branches, and the Text below
                    // shows an empty string.
                    composer.startReplaceGroup(174263761)
                    composer.end(false)
                    ""
                }
            }
            Texts.Text(
                message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                TextStyle.copyStyle(baseStyle, white, com.bumptech.glide.f_2.M(15), null, 0L, null, 0, 0L, null, null, null, 16777212),
                composer, 0, 0, 65534
            )
            // Closes the outer column node opened before the title row.
            composer.end(true)
        } else {
            // When nothing relevant changed, the whole group is skipped and the previously
            // composed nodes stay as they are.
            composer.skipToGroupEnd()
        }
        // A non-null scope means this call can be recomposed on its own.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The update block captures the same modifier, view model, routine ID and original
            // changed flags, so a recomposition of this scope reruns this call with the same
            // inputs.
            scope.updateBlock = RoutineGraphLambda(modifier, viewModel, routineId, changed)
        }
    }
}
