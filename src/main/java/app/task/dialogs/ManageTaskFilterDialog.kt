/*
 * Shows a full-screen Compose dialog for choosing habit filters from a HabitListViewModel. The
 * init block sets that view model up through HabitListViewModelLazy, keyed, like its
 * AnalyticsScreenObserver, by the view model's simple class name. onCreateView hosts DialogContent
 * in a ComposeView, and renderActions lays out a TitleBar and a lazy column fed by three
 * view-model flows collected as state. renderItemList and renderTagSection turn option lists into
 * chip labels and a remembered selection callback for renderChipGroup, while renderLabel draws
 * headings. Each render method builds dirty bits from which arguments changed, runs or skips its
 * body, and registers a lambda that re-runs it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.task.dialogs

import app.common.AppResources
import ai.chat2.FragmentViewModelProducer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogFragment
import androidx.compose.runtime.updateChangedFlags
import app.chips.ChipGroupContent
import app.content.FilterListContent
import androidx.compose.runtime.Updater
import app.discover.ScreenTitle
import app.graphics.Palette
import app.habit.filter.HabitFilter
import app.lambdas.ComposableLambdaImpl
import app.lambdas.ComposableLambdas
import app.lazy.LazyLists
import app.schedule.HabitListViewModel
import app.selection.IndexedSelectCallback
import app.ui.theme.AppTextStyles
import app.ui.util2.ComposeUtils
import app.ui5.UiHelpersKt
import ai.chat2.AnalyticsScreenObserver
import ai.chat2.KeyedStoreProducer
import app.views.createComposeView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.background
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.task.dialogs.HabitListViewModelLazy
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material3.Text
import app.compose.compose
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.res.stringResource
import life.enerjoy.alarm.R

class ManageTaskFilterDialog : BaseDialogFragment() {
    /**
     * Read through .value and cast to HabitListViewModel at each use, both in renderActions and in
     * FilterClickHandler.
     */
    val viewModelDelegate: HabitListViewModelLazy

    /**
     * Runs at construction, so the observer is registered and the delegate exists before
     * onCreateView or any click handler reads it.
     */
    init {
        val simpleName = HabitListViewModel::class.java.simpleName
        val factoryProducer = FragmentViewModelProducer<Any>(this, 0)
        val storeProducer = KeyedStoreProducer(simpleName, 9)
        val extrasProducer = FragmentViewModelProducer<Any>(this, 1)
        lifecycle.addObserver(AnalyticsScreenObserver(simpleName, 9))
        viewModelDelegate = HabitListViewModelLazy(HabitListViewModel::class, storeProducer, factoryProducer, extrasProducer)
    }

    override fun tag() = "ManageTaskFilterDialog"

    /**
     * The inflater, container and saved state are not used. requireContext throws
     * IllegalStateException if the fragment is not attached.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val context = requireContext()
        val content = DialogContent(this, 1)
        return context.createComposeView(
            ComposableLambdaImpl(1770373129, true, content),
        )
    }

    override fun getWindowAnimations() = R.style.timer_theme_0149

    override fun getThemeResId() = R.style.DialogWindowAnimation

    fun renderItemList(
        m: Modifier?,
        items: List<*>,
        selectedItem: HabitFilter,
        onCategorySelected: (Any?) -> Unit,
        c: Composer,
        changed: Int,
    ) {
        // Trace with changed = 0 and no argument changed: dirty = 6|16|128|1024|8192 = 9366, and
        // 9366 and 0x2493 = 9362, so the body may skip. If items is a new instance, 32 replaces 16
        // and the masked value becomes 9346, so the body runs. A restart sets bit 0, which gives
        // 9363 and also forces a run.
        c.startRestartGroup(1638862690)
        val dirty = changed or 6 or (if (c.changedInstance(items)) 32 else 16) or
            (if (c.changed(selectedItem)) 256 else 128) or
            (if (c.changedInstance(onCategorySelected)) 2048 else 1024) or
            (if (c.changedInstance(this)) 16384 else 8192)
        val modifier: Modifier?
        if (c.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            val itemsChanged = c.changedInstance(items)
            var displayNames = c.rememberedValue()
            val empty = Composer.Empty
            // Labels are built on first composition and whenever the items instance changes, and
            // are otherwise read back from the slot table.
            if (itemsChanged || displayNames === empty) {
                // Each element must be a HabitFilter, or the cast throws. Its count is used as a
                // string resource id, here and for the selected label below.
                displayNames = items.map { AppResources.getStringRes((it as HabitFilter).count) }
                c.updateRememberedValue(displayNames)
            }
            val chipModifier = Modifier.padding(top = 5.dp)
            val selectedLabel = c.compose { stringResource(selectedItem.count) }
            // The callback is rebuilt when items is a new instance or when the onCategorySelected
            // slot (bits 10–12) equals 2048, which means changed. Otherwise the remembered
            // instance is kept, so renderChipGroup sees the same object.
            val invalid = c.changedInstance(items) or ((dirty and 0x1c00) == 2048)
            // Remembered values are read back by position, so the labels slot must stay before the
            // callback slot, and both must be read on every run of the body.
            var onChipSelected = c.rememberedValue()
            if (invalid || onChipSelected === empty) {
                onChipSelected = IndexedSelectCallback(items, onCategorySelected, 3)
                c.updateRememberedValue(onChipSelected)
            }
            // Only bits 13–15 of dirty are passed on, and renderChipGroup's mask 0x493 does not
            // test them. The chip group therefore decides whether to run from its own comparisons
            // of its arguments.
            renderChipGroup(chipModifier, displayNames as List<*>, selectedLabel, onChipSelected as Function1<*, *>, c, dirty and 0xe000)
            modifier = Modifier
        } else {
            c.skipToGroupEnd()
            modifier = m
        }
        val scope = c.endRestartGroup()
        // The scope is null when no state was read in the group. Otherwise it re-runs this method
        // with the caller's original changed flags and the modifier it last used: Modifier
        // after running, m after skipping.
        if (scope != null) {
            scope.updateScope { cc, _ -> renderItemList(modifier, items, selectedItem, onCategorySelected, cc, updateChangedFlags(changed or 1)) }
        }
    }

    fun renderActions(
        m: Modifier?,
        onClear: () -> Unit,
        onCancel: (Any?) -> Unit,
        onDone: (Any?) -> Unit,
        c: Composer,
        changed: Int,
    ) {
        c.startRestartGroup(-1034151663)
        val dirty = changed or 6 or (if (c.changedInstance(onClear)) 32 else 16) or
            (if (c.changedInstance(onCancel)) 256 else 128) or
            (if (c.changedInstance(onDone)) 2048 else 1024) or
            (if (c.changedInstance(this)) 16384 else 8192)
        val modifier: Modifier?
        if (c.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            val bgModifier = Modifier.fillMaxSize().background(Palette.surface, RectangleShape).statusBarsPadding().navigationBarsPadding()
            // Box node holding the header and the filter list
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hashCode = c.compoundKeyHash.hashCode()
            val localMap = c.currentCompositionLocalMap
            val materialized = c.materialize(bgModifier)
            val factory = ComposeUiNode.Constructor
            // Opens the Box layout node that endNode closes after the list. The node is created on
            // first composition and reused afterwards, and the key hash is re-applied only when
            // inserting or when the remembered hash differs.
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(factory)
            } else {
                c.useNode()
            }
            Updater<ComposeUiNode>(c).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(c).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            if (c.inserting || c.rememberedValue() != hashCode) {
                c.updateRememberedValue(hashCode)
                c.apply(hashCode, setHash)
            }
            Updater<ComposeUiNode>(c).set(materialized, ComposeUiNode.SetModifier)
            // onClear is the only argument here that comes from the caller. Its dirty bits (4–6)
            // are shifted by 12 into bits 16–18 of the second flags argument, so a changed
            // onClear's 32 becomes 0x20000.
            app.ui5.TitleBar(null, 0, null, null, null, false, null, 0, 0, false, 0, false, null, null, onClear, c, 0, dirty shl 12 and 0x70000, 32767)
            val delegate = viewModelDelegate
            // Each run collects selectedHabits into filtersState, habits into tagsState and filter
            // into selectedTagState. FilterListContent receives these State holders, not their
            // current values.
            val filtersState = c.compose { (delegate.value as HabitListViewModel).selectedHabits.collectAsState() }
            val tagsState = c.compose { (delegate.value as HabitListViewModel).habits.collectAsState() }
            val selectedTagState = c.compose { (delegate.value as HabitListViewModel).filter.collectAsState() }
            val listModifier = Modifier.padding(top = 42.dp)
            val contentPadding = PaddingValues(start = 20.dp, end = 10.dp, bottom = 80.dp)
            // FilterListContent is rebuilt when this dialog or any of the three State holders
            // changed, or when the onCancel slot (0x380) equals 256 or the onDone slot (0x1c00)
            // equals 2048.
            val invalid = c.changedInstance(this) or c.changed(tagsState) or c.changed(selectedTagState) or
                ((dirty and 0x380) == 256) or c.changed(filtersState) or ((dirty and 0x1c00) == 2048)
            var listContent = c.rememberedValue()
            if (invalid || listContent === Composer.Empty) {
                val content = FilterListContent(this, onCancel, tagsState, selectedTagState, onDone, filtersState)
                c.updateRememberedValue(content)
                listContent = content
            }
            LazyLists.column(listModifier, null, contentPadding, null, null, null, false, null, listContent as Function1<*, *>, c, 384, 506)
            // Pairs with startReusableNode above, and the two must pair on every run of the body.
            c.endNode()
            modifier = Modifier
        } else {
            c.skipToGroupEnd()
            modifier = m
        }
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.updateScope { cc, _ -> renderActions(modifier, onClear, onCancel, onDone, cc, updateChangedFlags(changed or 1)) }
        }
    }

    /**
     * Only the textRes slot is tracked, and it is never compared here. Mask 0x13 keeps bits 0, 1
     * and 4, so the body may skip only when the caller sets bit 4. FilterHeaderItem passes 48,
     * which gives dirty = 54 and 54 and 0x13 = 18, so skipping is allowed. A restart adds bit 0,
     * which gives 19 and forces a run.
     */
    fun renderLabel(textRes: Int, changed: Int, m: Modifier?, c: Composer) {
        c.startRestartGroup(117871010)
        val dirty = changed or 6
        val modifier: Modifier?
        if (c.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val labelModifier = Modifier.padding(top = 40.dp)
            val style = AppTextStyles.label
            val fontSize = 15.sp
            c.compose { Text(stringResource(textRes), modifier = labelModifier, color = Color(22, 22, 26, 255), fontSize = fontSize, style = style) }
            modifier = Modifier
        } else {
            c.skipToGroupEnd()
            modifier = m
        }
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.updateScope { cc, _ -> renderLabel(textRes, updateChangedFlags(changed or 1), modifier, cc) }
        }
    }

    /**
     * Unlike its callers, this method compares m itself (4 changed, 2 same), does not add 6, and
     * re-runs with the same m. With changed = 0 and nothing changed, dirty = 2|16|128|1024 = 1170,
     * which matches 1170 under mask 0x493, so the body may skip.
     */
    fun renderChipGroup(
        m: Modifier?,
        chips: List<*>,
        selectedChip: String,
        onChipSelected: Function1<*, *>,
        c: Composer,
        changed: Int,
    ) {
        c.startRestartGroup(-234925523)
        val dirty = (if (c.changed(m)) 4 else 2) or changed or (if (c.changedInstance(chips)) 32 else 16) or
            (if (c.changed(selectedChip)) 256 else 128) or
            (if (c.changedInstance(onChipSelected)) 2048 else 1024)
        if (c.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            // chipFlow receives m's dirty bits (dirty and 0xe) plus the fixed 0x30. The
            // ChipGroupContent is built from this call's chips, selected label and callback.
            UiHelpersKt.chipFlow(m, ComposableLambdas.remember(-1279398329, ChipGroupContent(chips, selectedChip, onChipSelected), c), c, dirty and 0xe or 0x30)
        } else {
            c.skipToGroupEnd()
        }
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.updateScope { cc, _ -> renderChipGroup(m, chips, selectedChip, onChipSelected, cc, updateChangedFlags(changed or 1)) }
        }
    }

    /**
     * Mirrors renderItemList for ScreenTitle tags: the titles become the labels, selectedTag.title
     * marks the chosen chip, and the same dirty-bit layout and positional remembered slots apply.
     */
    fun renderTagSection(
        m: Modifier?,
        tags: List<*>,
        selectedTag: ScreenTitle,
        onTagSelected: (Any?) -> Unit,
        c: Composer,
        changed: Int,
    ) {
        c.startRestartGroup(1575828172)
        val dirty = changed or 6 or (if (c.changedInstance(tags)) 32 else 16) or
            (if (c.changed(selectedTag)) 256 else 128) or
            (if (c.changedInstance(onTagSelected)) 2048 else 1024) or
            (if (c.changedInstance(this)) 16384 else 8192)
        val modifier: Modifier?
        if (c.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            // Titles are taken from the tags present, and rebuilt when the tags instance changes.
            val tagsChanged = c.changedInstance(tags)
            var tagNames = c.rememberedValue()
            val empty = Composer.Empty
            if (tagsChanged || tagNames === empty) {
                // Each tag must be a ScreenTitle, or the cast throws. renderChipGroup compares
                // selectedTitle by equality, so only a different title string counts as a change.
                tagNames = tags.map { tag -> (tag as ScreenTitle).title }
                c.updateRememberedValue(tagNames)
            }
            val chipModifier = Modifier.padding(top = 5.dp)
            val selectedTitle = selectedTag.title
            val invalid = c.changedInstance(tags) or ((dirty and 0x1c00) == 2048)
            var onChipSelected = c.rememberedValue()
            if (invalid || onChipSelected === empty) {
                // Rebuilt together with the titles when tags is a new instance, so the callback
                // holds the same list the labels came from.
                onChipSelected = IndexedSelectCallback(tags, onTagSelected, 2)
                c.updateRememberedValue(onChipSelected)
            }
            renderChipGroup(chipModifier, tagNames as List<*>, selectedTitle, onChipSelected as Function1<*, *>, c, dirty and 0xe000)
            modifier = Modifier
        } else {
            c.skipToGroupEnd()
            modifier = m
        }
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.updateScope { cc, _ -> renderTagSection(modifier, tags, selectedTag, onTagSelected, cc, updateChangedFlags(changed or 1)) }
        }
    }

    companion object {
        /** Read by a merged lambda before it acts (the compiled class-init read); it carries no setting. */
        const val DEFAULT_FLAGS: Int = 0
    }
}
