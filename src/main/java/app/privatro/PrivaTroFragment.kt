/*
 * Shows a full-screen dialog with a Compose page that offers one preview habit and lets the user
 * start it or put it off. onCreateView wraps PrivaTroContent in a compose view. PrivaTroContent
 * builds the preview habit once, keeps it in remembered state and lays out the header images, a
 * white panel with texts, the HabitItem card, a start button and a later link. The start button
 * runs PrivaTroOnStartAction mode 0, which reads the activity-scoped HomeViewModel from viewModel.
 * The later link runs mode 1, which dismisses the dialog. Every layout node follows the same fixed
 * order: startNode, createNode or useNode, then set the measure policy, locals, key hash and
 * modifier, then the children, then endNode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.privatro

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.graphics.Color
import O.Rows
import O.Columns
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.compose.compose
import app.habit3.HabitRoutineRepository
import app.dialog.BaseDialogFragment
import habit.HabitFactory
import routine.configs.RoutineDataStore
import home.HomeViewModel
import app.core.GsonHolder
import app.common.AppResources
import alarm.schedule.repeat.RepeatConfig
import app.ui.theme.AppTextStyles
import app.ui.common2.loadAssetPainter
import app.ui.modifier.buttonClickable
import app.ui.modifier.noRippleClickable
import app.ui.lottie.LottieAsset
import app.widget.compose.HabitCardComponent
import app.util3.DateUtils
import app.ui.lambdas.TextComposable
import app.codec.copy
import life.enerjoy.alarm.schedule.db.RoomHabit
import androidx.compose.runtime.State
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import life.enerjoy.alarm.R
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Dialog whose UI is built entirely in Compose. The only state the class holds is the lazy view
 * model.
 */
public class PrivaTroFragment : BaseDialogFragment() {

