/*
 * Routes one Function2 type to one of twenty-six screen bodies, chosen by the kind integer fixed
 * at construction. Constructors store up to five captured values in the modifier and arg1 to arg4
 * slots. invoke then casts those values back to the types its branch expects and calls a screen or
 * dialog composable. Most branches forward the captured values plus the composer taken from p1.
 * Kinds 3, 21 and 24 build their layout inline, opening nodes on the composer and closing them in
 * nested order. Kind 5 reads p1 and p2 as an index and a Sku and acts as a purchase click handler
 * instead of drawing.
 */
package app.ui.callbacks

import account.AccountViewModel
import actions.SkuAction
import android.support.v4.media.session.ComposeWidgetUtils
import androidx.compose.foundation.Backgrounds
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutModifiers
import androidx.compose.foundation.layout.SizeModifiers
import androidx.lifecycle.ViewModelScopes
import ui.actions.AudioScreensKt
import app.auth.LoginViewModel
import billing.BillingState
import cards.Cards
import clicks.ClickModifiers
import com.bumptech.glide.TextUnits
import app.ui.common2.ComposeUiHelpers
import composition.KeyHashes
import coroutines.Launcher
import dialog.BaseDialogFragment
import app.discover.DiscoverFeed
import discover.FeedItem
import discover.FeedScreens
import app.discover.ScreenTitle
import entries.EntryModel
import entries.EntryScreens
import events.EventHandler
import app.habit.filter.HabitFilter
import focus.FocusHandle
import graphics.ColorFactory
import graphics.Colors
import graphics.TintFilter
import habits.HabitRowState
import habits.HabitScreens
import handlers.ClickCallback
import lambda.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowPolicies
import lazy.LazyLists
import life.enerjoy.alarm.main.library.motivation.MotivationDetailFragment
import life.enerjoy.alarm.module.account.settings.UserNameEditDialog
import life.enerjoy.alarm.routine.data.configs.Audio
import life.enerjoy.alarm.routine.data.configs.ImageTextData
import life.enerjoy.alarm.routine.data.configs.LongGraphData
import life.enerjoy.alarm.routine.data.configs.Meditation
import life.enerjoy.alarm.routine.data.configs.ResourceConfig
import life.enerjoy.alarm.routine.data.configs.Soundscape
import life.enerjoy.alarm.schedule.db.RoomHabit
import lists.ListState
import app.login.LoginFlowViewModel
import app.ui.login.LoginScreensKt
import material.Texts
import measure.ContentScales
import media.MediaPlayerModel
import motivation.ClickAction
import motivation.MotivationScreenKt
import motivation.MotivationTheme
import motivation.MotivationViewModel
import app.navigation.NavContext
import node.NodeSetters
import options.OptionsFragment
import purchase.PurchaseUiState
import purchase.PurchaseViewModel
import resources.StringResources
import app.routine.detail.RoutineGraphComposablesKt
import routine.RoutineListContent
import app.routine.detail.RoutineScreens
import runtime.Composers
import runtime.MutableState
import runtime.ReadableState
import runtime.RuntimeHelpers
import runtime.UiComposer
import screens.ZSection
import settings.SettingsModel
import shapes.Shapes
import spacing.Paddings
import store.Sku
import style.TextAlign
import app.task.dialogs.ManageTaskFilterDialog
import app.codec.TextStyle2
import theme.TextStyles
import ui.Alignments
import ui.ComposedModifiers
import A0.Modifier2
import ui.ModifierRoot
import unit.DpValue
import util.AppUtils
import util.UiHelpers

/**
 * The five slots are untyped, so the pairing between a constructor and a branch is what keeps the
 * casts valid. A value stored for one kind and read by another throws ClassCastException at the
 * first cast. Changing which slot a branch reads means changing the constructor that fills it for
 * that kind.
 */
