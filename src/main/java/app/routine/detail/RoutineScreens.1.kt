@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.routine.detail

// The members of RoutineScreens (src/pending/java/app/routine/detail/RoutineScreens.kt) that the
// build uses: the image-text article page that DiscoverDetailDialog shows.

import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.foundation.background
import actions.CallbackLambda
import actions.OverlayLambda
import actions.TextStateLambda
import app.alarm.vip.AlarmVipManager
import app.coroutine.MultiSuspendLambda
import app.discover.buildSuggestions
import app.helpcenter.LambdaDispatcher
import life.enerjoy.alarm.routine.data.configs.AlarmVipData
import search.SearchResults
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.LayoutWeightElement
import kotlinx.coroutines.CoroutineScope
import app.discover.DiscoverFeed
import app.effects.DispatchingCallback
import graphics.BlendTint
import graphics.Color2
import graphics.ColorUtils
import checks.Preconditions
import clicks.ClickModifiers
import outlined.NodeHelpers
import dialogs.LoadingDialogs
import image.ImageComposables
import kotlin.coroutines.EmptyCoroutineContext
import layout.Arrangements
import layout.BoxSupport
import layout.ColumnLayout as ColumnMeasure
import layout.ColumnScopeInstance
import layout.LayoutSupport
import layout.RowLayout as RowMeasure
import life.enerjoy.alarm.routine.data.configs.ImageTextData
import lazylists.LazyLists
import material.TextComposables
import node.NodeOps
import resources.Painters
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import runtime.end
import runtime.shouldExecute
import shapes.RoundedShapes
import spacing.Paddings
import strings.Strings
import style.TextAlignment
import text.TextAppearance
import app.ui.theme.AppTextStyles
import androidx.compose.ui.Modifier
import life.enerjoy.alarm.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.PaddingValues

object RoutineScreens {
    /**
     * Full-screen page for an image/text item: a top bar with close, save and
     * action icons, the item's content list and a bottom button. While a save
     * request runs, a loading overlay covers the page.
     *
     * @param data the item to display
     * @param viewModel the view model that feeds the content list
     * @param onClose callback when the close icon is clicked
     * @param onClick callback when the bottom button is clicked
     */
    fun ImageTextContent(
        modifier: Modifier,
        data: ImageTextData,
        viewModel: DiscoverFeed,
        onClose: () -> Unit,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1626406482)
        // Each parameter has its own bit slot in dirty: data uses 16 or 32, viewModel 128 or 256,
        // onClose 1024 or 2048, onClick 8192 or 16384. The larger value of each pair marks a
        // changed instance. The constant 6 fills the modifier slot, because modifier is never read
        // here.
        val dirty = changed or 6 or (if (composer.changedInstance(data)) 32 else 16) or
            (if (composer.changedInstance(viewModel)) 256 else 128) or
            (if (composer.changedInstance(onClose)) 2048 else 1024) or
            (if (composer.changedInstance(onClick)) 16384 else 8192)
        val restartModifier: Modifier
        // 0x2493 keeps bit 0 and the "same" bit of every slot. With nothing changed, dirty is
        // 6|16|128|1024|8192 = 9366, and 9366 & 0x2493 = 9362, so the body may be skipped. Any
        // changed argument, or bit 0 from the caller, makes the body run.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            // Remembered values come back in the order they were first stored. The saved flag, the
            // scope and the loading flag must keep this order, or the casts below get the wrong
            // slot.
            var savedValue = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (savedValue === empty) {
                val id = data.id
                // The saved flag is read from SavedImageTexts only the first time this call is
                // composed. The remembered value has no key, so a new data instance does not read
                // it again.
                savedValue = mutableStateOf(DiscoverFavoriteManager.isFavorite(id))
                composer.updateRememberedValue(savedValue)
            }
            val isSavedState = savedValue as MutableState<Boolean>
            var scopeValue = composer.rememberedValue()
            if (scopeValue === empty) {
                // This scope is bound to the composition and is cancelled when this call leaves
                // it. The save toggle launches its request in this scope.
                scopeValue = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(scopeValue)
            }
            val coroutineScope = scopeValue as CoroutineScope
            var loadingValue = composer.rememberedValue()
            if (loadingValue === empty) {
                loadingValue = mutableStateOf(false)
                composer.updateRememberedValue(loadingValue)
            }
            val isLoadingState = loadingValue as MutableState<Boolean>
            val fillMaxSize = Modifier.fillMaxSize()
            val white = Color2.white
            val rectangle = ColorUtils.rectangleShape
            val rootModifier = LayoutSupport.navigationBarsPadding(
                LayoutSupport.statusBarsPadding(fillMaxSize.background(white, rectangle))
            )
            val columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.top, Alignment.CenterHorizontally, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(rootModifier)
            val nodeConstructor = NodeOps.constructor
            // Every layout node is emitted the same way: a new node when inserting, the existing
            // one when recomposing. The measure policy, composition locals, key hash and modifier
            // are then set, in that order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setCompositionLocals = NodeOps.setCompositionLocals
            Updater<ComposeUiNode>(composer).set(localMap, setCompositionLocals)
            val setCompositeKeyHash = NodeOps.setCompositeKeyHash
            // The compound key hash is written only on insert or when it differs from the stored
            // one, so an unchanged hash costs no node update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            val setModifier = NodeOps.setModifier
            Updater<ComposeUiNode>(composer).set(materialized, setModifier)