    /**
     * Lazy, so nothing resolves until PrivaTroOnStartAction first reads value. The three lookups
     * give the activity's store (mode 0), creation extras (mode 1) and factory (mode 2), so the
     * HomeViewModel is the one held by the hosting activity. Since requireActivity throws
     * IllegalStateException when the fragment is not attached, reading value before attachment
     * fails.
     */
    @JvmField
    val viewModel: kotlin.Lazy<*> = D8.FragmentHelpers.viewModels(
        this,
        HomeViewModel::class,
        ActivityViewModelLookup(this, 0),
        ActivityViewModelLookup(this, 1),
        ActivityViewModelLookup(this, 2),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // Root content lambda. If the low two bits of changed are 2 (nothing changed) and the
        // composer allows skipping, the body is skipped and the previous output is kept.
        val content = { composer: Composer, changed: Int ->
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Passing 0 sets no caller bits, so PrivaTroContent's dirty value comes only from
                // composer.changedInstance(this).
                PrivaTroContent(0, composer)
            } else {
                // Keeps the page's earlier output in place when the root lambda is skipped.
                composer.skipToGroupEnd()
            }
        }
        // The lambda is marked as tracked (true), so the runtime can restart it on its own when
        // state it reads changes.
        return D8.FragmentHelpers.composeView(context, composableLambdaInstance(82013669, true, content))
    }

    /**
     * Fixed screen name returned to BaseDialogFragment, whatever the page shows.
     */
    override fun getScreenName(): String = "join_bed_making"

    /**
     * The full-screen dialog theme lets the Compose page use the whole window.
     */
    override fun getTheme(): Int = R.style.FullScreenDialogTheme

    // Habit card: icon, then a column with the title row and the description.
    fun HabitItem(habit: RoomHabit, composer: Composer, changed: Int) {
        // Opens the restart group that endRestartGroup closes. It must be closed on both branches,
        // so the skip path also falls through to it.
        composer.startRestartGroup(825421710)
        // Caller bits in 6 take priority. When both are clear, composer.changedInstance(habit) picks 4 or 2.
        // With changed = 0, dirty becomes 4 (dirty and 3 = 0, so the second argument to S is true)
        // or 2 (dirty and 3 = 2, so false).
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changedInstance(habit)) 4 else 2)
        } else {
            changed
        }
        // The body runs when the habit is new or changed (dirty bits 4), or when bit 1 forces it
        // on a restart. A dirty value of 2 with skipping allowed goes to skipToGroupEnd instead.
        if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            // Every RoundedCornerShape on the card uses this one radius, so their corners match.
            val cornerRadius = 20f
            val base = Modifier
            // Order matters. The padding comes first, so the 20dp gutters sit outside the shadow.
            // Then an opaque white background is drawn, and the theme colour at 15% alpha is drawn
            // over it, so the tint always mixes with white and not with the page behind.
            val cardModifier = base.padding(horizontal = cornerRadius.dp).shadow(
                                3f.dp,
                                RoundedCornerShape(cornerRadius.dp)
                            ).fillMaxWidth().heightIn(min = 72.dp).background(
                    Color.White, RoundedCornerShape(cornerRadius.dp)
                ).background(
                habit.getColorTheme().color.copy(alpha = 0.15f), RoundedCornerShape(cornerRadius.dp)
            )
            val verticalAlignment = Alignment.CenterVertically
            val rowArrangement = Arrangement.Start
            // Card row that centres its children vertically and packs them from the start.
            val rowPolicy: MeasurePolicy = Rows.measurePolicy(rowArrangement, verticalAlignment, composer, 48)
            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(cardModifier)
            val nodeFactory: () -> ComposeUiNode = ComposeUiNode.Constructor
            // Opens the card row node. A node is created only while inserting. On recomposition
            // useNode reuses the existing one, which keeps the slot table and the node tree in
            // step.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Updater.set writes the policy to the node only on insertion or when the value
            // differs from the stored one.
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written only on insertion or when the remembered hash
            // differs, which avoids needless writes on recomposition.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                runtime.ComposeNodes.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            // The materialized modifier is set last, after policy, locals and key hash, matching
            // the order used for every node in this file.
            Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
            val iconPadding = 16f
            // Icon slot is 40dp square with 16dp of start padding. The same 16dp is reused for the
            // trailing spacer at the end of the row.
            val iconModifier = base.padding(start = iconPadding.dp).size(40.dp)
            // The same asset painter is loaded twice, once for each painter parameter of
            // HabitCardComponent.
            composer.compose { HabitCardComponent(
                habit.getIconLabel(),
                iconModifier,
                loadAssetPainter(habit.getIconResource()),
                loadAssetPainter(habit.getIconResource())
            ) }
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill set to true makes the text column take all the width left
            // between the icon and the trailing spacer. Its vertical padding reuses the 20f corner
            // value, so a short text still gives the card some height.
            val textColumnModifier = LayoutWeightElement(1.0f, true).padding(start = 12.dp, end = 8.dp).padding(vertical = cornerRadius.dp)
            val startAlignment = Alignment.Start
            // Column that centres title and description vertically and aligns them to the start.
            val columnPolicy: MeasurePolicy = Columns.measurePolicy(Arrangement.Center, startAlignment, composer, 54)
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(textColumnModifier)
            // Opens the text column node inside the card row.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                runtime.ComposeNodes.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
            // The title row adds 4dp between the title and the description.
            val titleRowBase = base.padding(bottom = 4.dp)
            val titleRowPolicy: MeasurePolicy = Rows.measurePolicy(rowArrangement, verticalAlignment, composer, 48)
            val titleRowKeyHash = composer.compositeKeyHashCode.hashCode()
            val titleRowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val titleRowModifier = composer.materialize(titleRowBase)
            // Opens the title row node inside the text column.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(titleRowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(titleRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != titleRowKeyHash) {
                runtime.ComposeNodes.updateCompositeKeyHash(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(titleRowModifier, setModifier)
            val textColor = Color.Black
            // Title text: the habit's name in black on the caption style, at 13sp with a 17sp line
            // height.
            TextComposable.text(
                habit.name, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                TextStyle.copy(
                    AppTextStyles.caption, 0L, 13.sp, null, 0L, null, 0,
                    17.sp, null, null, null, 16646141
                ),
                composer, 384, 3120, 55290
            )
            // Closes the title row, so the description below becomes the text column's second
            // child.
            composer.endNode()
            // The description is looked up again by habitTypeID. If the store has no entry, an
            // empty string is shown, which keeps the layout intact.
            TextComposable.text(
                RoutineDataStore.getHabit(habit.habitTypeID)?.description ?: "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3, 0,
                TextStyle.copy(
                    AppTextStyles.body, textColor, 16.sp, null, 0L, null, 0,
                    20.sp, null, null, null, 16646140
                ),
                composer, 0, 3120, 55294
            )
            // Closes the text column.
            composer.endNode()
            // Trailing spacer, 16dp wide, mirroring the icon's start padding so the text never
            // touches the card's right edge.
            O.Layouts.spacer(base.width(iconPadding.dp), composer)
            // Closes the card row, which balances the first startNode in this method.
            composer.endNode()
        } else {
            // Skip path: nothing is emitted and the previous card stays as it was.
            composer.skipToGroupEnd()
        }
        // A non-null scope means the group read state and can be restarted.
        val scope: ScopeUpdateScope? = composer.endRestartGroup()
        if (scope != null) {
            // The restart passes changed or 1. Bit 1 forces shouldExecute to run the body again
            // with the same habit.
            scope.updateScope { restartComposer, _ -> HabitItem(habit, restartComposer, changed or 1) }
        }
    }

    // Full page: header image, white panel with texts, the habit card, the start button and the dismiss link.
    fun PrivaTroContent(changed: Int, composer: Composer) {
        // Opens the page's restart group. endRestartGroup near the end of the method closes it on
        // both branches.
        composer.startRestartGroup(960443346)
        // Caller bits are kept, and bit 4 or 2 is added from composer.changedInstance(this). With changed = 0,
        // dirty is 4 or 2.
        val dirty = changed or (if (composer.changedInstance(this)) 4 else 2)
        if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            // Holds the preview habit across recompositions. It is built only while the slot is
            // still Composer.Empty, so normally once per composition.
            var habitHolder = composer.rememberedValue()
            val empty: Any? = Composer.Empty
            if (habitHolder === empty) {
                val habit: RoomHabit
                // A full preview is built only when RoutineDataStore knows this habit type.
                // Otherwise a blank habit from HabitFactory is used.
                if (RoutineDataStore.getHabit("Habit_1_0008") != null) {
                    // The same timestamp serves as both habitID and updateTime, so the two match
                    // for this preview.
                    val now = System.currentTimeMillis()
                    val today = DateUtils.getTodayIndex()
                    // The repeat settings are turned into JSON with the shared Gson instance and
                    // stored in the habit as a string.
                    val repeatConfig = RepeatConfig(1, 1, RepeatConfig.RepeatRule(""))
                    val template = HabitFactory.newHabit()
                    val title = HabitRoutineRepository.getHabitName("Habit_1_0008")
                    val description = RoutineDataStore.getHabit("Habit_1_0008")?.description ?: ""
                    val iconPath = HabitRoutineRepository.getHabitIcon("Habit_1_0008")
                    val reminder = AppResources.getStringRes(R.string.challenge_banner_title_bed_making)
                    val repeatJson = GsonHolder.get().toJson(repeatConfig)
                    // The start is tomorrow and the end is today + 14. For example, if today's
                    // index is 100, the habit covers 101 to 114, which is 14 days counting both
                    // ends.
                    habit = template.copy(
                        habitID = now,
                        habitTypeID = "Habit_1_0008",
                        updateTime = now,
                        startDate = today + 1,
                        endDate = today + 14,
                        repeatConfig = repeatJson,
                        name = title,
                        icon = iconPath,
                    )
                } else {
                    habit = HabitFactory.newHabit()
                }
                // Wrapping the habit in mutable state means the later read of value during
                // composition subscribes this group to changes.
                habitHolder = androidx.compose.runtime.mutableStateOf(habit)
                composer.updateRememberedValue(habitHolder)
            }
            val habitState: State<*> = habitHolder as androidx.compose.runtime.MutableState<*>
            val fillMax: Modifier = Modifier.fillMaxSize()
            val centerHorizontally = Alignment.CenterHorizontally
            val columnArrangement = Arrangement.Top
            // Page column: top arrangement with children centred horizontally.
            val pagePolicy: MeasurePolicy = Columns.measurePolicy(columnArrangement, centerHorizontally, composer, 48)
            val pageKeyHash = composer.compositeKeyHashCode.hashCode()
            val pageLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val pageModifier = composer.materialize(fillMax)
            val nodeFactory: () -> ComposeUiNode = ComposeUiNode.Constructor
            // Opens the page column node, the outermost node of this method.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(pagePolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(pageLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != pageKeyHash) {
                runtime.ComposeNodes.updateCompositeKeyHash(pageKeyHash, composer, pageKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(pageModifier, setModifier)
            val buttonRadius = 100f
            val base = Modifier
            // A fixed 100dp top spacer. It reuses the 100f value that the button uses as its
            // corner radius.
            O.Layouts.spacer(base.height(buttonRadius.dp), composer)
            // The weighted spacer takes all the leftover height, which pushes the content box to
            // the bottom of the screen.
            O.Layouts.spacer(with(ColumnScopeInstance) { base.weight(1.0f) }, composer)
            // Keeps the content box above the navigation bar, with another 8dp below it.
            val contentBoxBase = base.navigationBarsPadding().padding(bottom = 8.dp)
            val topStart = Alignment.TopStart
            val contentBoxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val contentBoxKeyHash = composer.compositeKeyHashCode.hashCode()
            val contentBoxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val contentBoxModifier = composer.materialize(contentBoxBase)
            // Opens the content box. As a Box, it stacks its children in the order they are
            // emitted.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(contentBoxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(contentBoxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != contentBoxKeyHash) {
                runtime.ComposeNodes.updateCompositeKeyHash(contentBoxKeyHash, composer, contentBoxKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(contentBoxModifier, setModifier)
            val imageWidthModifier = base.width(w6.DpUnits.scaledDp(299, 54, 0, composer).dp)
            val topCenter = Alignment.TopCenter
            val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
            // Both header images use this modifier: a scaled width, centred at the top of the box.
            val imageModifier = with(boxScope) { imageWidthModifier.align(topCenter) }
            // The back image is emitted first, so the panel is drawn over it.
            h.Images.image(imageres.PainterResources.load(R.drawable.join_challenge_back, 6, composer), null, imageModifier, null, null, 0.0f, null, composer, 48, 120)
            // The panel is also centred at the top of the box but pushed down by a scaled top
            // padding, so it overlaps the lower part of the back image.
            val panelSizeModifier = with(boxScope) { base.align(topCenter) }.padding(top = w6.DpUnits.scaledDp(109, 54, 0, composer).dp).width(w6.DpUnits.scaledDp(359, 54, 0, composer).dp)
            val panelColor = Color.White
            val topCorner = 30f
            val bottomCorner = 50f
            // The panel's white background has 30dp top corners and 50dp bottom corners.
            val panelBase = panelSizeModifier.background(
                panelColor, RoundedCornerShape(topCorner.dp, topCorner.dp, bottomCorner.dp, bottomCorner.dp)
            )
            val panelPolicy: MeasurePolicy = Columns.measurePolicy(columnArrangement, centerHorizontally, composer, 48)
            val panelKeyHash = composer.compositeKeyHashCode.hashCode()
            val panelLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val panelModifier = composer.materialize(panelBase)
            // Opens the panel column that holds the texts, the card, the button and the link.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(panelPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(panelLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != panelKeyHash) {
                runtime.ComposeNodes.updateCompositeKeyHash(panelKeyHash, composer, panelKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(panelModifier, setModifier)
            val title = C1.ComposeStrings.string(R.string.join_bed_making_title, composer)
            val titleModifier = base.padding(top = w6.DpUnits.scaledDp(40, 54, 0, composer).dp)
            val headline: TextStyle = AppTextStyles.headline
            val textColor = Color.Black
            // Black headline title at 26sp, pushed down from the panel top by a scaled padding.
            TextComposable.text(
                title, titleModifier, textColor, 26.sp, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, headline, composer, 3456, 1572864, 65520
            )
            val subtitle = C1.ComposeStrings.string(R.string.join_bed_making_desc, composer)
            val subtitleModifier = base.padding(top = w6.DpUnits.scaledDp(8, 54, 0, composer).dp).padding(horizontal = 32.dp)
            val body: TextStyle = AppTextStyles.body
            // The subtitle uses the same black at 50% alpha and is inset 32dp on each side.
            TextComposable.text(
                subtitle, subtitleModifier, textColor.copy(alpha = 0.5f), 16.sp, null, null, null, 0L,
                null, app.codec.loweredTextAlign(3), 0L, 0, false, 0, 0, body, composer, 3456, 1572864, 65008
            )
            // Full-width box around the card, with 24dp above and 40dp below.
            val habitBoxBase = base.fillMaxWidth().padding(top = 24.dp, bottom = 40.dp)
            val habitBoxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val habitBoxKeyHash = composer.compositeKeyHashCode.hashCode()
            val habitBoxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val habitBoxModifier = composer.materialize(habitBoxBase)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(habitBoxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(habitBoxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != habitBoxKeyHash) {
                runtime.ComposeNodes.updateCompositeKeyHash(habitBoxKeyHash, composer, habitBoxKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(habitBoxModifier, setModifier)
            // Shifts the page's habit bits into HabitItem's range. dirty 4 gives (4 shl 3) and
            // 0x70 = 32, and dirty 2 gives 16. Neither sets a bit in 6, so HabitItem always
            // re-checks composer.changedInstance(habit).
            HabitItem(habitState.value as RoomHabit, composer, (dirty shl 3) and 0x70)
            // Closes the habit box.
            composer.endNode()
            // Width is fixed by the row and height follows the ratio. A 335dp-wide button, for
            // example, is about 56.7dp tall.
            val buttonSizeModifier = base.fillMaxWidth().padding(horizontal = 20.dp).aspectRatio(5.9074073f)
            // The start action is rebuilt only when composer.changedInstance(this) reports a change or the slot
            // is still empty. Otherwise the stored instance is reused.
            val startChanged = composer.changedInstance(this)
            var onStart = composer.rememberedValue()
            if (startChanged || onStart === empty) {
                onStart = PrivaTroOnStartAction(this, 0)
                composer.updateRememberedValue(onStart)
            }
            // The click handler is added before the background, so the pill shape and the touch
            // target cover the same area. A 100dp radius gives a full pill at any height up to
            // 200dp.
            val buttonBase = buttonSizeModifier.buttonClickable(onClick = onStart as () -> Unit).background(
                Color(126, 76, 238, 255), RoundedCornerShape(buttonRadius.dp)
            )
            val buttonPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val buttonKeyHash = composer.compositeKeyHashCode.hashCode()
            val buttonLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val buttonModifier = composer.materialize(buttonBase)
            // Opens the button box that holds the centred label.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(buttonPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(buttonLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                runtime.ComposeNodes.updateCompositeKeyHash(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(buttonModifier, setModifier)
            // The label is centred in the box and uses panelColor, so it shows as white on the
            // button.
            TextComposable.text(
                C1.ComposeStrings.string(R.string.join_challenge_start, composer), with(boxScope) { base.align(Alignment.Center) }, panelColor, 16.sp,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, headline, composer, 3456, 1572864, 65520
            )
            // Closes the button box.
            composer.endNode()
            val laterText = C1.ComposeStrings.string(R.string.join_challenge_later, composer)
            // Centres the link horizontally in the panel column, with 16dp above it and 21dp
            // below.
            val laterModifier = HorizontalAlignElement(centerHorizontally).padding(top = 16.dp, bottom = 21.dp)
            val laterChanged = composer.changedInstance(this)
            var onLater = composer.rememberedValue()
            // Mode 1 only dismisses the fragment. It has its own remembered slot, separate from
            // the start action.
            if (laterChanged || onLater === empty) {
                onLater = PrivaTroOnStartAction(this, 1)
                composer.updateRememberedValue(onLater)
            }
            // The later link reacts to clicks without a ripple and is drawn at 70% black.
            TextComposable.text(
                laterText, laterModifier.noRippleClickable(onClick = onLater as () -> Unit), textColor.copy(alpha = 0.7f),
                15.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, body, composer,
                3456, 1572864, 65520
            )
            // Closes the panel column.
            composer.endNode()
            // The front image is emitted after the panel, with the same modifier as the back
            // image, so it is drawn on top of the panel's upper edge.
            h.Images.image(imageres.PainterResources.load(R.drawable.join_challenge_front, 6, composer), null, imageModifier, null, null, 0.0f, null, composer, 48, 120)
            // Closes the content box.
            composer.endNode()
            // Closes the page column. This balances the first startNode in the method, so the
            // Lottie below is a sibling of the page, not part of it.
            composer.endNode()
            // The flower animation fills the full size. It is emitted on every run of the body,
            // right after the page.
            composer.compose { LottieAsset(
                fillMax, "Lotties/ExtendGuide/WellDone/well_done_flowers.json"
            ) }
        } else {
            // Skip path: the whole page, including the remembered habit and actions, is kept
            // unchanged.
            composer.skipToGroupEnd()
        }
        val scope: ScopeUpdateScope? = composer.endRestartGroup()
        if (scope != null) {
            // The restart passes changed or 1, which forces the body to run again.
            scope.updateScope { restartComposer, _ -> PrivaTroContent(changed or 1, restartComposer) }
        }
    }

    companion object {
        /**
         * Public constant with the value 0, exposed as a static field through JvmField.
         */
        @JvmField
        val FLAG_NONE = 0
    }
}
