/*
 * Draws the habit edit screen: a full-screen white panel with rounded top corners that holds a
 * title bar, a weighted HabitList, and an 84 dp footer with a tick icon, its label and a
 * pill-shaped add button. The habits come from sharedViewModel.habitsFlow, collected as state. Two
 * remembered flags, one starting true and one starting false, drive the icon, the button tint and
 * the callbacks built around them. Each layout node is opened with startReusableNode and given its
 * measure policy, composition locals, key hash and modifier; all of them are closed together at
 * the end in reverse order. When the composer reports nothing changed, the group is skipped, and a
 * restart lambda re-runs the function with the same arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.discover

import androidx.compose.runtime.Composer
import app.core2.ComposerEmpty
import androidx.compose.runtime.MutableState
import app.core2.RuntimeHelpers
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import A0.ModifierCompanion
import androidx.compose.ui.Alignment
import app.ui.color.Color2
import androidx.compose.ui.graphics.Color
import shapes.RoundedShapes
import layout.Arrangements
import layout.ColumnLayout
import layout.ColumnScopeInstance
import layout.BoxSupport
import layout.LayoutSupport
import layout.RowLayout
import androidx.compose.ui.node.ComposeUiNode
import text.TextAppearance
import strings.Strings
import app.ui.lambdas.TextComposable
import checks.Preconditions
import spacing.Paddings
import runtime.ComposeNodes
import clicks.ClickModifiers
import app.util4.SwitchLambda
import resources.Painters
import image.ImageComposables
import app.habit.ui.HabitList
import app.challenge.SwitchedLambda
import app.influencer.EffectLambda
import app.ui.theme.AppTextStyles
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.updateChangedFlags
import app.compose.compose
import runtime.end
import runtime.shouldExecute
import runtime.block
import app.habit.task.MemoryHabitData
import life.enerjoy.alarm.R
import androidx.compose.ui.materialize

fun HabitEditScreen(
    modifier: Modifier?,
    onClose: () -> Unit,
    onEditClick: (Any?) -> Unit,
    sharedViewModel: AddEditListViewModel,
    onSaveClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(692834194)
    // Each callback and the view model adds one of two bits, the higher one when changedInstance
    // reports a new instance: onClose adds 32 or 16, onEditClick 256 or 128, sharedViewModel 2048
    // or 1024, and onSaveClick 16384 or 8192.
    val changed1 = changed or 6 or
            (if (composer.changedInstance(onClose)) 32 else 16) or
            (if (composer.changedInstance(onEditClick)) 256 else 128) or
            (if (composer.changedInstance(sharedViewModel)) 2048 else 1024) or
            (if (composer.changedInstance(onSaveClick)) 16384 else 8192)

    val modifierRef: Modifier?
    if (composer.shouldExecute(changed1 and 1, (changed1 and 0x2493) != 9362)) {
        // Collecting habitsFlow makes this function recompose when the flow emits. selected.value
        // is later cast to a list, so the flow must hold a non-null list.
        val selected = RuntimeHelpers.collectAsState(sharedViewModel.habitsFlow, composer, 0)
        var autoSyncEnabledState = composer.rememberedValue()
        // The marker check creates the state only on first composition, and later passes read back
        // the same object, so the flag survives recomposition. It starts true and chooses which
        // tick drawable the footer shows.
        if (autoSyncEnabledState === ComposerEmpty.marker) {
            autoSyncEnabledState = RuntimeHelpers.mutableStateOf(true)
            composer.updateRememberedValue(autoSyncEnabledState)
        }
        val isAutoSyncEnabled = autoSyncEnabledState as MutableState<Any?>

        var syncingState = composer.rememberedValue()
        // Starts false. While it is true, the add button's fill is drawn at 0.8 alpha, and it is
        // also handed to the save-click lambda.
        if (syncingState === ComposerEmpty.marker) {
            syncingState = RuntimeHelpers.mutableStateOf(false)
            composer.updateRememberedValue(syncingState)
        }
        val isSyncing = syncingState as MutableState<Any?>

        val selectedValue = selected.value
        val selectedChanged = composer.changed(selected)
        var onSync = composer.rememberedValue()
        // The effect lambda is rebuilt on first composition or when the collected state object
        // changes, and it captures both flags and the habit state. The current list value is
        // passed beside it to launchedEffect.
        if (selectedChanged || onSync === ComposerEmpty.marker) {
            onSync = EffectLambda(isAutoSyncEnabled, selected, isSyncing, null, 3)
            composer.updateRememberedValue(onSync)
        }
        RuntimeHelpers.launchedEffect(selectedValue, onSync as (Any?, Any?) -> Any?, composer)

        // Root column modifier: fills the screen, pads for the status and navigation bars, and
        // paints white with 16 of rounding on two corners and none on the other two.
        val habitListState = LayoutSupport.navigationBarsPadding(LayoutSupport.statusBarsPadding(Modifier.fillMaxSize())).background(
            Color2.White,
            RoundedShapes.roundedCorners(16f, 16f, 0f, 0f, 12)
        )
        val colScope = ColumnLayout.columnMeasurePolicy(Arrangements.Top, Alignment.Start, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash.hashCode()
        val compositionLocalMap = composer.currentCompositionLocalMap
        val habitList = composer.materialize(habitListState)

        val factory = ComposeUiNode.Constructor
        // Opens the root column node, creating it on first insertion and reusing it afterward. Its
        // policy, locals, hash and modifier are set before any child is emitted, and it stays open
        // until the end calls at the bottom.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }

        RuntimeHelpers.updateNode(colScope, ComposeUiNode.SetMeasurePolicy, composer)
        RuntimeHelpers.updateNode(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
        // The key hash is written only on insertion or when the remembered hash differs, which
        // skips the write when the hash is unchanged.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposeNodes.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        RuntimeHelpers.updateNode(habitList, ComposeUiNode.SetModifier, composer)

        // One lazy list state is remembered here and passed to both the title bar and HabitList,
        // so the two share a single scroll position.
        val pagerState = composer.compose { rememberLazyListState(0, 0) }
        // The last flag expression shifts onClose's change bits left by 12 into the 0x70000 slot,
        // so 32 becomes 131072. This tells the title bar whether its close callback changed.
        app.ui5.SimpleTitleBar(null, 0, R.string.discover_edit_title, false, pagerState, 0, 0, 0, false, null, null, onClose, composer, 3072, (changed1 shl 12) and 0x70000, 32631)

        // Weight 1 gives the list all the column height that the title bar and the 84 dp footer
        // leave.
        val listWeight = ColumnScopeInstance.weight(ModifierCompanion, 1f)
        val habits = selected.value as List<*>
        val viewModelsChanged = composer.changedInstance(sharedViewModel)
        var vmsMapper = composer.rememberedValue()
        // The mapper captures the view model, so it is rebuilt only when a different view model
        // instance is passed.
        if (viewModelsChanged || vmsMapper === ComposerEmpty.marker) {
            vmsMapper = SwitchLambda(sharedViewModel, 12)
            composer.updateRememberedValue(vmsMapper)
        }
        composer.compose { HabitList(listWeight, pagerState, onEditClick, habits as List<AddEditListContentData>, vmsMapper as (MemoryHabitData) -> Unit) }

        // Footer row: 84 dp tall, full width, with 16 of padding on one edge. The row policy below
        // centres its children vertically.
        val footerModifier = Paddings.padding(
            ModifierCompanion.height(84f.dp).fillMaxWidth(1f),
            16f, 0f, 0f, 0f, 14
        )
        val rowScope = RowLayout.rowMeasurePolicy(Arrangements.Start, Alignment.CenterVertically, composer, 48)
        val rowHash = composer.compoundKeyHash.hashCode()
        val rowCompositeLocals = composer.currentCompositionLocalMap
        val rowWithModifier = composer.materialize(footerModifier)

        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }

        RuntimeHelpers.updateNode(rowScope, ComposeUiNode.SetMeasurePolicy, composer)
        RuntimeHelpers.updateNode(rowCompositeLocals, ComposeUiNode.SetResolvedCompositionLocals, composer)
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            ComposeNodes.updateCompositeKeyHash(rowHash, composer, rowHash, ComposeUiNode.SetCompositeKeyHash)
        }
        RuntimeHelpers.updateNode(rowWithModifier, ComposeUiNode.SetModifier, composer)

        val actionGuide = ModifierCompanion.size(20f.dp)
        // Despite its name, this is true when a different view model instance arrives, which is
        // when the icon's click lambda must be rebuilt.
        val isActionGuideEnabled = composer.changedInstance(sharedViewModel)
        var onActionGuide = composer.rememberedValue()
        if (isActionGuideEnabled || onActionGuide === ComposerEmpty.marker) {
            onActionGuide = SwitchedLambda(28, sharedViewModel, isAutoSyncEnabled)
            composer.updateRememberedValue(onActionGuide)
        }
        val actionGuideClickableModifier = ClickModifiers.clickable(3, actionGuide, onActionGuide as () -> Any?, false)
        // Reads the remembered flag, so flipping that state recomposes and swaps between the
        // ticked and unticked drawables. The cast requires the state to hold a Boolean.
        ImageComposables.image(
            Painters.painterResource(
                if (isAutoSyncEnabled.value as Boolean) R.drawable.discover_row_ticked else R.drawable.discover_all_unticked,
                0, composer
            ),
            null,
            actionGuideClickableModifier,
            null, null, 0f, null, composer, 48, 120
        )

        val textPadding = Paddings.padding(ModifierCompanion, 8f, 0f, 0f, 0f, 14)
        // Label beside the icon: 8 of padding, body style at 15 sp in 60% black.
        TextComposable.text(
            Strings.stringResource(R.string.discover_select_all, composer),
            textPadding,
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            TextAppearance.copy(
                AppTextStyles.body,
                Color2.withAlpha(0.6f, Color2.Black),
                15.sp,
                null, 0L, null, 0, 0L, null, null, null,
                16777212
            ),
            composer, 0, 0, 65532
        )

        if (!(1.0f > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        // The weighted spacer takes all the remaining row width, which pushes the add button to
        // the far end of the footer.
        LayoutSupport.Spacer(LayoutWeightElement(1.0f, true), composer)

        // Modifier order matters here: the 20 of padding lies outside the purple pill, and the
        // symmetric 17 padding lies inside it. The fill drops to 0.8 alpha while the syncing flag
        // is true.
        val submitModifier = Paddings.paddingSymmetric(
            Paddings.padding(ModifierCompanion, 0f, 0f, 20f, 0f, 11).background(
                if (isSyncing.value as Boolean) Color2.withAlpha(0.8f, Color(125, 69, 248, 255)) else Color(125, 69, 248, 255),
                RoundedShapes.roundedPercent(100)
            ),
            17f, 0f, 2
        )
        // Despite its name, this is true when the onSaveClick bits equal 16384, the value added
        // when a new onSaveClick instance was passed. The save lambda is therefore rebuilt only
        // then or on first composition.
        val isSubmitEnabled = (changed1 and 0xe000) == 16384
        var onSaveClick2 = composer.rememberedValue()
        if (isSubmitEnabled || onSaveClick2 === ComposerEmpty.marker) {
            onSaveClick2 = SwitchedLambda(29, isSyncing, onSaveClick)
            composer.updateRememberedValue(onSaveClick2)
        }
        val submitClickableModifier = ClickModifiers.clickable(3, submitModifier, onSaveClick2 as () -> Any?, false)

        // Box that carries the clickable pill. Its inner row is centred inside it through
        // BoxScopeInstance.align.
        val submitColScope = BoxSupport.boxMeasurePolicy(Alignment.TopStart, false)
        val submitHash = composer.compoundKeyHash.hashCode()
        val submitCompositeLocals = composer.currentCompositionLocalMap
        val submitWithModifier = composer.materialize(submitClickableModifier)

        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }

        RuntimeHelpers.updateNode(submitColScope, ComposeUiNode.SetMeasurePolicy, composer)
        RuntimeHelpers.updateNode(submitCompositeLocals, ComposeUiNode.SetResolvedCompositionLocals, composer)
        if (composer.inserting || composer.rememberedValue() != submitHash) {
            ComposeNodes.updateCompositeKeyHash(submitHash, composer, submitHash, ComposeUiNode.SetCompositeKeyHash)
        }
        RuntimeHelpers.updateNode(submitWithModifier, ComposeUiNode.SetModifier, composer)

        // The inner row is padded 5 and 14 on its two axes and centred in the box; it holds the
        // add label.
        val submitRowModifier = BoxScopeInstance.align(
            Paddings.paddingSymmetric(ModifierCompanion, 5f, 14f, 0),
            Alignment.Center
        )
        val submitRowScope = RowLayout.rowMeasurePolicy(Arrangements.Start, Alignment.Top, composer, 0)
        val submitRowHash = composer.compoundKeyHash.hashCode()
        val submitRowCompositeLocals = composer.currentCompositionLocalMap
        val submitRowWithModifier = composer.materialize(submitRowModifier)

        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }

        RuntimeHelpers.updateNode(submitRowScope, ComposeUiNode.SetMeasurePolicy, composer)
        RuntimeHelpers.updateNode(submitRowCompositeLocals, ComposeUiNode.SetResolvedCompositionLocals, composer)
        if (composer.inserting || composer.rememberedValue() != submitRowHash) {
            ComposeNodes.updateCompositeKeyHash(submitRowHash, composer, submitRowHash, ComposeUiNode.SetCompositeKeyHash)
        }
        RuntimeHelpers.updateNode(submitRowWithModifier, ComposeUiNode.SetModifier, composer)

        TextComposable.text(
            Strings.stringResource(R.string.discover_add, composer),
            null,
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            TextAppearance.copy(AppTextStyles.label, Color2.White, 15.sp, null, 0L, null, 0, 0L, null, null, null, 16777212),
            composer, 0, 0, 65534
        )

        // Closes the four open nodes, innermost first: label row, pill box, footer row, root
        // column. Each startReusableNode needs exactly one end, or later nodes would attach to the
        // wrong parent.
        composer.end(true)
        composer.end(true)
        composer.end(true)
        composer.end(true)
        // After a full pass, the restart lambda gets the companion modifier; after a skip, it
        // keeps the caller's.
        modifierRef = ModifierCompanion
    } else {
        composer.skipToGroupEnd()
        modifierRef = modifier
    }

    // endRestartGroup can return null. When it returns a scope, the stored lambda calls this
    // function again with the same callbacks and view model, and with the low flag bit set, the
    // bit that shouldExecute receives first.
    composer.endRestartGroup()?.block =
        { c: Composer, _: Int -> HabitEditScreen(modifierRef, onClose, onEditClick, sharedViewModel, onSaveClick, c, updateChangedFlags(changed or 1)) }
}
