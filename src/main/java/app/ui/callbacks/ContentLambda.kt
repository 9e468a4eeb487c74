/*
 * Packs thirty closures into one Function2 whose invoke picks a body by caseIndex and works on
 * four untyped captures. Most branches cast the captures and p1 to the types a composable expects,
 * call it, and ignore p2. Branches 0, 10, 22 and the else branch build UI inline instead: they
 * gate their work on p2 as changed flags and cache callbacks in the composer's remembered slots.
 * Branches 2 and 3 are not UI: they read zip extra-field timestamps from an okio BufferedSource
 * and write them into Ref.ObjectRef captures for the caller to read afterwards. The secondary
 * constructors only reorder arguments into the capture slots, so each branch's cast order must
 * match the constructor that built the instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.node.ComposeUiNode
import actions.ActionLambda
import androidx.compose.runtime.Composer
import animation.DefaultEasing
import app.auth.LoginViewModel
import app.auth.CredentialValidator
import calendar.StyledText
import choice.Choice
import choice.CustomChoice
import choice.DefaultChoice
import config.AppConfig
import creation.CreationState
import day.DayConfig
import export.ExportState
import export.SettingsExportLists
import groups.listGroupWithTag
import guide.GuideFlow
import app.guide.GuideViewModel
import handlers.SelectLambda
import tabs.BottomTabs
import app.influencer.InfluencerCodeScreen
import life.enerjoy.alarm.main.profile.stat.ChooseStatTaskFragment
import life.enerjoy.alarm.main.profile.stat.TaskStatFragment
import life.enerjoy.alarm.module.account.settings.AccountSettingsFragment
import life.enerjoy.alarm.module.account.settings.UserAvatarChooseDialog
import life.enerjoy.alarm.module.subscribe.SubscribeInappDialog
import life.enerjoy.alarm.routine.data.configs.TextContent
import life.enerjoy.alarm.routine.data.configs.Video
import month.CalendarState
import notice.NoticeDialog
import onboarding.OnboardingStep
import app.actions.OnboardingFragment as OptionsDialog
import schedule.ScheduleState
import app.drink.statistics.DrinkStatisticsFragment
import app.login2.SocialLoginState
import signin.CodeInputScreen
import signin.PhoneInputScreen
import app.login2.Loading
import summary.SummaryState
import tasks.CreatingOrUpdate
import tasks.TaskList
import theme.labelSelectedStyle
import theme.labelStyle
import video.DrawVideo
import app.wheel.WheelSubscribeFragment
import java.io.IOException
import java.time.LocalDate
import java.time.YearMonth
import kotlin.coroutines.EmptyCoroutineContext
import life.enerjoy.alarm.R
import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavHostController
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import app.ui.modifier.noRippleClickable
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.createCompositionCoroutineScope

/**
 * Nothing is checked at construction. A wrong type in a slot surfaces only as a ClassCastException
 * when invoke casts it for the selected branch.
 */
