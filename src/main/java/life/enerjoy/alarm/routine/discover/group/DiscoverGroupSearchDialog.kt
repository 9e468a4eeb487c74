/*
 * Shows a full-screen search dialog over the discover feed, built with Compose inside a
 * ComposeView. The fragment gets a DiscoverFeed view model lazily from its own store, and
 * onCreateView hands that view and the fragment to the content lambda. searchContent keeps the
 * query, categories, selected category, results and filtered results in remembered states. Three
 * keyed effects read these states, and the layout shows the states back. The layout is a header
 * with a search field and a cancel label, then popular searches, suggestions or a result list.
 * Result rows place one or two items through galleryItemRow.
 */
package life.enerjoy.alarm.routine.discover.group

import androidx.compose.foundation.background
import alpha.AlphaModifiers
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import ai.chat2.DialogCallbackAction
import challenge.ChallengeFragmentLambda
import clear.ClearQueryLambda
import clicks.ClickModifiers
import runtime.ComposeNodes
import content.ViewContentLambda
import app.dialog.BaseDialogFragment
import discover.DialogContentAction
import discover.DiscoverLambda
import discover.GalleryItemsKt
import discoverui.SearchPlaceholders
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import effects.CategoryFilterLambda
import emptystate.EmptyResultView
import app.discover.DiscoverFeed
import fields.TextFields
import filters.StateSyncLambda
import focus.FocusClearLambda
import androidx.compose.ui.focus.FocusManager
import fragments.ViewModelHelpers
import gallery.GalleryCategory
import items.DiscoverItem
import graphics.Color2
import graphics.ColorUtils
import alarm.schedule.edit.HomeStateSuspendLambda
import images.Images
import androidx.compose.foundation.interaction.InteractionSource
import keyboard.BufferOwner
import keyboard.KeyboardSettings
import androidx.compose.runtime.internal.composableLambdaInstance
import layout.Arrangements
import layout.ButtonScope
import layout.ColumnLayout
import layout.LayoutHelpers
import layout.RowLayout
import lazylists.LazyLists
import lists.ListStates
import app.coroutine.work.LocalDensity
import app.ui.lambdas.TextComposable
import app.ui.lambdas.TextFieldDefaults
import nodes.NodeSetters
import padding.Paddings
import popular.PopularSearchList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import remembers.InteractionSources
import resources.Painters
import restart.RestartLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.core2.Updater
import shapes.RoundedShapes
import stores.StoreLambda
import strings.Strings
import androidx.compose.ui.text.TextStyle
import textinput.ValueChangeLambda
import app.ui.theme.AppColors
import app.ui.theme.AppTextStyles
import androidx.compose.ui.Alignment
import uicore.ComposedModifiers
import androidx.compose.ui.Modifier
import A0.ModifierCompanion
import app.alarm.vip.AlarmVipManager
import app.codec.copy
import app.discover.filterDiscoverUnkockedItems
import compose.runtime.setContent
import runtime.block
import runtime.end
import runtime.shouldExecute
import life.enerjoy.alarm.R
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset

class DiscoverGroupSearchDialog : BaseDialogFragment() {

    /**
     * Created once in init and resolved on first access, so the view model is built only when
     * something reads this value.
     */
    val viewModelLazy: Lazy<ViewModel>

