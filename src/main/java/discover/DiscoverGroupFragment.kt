/*
 * Shows one discover definition as a full-screen Compose dialog. onCreateView reads the lazily
 * supplied DiscoverDefinition, logs a page-view message to Crashlytics and hosts a compose view,
 * and DefinitionContent builds that screen. DefinitionContent keeps its state in composer slots
 * that must be read in the same order on every pass: a loading flag, the groups taken from
 * DiscoverGroupViewModel, a coroutine scope, a message host, the section and load states and a
 * click handler. Two launched effects receive the section and load state objects, and the lazy
 * column's content reads the same objects. While the loading flag is true, a caption badge is
 * drawn over the list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package discover

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.graphics.Color
import lazylists.LazyLists
import androidx.compose.ui.text.TextStyle
import app.codec.copy
import android.content.res.Resources
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.node.ComposeUiNode
import B2.DiscoverGroupLoad
import G.DiscoverGroupList
import kotlinx.coroutines.CoroutineScope
import Q.LazyListStates
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.IndexedCallback
import app.dialog.BaseDialogFragment
import app.ui.lambdas.TextComposable
import kotlin.coroutines.EmptyCoroutineContext
import life.enerjoy.alarm.routine.data.configs.DiscoverDefinition
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import viewmodel.DiscoverGroupIdle
import viewmodel.DiscoverGroupState
import viewmodel.DiscoverGroupViewModel
import androidx.compose.ui.graphics.RectangleShape
import life.enerjoy.alarm.R
import androidx.compose.foundation.layout.Arrangement
import app.ui.theme.AppTextStyles
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambdaInstance

class DiscoverGroupFragment : BaseDialogFragment() {
    /**
     * Resolved on first read from the callback; onCreateView casts the result to a nullable
     * DiscoverDefinition and treats null as the empty case.
     */
    @JvmField
    val discoverDefinition: kotlin.Lazy<*> = lazy(IndexedCallback(this, 17))

    /**
     * Assigned once in init; the view model is first obtained when DefinitionContent reads value
     * while it fills the groups slot on the first composition.
     */
    @JvmField
    val viewModel: kotlin.Lazy<*>

    init {
        val fragmentProducer = We.OwnerProducer(this, 23)
        // LazyThreadSafetyMode.NONE gives this owner lazy no locking, so its first read must not
        // race with another thread.
        val ownerLazy = lazy(kotlin.LazyThreadSafetyMode.NONE, We.OwnerProducer(fragmentProducer, 24))
        viewModel = D8.FragmentHelpers.viewModels(
            this,
            DiscoverGroupViewModel::class,
            app.routine.detail.OwnerViewModelProducer(ownerLazy, 4),
            app.routine.detail.OwnerViewModelProducer(ownerLazy, 5),
            Dd.DefaultFactoryProducer(28, this, ownerLazy),
        )
    }

    override fun getThemeResId(): Int
        = R.style.timer_theme_0149

    override fun getWindowAnimations(): Int
        = R.style.DialogWindowAnimation

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        val definition = discoverDefinition.value as DiscoverDefinition?
        if (definition == null) {
            val context = requireContext()
            val view = D8.FragmentHelpers.composeView(context, DiscoverGroupComposableSingletons.emptyContent)
            e0()
            return view
        }
        // The page-view message carries the feature title under the key Name and is written to the
        // Crashlytics log before the content view is built.
        val params = mapOf("Name" to definition.featureTitle)
        val tracker: app.brinotor.BrinoTor = app.brinotor.BrinoTor
        val message = app.util.concatChecked("Card_Page_Viewed", "event: ", "Card_Page_Viewed", "message", params)
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message)
        val context = requireContext()
        // The composable lambda wraps DiscoverItemAction with this fragment and the non-null
        // definition, under a fixed key that identifies it across recompositions.
        return D8.FragmentHelpers.composeView(context, composableLambdaInstance(1187046932, true, DiscoverItemAction(this, definition)))
    }

    /**
     * Builds the whole screen inside one restart group: it either runs the body or skips to the
     * group end, then registers DiscoverItemAction so the same call can run again on
     * recomposition.
     */
    fun DefinitionContent(definition: DiscoverDefinition, composer: Composer, changed: Int) {
        composer.startRestartGroup(1400479141)
        // Each parameter gets two bits of the dirty mask: 4 or 2 for definition and 32 or 16 for
        // this fragment, where the higher value marks a new instance.
        val dirty = changed or
            (if (composer.changedInstance(definition)) 4 else 2) or
            (if (composer.changedInstance(this)) 32 else 16)
        // 0x13 keeps the force bit and the low bit of each parameter pair. With changed at 0 and
        // both inputs unchanged, dirty is 2 | 16 = 18, so the body is skipped unless the force bit
        // is set; a new definition gives 4 | 16 = 20, which masks to 16, and the body runs.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val listState = LazyListStates.remember(0, 0, 3, composer)
            val empty = Composer.Empty

            // Slots come back from rememberedValue in call order, so adding, removing or
            // reordering a remembered value here shifts every later slot; each slot is filled only
            // while it still holds Composer.Empty.
            var loadingSlot = composer.rememberedValue()
            if (loadingSlot === empty) {
                loadingSlot = androidx.compose.runtime.mutableStateOf(false)
                composer.updateRememberedValue(loadingSlot)
            }
            val loadingState = loadingSlot as MutableState<*>

            // Groups are taken once, from the definition passed on the first composition; this
            // slot checks only for Composer.Empty, so a later definition with another resource
            // config does not rebuild them.
            var groupsSlot = composer.rememberedValue()
            if (groupsSlot === empty) {
                val groupViewModel = viewModel.value as DiscoverGroupViewModel
                val resourceConfig: List<String> = definition.resourceConfig
                groupsSlot = groupViewModel.groupsFromResources(resourceConfig)
                composer.updateRememberedValue(groupsSlot)
            }
            val groups = groupsSlot as List<*>

            // Card height: 44.8% of the screen width, converted from pixels to dp.
            val density = with(composer.consume(LocalDensity) as androidx.compose.ui.unit.Density) { 1.0f.dp.toPx() }
            // A width of 2000 with a density of 2.5 gives 2000 × 0.448 / 2.5 = 358.4.
            val cardHeight = (Resources.getSystem().displayMetrics.widthPixels * 0.448 / density).toFloat()

            // A scope made by createCompositionCoroutineScope is cancelled when this composition
            // leaves, so coroutines started in it cannot outlive the screen.
            var scopeSlot = composer.rememberedValue()
            if (scopeSlot === empty) {
                scopeSlot = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                composer.updateRememberedValue(scopeSlot)
            }
            val coroutineScope = scopeSlot as CoroutineScope
            val messageHostState = Ug.MessageHosts.rememberState(composer)

            var sectionsSlot = composer.rememberedValue()
            if (sectionsSlot === empty) {
                sectionsSlot = androidx.compose.runtime.mutableStateOf(emptyList<Any>())
                composer.updateRememberedValue(sectionsSlot)
            }
            val sectionsState = sectionsSlot as MutableState<*>

            var loadSlot = composer.rememberedValue()
            if (loadSlot === empty) {
                // The load state starts at DiscoverGroupIdle. The same object is handed to the
                // load effect and to the list content, and here it is only read.
                loadSlot = androidx.compose.runtime.mutableStateOf(DiscoverGroupIdle)
                composer.updateRememberedValue(loadSlot)
            }
            val loadState: State<*> = loadSlot as MutableState<*>

            var loadedItemsSlot = composer.rememberedValue()
            if (loadedItemsSlot === empty) {
                loadedItemsSlot = androidx.compose.runtime.mutableStateOf(emptyList<Any>())
                composer.updateRememberedValue(loadedItemsSlot)
            }
            val loadedItemsState = loadedItemsSlot as MutableState<*>

            // The click handler is rebuilt only when the scope instance or the message host state
            // changes; the loading flag needs no check because its slot object never changes.
            val clickInputsChanged = composer.changedInstance(coroutineScope) or composer.changed(messageHostState)
            var clickSlot = composer.rememberedValue()
            if (clickInputsChanged || clickSlot === empty) {
                clickSlot = ItemClickHandler(coroutineScope, messageHostState, loadingState, 1)
                composer.updateRememberedValue(clickSlot)
            }
            val onItemClick = clickSlot as Function1<*, *>

            val groupsChanged = composer.changedInstance(groups)
            var sectionsEffect = composer.rememberedValue()
            // The sections effect is rebuilt when the groups instance changes, and the launched
            // effect below is keyed on groups as well.
            if (groupsChanged || sectionsEffect === empty) {
                sectionsEffect = Gg.DiscoverGroupSections(groups, sectionsState, null, 1)
                composer.updateRememberedValue(sectionsEffect)
            }
            n0.ComposeEffects.launchedEffect(groups, sectionsEffect as Function2<*, *, *>, composer)

            // Reading loadState.value during composition subscribes this scope to it, so each new
            // load state recomposes the screen and gives the second effect a new key.
            val loadValue = loadState.value as DiscoverGroupState
            val groupsChangedForLoad = composer.changedInstance(groups)
            var loadEffect = composer.rememberedValue()
            if (groupsChangedForLoad || loadEffect === empty) {
                loadEffect = DiscoverGroupLoad(groups, loadState, loadedItemsState, null, 23)
                composer.updateRememberedValue(loadEffect)
            }
            n0.ComposeEffects.launchedEffect(loadValue, loadEffect as Function2<*, *, *>, composer)

            val fill = Modifier.fillMaxSize()
            val lightColor = Color.White
            val columnModifier = fill.background(lightColor, RectangleShape).statusBarsPadding().navigationBarsPadding()
            val columnPolicy = O.Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compoundKey = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedColumn = composer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // The column node is emitted by hand: createNode with the factory on first insertion,
            // otherwise useNode, then the measure policy, composition locals, composite key hash
            // and modifier are written in that order. The key hash is written only on insertion or
            // when the stored value differs.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
            val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compoundKey) {
                runtime.ComposeNodes.updateCompositeKeyHash(compoundKey, composer, compoundKey, setCompoundKey)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(materializedColumn, setModifier)

            val featureTitle = definition.featureTitle
            val selfChanged = composer.changedInstance(this)
            var dismissSlot = composer.rememberedValue()
            // The dismiss callback is a bound reference to dismissAllowingStateLoss on this
            // fragment and is rebuilt only when the fragment instance changes, so the title bar
            // gets the same callback object across recompositions.
            if (selfChanged || dismissSlot === empty) {
                val dismissReference = F0.BoundMethodReference(
                    0,
                    this,
                    DiscoverGroupFragment::class.java,
                    "dismissAllowingStateLoss",
                    "dismissAllowingStateLoss()V",
                    0,
                    10,
                )
                composer.updateRememberedValue(dismissReference)
                dismissSlot = dismissReference
            }
            // The title bar receives the same listState that the lazy column below scrolls.
            app.ui5.TitleBar(
                null, 0, featureTitle, null, null, false, listState, 0, 0, false, 0, false, null, null,
                dismissSlot as Function0<Unit>, composer, 0, 0, 32635,
            )

            val contentPadding = PaddingValues(bottom = 21.dp)
            // sectionsState, loadState and loadedItemsState are not part of this check because
            // their slot objects never change; the list content is given the state objects rather
            // than their current values.
            val contentInputsChanged = composer.changedInstance(definition) or composer.changed(listState) or
                composer.changed(cardHeight) or composer.changed(onItemClick)
            val contentSlot = composer.rememberedValue()
            val listContent: Any?
            if (!contentInputsChanged && contentSlot !== empty) {
                listContent = contentSlot
            } else {
                listContent = DiscoverGroupList(
                    definition,
                    listState,
                    sectionsState,
                    loadState,
                    loadedItemsState,
                    cardHeight,
                    onItemClick,
                    1,
                )
                composer.updateRememberedValue(listContent)
            }
            LazyLists.lazyColumn(fill, listState, contentPadding, null, null, null, false, null, listContent as Function1<*, *>, composer, 390, 504)
            // Closes the column node; the loading overlay and the message host emitted next sit
            // beside the column in the same parent.
            composer.endNode()

            // The two branches use different replace-group keys, so turning the loading flag on or
            // off swaps the overlay in or out without one branch's slots being taken for the
            // other's.
            if (loadingState.value as Boolean) {
                composer.startReplaceGroup(371979777)
                val topStart = Alignment.TopStart
                val overlayPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val overlayKey = composer.compositeKeyHashCode.hashCode()
                val overlayLocalMap = composer.currentCompositionLocalMap
                val materializedOverlay = composer.materialize(fill)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(overlayPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(overlayLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != overlayKey) {
                    runtime.ComposeNodes.updateCompositeKeyHash(overlayKey, composer, overlayKey, setCompoundKey)
                }
                Updater<ComposeUiNode>(composer).set(materializedOverlay, setModifier)

                val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
                val center = Alignment.BottomCenter
                // RoundedCornerShape(100) is given in percent, which makes the badge a pill; it
                // sits at the bottom center above the navigation bar inset, on 30% black behind
                // white caption text.
                val badgeModifier = with(boxScope) { Modifier.align(center) }.navigationBarsPadding().background(
                        Color.Black.copy(alpha = 0.3f),
                        RoundedCornerShape(100),
                    ).padding(horizontal = 16.dp, vertical = 8.dp)
                val badgePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val badgeKey = composer.compositeKeyHashCode.hashCode()
                val badgeLocalMap = composer.currentCompositionLocalMap
                val materializedBadge = composer.materialize(badgeModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(badgePolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(badgeLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != badgeKey) {
                    runtime.ComposeNodes.updateCompositeKeyHash(badgeKey, composer, badgeKey, setCompoundKey)
                }
                Updater<ComposeUiNode>(composer).set(materializedBadge, setModifier)
                TextComposable.text(
                    C1.ComposeStrings.string(R.string.discover_loading_hint, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyle.copy(
                        AppTextStyles.caption, lightColor, 12.sp, null, 0L, null, 0, 0L, null, null, null,
                        16777212,
                    ),
                    composer, 0, 0, 65534,
                )
                // Three closes in order: the badge node, the overlay box node, then the replace
                // group opened for the loading branch.
                composer.endNode(); composer.endNode(); composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(357001693)
                composer.endReplaceGroup()
            }
            // The message host is emitted last, after the list and the overlay, and its content
            // lambda is remembered under a fixed key.
            Ug.MessageHosts.host(
                messageHostState,
                v0.ComposableLambdas.remember(1823862447, Vd.MessageHostContent(messageHostState, 8), composer),
                composer,
                48,
            )
        } else {
            // Nothing changed and no force bit was set, so the composer keeps the earlier output
            // of the whole group.
            composer.skipToGroupEnd()
        }
        val recomposeScope = composer.endRestartGroup()
        // A null scope means nothing read in this group can trigger recomposition; otherwise the
        // scope re-runs through DiscoverItemAction with the same definition and the original
        // changed flags.
        if (recomposeScope != null) {
            recomposeScope.updateScope(DiscoverItemAction(this, definition, changed) as (Composer, Int) -> Unit)
        }
    }

    override fun getScreenName(): String
        = "discover_group"

    companion object {
        /** A constant the compiled callers read before they use a DiscoverGroupFragment. */
        const val ZERO_VALUE: Int = 0
    }
}