class ScreenContentLambda2 private constructor(

    val modifier: Any?,
    val arg1: Any?, val arg2: Any?,
    val arg3: Any?, val arg4: Any?,
    // Selects which composable body invoke runs
    val kind: Int

) : Function2<Any?, Any?, Any?> {

    /**
     * General entry point for branches whose captured values already sit in modifier, arg1 to arg4
     * order. The caller supplies kind, and the modifier must be a Modifier2 here even though the
     * slot itself accepts any value.
     */
    constructor(
        modifier: Modifier2, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, changed: Int, kind: Int
    ) : this(modifier, arg1, arg2, arg3, arg4, kind)

    /**
     * p1 carries the composer in each drawing branch, and p2 is read as the changed bits only by
     * kinds 3, 21 and 24, which decide for themselves whether to skip. Kind 5 instead reads p1 as
     * an Int index and p2 as a Sku. Each branch returns Unit, not the result of the inner call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel meaning a remembered slot holds nothing yet. Kinds 21 and 24 compare against it
        // by identity to decide whether to build and store a fresh callback or content lambda.
        val emptyValue = Composers.empty
        // Any kind outside 0 to 24 falls through to the else branch, which treats arg1 as a
        // FeedItem. The feed-item constructor passes 25 to reach it.
        when (kind) {
            0 -> {
                val resources = arg1 as Map<*, *>
                val config = arg2 as ResourceConfig
                val contentModifier = modifier as Modifier2
                val onSelect = arg3 as Function1<*, *>
                val onDismiss = arg4 as Function0<*>
                val composer = p1 as UiComposer
                // Each forwarding branch passes its own fixed constant through
                // RuntimeHelpers.updateChangedFlags as the callee's last argument. For example,
                // this branch uses 24577 and kind 6 uses 24625. The value travels with its call,
                // so copy it unchanged if a call moves to another branch.
                MoodScreens.drawResourceOptions(
                    resources, config, contentModifier, onSelect, onDismiss, composer,
                    RuntimeHelpers.updateChangedFlags(24577)
                )
                return Unit
            }

            1 -> {
                val contentModifier = modifier as Modifier2
                val settings = arg1 as SettingsModel
                val navContext = arg2 as NavContext
                val onSelect = arg3 as Function1<*, *>
                val entry = arg4 as EntryModel
                val composer = p1 as UiComposer
                ZSection.section(
                    contentModifier, settings, navContext, onSelect, entry, composer,
                    RuntimeHelpers.updateChangedFlags(7)
                )
                return Unit
            }

            // Slot use is shuffled here: arg4, arg1 and arg2 become the three actions in that
            // order. This matches how the kind-2 constructor lists its parameters, so change the
            // order in both places together.
            2 -> {
                val contentModifier = modifier as Modifier2
                val onSelect = arg3 as Function1<*, *>
                val firstAction = arg4 as Function0<*>
                val secondAction = arg1 as Function0<*>
                val thirdAction = arg2 as Function0<*>
                val composer = p1 as UiComposer
                ComposeWidgetUtils.actionsRow(
                    contentModifier, onSelect, firstAction, secondAction, thirdAction, composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }

            // Draws the options sheet inline instead of delegating: a full-width column holding a
            // centred title, a card with the option list, and the dialog's own bottom content. The
            // list state rides in the modifier slot, which is why this kind goes through the
            // untyped constructor.
            3 -> {
                val dialog = arg1 as OptionsFragment
                val options = arg2 as ArrayList<*>
                val listState = modifier as ListState
                val onSelect = arg3 as Function1<*, *>
                val selection = arg4 as MutableState
                val composer = p1 as UiComposer
                val changed = p2 as Int
                OptionsFragment.defaultFlags
                // shouldExecute receives bit 0 of changed and whether the low two bits differ from
                // 2. For example, changed = 2 yields (0, false) and changed = 3 yields (1, true).
                // When it returns false, the else branch calls skipToGroupEnd instead of emitting
                // anything.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val root = ModifierRoot.INSTANCE
                    val columnModifier = SizeModifiers.fillMaxWidth(root, 1.0f)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(columnModifier, composer)
                    val factory = NodeSetters.constructor
                    // Node protocol, repeated for each layout node in this file. Start a reusable
                    // node, then create it with the factory on first insertion or reuse the
                    // existing one. Next set the measure policy, composition-local map, key hash
                    // and materialised modifier, emit the children, and close with end(true).
                    // Leaving out the close keeps the node open, so later content would nest under
                    // it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(columnPolicy, NodeSetters.setMeasurePolicy, composer)
                    RuntimeHelpers.set(localMap, NodeSetters.setLocalMap, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // no longer matches, so an unchanged hash costs no update on a later pass.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.set(materialized, NodeSetters.setModifier, composer)
                    val centerHorizontally = Alignments.centerHorizontally
                    val titleModifier = Paddings.padding(
                        HorizontalAlignElement(centerHorizontally), 0.0f, 54f, 0.0f, 0.0f, 13
                    )
                    // The title text comes from a string resource looked up through the composer.
                    // It is placed with 54 of top padding, centred horizontally in the column, in
                    // dark 16 sp title style.
                    val title = StringResources.stringResource(2131951958, composer)
                    val titleStyle = TextStyles.title
                    val titleSize = TextUnits.sp(16)
                    Texts.text(
                        title, titleModifier, Colors.dark, titleSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, titleStyle, composer, 3456, 1572864, 65520
                    )
                    // The card is padded 20 at the start and 16 at the top. Its body is a
                    // composable lambda remembered under a fixed key, built from OptionListContent
                    // over the options, list state, selection callback and selection state.
                    Cards.card(
                        Paddings.padding(root, 20f, 16f, 0.0f, 0.0f, 12),
                        ComposableLambdas.rememberComposableLambda(
                            1636436316, OptionListContent(options, listState, onSelect, selection, 10), composer
                        ),
                        composer, 48
                    )
                    // The fragment supplies its own bottom content, centred horizontally with 32
                    // above and 5 below, placed after the card in the column.
                    dialog.BottomContent(
                        Paddings.padding(HorizontalAlignElement(centerHorizontally), 0.0f, 32f, 0.0f, 5f, 5),
                        composer, 0
                    )
                    // Closes the column node opened above. The title, card and bottom content
                    // emitted since then become its children in that order.
                    composer.end(true)
                } else {
                    // Reached when shouldExecute declines; the column and its children from the
                    // previous pass are kept as they are.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val contentModifier = modifier as Modifier2
                val billingState = arg1 as BillingState
                val uiState = arg2 as PurchaseUiState
                val items = arg3 as ArrayList<*>
                val onItemClick = arg4 as Function2<*, *, *>
                val composer = p1 as UiComposer
                ZSection.sectionList(
                    contentModifier, billingState, uiState, items, onItemClick, composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }

            // Not a drawing body. Invoked with an item index and its Sku, it starts
            // SkuSelectionTask in the view model's scope. Then, only when the current billing
            // state is not active, it opens the purchase flow for that Sku.
            5 -> {
                val viewModel = arg1 as PurchaseViewModel
                val billingState: ReadableState = arg2 as MutableState
                val onSku = arg3 as Function1<*, *>
                val dialogState = modifier as MutableState
                val skuState = arg4 as MutableState
                val index = p1 as Int
                val sku = p2 as Sku
                // The task launches before, and independently of, the billing check below, so
                // selection work starts whether or not a purchase dialog follows.
                Launcher.launch(
                    ViewModelScopes.scope(viewModel), null, null, SkuSelectionTask(viewModel, index, null, 1), 3
                )
                // billingState is read through its value when the click arrives, not when this
                // object was built. showPurchase receives the dialog and sku states together with
                // a SkuAction wrapping onSku and the chosen Sku.
                if (!(billingState.value as BillingState).billing.current().isActive()) {
                    ZSection.showPurchase(dialogState, skuState, sku, SkuAction(onSku, sku, 3))
                }
                return Unit
            }

            // The habit row state travels in the modifier slot, and the three actions come from
            // arg4, arg2 and arg3 in the order habitRow expects them.
            6 -> {
                val habit = arg1 as RoomHabit
                val firstAction = arg4 as Function0<*>
                val secondAction = arg2 as Function0<*>
                val rowState = modifier as HabitRowState
                val thirdAction = arg3 as Function0<*>
                val composer = p1 as UiComposer
                HabitScreens.habitRow(
                    habit, firstAction, secondAction, rowState, thirdAction, composer,
                    RuntimeHelpers.updateChangedFlags(24625)
                )
                return Unit
            }

            7 -> {
                val contentModifier = modifier as Modifier2
                val navContext = arg1 as NavContext
                val flowViewModel = arg2 as LoginFlowViewModel
                val loginViewModel = arg4 as LoginViewModel
                val onSelect = arg3 as Function1<*, *>
                val composer = p1 as UiComposer
                LoginScreensKt.loginScreen(
                    contentModifier, navContext, flowViewModel, loginViewModel, onSelect, composer,
                    RuntimeHelpers.updateChangedFlags(7)
                )
                return Unit
            }

            8 -> {
                val contentModifier = modifier as Modifier2
                val flowViewModel = arg1 as LoginFlowViewModel
                val loginViewModel = arg2 as LoginViewModel
                val onSelect = arg3 as Function1<*, *>
                val onDismiss = arg4 as Function0<*>
                val composer = p1 as UiComposer
                LoginScreensKt.loginForm(
                    contentModifier, flowViewModel, loginViewModel, onSelect, onDismiss, composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }

            9 -> {
                val dialog = arg1 as UserNameEditDialog
                val contentModifier = modifier as Modifier2
                val accountViewModel = arg2 as AccountViewModel
                val onSave = arg3 as Function1<*, *>
                val onDismiss = arg4 as Function0<*>
                val composer = p1 as UiComposer
                UserNameEditDialog.defaultFlags
                dialog.Content(
                    contentModifier, accountViewModel, onSave, onDismiss, composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }

            10 -> {
                val contentModifier = modifier as Modifier2
                val entry = arg1 as EntryModel
                val player = arg2 as MediaPlayerModel
                val navContext = arg4 as NavContext
                val onSelect = arg3 as Function1<*, *>
                val composer = p1 as UiComposer
                EntryScreens.entryCard(
                    contentModifier, entry, player, navContext, onSelect, composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }

            11 -> {
                val contentModifier = modifier as Modifier2
                val data = arg1 as ImageTextData
                val feed = arg2 as DiscoverFeed
                val firstAction = arg4 as Function0<*>
                val secondAction = arg3 as Function0<*>
                val composer = p1 as UiComposer
                RoutineScreens.imageText(
                    contentModifier, data, feed, firstAction, secondAction, composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }

            12 -> {
                val contentModifier = modifier as Modifier2
                val feed = arg1 as DiscoverFeed
                val data = arg2 as LongGraphData
                val firstAction = arg4 as Function0<*>
                val secondAction = arg3 as Function0<*>
                val composer = p1 as UiComposer
                RoutineGraphComposablesKt.longGraph(
                    contentModifier, feed, data, firstAction, secondAction, composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }

            13 -> {
                val contentModifier = modifier as Modifier2
                val dialog = arg1 as BaseDialogFragment
                val navContext = arg2 as NavContext
                val firstAction = arg4 as Function0<*>
                val secondAction = arg3 as Function0<*>
                val composer = p1 as UiComposer
                AppUtils.dialogContent(
                    contentModifier, dialog, navContext, firstAction, secondAction, composer,
                    RuntimeHelpers.updateChangedFlags(27649)
                )
                return Unit
            }

            14 -> {
                val contentModifier = modifier as Modifier2
                val text = arg1 as String
                val audio = arg2 as Audio
                val player = arg3 as MediaPlayerModel
                val onDismiss = arg4 as Function0<*>
                val composer = p1 as UiComposer
                AudioScreensKt.audioScreen(
                    contentModifier, text, audio, player, onDismiss, composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }

            15 -> {
                val contentModifier = modifier as Modifier2
                val meditation = arg1 as Meditation
                val player = arg2 as MediaPlayerModel
                val firstAction = arg3 as Function1<*, *>
                val secondAction = arg4 as Function1<*, *>
                val composer = p1 as UiComposer
                ComposeUiHelpers.meditationCard(
                    contentModifier, meditation, player, firstAction, secondAction, composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }

            16 -> {
                val contentModifier = modifier as Modifier2
                val soundscape = arg1 as Soundscape
                val player = arg2 as MediaPlayerModel
                val firstAction = arg3 as Function1<*, *>
                val secondAction = arg4 as Function1<*, *>
                val composer = p1 as UiComposer
                ComposeUiHelpers.soundscapeCard(
                    contentModifier, soundscape, player, firstAction, secondAction, composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }

            17 -> {
                val contentModifier = modifier as Modifier2
                val text = arg1 as String
                val focus = arg2 as FocusHandle
                val onChange = arg3 as Function1<*, *>
                val onDismiss = arg4 as Function0<*>
                val composer = p1 as UiComposer
                UiHelpers.textInput(
                    contentModifier, text, focus, onChange, onDismiss, composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }

            // Kinds 18 and 19 differ only in what arg4 holds: a ScreenTitle for the title section,
            // a HabitFilter for the filter section. Both read the dialog from arg1 and the item
            // list from arg2.
            18 -> {
                val dialog = arg1 as ManageTaskFilterDialog
                val contentModifier = modifier as Modifier2
                val items = arg2 as List<*>
                val screenTitle = arg4 as ScreenTitle
                val onSelect = arg3 as Function1<*, *>
                val composer = p1 as UiComposer
                ManageTaskFilterDialog.defaultFlags
                dialog.TitleSection(
                    contentModifier, items, screenTitle, onSelect, composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }

            19 -> {
                val dialog = arg1 as ManageTaskFilterDialog
                val contentModifier = modifier as Modifier2
                val items = arg2 as List<*>
                val filter = arg4 as HabitFilter
                val onSelect = arg3 as Function1<*, *>
                val composer = p1 as UiComposer
                ManageTaskFilterDialog.defaultFlags
                dialog.FilterSection(
                    contentModifier, items, filter, onSelect, composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }

            // The two Function1 callbacks reach ActionSection as arg3 then arg2, mirroring the
            // kind-20 constructor's parameter order.
            20 -> {
                val dialog = arg1 as ManageTaskFilterDialog
                val contentModifier = modifier as Modifier2
                val onDismiss = arg4 as Function0<*>
                val firstAction = arg3 as Function1<*, *>
                val secondAction = arg2 as Function1<*, *>
                val composer = p1 as UiComposer
                ManageTaskFilterDialog.defaultFlags
                dialog.ActionSection(
                    contentModifier, onDismiss, firstAction, secondAction, composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }

            // Motivation header built inline as a full-width box. It holds a themed background
            // image, header text at the top start, a labelled row with an icon at the top end, the
            // current quote in the centre, a category chip at the bottom start and a round icon
            // button at the bottom end. Background, quote colour, size and font are read from
            // themeState.value while composing.
            21 -> {
                val onImageClick = arg4 as Function0<*>
                val viewModel = arg1 as MotivationViewModel
                val onCategoryClick = arg2 as Function0<*>
                val onIconClick = modifier as Function0<*>
                val themeState = arg3 as ReadableState
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val root = ModifierRoot.INSTANCE
                    val boxModifier = SizeModifiers.fillMaxWidth(root, 1.0f)
                    val topStart = Alignments.topStart
                    // Box children default to topStart alignment. Each child below picks its own
                    // corner through boxScope.align.
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(boxModifier, composer)
                    val factory = NodeSetters.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    RuntimeHelpers.set(boxPolicy, setMeasurePolicy, composer)
                    val setLocalMap = NodeSetters.setLocalMap
                    RuntimeHelpers.set(localMap, setLocalMap, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    RuntimeHelpers.set(materialized, setModifier, composer)
                    // The click wrapper is remembered. A new ClickCallback is made only when
                    // onImageClick changed or the slot is still empty; otherwise the stored one is
                    // reused, so the clickable modifier gets the same object across passes. The
                    // same pattern guards the chip and icon callbacks below.
                    val imageClickChanged = composer.changed(onImageClick)
                    var imageClick = composer.rememberedValue()
                    if (imageClickChanged || imageClick === emptyValue) {
                        imageClick = ClickCallback(29, onImageClick)
                        composer.updateRememberedValue(imageClick)
                    }
                    // The image area is clickable, fills the width and keeps an aspect ratio of
                    // 1.07, so its height follows the available width.
                    val imageModifier = LayoutModifiers.aspectRatio(
                        SizeModifiers.fillMaxWidth(
                            ClickModifiers.clickableArea(3, root, imageClick as Function0<*>, false), 1.0f
                        ),
                        1.07f
                    )
                    // The background painter comes from the theme's background resource and is
                    // cropped to fill the area.
                    ComposeUiHelpers.image(
                        ZSection.painterResource((themeState.value as MotivationTheme).background, 0, composer),
                        null, imageModifier, null, ContentScales.crop, 0.0f, null, composer, 24624, 104
                    )
                    val boxScope = BoxScopeInstance.INSTANCE
                    val topStartModifier = boxScope.align(root, topStart)
                    val edge = 16f
                    // edge = 16 is shared across four corner items. It sets the header's start
                    // padding, the top row's end padding, the chip's start and bottom padding, and
                    // the icon button's end and bottom padding. Changing it moves all four
                    // together.
                    val headerModifier = Paddings.padding(topStartModifier, edge, 25f, 0.0f, 0.0f, 12)
                    val header = StringResources.stringResource(2131953177, composer)
                    val white = Colors.white
                    Texts.text(
                        header, headerModifier, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            TextStyles.title, 0L, TextUnits.sp(22), null, 0L, null, 0,
                            TextUnits.sp(28), null, null, null, 16646141
                        ),
                        composer, 384, 0, 65528
                    )
                    // The top-end row is opened as a second node inside the box. It holds a white
                    // button-style label with 6 of end padding and a white-tinted icon, and it is
                    // closed by the end(true) that follows them.
                    val rowModifier = Paddings.padding(boxScope.align(root, Alignments.topEnd), 0.0f, 28f, edge, 0.0f, 9)
                    val centerVertically = Alignments.centerVertically
                    val start = Arrangements.start
                    val rowPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap()
                    val rowMaterialized = ComposedModifiers.materialize(rowModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(rowPolicy, setMeasurePolicy, composer)
                    RuntimeHelpers.set(rowLocalMap, setLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        KeyHashes.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.set(rowMaterialized, setModifier, composer)
                    val labelModifier = Paddings.padding(root, 0.0f, 0.0f, 6f, 0.0f, 11)
                    Texts.text(
                        StringResources.stringResource(2131951627, composer), labelModifier, white, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            TextStyles.button, 0L, TextUnits.sp(15), null, 0L, null, 0, 0L, null, null,
                            null, 16777213
                        ),
                        composer, 384, 0, 65528
                    )
                    ComposeUiHelpers.image(
                        ZSection.painterResource(2131230880, 6, composer), null, null, null, null, 0.0f,
                        TintFilter(5, white), composer, 1572912, 60
                    )
                    // Closes only the top-end row; the outer box stays open for the quote, chip
                    // and icon button.
                    composer.end(true)
                    // The quote string is collected from viewModel.quoteText as state and passed
                    // through displayText before drawing. categoryKey is collected the same way
                    // further down.
                    val quote = viewModel.displayText(
                        RuntimeHelpers.collectAsState(viewModel.quoteText, composer, 0).value as String
                    )
                    val center = Alignments.center
                    // The quote is aligned to the box centre, then shifted 20 upward by the
                    // negative vertical offset. It is also padded 9 on both sides and stretched to
                    // the full width.
                    val quoteModifier = SizeModifiers.fillMaxWidth(
                        Paddings.paddingSymmetric(
                            LayoutModifiers.offset(boxScope.align(root, center), 0.0f, -20f, 1), 9f, 0.0f, 2
                        ),
                        1.0f
                    )
                    val textColor = (themeState.value as MotivationTheme).textColor
                    // The quote's colour, text size and font all come from the theme. The header,
                    // row label and chip keep fixed white text.
                    val textSize = TextUnits.sp((themeState.value as MotivationTheme).textSize)
                    val lineHeight = TextUnits.sp(26)
                    val quoteStyle = TextStyle2(
                        0L, 0L, null, null,
                        UiHelpers.fontFamily(
                            ClickModifiers.fontResource((themeState.value as MotivationTheme).font, null, 14)
                        ),
                        0L, 0, 0L, null, 16777183
                    )
                    Texts.text(
                        quote, quoteModifier, textColor, textSize, null, null, null, 0L, null, TextAlign(3),
                        lineHeight, 2, false, 5, 0, quoteStyle, composer, 0, 3120, 53744
                    )
                    // categoryFor can return null, and the chip title then falls back to "General"
                    // below.
                    val category = MotivationViewModel.categoryFor(
                        RuntimeHelpers.collectAsState(viewModel.categoryKey, composer, 0).value as String
                    )
                    val chipBase = SizeModifiers.wrapContent(
                        Paddings.padding(boxScope.align(root, Alignments.bottomStart), edge, 0.0f, 0.0f, edge, 6)
                    )
                    // buttonSize = 40 sets both the chip height and the icon button's size, so the
                    // two bottom controls share one height.
                    val buttonSize = 40f
                    val chipModifier = SizeModifiers.height(chipBase, buttonSize)
                    val categoryClickChanged = composer.changed(onCategoryClick)
                    var categoryClick = composer.rememberedValue()
                    if (categoryClickChanged || categoryClick === emptyValue) {
                        categoryClick = ClickAction(0, onCategoryClick)
                        composer.updateRememberedValue(categoryClick)
                    }
                    // The chip chain wraps the clickable height-40 base in a background with
                    // rounded corners of 20, half that height, then adds 14 of horizontal padding.
                    val chipBackground = Paddings.paddingSymmetric(
                        Backgrounds.background(
                            ClickModifiers.clickableButton(3, chipModifier, categoryClick as Function0<*>, false),
                            ColorFactory.color(2569348389L), Shapes.rounded(20)
                        ),
                        14f, 0.0f, 2
                    )
                    val chipPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48)
                    val chipKeyHash = composer.compoundKeyHash.hashCode()
                    val chipLocalMap = composer.currentCompositionLocalMap()
                    val chipMaterialized = ComposedModifiers.materialize(chipBackground, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(chipPolicy, setMeasurePolicy, composer)
                    RuntimeHelpers.set(chipLocalMap, setLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != chipKeyHash) {
                        KeyHashes.update(chipKeyHash, composer, chipKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.set(chipMaterialized, setModifier, composer)
                    ComposeUiHelpers.image(
                        ZSection.painterResource(2131231444, 6, composer), null, null, null, null, 0.0f, null,
                        composer, 48, 124
                    )
                    val chipTextModifier = Paddings.padding(root, 8f, 0.0f, 0.0f, 0.0f, 14)
                    val title = category?.title ?: "General"
                    Texts.text(
                        title, chipTextModifier, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle2.copy(
                            TextStyles.chip, 0L, TextUnits.sp(13), null, 0L, null, 0,
                            TextUnits.sp(17), null, null, null, 16646141
                        ),
                        composer, 384, 0, 65528
                    )
                    // Closes the chip row, which holds the category image and its title.
                    composer.end(true)
                    // Icon button: a clickable, size-40 box at the bottom end with a circular
                    // background. It uses the same colour value as the chip and centres its image
                    // inside.
                    val iconBase = Paddings.padding(boxScope.align(root, Alignments.bottomEnd), 0.0f, 0.0f, edge, edge, 3)
                    val iconClickChanged = composer.changed(onIconClick)
                    var iconClick = composer.rememberedValue()
                    if (iconClickChanged || iconClick === emptyValue) {
                        iconClick = ClickAction(1, onIconClick)
                        composer.updateRememberedValue(iconClick)
                    }
                    val iconButtonModifier = Backgrounds.background(
                        SizeModifiers.size(
                            ClickModifiers.clickableButton(3, iconBase, iconClick as Function0<*>, false), buttonSize
                        ),
                        ColorFactory.color(2569348389L), Shapes.circle
                    )
                    val iconPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val iconKeyHash = composer.compoundKeyHash.hashCode()
                    val iconLocalMap = composer.currentCompositionLocalMap()
                    val iconMaterialized = ComposedModifiers.materialize(iconButtonModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(iconPolicy, setMeasurePolicy, composer)
                    RuntimeHelpers.set(iconLocalMap, setLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != iconKeyHash) {
                        KeyHashes.update(iconKeyHash, composer, iconKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.set(iconMaterialized, setModifier, composer)
                    val iconModifier = boxScope.align(root, center)
                    ComposeUiHelpers.image(
                        ZSection.painterResource(2131231445, 6, composer), null, iconModifier, null, null, 0.0f,
                        null, composer, 48, 120
                    )
                    // Closes the icon button box that holds the centred image.
                    composer.end(true)
                    // Closes the outer motivation box. This branch opens four nodes (box, row,
                    // chip, icon button) and has four end(true) calls, which must stay matched.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                val contentModifier = modifier as Modifier2
                val viewModel = arg1 as MotivationViewModel
                val firstAction = arg4 as Function0<*>
                val secondAction = arg2 as Function0<*>
                val thirdAction = arg3 as Function0<*>
                val composer = p1 as UiComposer
                MotivationScreenKt.MotivationScreen(
                    contentModifier, viewModel, firstAction, secondAction, thirdAction, composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }

            23 -> {
                val fragment = arg1 as MotivationDetailFragment
                val contentModifier = modifier as Modifier2
                val firstAction = arg4 as Function0<*>
                val secondAction = arg2 as Function0<*>
                val thirdAction = arg3 as Function0<*>
                val composer = p1 as UiComposer
                fragment.DetailContent(
                    contentModifier, firstAction, secondAction, thirdAction, composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }

            // Routine list body: a lazy column whose top padding and bottom content padding come
            // from two inset states, with content built from the item-list state.
            24 -> {
                val topInset: ReadableState = arg1 as MutableState
                val bottomInset: ReadableState = arg2 as MutableState
                val itemsState = modifier as ReadableState
                val onItemClick = arg3 as Function1<*, *>
                val selection = arg4 as MutableState
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The gap of 8 is added only when the list has items. With a top inset of 56,
                    // the list starts at 64 when non-empty and at 56 when empty.
                    val gap = if (!(itemsState.value as List<*>).isEmpty()) 8f else 0f
                    val top = (topInset.value as Number).toFloat() + gap
                    val listModifier = Paddings.padding(ModifierRoot.INSTANCE, 0.0f, top, 0.0f, 0.0f, 13)
                    // Only the bottom side of the content padding is set, taken from the bottom
                    // inset's value.
                    val contentPadding = LayoutModifiers.paddingValues(
                        0.0f, 0.0f, 0.0f, (bottomInset.value as DpValue).value, 7
                    )
                    // The content lambda is rebuilt when itemsState or onItemClick changes, or
                    // when the slot is still empty. selection is captured when the lambda is built
                    // and is not part of the check. Kotlin's or on Booleans does not
                    // short-circuit, so both changed checks are evaluated on every pass.
                    val inputsChanged = composer.changed(itemsState) or composer.changed(onItemClick)
                    var content = composer.rememberedValue()
                    if (inputsChanged || content === emptyValue) {
                        content = RoutineListContent(itemsState, onItemClick, selection, 18)
                        composer.updateRememberedValue(content)
                    }
                    // The cached content becomes the lazy column's content function, with the top
                    // padding on the modifier and the bottom inset as content padding.
                    LazyLists.lazyColumn(
                        listModifier, null, contentPadding, null, null, null, false, null,
                        content as Function1<*, *>, composer, 0, 506
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Reached for kind 25 and any other unlisted kind. arg1 must then be a FeedItem,
                // or the cast throws.
                val contentModifier = modifier as Modifier2
                val firstAction = arg4 as Function0<*>
                val onSelect = arg3 as Function1<*, *>
                val item = arg1 as FeedItem
                val secondAction = arg2 as Function0<*>
                val composer = p1 as UiComposer
                FeedScreens.feedItem(
                    contentModifier, firstAction, onSelect, item, secondAction, composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }
        }
    }

    /**
     * Variant of the general constructor whose last two captured values arrive as arg4 then arg3,
     * with arg3 typed EventHandler. It stores them in their usual slots, and the caller picks the
     * kind.
     */
    constructor(
        modifier: Modifier2, arg1: Any?, arg2: Any?, arg4: Any?, arg3: EventHandler, changed: Int, kind: Int
    ) : this(modifier, arg1, arg2, arg3, arg4, kind)

    /**
     * Each constructor below that fixes a kind lists its parameters in the same order its branch
     * reads them, so a call site reads like the branch. This one selects the else branch with 25.
     */
    constructor(
        modifier: Modifier2, arg4: Function0<*>, arg3: Function1<*, *>, arg1: FeedItem, arg2: Function0<*>,
        changed: Int
    ) : this(modifier, arg1, arg2, arg3, arg4, 25)

    constructor(
        modifier: Modifier2, arg3: Function1<*, *>, arg4: Function0<*>, arg1: Function0<*>, arg2: Function0<*>,
        changed: Int
    ) : this(modifier, arg1, arg2, arg3, arg4, 2)

    constructor(
        modifier: Modifier2, arg1: MotivationViewModel, arg4: Function0<*>, arg2: Function0<*>,
        arg3: Function0<*>, changed: Int
    ) : this(modifier, arg1, arg2, arg3, arg4, 22)

    /**
     * Purchase click handler: the dialog state is stored in the modifier slot, which kind 5 reads
     * back as a MutableState.
     */
    constructor(
        arg1: PurchaseViewModel, arg2: MutableState, arg3: Function1<*, *>, modifier: MutableState,
        arg4: MutableState
    ) : this(modifier, arg1, arg2, arg3, arg4, 5)

    /**
     * Fits kinds 3 and 24, whose branches read a list state or item-list state from the modifier
     * slot and a selection MutableState from arg4. The kind argument decides which inline body
     * runs.
     */
    constructor(
        arg1: Any?, arg2: Any?, modifier: Any?, arg3: Function1<*, *>, arg4: MutableState, kind: Int
    ) : this(modifier, arg1, arg2, arg3 as Any?, arg4, kind)

    constructor(
        arg1: Map<*, *>, arg2: ResourceConfig, modifier: Modifier2, arg3: Function1<*, *>, arg4: Function0<*>,
        changed: Int
    ) : this(modifier, arg1, arg2, arg3, arg4, 0)

    /**
     * For the motivation header, the modifier slot holds the icon-button callback rather than a
     * modifier. arg3 holds the theme state that kind 21 reads several times.
     */
    constructor(
        arg4: Function0<*>, arg1: MotivationViewModel, arg2: Function0<*>, modifier: Function0<*>,
        arg3: MutableState
    ) : this(modifier, arg1, arg2, arg3, arg4, 21)

    constructor(
        arg1: MotivationDetailFragment, modifier: Modifier2, arg4: Function0<*>, arg2: Function0<*>,
        arg3: Function0<*>, changed: Int
    ) : this(modifier, arg1, arg2, arg3, arg4, 23)

    constructor(
        arg1: UserNameEditDialog, modifier: Modifier2, arg2: AccountViewModel, arg3: Function1<*, *>,
        arg4: Function0<*>, changed: Int
    ) : this(modifier, arg1, arg2, arg3, arg4, 9)

    constructor(
        arg1: RoomHabit, arg4: Function0<*>, arg2: Function0<*>, modifier: HabitRowState, arg3: Function0<*>,
        changed: Int
    ) : this(modifier, arg1, arg2, arg3, arg4, 6)

    /**
     * Fits kinds 18 and 19, which read arg4 as a ScreenTitle or a HabitFilter respectively. The
     * caller's kind must agree with what arg4 holds.
     */
    constructor(
        arg1: ManageTaskFilterDialog, modifier: Modifier2, arg2: List<*>, arg4: Any?, arg3: Function1<*, *>,
        changed: Int, kind: Int
    ) : this(modifier, arg1, arg2, arg3, arg4, kind)

    constructor(
        arg1: ManageTaskFilterDialog, modifier: Modifier2, arg4: Function0<*>, arg3: Function1<*, *>,
        arg2: Function1<*, *>, changed: Int
    ) : this(modifier, arg1, arg2, arg3, arg4, 20)
}