    init {
        // The owner is this fragment, cast to ViewModelStoreOwner on first use. Creating the lazy
        // costs nothing until then.
        val ownerProducer: () -> Any = { this }
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() as ViewModelStoreOwner }
        // Both StoreLambda instances share ownerLazy, so the store and the factory come from the
        // same owner. The extras fall back to this fragment's defaultViewModelCreationExtras when
        // the owner does not implement HasDefaultViewModelProviderFactory.
        viewModelLazy = ViewModelHelpers.createViewModelLazy(
            this,
            DiscoverFeed::class,
            StoreLambda(ownerLazy, 6),
            StoreLambda(ownerLazy, 7),
            { (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: this.defaultViewModelCreationExtras },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireContext throws if the fragment is not attached, so the view can only be built
        // while attached.
        val context = requireContext()
        val view = ComposeView(context)
        val content = ViewContentLambda(19, view, this)
        // The Compose content is set once per created view. Recompositions then run inside that
        // lambda and do not call onCreateView again.
        view.setContent(composableLambdaInstance(-1873996837, true, content))
        return view
    }

    override fun getScreenName(): String = "DiscoverSearch"
    /**
     * The theme comes from the FullScreenDialogTheme style resource, while the style id is
     * returned as a raw number.
     */
    override fun getThemeResId(): Int = R.style.FullScreenDialogTheme
    override fun getStyleResId(): Int = 2132017478

    // Lays out one or two gallery items side by side; an empty slot keeps the row aligned.
    fun galleryItemRow(
        modifier: Modifier,
        itemWidth: Float,
        pair: Pair<*, *>,
        onItemClick: Function1<DiscoverItem, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        // The group key ties this row's slots to this call site. It must pair with endRestartGroup
        // below.
        composer.startRestartGroup(-127694418)
        // Each parameter has its own three-bit slot. A parameter that compared equal adds the low
        // value and one that changed adds the high value. With nothing changed and changed = 0,
        // dirty is 2|16|128|1024 = 1170 (0x492).
        val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or
            (if (composer.changed(itemWidth)) 32 else 16) or
            (if (composer.changed(pair)) 256 else 128) or
            (if (composer.changedInstance(onItemClick)) 2048 else 1024)
        // The mask 0x493 keeps bit 0 plus each slot's "unchanged" bit. The second argument is
        // false only when all four parameters compared equal and bit 0 is clear; otherwise the
        // body is skipped through skipToGroupEnd.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val rowModifier = modifier.fillMaxWidth()
            val measurePolicy = RowLayout.rowMeasurePolicy(Arrangements.start, Alignment.Top, composer, 0)
            // The key hash, local map and materialized modifier are read before the node starts,
            // so they reflect the enclosing group.
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifiers.materialize(rowModifier, composer)
            val factory = NodeSetters.constructor
            // The layout node is created on first insertion and reused on later passes. The
            // setters below then run on either path.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(measurePolicy, NodeSetters.setMeasurePolicy, composer)
            Updater.set(localMap, NodeSetters.setLocalMap, composer)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // The key hash is pushed only on insert or when it differs from the stored one, which
            // avoids rewriting an unchanged node.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeNodes.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updater.set(materialized, NodeSetters.setModifier, composer)
            val rowScope = ButtonScope
            val base = ModifierCompanion
            // The spacers have weights 16, 7 and 16 and split the width left over after the fixed
            // items. For example, 390 leftover units become 160, 70 and 160.
            LayoutHelpers.spacer(ButtonScope.weight(rowScope, base, 16.0f), composer)
            val first = pair.first
            val second = pair.second
            // The first element must be a non-null DiscoverItem, or this cast throws. Only the
            // second element may be null.
            val item = first as DiscoverItem
            // Remaps the flags to galleryItem's slots. itemWidth keeps its 0x70 bits, and
            // onItemClick's 0x1c00 bits shift down by three into 0x380. With both unchanged, the
            // value is 16 | 128 = 144.
            val itemChanged = ((dirty shr 3) and 0x380) or (dirty and 0x70)
            GalleryItemsKt.galleryItem(item, itemWidth, onItemClick, composer, itemChanged)
            LayoutHelpers.spacer(ButtonScope.weight(rowScope, base, 7.0f), composer)
            // Each branch uses its own replace group, so switching between an item and a
            // placeholder replaces the slots instead of reusing them.
            if (second != null) {
                composer.startReplaceGroup(2093370245)
                GalleryItemsKt.galleryItem(second as DiscoverItem, itemWidth, onItemClick, composer, itemChanged)
                composer.end(false)
            } else {
                composer.startReplaceGroup(2093488944)
                // A fixed spacer of itemWidth fills the missing second cell. The single item
                // therefore sits where the first item of a full row would.
                LayoutHelpers.spacer(base.width(itemWidth.dp), composer)
                composer.end(false)
            }
            LayoutHelpers.spacer(ButtonScope.weight(rowScope, base, 16.0f), composer)
            // Closes the row node opened by startReusableNode; the nesting must match exactly.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        // A non-null scope means the row can be recomposed alone. The stored block repeats this
        // call with the original arguments and the caller's changed value.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = DialogContentAction(this, modifier, itemWidth, pair, onItemClick, changed)
        }
    }