class ContentLambda(
    val capture0: Any?,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Builds a case-25 instance and discards flags. Here first lands in capture3 and second in
     * capture2. Case 25 passes capture3 and then capture2, so nameInputField still receives first
     * before second.
     */
    constructor(
        modifier: androidx.compose.ui.Modifier,
        onValueChange: (Any) -> Unit,
        first: String,
        second: String,
        flags: Int
    ) : this(modifier as Any?, onValueChange, second, first, 25)

    /**
     * Keeps the primary constructor's slot order; the flags argument is accepted and dropped.
     */
    constructor(
        capture0: Any?,
        capture1: Any?,
        capture2: Any?,
        capture3: Any?,
        flags: Int,
        caseIndex: Int
    ) : this(capture0, capture1, capture2, capture3, caseIndex)

    /**
     * Moves text into capture3 and shifts capture1 and capture2 down one slot. Branches 1, 8 and
     * 16 read their String from capture3, the slot this constructor fills with text.
     */
    constructor(
        capture0: Any?,
        text: String,
        capture1: Any?,
        capture2: Any?,
        flags: Int,
        caseIndex: Int
    ) : this(capture0, capture1, capture2, text, caseIndex)

    /**
     * p1 and p2 change meaning per branch. UI branches take a Composer and an Int of changed
     * flags. Branch 2 takes a header id Int and a Long size, and branch 3 an attribute tag Int and
     * a Long size. Every branch returns Unit; a failed cast throws instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val stepSetting = capture0 as TextContent
                val viewModel = capture1 as kotlin.Lazy<*>
                val params = capture2 as ReflectionQuestionFragment
                val situations = capture3 as String
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int

                // The result of composer.inserting, given the low two bits of changed, gates the whole
                // body. When it is false, composer.skipToGroupEnd() is the only work done.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The value read back is reused unless it equals Composer.Empty; in that case a new
                    // one is created and stored. The cast assumes the slot holds what this line
                    // stored on an earlier pass, so these read/store pairs must keep their order.
                    val coroutineScope = composer.rememberedValue().let { value ->
                        if (value === Composer.Empty) {
                            // Runs only while the slot is empty, so later passes reuse the same
                            // scope object; both onDelete and the overlay content below capture
                            // it.
                            createCompositionCoroutineScope(EmptyCoroutineContext, composer).also {
                                composer.updateRememberedValue(it)
                            }
                        } else {
                            value
                        }
                    } as kotlinx.coroutines.CoroutineScope

                    val displayTab = composer.rememberedValue().let { value ->
                        if (value === Composer.Empty) {
                            // displayTab starts false. Its value decides both what TabBackground
                            // is told and whether the overlay is visible, and every remembered
                            // action built from it shares this one MutableState.
                            val r = androidx.compose.runtime.mutableStateOf(false)
                            composer.updateRememberedValue(r)
                            r
                        } else {
                            value
                        }
                    } as androidx.compose.runtime.MutableState<*>

                    // Each of the five reads goes through viewModel.value, so the Lazy is
                    // initialized by the first pass at the latest. The resulting states are read
                    // with .value further down and cast to String, RuleType or Number.
                    val selectedDisplayMode = n0.ComposeEffects.collectAsState((viewModel.value as ReflectionViewModel).displayedType, composer, 0)
                    val inputText1 = n0.ComposeEffects.collectAsState((viewModel.value as ReflectionViewModel).displayedTitle, composer, 0)
                    val inputText2 = n0.ComposeEffects.collectAsState((viewModel.value as ReflectionViewModel).displayedDescription, composer, 0)
                    val inputText3 = n0.ComposeEffects.collectAsState((viewModel.value as ReflectionViewModel).displayedAnswer, composer, 0)
                    val inputUserId = n0.ComposeEffects.collectAsState((viewModel.value as ReflectionViewModel).pageIndex, composer, 0)

                    val canSubmitForm = composer.rememberedValue().let { value ->
                        if (value === Composer.Empty) {
                            // Remembered once with no change keys, so it keeps the displayTab
                            // captured on the first pass.
                            val b = StateUpdateAction(1, displayTab)
                            composer.updateRememberedValue(b)
                            b
                        } else {
                            value
                        }
                    } as () -> Unit

                    // The back action is the remembered StateUpdateAction(1, displayTab), so the
                    // same instance is handed over on every pass.
                    D8.FragmentHelpers.backHandler(48, 1, canSubmitForm, composer, false)

                    val inputText1Value = inputText1.value as String
                    val inputText2Value = inputText2.value as String
                    val selectedDisplayModeValue = selectedDisplayMode.value as RuleType
                    val inputText3Value = inputText3.value as String
                    // pageIndex is cast to Number and narrowed with toInt, so a Long or Double
                    // value is truncated rather than rejected.
                    val inputUserIdValue = (inputUserId.value as Number).toInt()
                    // boardNumber is the count of entries in stepSetting.rule. It is read fresh on
                    // each pass and never remembered.
                    val boardNumber = stepSetting.rule.size
                    val displayTabValue = displayTab.value as Boolean

                    // Kotlin's infix or evaluates both sides, so both changedInstance checks run
                    // on every pass even when the first already reports a change.
                    val onTabSelect1 = composer.changedInstance(viewModel) or composer.changedInstance(params)

                    val onTabSelect = composer.rememberedValue()
                    val tab1OnTabSelect = (if (onTabSelect1 || onTabSelect === Composer.Empty) {
                        val b = TransformAction(2, params, viewModel)
                        composer.updateRememberedValue(b)
                        b
                    } else {
                        onTabSelect
                    }) as () -> Unit

                    val onTabSelect2 = composer.rememberedValue()
                    // Unlike tab1OnTabSelect, this action has no change keys: it is built once and
                    // kept. That holds because its only capture is the remembered displayTab.
                    val tab2OnTabSelect = (if (onTabSelect2 === Composer.Empty) {
                        val b = StateUpdateAction(2, displayTab)
                        composer.updateRememberedValue(b)
                        b
                    } else {
                        onTabSelect2
                    }) as () -> Unit

                    val onSelectCard = composer.changedInstance(viewModel)
                    val compositionImpl = composer.rememberedValue()

                    // Rebuilt whenever the viewModel instance changes, then cast to a one-argument
                    // function and passed to TabBackground as the add-card callback.
                    val onAddCardClick = (if (onSelectCard || compositionImpl === Composer.Empty) {
                        val b = DispatchLambda(viewModel, 1)
                        composer.updateRememberedValue(b)
                        b
                    } else {
                        compositionImpl
                    }) as (Any) -> Unit

                    // Any change among the scope, the viewModel, the situations String (compared
                    // by equality through changed rather than by identity) or params replaces the
                    // remembered LaunchAction.
                    val changed1 = composer.changedInstance(coroutineScope)
                            .or(composer.changedInstance(viewModel))
                            .or(composer.changed(situations))
                            .or(composer.changedInstance(params))

                    val rememberedObj3 = composer.rememberedValue()
                    val onDelete = (if (changed1 || rememberedObj3 === Composer.Empty) {
                        val b = LaunchAction(coroutineScope, situations, params, viewModel, 1)
                        composer.updateRememberedValue(b)
                        b
                    } else {
                        rememberedObj3
                    }) as () -> Unit

                    // Receives every value and callback prepared above, with the constant 48 in
                    // place of the caller's flags. displayTabValue here is the read taken before
                    // this call.
                    TabBackground(
                        tab1OnTabSelect,
                        tab2OnTabSelect,
                        inputText1Value,
                        inputText2Value,
                        selectedDisplayModeValue,
                        inputText3Value,
                        onAddCardClick,
                        inputUserIdValue,
                        boardNumber,
                        onDelete,
                        displayTabValue,
                        composer,
                        48
                    )

                    val fillModifier = Modifier.fillMaxSize()
                    // displayTab is read again here instead of reusing displayTabValue; both reads
                    // happen within the same pass.
                    val visible = displayTab.value as Boolean
                    val easing = DefaultEasing
                    // The slide runs 800 ms with no delay. The fade below uses a second tween with
                    // the same duration and easing, so slide and fade finish together.
                    val enterSpec = tween<Any?>(800, 0, easing)

                    // Remembered once without keys. It maps the content's full height to the
                    // slide's starting vertical offset.
                    val slideOffset = composer.rememberedValue().let { value ->
                        if (value === Composer.Empty) {
                            val b = SlideOffsetLambda(0)
                            composer.updateRememberedValue(b)
                            b
                        } else {
                            value
                        }
                    } as (Int) -> Int

                    // The overlay enters by sliding and fading but uses ExitTransition.None, so it
                    // vanishes at once when displayTab turns false. Its content is an
                    // OverlayContentLambda over the same scope, viewModel, situations, params and
                    // displayTab, passed through v0.ComposableLambdas.remember with key 512471073.
                    androidx.compose.animation.AnimatedVisibilityComposable.animatedVisibility(
                        visible,
                        fillModifier,
                        androidx.compose.animation.slideInVertically(enterSpec as androidx.compose.animation.core.FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset>, slideOffset).plus(
                            androidx.compose.animation.fadeIn(
                                tween(800, 0, easing)
                            )
                        ),
                        androidx.compose.animation.ExitTransition.None,
                        null,
                        v0.ComposableLambdas.remember(
                            512471073,
                            OverlayContentLambda(
                                coroutineScope,
                                viewModel,
                                situations,
                                params,
                                displayTab, 0
                            ), composer
                        ),
                        composer,
                        197040,
                        16
                    )
                } else {
                    // Nothing in this branch runs when skipping, so every remembered slot and the
                    // overlay stay as the previous pass left them.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                // This branch, like most below it, casts the captures in a fixed order, passes p1
                // as the Composer and ignores p2, sending updateChangedFlags(1) in place of caller
                // flags.
                listGroupWithTag(
                    capture0 as androidx.compose.ui.Modifier,
                    capture3 as String,
                    capture1 as (Any) -> Unit,
                    capture2 as () -> Unit,
                    p1 as androidx.compose.runtime.Composer,
                    updateChangedFlags(1)
                )
                return Unit
            }

            2 -> {
                val source = capture0 as okio.BufferedSource
                val lastModified = capture1 as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val lastAccessed = capture2 as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val created = capture3 as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                // p1 is the extra field's header id and p2 its data length in bytes. This branch
                // reads nothing for any other id.
                val headerId = p1 as Int
                val dataSize = p2 as Long
                // Extended timestamp extra field (0x5455)
                if (headerId == 21589) {
                    // requiredSize counts the flag byte first, and each present timestamp adds 4.
                    // Example: flags 0b011 gives 1, then 5, then 9, so dataSize must be at least
                    // 9. Flags 0b100 stays at 1 and is checked as 1 + 4 = 5.
                    var requiredSize = 1L
                    // Checked before the flag byte is read, so a zero-length field fails without
                    // consuming any input.
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Bit 0 marks modified, bit 1 accessed and bit 2 created; any higher bits are
                    // ignored.
                    val flags = source.readByte().toInt()
                    val hasModified = (flags and 1) == 1
                    val hasAccessed = (flags and 2) == 2
                    val hasCreated = (flags and 4) == 4
                    if (hasModified) {
                        requiredSize = 5L
                    }
                    if (hasAccessed) {
                        requiredSize += 4L
                    }
                    // The created timestamp's 4 bytes are added only inside this comparison, so
                    // requiredSize itself never includes them.
                    if (dataSize < (if (hasCreated) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    if (hasModified) {
                        // Values are stored as little-endian Ints in the order modified, accessed,
                        // created, the same order the flag bits were tested. Only flagged fields
                        // are consumed, and any bytes beyond them are not read here.
                        lastModified.element = source.readIntLe()
                    }
                    if (hasAccessed) {
                        lastAccessed.element = source.readIntLe()
                    }
                    if (hasCreated) {
                        created.element = source.readIntLe()
                    }
                }
                return Unit
            }

            3 -> {
                val modifiedTime = capture0 as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val source = capture1 as okio.BufferedSource
                val accessedTime = capture2 as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val createdTime = capture3 as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val attributeTag = p1 as Int
                // p1 is the NTFS attribute tag and p2 its byte length; attributes with other tags
                // are not read here.
                val attributeSize = p2 as Long
                // NTFS extra field, attribute tag 1 holds three 8-byte timestamps
                if (attributeTag == 1) {
                    // This relies on modifiedTime.element starting as null. A second tag-1 attribute
                    // finds it already set and is rejected.
                    if (modifiedTime.element != null) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
                    }
                    // Exactly 24 bytes are required for three 8-byte little-endian Longs, so a
                    // size of 16 or 32 is rejected before anything is read.
                    if (attributeSize != 24L) {
                        throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                    }
                    // All three refs are set together in the order modified, accessed, created.
                    // That is what lets the repeat check above inspect modifiedTime alone.
                    modifiedTime.element = source.readLongLe()
                    accessedTime.element = source.readLongLe()
                    createdTime.element = source.readLongLe()
                }
                return Unit
            }

            4 -> {
                // Hands the captured Modifier, Video and both callbacks straight to DrawVideo.
                DrawVideo(
                    capture0 as androidx.compose.ui.Modifier,
                    capture1 as Video,
                    capture2 as () -> Unit,
                    capture3 as () -> Unit,
                    p1 as androidx.compose.runtime.Composer,
                    updateChangedFlags(1)
                )
                return Unit
            }

            5 -> {
                TaskList(
                    capture0 as androidx.compose.ui.Modifier,
                    capture1 as LocalDate,
                    capture2 as ScheduleState,
                    capture3 as (Any) -> Unit,
                    p1 as androidx.compose.runtime.Composer,
                    updateChangedFlags(1)
                )
                return Unit
            }

            6 -> {
                // The captured CreationState and both callbacks go through unchanged, in capture
                // order.
                CreatingOrUpdate(
                    capture0 as androidx.compose.ui.Modifier, capture1 as CreationState, capture2 as () -> Unit, capture3 as () -> Unit, p1 as androidx.compose.runtime.Composer, updateChangedFlags(1)
                )
                return Unit
            }

            7 -> {
                // GuideFlow receives the NavHostController, a one-argument callback and the
                // OnboardingStep from consecutive slots.
                GuideFlow(
                    capture0 as androidx.compose.ui.Modifier, capture1 as NavHostController, capture2 as (Any) -> Unit, capture3 as OnboardingStep, p1 as androidx.compose.runtime.Composer, updateChangedFlags(1)
                )
                return Unit
            }

            // capture3 is passed first, which is the slot the String-taking constructor fills with
            // its text argument.
            8 -> {
                (capture0 as NoticeDialog).DialogContent(
                    capture3 as String, capture1 as String, capture2 as String, p1 as androidx.compose.runtime.Composer, updateChangedFlags(1)
                )
                return Unit
            }

            // OptionsDialog is the imported OnboardingFragment under an alias. The Modifier cast
            // is nullable, so capture1 may be null here.
            9 -> {
                (capture0 as OptionsDialog).ComposeContent(
                    capture1 as androidx.compose.ui.Modifier?, capture2 as () -> Unit, capture3 as () -> Unit, p1 as androidx.compose.runtime.Composer, updateChangedFlags(1)
                )
                return Unit
            }

            10 -> {
                // The loop runs by index up to the size read once before it starts, and every
                // element must be a Choice or the cast inside fails.
                val options = capture0 as ArrayList<*>
                val listState = capture1 as LazyListState
                val onSelect = capture2 as (Any) -> Unit
                val selected = capture3 as androidx.compose.runtime.MutableState<*>
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // One selectable row per option
                    val size = options.size
                    var index = 0
                    while (index < size) {
                        val item = options[index]
                        index++
                        val choice = item as Choice
                        // A row counts as selected when selected.value equals the choice by ==, so
                        // a null selection matches no row.
                        val isSelected = (selected.value as Choice?) == choice
                        val rowModifier = Modifier
                        val horizontalPadding = 16f
                        // horizontalPadding is also used here as the 16 dp top gap; it is reused
                        // below as the inner horizontal padding.
                        val paddedModifier = rowModifier.padding(top = horizontalPadding.dp, end = 10.dp)
                        // The click action is rebuilt when the choice (by equality), the listState
                        // instance or onSelect changes; selected is captured but not part of this
                        // check.
                        val changedSelect = composer.changed(choice) or composer.changedInstance(listState) or composer.changed(onSelect)
                        var onClick = composer.rememberedValue()
                        if (changedSelect || onClick === Composer.Empty) {
                            onClick = SelectLambda(choice, listState, onSelect, selected, 6)
                            composer.updateRememberedValue(onClick)
                        }
                        // Padding comes before the click handler and height, so the 16 dp top gap
                        // sits outside the 34 dp tappable row.
                        val clickableModifier = paddedModifier.noRippleClickable(onClick = onClick as () -> Unit).height(34.dp)
                        // A 17 dp corner radius is half the 34 dp height, so both ends are fully
                        // rounded. Selected rows get a filled background; the others get a 1 dp
                        // border at 5% black.
                        val decoration = if (isSelected) {
                            rowModifier.background(Color(221, 191, 247, 255), RoundedCornerShape(17.dp))
                        } else {
                            rowModifier.border(1.dp, Color.Black.copy(alpha = 0.05f), RoundedCornerShape(17.dp))
                        }
                        // The decoration follows the height, so the fill or border covers the
                        // whole 34 dp row. The 16 dp horizontal padding comes last, inside the
                        // decoration, around the text.
                        val itemModifier = clickableModifier.then(decoration).padding(horizontal = horizontalPadding.dp)
                        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        // The whole modifier chain is materialized against the current composer
                        // before the node is opened, so the node gets one combined modifier.
                        val materialized = composer.materialize(itemModifier)
                        val constructor = ComposeUiNode.Constructor
                        // composer.startNode() here and composer.endNode() at the end of the iteration
                        // bracket one row. An early exit between them would leave the pair
                        // unbalanced.
                        composer.startNode()
                        // A node is created only while inserting. On later passes the node already
                        // at this position is reused and refreshed by the setters below.
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        // The measure policy, composition locals, key hash and modifier are
                        // applied to the node in this order on each pass.
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The hash is written when composer.inserting is true or when the value read back
                        // differs from compositeKeyHash.
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            runtime.ComposeNodes.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                        // DefaultChoice takes its text from a string resource and CustomChoice
                        // uses its own label. Any other Choice shows an empty string. Each branch
                        // calls composer.endReplaceGroup() after its composer.c0 key.
                        val label = if (choice is DefaultChoice) {
                            // Only the DefaultChoice branch fetches a resource, R.string.all,
                            // under key 279467046. The other two open and close an empty replace
                            // group with their own keys, so each branch keeps a distinct group.
                            app.resources.StringResources.groupedString(composer, 279467046, R.string.all, composer, false)
                        } else if (choice is CustomChoice) {
                            composer.startReplaceGroup(279470152)
                            composer.endReplaceGroup()
                            choice.label
                        } else {
                            composer.startReplaceGroup(73691673)
                            composer.endReplaceGroup()
                            ""
                        }
                        val alignment = Alignment.Center
                        val textModifier = with(androidx.compose.foundation.layout.BoxScopeInstance) { rowModifier.align(alignment) }
                        // Selection changes both the style and the color. Text is full black when
                        // selected and 60% black otherwise, at 15 sp in both cases.
                        val textStyle = if (isSelected) labelSelectedStyle else labelStyle
                        val fontSize = 15.sp
                        app.ui.lambdas.TextComposable.text(
                            label, textModifier, if (isSelected) Color.Black else Color.Black.copy(alpha = 0.6f), fontSize,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 3072, 0, 65520
                        )
                        // This closes the row opened by composer.startNode() above, once per option.
                        composer.endNode()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                // The captured list is passed as a raw List, so its element type is not checked
                // here.
                SettingsExportLists(
                    capture0 as androidx.compose.ui.Modifier,
                    capture1 as ExportState,
                    capture2 as List<*>,
                    capture3 as (Any) -> Unit,
                    p1 as androidx.compose.runtime.Composer,
                    updateChangedFlags(1)
                )
                return Unit
            }

            // Unlike the other fragment calls, ChooseStatTaskScreen takes the flags first and the
            // Composer last.
            12 -> {
                (capture0 as ChooseStatTaskFragment).ChooseStatTaskScreen(updateChangedFlags(1), capture1 as androidx.compose.ui.Modifier, capture2 as () -> Unit, capture3 as (Any) -> Unit, p1 as androidx.compose.runtime.Composer)
                return Unit
            }

            13 -> {
                (capture0 as TaskStatFragment).TaskStatScreen(
                    capture1 as androidx.compose.ui.Modifier,
                    capture2 as () -> Unit,
                    capture3 as () -> Unit,
                    p1 as androidx.compose.runtime.Composer,
                    updateChangedFlags(1)
                )
                return Unit
            }

            // The dialog instance in capture0 is the receiver; the three callbacks follow in
            // capture order.
            14 -> {
                (capture0 as SubscribeInappDialog).SubscribeInappContent(
                    capture1 as () -> Unit,
                    capture2 as (Any) -> Unit,
                    capture3 as () -> Unit,
                    p1 as androidx.compose.runtime.Composer,
                    updateChangedFlags(1)
                )
                return Unit
            }

            15 -> {
                // S.LazyLayoutComposable.lazyLayout takes the item provider callback first and the
                // Modifier second, the reverse of most branches here.
                S.LazyLayoutComposable.lazyLayout(
                    capture0 as () -> Unit,
                    capture1 as androidx.compose.ui.Modifier,
                    capture2 as S.LazyLayoutPrefetch,
                    capture3 as S.LazyLayoutMeasure,
                    p1 as androidx.compose.runtime.Composer,
                    updateChangedFlags(1)
                )
                return Unit
            }

            16 -> {
                // The String comes from capture3, while capture1 and capture2 hold the H0.D_2
                // value and the TextStyle.
                StyledText(
                    capture0 as androidx.compose.ui.Modifier, capture3 as String, capture1 as H0.D_2, capture2 as androidx.compose.ui.text.TextStyle, p1 as androidx.compose.runtime.Composer, updateChangedFlags(1)
                )
                return Unit
            }

            17 -> {
                // All four captures must be no-argument callbacks; a capture of any other function
                // type fails the cast.
                InfluencerCodeScreen(
                    capture0 as () -> Unit,
                    capture1 as () -> Unit,
                    capture2 as () -> Unit,
                    capture3 as () -> Unit,
                    p1 as androidx.compose.runtime.Composer,
                    updateChangedFlags(1)
                )
                return Unit
            }

            18 -> {
                (capture0 as WheelSubscribeFragment).WheelSubscribeContent(
                    capture1 as () -> Unit,
                    capture2 as (Any) -> Unit,
                    capture3 as () -> Unit,
                    p1 as androidx.compose.runtime.Composer,
                    updateChangedFlags(1)
                )
                return Unit
            }

            19 -> {
                // Passes updateChangedFlags(3457) instead of the 1 used by most branches; branches
                // 20 and 25 pass 49.
                N4.MonthCalendar.content(
                    capture0 as androidx.compose.ui.Modifier,
                    capture1 as YearMonth,
                    capture2 as CalendarState,
                    capture3 as DayConfig,
                    p1 as androidx.compose.runtime.Composer,
                    updateChangedFlags(3457)
                )
                return Unit
            }

            20 -> {
                com.bumptech.glide.trackerScreen(
                    capture0 as androidx.compose.ui.Modifier,
                    capture1 as SummaryState,
                    capture2 as AppConfig,
                    capture3 as () -> Unit,
                    p1 as androidx.compose.runtime.Composer,
                    updateChangedFlags(49)
                )
                return Unit
            }

            21 -> {
                (capture0 as DrinkStatisticsFragment).DrinkStatOptions(
                    capture1 as androidx.compose.ui.Modifier,
                    capture2 as () -> Unit,
                    capture3 as () -> Unit,
                    p1 as androidx.compose.runtime.Composer,
                    updateChangedFlags(1)
                )
                return Unit
            }

            22 -> {
                // Builds the email continue button inline, using the loginState and input values
                // read on this pass.
                val loginState = capture0 as androidx.compose.runtime.MutableState<*>
                val input = capture1 as androidx.compose.runtime.MutableState<*>
                val viewModel = capture2 as LoginViewModel
                val focusManager = capture3 as androidx.compose.ui.focus.FocusManager
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    val modifier = Modifier.padding(bottom = 20.dp)
                    val text = C1.ComposeStrings.string(R.string.email_continue, composer)
                    // The button is loading exactly while loginState.value is a Loading instance.
                    val isLoading = loginState.value is Loading
                    // input.value must be a String. isValid is recomputed from it on every pass
                    // that runs this body.
                    val isValid = CredentialValidator.isValidEmail(input.value as String)
                    // changed compares the MutableState object itself, not its text. Typing alone
                    // therefore does not rebuild the ActionLambda, which reads input when clicked.
                    val changedInputs = composer.changed(input) or composer.changedInstance(viewModel) or composer.changedInstance(focusManager)
                    var onClick = composer.rememberedValue()
                    if (changedInputs || onClick === Composer.Empty) {
                        onClick = ActionLambda(18, viewModel, focusManager, input)
                        composer.updateRememberedValue(onClick)
                    }
                    // Receives the modifier with 20 dp bottom padding, the resolved string, both
                    // flags and the remembered click action.
                    D8.Buttons.loadingButton(modifier, text, 0L, isLoading, isValid, onClick as () -> Unit, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                PhoneInputScreen(capture0 as androidx.compose.ui.Modifier, capture1 as SocialLoginState, capture2 as LoginViewModel, capture3 as (Any) -> Unit, p1 as androidx.compose.runtime.Composer, updateChangedFlags(1))
                return Unit
            }

            24 -> {
                // CodeInputScreen takes a no-argument callback where PhoneInputScreen takes a
                // one-argument one.
                CodeInputScreen(capture0 as androidx.compose.ui.Modifier, capture1 as SocialLoginState, capture2 as LoginViewModel, capture3 as () -> Unit, p1 as androidx.compose.runtime.Composer, updateChangedFlags(1))
                return Unit
            }

            25 -> {
                com.bumptech.glide.nameInputField(capture0 as androidx.compose.ui.Modifier, capture1 as (Any) -> Unit, capture3 as String, capture2 as String, p1 as androidx.compose.runtime.Composer, updateChangedFlags(49))
                return Unit
            }

            26 -> {
                o6.emptyConfigScreen(capture0 as androidx.compose.ui.Modifier, capture1 as AppConfig, capture2 as () -> Unit, capture3 as () -> Unit, p1 as androidx.compose.runtime.Composer, updateChangedFlags(1))
                return Unit
            }

            // AccountSettingsScreen takes no Modifier. Its captures are the fragment, a
            // NavHostController and two view models.
            27 -> {
                (capture0 as AccountSettingsFragment).AccountSettingsScreen(capture1 as NavHostController, capture2 as GuideViewModel, capture3 as LoginViewModel, p1 as androidx.compose.runtime.Composer, updateChangedFlags(1))
                return Unit
            }

            28 -> {
                (capture0 as UserAvatarChooseDialog).render2(
                    capture1 as androidx.compose.ui.Modifier,
                    capture2 as () -> Unit,
                    capture3 as () -> Unit,
                    p1 as androidx.compose.runtime.Composer,
                    updateChangedFlags(1)
                )
                return Unit
            }

            else -> {
                // Reached for any caseIndex not matched above, including negative values and
                // values past 28.
                val navController = capture0 as NavHostController
                val header = capture1 as BottomTabs
                val firstState = capture2 as androidx.compose.runtime.MutableState<*>
                val secondState = capture3 as androidx.compose.runtime.MutableState<*>
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The bar is full width and 70 dp tall. Its content is a ScreenLambda2 over
                    // the navigation controller, the BottomTabs value and both MutableStates,
                    // passed through v0.ComposableLambdas.remember with key -1487304463.
                    j0.BottomNavigationComposable.bottomNavigation(
                        Modifier.fillMaxWidth().height(70.dp),
                        Color.White,
                        0L,
                        0,
                        v0.ComposableLambdas.remember(
                            -1487304463,
                            ScreenLambda2(navController as Any, header as Any, firstState as Any, secondState as Any, 8),
                            composer
                        ),
                        composer,
                        27702
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