            // Top bar
            val modifierCompanion = Modifier
            // Only the top side, 22, is set here; mask 13 leaves start, end and bottom at their
            // defaults. The same order (start, top, end, bottom, mask) applies to the other
            // padding calls.
            val topBarModifier = Paddings.padding(
                modifierCompanion.fillMaxWidth(), 0.0f, 22f, 0.0f, 0.0f, 13
            )
            val rowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.start, Alignment.CenterVertically, composer, 48)
            val topBarKeyHash = composer.compoundKeyHash.hashCode()
            val topBarLocalMap = composer.currentCompositionLocalMap
            val topBarMaterialized = composer.materialize(topBarModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(topBarLocalMap, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != topBarKeyHash) {
                NodeHelpers.updateKeyHash(topBarKeyHash, composer, topBarKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(topBarMaterialized, setModifier)
            val edgePadding = 12f
            val closePadded = Paddings.padding(modifierCompanion, edgePadding, 0.0f, 0.0f, 0.0f, 14)
            val closeIconSize = 32f
            val closeModifier = closePadded.size(closeIconSize.dp)
            // This is true only when the onClose slot (bits 10 to 12) holds 2048, the
            // changed-instance value. The close action is then rebuilt around the new callback.
            val onCloseChanged = (dirty and 0x1c00) == 2048
            var closeAction = composer.rememberedValue()
            if (onCloseChanged || closeAction === empty) {
                closeAction = CallbackLambda(2, onClose)
                composer.updateRememberedValue(closeAction)
            }
            val closeClickModifier = ClickModifiers.clickableNoIndication(3, closeModifier, closeAction as () -> Unit, false)
            ImageComposables.image(Painters.painterResource(R.drawable.ic_back_arrow, 6, composer), null, closeClickModifier, null, null, 0.0f, null, composer, 48, 120)
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            LayoutSupport.Spacer(LayoutWeightElement(1.0f, true), composer)
            // While a save request runs, a progress indicator takes the place of the save icon, so
            // the toggle cannot be clicked again from the bar.
            if (isLoadingState.value) {
                // The two branches use different replace group keys, so their slots never mix when
                // the loading flag flips.
                composer.startReplaceGroup(-1959173211)
                ClickModifiers.progressIndicator(
                    Paddings.paddingAll(
                        Paddings.padding(modifierCompanion, 0.0f, 0.0f, 2f, 0.0f, 11).size(40.dp),
                        5f
                    ),
                    0L, composer, 0, 2
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1958959373)
                val savedIcon = Painters.painterResource(if (isSavedState.value) R.drawable.ic_article_saved else R.drawable.ic_article_save, 0, composer)
                val saveModifier = Paddings.padding(modifierCompanion, 0.0f, 0.0f, 2f, 0.0f, 11).size(40.dp)
                // The two state holders come from unkeyed remembers and stay the same object. Only
                // a new scope or a new data instance needs a new toggle lambda.
                val saveInputsChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(data)
                var saveAction = composer.rememberedValue()
                if (saveInputsChanged || saveAction === empty) {
                    val toggleSaved = DetailDataLambda(coroutineScope, data, isLoadingState, isSavedState, 0)
                    composer.updateRememberedValue(toggleSaved)
                    saveAction = toggleSaved
                }
                ImageComposables.image(savedIcon, null, ClickModifiers.clickable(3, saveModifier, saveAction as () -> Unit, false), null, null, 0.0f, null, composer, 48, 120)
                composer.end(false)
            }
            val actionIcon = Painters.painterResource(R.drawable.ic_article_share, 6, composer)
            val black = Color2.black
            val tint = BlendTint(5, black)
            val actionPadded = Paddings.padding(modifierCompanion, 0.0f, 0.0f, 14f, 0.0f, 11)
            val iconSize = 40f
            val actionModifier = actionPadded.size(iconSize.dp)
            val dataChanged = composer.changedInstance(data)
            var itemAction = composer.rememberedValue()
            if (dataChanged || itemAction === empty) {
                itemAction = DiscoverClickHandler(data, 1)
                composer.updateRememberedValue(itemAction)
            }
            ImageComposables.image(actionIcon, null, ClickModifiers.clickableNoIndication(3, actionModifier, itemAction as () -> Unit, false), null, null, 0.0f, tint, composer, 1572912, 56)
            composer.end(true)

            // Content list
            val listModifier = Paddings.padding(ColumnScopeInstance.weight(modifierCompanion, 1.0f), 0.0f, 8f, 0.0f, 0.0f, 13)
            // The last padding value reuses iconSize, 40.
            val contentPadding = PaddingValues(bottom = iconSize.dp)
            // The list content captures both data and viewModel, so a new instance of either
            // rebuilds it.
            val listInputsChanged = composer.changedInstance(data) or composer.changedInstance(viewModel)
            var listContent = composer.rememberedValue()
            if (listInputsChanged || listContent === empty) {
                listContent = DispatchingCallback(8, data, viewModel)
                composer.updateRememberedValue(listContent)
            }
            LazyLists.lazyColumn(listModifier, null, contentPadding, null, null, null, false, null, listContent as Function1<Any?, Unit>, composer, 384, 506)
            BoxSupport.Box(
                modifierCompanion.fillMaxWidth().height(1.dp).background(
                    Color2.copyAlpha(0.1f, black), rectangle
                ),
                composer, 6
            )

            // Bottom button
            val buttonBackground = Paddings.padding(modifierCompanion, 0.0f, edgePadding, 0.0f, edgePadding, 5).background(
                ColorUtils.color(118, 65, 237, 255), RoundedShapes.roundedPercent(100)
            )
            // This is true only when the onClick slot (bits 13 to 15) holds 16384, the
            // changed-instance value.
            val onClickChanged = (dirty and 0xe000) == 16384
            var buttonAction = composer.rememberedValue()
            if (onClickChanged || buttonAction === empty) {
                buttonAction = CallbackLambda(3, onClick)
                composer.updateRememberedValue(buttonAction)
            }
            // Horizontal padding reuses closeIconSize, 32; vertical padding is 13.
            val buttonModifier = Paddings.paddingSymmetric(
                ClickModifiers.clickable(3, buttonBackground, buttonAction as () -> Unit, false), closeIconSize, 13f, 0
            )
            val buttonPolicy = BoxSupport.boxMeasurePolicy(Alignment.Center, false)
            val buttonKeyHash = composer.compoundKeyHash.hashCode()
            val buttonLocalMap = composer.currentCompositionLocalMap
            val buttonMaterialized = composer.materialize(buttonModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(buttonPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(buttonLocalMap, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                NodeHelpers.updateKeyHash(buttonKeyHash, composer, buttonKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(buttonMaterialized, setModifier)
            val label = Strings.stringResource(R.string.discover_graph_add, composer)
            val labelStyle = TextAppearance.copy(
                AppTextStyles.regular, white, 15.sp, null, 0L, null, 0, 0L, null, null, null, 16777212
            )
            TextComposables.text(label, null, 0L, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 65022)
            composer.end(true)
            // This closes the root column. The overlay below is emitted after it as a sibling, not
            // as a child of the page column.
            composer.end(true)

            // Loading overlay
            if (isLoadingState.value) {
                composer.startReplaceGroup(-743435314)
                var overlayAction = composer.rememberedValue()
                if (overlayAction === empty) {
                    overlayAction = OverlayLambda(8)
                    composer.updateRememberedValue(overlayAction)
                }
                val overlayModifier = ClickModifiers.clickableNoIndication(3, fillMaxSize, overlayAction as () -> Unit, false)
                val overlayPolicy = BoxSupport.boxMeasurePolicy(Alignment.TopStart, false)
                val overlayKeyHash = composer.compoundKeyHash.hashCode()
                val overlayLocalMap = composer.currentCompositionLocalMap
                val overlayMaterialized = composer.materialize(overlayModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(overlayPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(overlayLocalMap, setCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != overlayKeyHash) {
                    NodeHelpers.updateKeyHash(overlayKeyHash, composer, overlayKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(overlayMaterialized, setModifier)
                var dismissAction = composer.rememberedValue()
                if (dismissAction === empty) {
                    dismissAction = OverlayLambda(9)
                    composer.updateRememberedValue(dismissAction)
                }
                LoadingDialogs.LoadingDialog(48, 1, dismissAction as () -> Unit, composer, false)
                composer.end(true)
            } else {
                // An empty replace group keeps the group at the end balanced when no overlay is
                // shown.
                composer.startReplaceGroup(-751915116)
            }
            composer.end(false)
            // The body never reads modifier, so the restart block gets the plain Modifier
            // companion.
            restartModifier = modifierCompanion
        } else {
            composer.skipToGroupEnd()
            restartModifier = modifier
        }
        // A null scope means nothing here can trigger a recomposition, so no restart block is
        // needed.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // On recomposition this calls the function again with the same arguments and the
            // caller's original changed bits.
            scope.updateScope { c, _ -> ImageTextContent(restartModifier, data, viewModel, onClose, onClick, c, changed or 1) }
        }
    }

    /**
     * Search page: a close icon, a search field, the popular searches from the
     * VIP configuration while the query is empty, and the results once a query
     * is typed (or suggestions when nothing matches).
     *
     * @param viewModel the view model that runs the search and provides suggestions
     * @param onClose callback when the close icon is clicked
     * @param onClick callback when a result is clicked
     */
    fun PopularSearchContent(
        modifier: Modifier,
        viewModel: DiscoverFeed,
        onClose: () -> Unit,
        onClick: (Any?) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-2139365293)
        // Slots: viewModel uses 16 or 32, onClose 128 or 256, onClick 1024 or 2048. The constant 6
        // fills the unused modifier slot.
        val dirty = changed or 6 or (if (composer.changedInstance(viewModel)) 32 else 16) or
            (if (composer.changedInstance(onClose)) 256 else 128) or
            (if (composer.changedInstance(onClick)) 2048 else 1024)
        val restartModifier: Modifier
        // With nothing changed, dirty is 6|16|128|1024 = 1174, and 1174 & 0x493 = 1170, so the
        // body may be skipped.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            // With no VIP data, or no popular search in it, the list is empty and the tag block
            // below is not shown.
            val data: AlarmVipData? = AlarmVipManager.getVipData()
            val search = data?.popularSearch?.search ?: emptyList()
            var queryValue = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (queryValue === empty) {
                queryValue = mutableStateOf("")
                composer.updateRememberedValue(queryValue)
            }
            val queryState = queryValue as MutableState<String>
            var resultsValue = composer.rememberedValue()
            if (resultsValue === empty) {
                resultsValue = mutableStateOf(emptyList<Any?>())
                composer.updateRememberedValue(resultsValue)
            }
            val resultsState: MutableState<List<Any?>> = resultsValue as MutableState<List<Any?>>
            var suggestionsValue = composer.rememberedValue()
            if (suggestionsValue === empty) {
                // Suggestions are built once, on first composition. A later viewModel instance
                // does not rebuild them.
                val mapper = LambdaDispatcher(27)
                suggestionsValue = viewModel.buildSuggestions(mapper)
                composer.updateRememberedValue(suggestionsValue)
            }
            val suggestions = suggestionsValue as List<Any?>
            val query = queryState.value
            val viewModelChanged = composer.changedInstance(viewModel)
            var searchEffect = composer.rememberedValue()
            if (viewModelChanged || searchEffect === empty) {
                searchEffect = MultiSuspendLambda(resultsState, viewModel, queryState, null, 18)
                composer.updateRememberedValue(searchEffect)
            }
            // The effect is keyed only on query. Each new query cancels the running search and
            // starts it again. A search lambda rebuilt for a new viewModel is first used at the
            // next query change.
            runtime.Composables.launchedEffect(query, searchEffect as Function2<Any?, Any?, Any?>, composer)
            val rootInsets = LayoutSupport.navigationBarsPadding(
                LayoutSupport.statusBarsPadding(Modifier.fillMaxSize())
            )
            val white = Color2.white
            val cornerRadius = 16f
            // Only the top two corners are rounded, at 16; the bottom corners stay square.
            val rootModifier = rootInsets.background(
                white, RoundedShapes.roundedCorners(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
            )
            val columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.top, Alignment.CenterHorizontally, composer, 48)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(rootModifier)
            val nodeConstructor = NodeOps.constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, NodeOps.setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, NodeOps.setCompositionLocals)
            val setCompositeKeyHash = NodeOps.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, NodeOps.setModifier)
            val modifierCompanion = Modifier
            val closeModifier = Paddings.padding(modifierCompanion, 12f, 22f, 0.0f, 0.0f, 12).size(32.dp)
            val alignedClose = with(androidx.compose.foundation.layout.ColumnScopeInstance) { closeModifier.align(Alignment.Start) }
            // This is true only when the onClose slot (bits 7 to 9) holds 256, the
            // changed-instance value.
            val onCloseChanged = (dirty and 0x380) == 256
            var closeAction = composer.rememberedValue()
            if (onCloseChanged || closeAction === empty) {
                closeAction = CallbackLambda(6, onClose)
                composer.updateRememberedValue(closeAction)
            }
            val closeClickModifier = ClickModifiers.clickableNoIndication(3, alignedClose, closeAction as () -> Unit, false)
            ImageComposables.image(Painters.painterResource(R.drawable.ic_back_arrow, 6, composer), null, closeClickModifier, null, null, 0.0f, null, composer, 48, 120)
            var queryUpdater = composer.rememberedValue()
            if (queryUpdater === empty) {
                queryUpdater = TextStateLambda(11, queryState)
                composer.updateRememberedValue(queryUpdater)
            }
            com.bumptech.glide.nameInputField(
                Modifier, queryUpdater as Function1<Any?, Unit>, queryState.value,
                Strings.stringResource(R.string.discover_search_hint, composer), composer, 48
            )
            // Popular tags show only while the query is empty and the configured list has entries.
            if (queryState.value.length == 0 && !search.isEmpty()) {
                composer.startReplaceGroup(-1340306915)
                var tagAction = composer.rememberedValue()
                if (tagAction === empty) {
                    tagAction = TextStateLambda(12, queryState)
                    composer.updateRememberedValue(tagAction)
                }
                com.bumptech.glide.popularSearches(
                    search, tagAction as Function1<Any?, Unit>,
                    Strings.stringResource(R.string.discover_popular_search, composer), composer, 48
                )
            } else {
                // The same key is used for both empty branches. Each opens an empty group that the
                // matching end closes.
                composer.startReplaceGroup(-1343525831)
            }
            composer.end(false)
            if (queryState.value.length > 0) {
                composer.startReplaceGroup(-1340060000)
                // A non-empty query with no results shows the suggestions list under its own title
                // instead of an empty page.
                if (resultsState.value.isEmpty()) {
                    // No matches: show the suggestions instead
                    composer.startReplaceGroup(-1340026644)
                    val emptyTitle = Strings.stringResource(R.string.discover_search_no_result, composer)
                    SearchResults.ResultList(
                        null, Strings.stringResource(R.string.discover_search_suggestions, composer), suggestions, emptyTitle,
                        onClick, composer, (dirty shl 3) and 0xe000, 1
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1339693208)
                    SearchResults.ResultList(
                        null, null, resultsState.value, Strings.stringResource(R.string.discover_search_results, composer),
                        onClick, composer, (dirty shl 3) and 0xe000, 3
                    )
                    composer.end(false)
                }
            } else {
                composer.startReplaceGroup(-1343525831)
            }
            composer.end(false)
            composer.end(true)
            restartModifier = modifierCompanion
        } else {
            composer.skipToGroupEnd()
            restartModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block is given the plain Modifier companion when the body ran, and the
            // received modifier when the body was skipped.
            scope.updateScope { c, _ -> PopularSearchContent(restartModifier, viewModel, onClose, onClick, c, changed or 1) }
        }
    }
}