    /**
     * Builds the whole dialog body and links search state to layout through effects. It keeps its
     * many remembered slots in a fixed order.
     */
    fun searchContent(
        modifier: Modifier,
        discoverFeed: DiscoverFeed,
        itemWidth: Float,
        onCancel: Function0<Unit>,
        onItemClick: Function1<DiscoverItem, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-122455088)
        // The modifier slot is forced to 6 and not compared. onItemClick is not compared either,
        // so its unchanged bit 8192 can only come from the caller's changed value.
        val dirty = changed or 6 or
            (if (composer.changedInstance(discoverFeed)) 32 else 16) or
            (if (composer.changed(itemWidth)) 256 else 128) or
            (if (composer.changedInstance(onCancel)) 2048 else 1024) or
            (if (composer.changedInstance(this)) 131072 else 65536)
        val restartModifier: Modifier
        // Skipping requires dirty and 0x12493 to equal 74898, which is 2|16|128|1024|8192|65536.
        // That means every checked slot is unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            val data = AlarmVipManager.currentVipData()
            // Popular searches are read from the current VIP data on every pass. Missing data or a
            // missing field gives an empty list, which hides the popular section.
            val search = data?.popularSearch?.search ?: emptyList()
            val empty = Composer.Empty

            // Remembered values are positional. These rememberedValue and updateRememberedValue
            // pairs must run in the same order on every pass, or later reads would pick up the
            // wrong slots.
            var queryHolder = composer.rememberedValue()
            if (queryHolder === empty) {
                queryHolder = Updater.mutableStateOf("")
                composer.updateRememberedValue(queryHolder)
            }
            val query = queryHolder as MutableState<*>

            var categoriesHolder = composer.rememberedValue()
            if (categoriesHolder === empty) {
                categoriesHolder = Updater.mutableStateOf(emptyList<Any>())
                composer.updateRememberedValue(categoriesHolder)
            }
            val categories = categoriesHolder as MutableState<*>

            var selectedHolder = composer.rememberedValue()
            if (selectedHolder === empty) {
                selectedHolder = Updater.mutableStateOf(GalleryCategory.ALL)
                composer.updateRememberedValue(selectedHolder)
            }
            val selectedCategory = selectedHolder as MutableState<*>

            var resultsHolder = composer.rememberedValue()
            if (resultsHolder === empty) {
                resultsHolder = Updater.mutableStateOf(emptyList<Any>())
                composer.updateRememberedValue(resultsHolder)
            }
            val results = resultsHolder as MutableState<*>

            var filteredHolder = composer.rememberedValue()
            if (filteredHolder === empty) {
                filteredHolder = Updater.mutableStateOf(emptyList<Any>())
                composer.updateRememberedValue(filteredHolder)
            }
            val filteredResults = filteredHolder as MutableState<*>

            // The focus manager comes from LocalDensity.focusManager and is used only by the
            // keyboard search action.
            val focusManager = composer.consume(LocalDensity.focusManager) as FocusManager

            // The unlocked items are computed once and never re-keyed. If a different discoverFeed
            // arrives later, this list still comes from the first one.
            var itemsHolder = composer.rememberedValue()
            if (itemsHolder === empty) {
                val itemFilter = DiscoverLambda(1)
                itemsHolder = discoverFeed.filterDiscoverUnkockedItems(itemFilter)
                composer.updateRememberedValue(itemsHolder)
            }
            val unlockedItems = itemsHolder as List<*>

            // Both values are read here and passed as effect keys. A new category or a new results
            // list restarts the filter effect, which holds all three states involved.
            val categoryValue = selectedCategory.value
            val resultsValue = results.value
            var filterEffect = composer.rememberedValue()
            if (filterEffect === empty) {
                filterEffect = CategoryFilterLambda(selectedCategory, results, filteredResults, null, 2)
                composer.updateRememberedValue(filterEffect)
            }
            Updater.launchedEffectWithTwoKeys(categoryValue, resultsValue, filterEffect as Function2<*, *, *>, composer)

            val categoriesValue = categories.value
            var syncEffect = composer.rememberedValue()
            if (syncEffect === empty) {
                syncEffect = StateSyncLambda(categories, selectedCategory, null, 9)
                composer.updateRememberedValue(syncEffect)
            }
            // The sync effect restarts whenever the categories list value changes. It holds the
            // categories and the selected-category states.
            Updater.launchedEffect(categoriesValue, syncEffect as Function2<*, *, *>, composer)

            val queryValue = query.value
            // The search lambda captures discoverFeed, so it is rebuilt when the feed instance
            // changes. The effect itself is keyed on the query text.
            val feedChanged = composer.changedInstance(discoverFeed)
            var searchEffect = composer.rememberedValue()
            if (feedChanged || searchEffect === empty) {
                searchEffect = HomeStateSuspendLambda(discoverFeed, results, categories, query, null, 6)
                composer.updateRememberedValue(searchEffect)
            }
            Updater.launchedEffect(queryValue, searchEffect as Function2<*, *, *>, composer)

            // Outer column: search header, then popular searches or results.
            val columnModifier = LayoutHelpers.imePadding(
                LayoutHelpers.systemBarsPadding(
                    Modifier.fillMaxSize().background(Color2.white, ColorUtils.rectangleShape)
                )
            )
            val horizontalAlignment = Alignment.CenterHorizontally
            // The outer column covers the screen on white and applies system-bar and IME padding.
            // Its children are the header row and then the content chosen below.
            val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, horizontalAlignment, composer, 48)
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = ComposedModifiers.materialize(columnModifier, composer)
            val factory = NodeSetters.constructor
            // The header row and the field box reuse the column's factory and setters. Each opens
            // its own node and must be closed in reverse order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            Updater.set(columnPolicy, setMeasurePolicy, composer)
            val setLocalMap = NodeSetters.setLocalMap
            Updater.set(columnLocalMap, setLocalMap, composer)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeNodes.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            Updater.set(columnMaterialized, setModifier, composer)

            // Header row: search field and cancel button.
            val base = ModifierCompanion
            val headerPadding = Paddings.symmetricPadding(base, 16f, 0.0f, 2)
            // This 20 is shared with the top content padding of both lists, so the gap below the
            // header matches the spacing passed to the header padding.
            val verticalPadding = 20f
            val headerModifier = Paddings.sidePadding(headerPadding, 0.0f, 10f, 0.0f, verticalPadding, 5)
            val centerVertically = Alignment.CenterVertically
            val start = Arrangements.start
            val headerPolicy = RowLayout.rowMeasurePolicy(start, centerVertically, composer, 48)
            val headerKeyHash = composer.compoundKeyHash.hashCode()
            val headerLocalMap = composer.currentCompositionLocalMap
            val headerMaterialized = ComposedModifiers.materialize(headerModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(headerPolicy, setMeasurePolicy, composer)
            Updater.set(headerLocalMap, setLocalMap, composer)
            if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                ComposeNodes.updateCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            Updater.set(headerMaterialized, setModifier, composer)

            // Rounded search field box.
            val fieldHeight = base.height(48.dp)
            val rowScope = ButtonScope
            // With weight 1 the field box takes the header width left after the cancel label.
            val fieldModifier = ButtonScope.weight(rowScope, fieldHeight, 1.0f)
            val fieldColor = ColorUtils.color(240, 240, 255, 255)
            val cornerRadius = 8f
            val fieldBackground = fieldModifier.background(
                fieldColor, RoundedShapes.roundedCornerShape(cornerRadius)
            )
            val fieldPolicy = RowLayout.rowMeasurePolicy(start, centerVertically, composer, 48)
            val fieldKeyHash = composer.compoundKeyHash.hashCode()
            val fieldLocalMap = composer.currentCompositionLocalMap
            val fieldMaterialized = ComposedModifiers.materialize(fieldBackground, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(fieldPolicy, setMeasurePolicy, composer)
            Updater.set(fieldLocalMap, setLocalMap, composer)
            if (composer.inserting || composer.rememberedValue() != fieldKeyHash) {
                ComposeNodes.updateCompositeKeyHash(fieldKeyHash, composer, fieldKeyHash, setKeyHash)
            }
            Updater.set(fieldMaterialized, setModifier, composer)
            // The search icon is 36dp and shifted right by the same 8 used for the box's corner
            // radius.
            Images.image(
                Painters.painterResource(R.drawable.ic_discover_search, 6, composer), null,
                base.size(36.dp).offset(x = cornerRadius.dp),
                null, null, 0.0f, null, composer, 432, 120
            )
            val textFieldModifier = ButtonScope.weight(rowScope, base, 1.0f).fillMaxHeight()
            // The cast relies on the query state holding a String, as seeded with an empty string
            // above.
            val queryText = query.value as String
            val primary = AppColors.primary
            val transparent = Color2.transparent
            val colors = TextFieldDefaults.colors(
                primary, 0L, transparent, primary, transparent, transparent, transparent, transparent,
                composer, 2096658
            )
            val keyboardOptions = KeyboardSettings.copyWith(KeyboardSettings.defaults, 7, 119)
            // The search action lambda holds the focus manager, so it is rebuilt when a different
            // manager instance is provided.
            val focusChanged = composer.changedInstance(focusManager)
            var onSearch = composer.rememberedValue()
            if (focusChanged || onSearch === empty) {
                onSearch = FocusClearLambda(focusManager, 6)
                composer.updateRememberedValue(onSearch)
            }
            val keyboardActions = BufferOwner(62, onSearch as Function1<*, *>)
            val interactionHolder = composer.rememberedValue()
            val interactionSource = (
                if (interactionHolder === empty) InteractionSources.rememberNew(composer) else interactionHolder
            ) as InteractionSource
            val body = AppTextStyles.body
            val fieldStyle = TextStyle.copy(
                body, 0L, 16.sp, null, 0L, null, 0,
                17.sp, null, null, null, 16646141
            )
            // This handler is remembered without keys and holds the query state. The field's text
            // is always read back from query.value on the next pass.
            var onValueChange = composer.rememberedValue()
            if (onValueChange === empty) {
                onValueChange = ValueChangeLambda(16, query)
                composer.updateRememberedValue(onValueChange)
            }
            TextFields.basicTextField(
                queryText, onValueChange as Function1<*, *>, textFieldModifier, false, fieldStyle,
                SearchPlaceholders.placeholder, null, keyboardOptions, keyboardActions, true, 0, 0,
                interactionSource, null, colors, null, composer, 12582960, 0, 1412952
            )

            // Clear button, hidden while the query is empty.
            val clearIcon = Painters.painterResource(R.drawable.ic_discover_search_clear, 6, composer)
            // An empty query sets alpha to 0. The icon keeps its 18dp size, so the text field
            // width does not jump as typing starts.
            val clearModifier = Paddings.sidePadding(
                    AlphaModifiers.alpha(base, if ((query.value as CharSequence).length == 0) 0.0f else 1.0f),
                    0.0f, 0.0f, 12f, 0.0f, 11
                ).size(18.dp)
            var onClear = composer.rememberedValue()
            if (onClear === empty) {
                onClear = ClearQueryLambda(1, query)
                composer.updateRememberedValue(onClear)
            }
            // The click modifier is applied whatever the alpha, so the icon is laid out and
            // clickable even while invisible.
            Images.image(
                clearIcon, null, ClickModifiers.clickable(3, clearModifier, onClear as Function0<*>, false),
                null, null, 0.0f, null, composer, 48, 120
            )
            // Closes the field box node. The cancel label that follows belongs to the header row.
            composer.end(true)

            val cancelText = Strings.stringResource(R.string.add_water_calculator_text_0026, composer)
            val cancelModifier = Paddings.sidePadding(base, 11f, 0.0f, 0.0f, 0.0f, 14)
            // This is true only when onCancel's slot holds 2048, meaning the callback instance
            // changed. The click wrapper is then rebuilt around the new callback.
            val cancelChanged = (dirty and 0x1c00) == 2048
            var onCancelClick = composer.rememberedValue()
            if (cancelChanged || onCancelClick === empty) {
                onCancelClick = DialogCallbackAction(16, onCancel)
                composer.updateRememberedValue(onCancelClick)
            }
            TextComposable.text(
                cancelText, ClickModifiers.clickable(3, cancelModifier, onCancelClick as Function0<*>, false),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                TextStyle.copy(
                    body, Color2.black, 16.sp, null, 0L, null, 0, 0L,
                    null, null, null, 16777212
                ),
                composer, 0, 0, 65532
            )
            // Closes the header row node.
            composer.end(true)

            // Popular searches are shown only while nothing has been typed.
            if ((query.value as CharSequence).length == 0 && !search.isEmpty()) {
                composer.startReplaceGroup(-1322005050)
                val listModifier = base.fillMaxWidth()
                val contentPadding = PaddingValues(top = verticalPadding.dp, bottom = 40.dp)
                // The list content holds the search list and the query state. It is rebuilt when a
                // different search list instance arrives.
                val searchChanged = composer.changedInstance(search)
                var popularContent = composer.rememberedValue()
                if (searchChanged || popularContent === empty) {
                    popularContent = PopularSearchList(search, query, 1)
                    composer.updateRememberedValue(popularContent)
                }
                LazyLists.lazyColumn(
                    listModifier, null, contentPadding, null, null, null, false, null,
                    popularContent as Function1<*, *>, composer, 390, 506
                )
            } else {
                // An empty group under a shared key balances the end(false) below. Exactly one
                // group is then open on every path.
                composer.startReplaceGroup(-1337692228)
            }
            composer.end(false)

            // This section is independent of the popular section. An empty query with no popular
            // searches leaves only the header.
            if ((query.value as CharSequence).length > 0) {
                composer.startReplaceGroup(-1319939613)
                // Emptiness is judged on the unfiltered results, while the list below shows
                // filteredResults. A category filter that leaves nothing still takes the list
                // branch.
                if ((results.value as List<*>).isEmpty()) {
                    composer.startReplaceGroup(-1319999629)
                    val emptyMessage = Strings.stringResource(R.string.discover_search_no_result, composer)
                    // With no results, the unlocked items computed once above are offered as
                    // suggestions. They go with the no-result message and the same item click
                    // handler.
                    EmptyResultView.show(
                        null, Strings.stringResource(R.string.discover_search_suggestions, composer), unlockedItems, emptyMessage,
                        onItemClick, composer, 24576, 1
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1319542193)
                    // The list state lives in this replace group. It is created when this branch
                    // first appears.
                    val listState = ListStates.remember(0, 0, 3, composer)
                    val contentPadding = PaddingValues(top = verticalPadding.dp, bottom = 40.dp)
                    val spacing = Arrangements.spacedBy(7f)
                    // (dirty and 0x380) == 256 is the case where itemWidth changed. A new list
                    // state or fragment instance also rebuilds the row content.
                    val listChanged = composer.changed(listState) or composer.changedInstance(this) or
                        ((dirty and 0x380) == 256)
                    var resultsContent = composer.rememberedValue()
                    if (listChanged || resultsContent === empty) {
                        val content = ChallengeFragmentLambda(
                            filteredResults, listState, categories, selectedCategory, this, itemWidth, onItemClick, 2
                        )
                        composer.updateRememberedValue(content)
                        resultsContent = content
                    }
                    LazyLists.lazyColumn(
                        base, listState, contentPadding, spacing, null, null, false, null,
                        resultsContent as Function1<*, *>, composer, 24966, 488
                    )
                    composer.end(false)
                }
            } else {
                composer.startReplaceGroup(-1337692228)
            }
            // Closes the replace group opened for the query-dependent section. The end(true) that
            // follows closes the outer column node.
            composer.end(false)
            composer.end(true)
            // After a full run, the restart call receives the companion modifier. After a skip, it
            // receives the incoming modifier instead.
            restartModifier = base
        } else {
            composer.skipToGroupEnd()
            restartModifier = modifier
        }
        // A non-null scope is given a lambda that calls searchContent again with the same
        // arguments and the caller's changed value, not the computed dirty value.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = RestartLambda(this, restartModifier, discoverFeed, itemWidth, onCancel, onItemClick, changed)
        }
    }

    /** One row of two result articles (see galleryItemRow), under the name the row lambda calls. */
    fun GroupItem(
        modifier: Modifier,
        itemWidth: Float,
        pair: Pair<*, *>,
        onItemClick: Function1<DiscoverItem, Unit>,
        composer: Composer,
        changed: Int,
    ) = galleryItemRow(modifier, itemWidth, pair, onItemClick, composer, changed)

    /**
     * The const value is inlined into readers at build time, while the two JvmField values are
     * exposed as static fields read at run time.
     */
    companion object {
        /** Read by a merged lambda before it acts (the compiled class-init read); it carries no setting. */
        const val DEFAULT_VALUE: Int = 0
        /** The changed flags a recomposition of a row starts from. */
        @JvmField
        val DEFAULT_FLAGS: Int = 0

        /** Read before the popular-search filter runs; it only touches this class. */
        @JvmField
        val searchFlag: Boolean = false
    }
}
