// More of object AppUtils (android/support/v4/media/session/AppUtils.kt and its pieces AppUtils.2..7.kt, an R8
// bag): the app's composables (month range calendar, day grid/labels, skus info/details, chicken guide screen,
// month header, text button, session info header, participant list, action cards) and the
// cached-file cleanup/download. Only pending files call them and they need classes absent from the first commit;
// moved verbatim, to go back with their callers.
// (From the headers of the former pieces:)
/*
 * Part of AppUtils: the SKU summary, purchase details and dialog host
 * composables, plus a float packing helper and a spacer. Members declared
 * in other parts and used here:
 *
 * @Composable fun SessionInfoHeader(skusInfo: SkusInfo)
 * @Composable fun ParticipantList(list: List<*>, collection: Collection<*>)
 */
/*
 * The chicken guide screen: the animated chicken illustrations, the question
 * progress bar, the current question with its answers and the continue button.
 */
package android.support.v4.media.session

import A0.UiModifier as A0UiModifier
import A5.Helpers
import ad.compose.CallbackDispatcher
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.core2.ComposerEmpty
import app.core2.Updater
import app.handlers.CalendarCallbackWrapper
import app.handlers.CalendarConfig
import app.handlers.DayTextStyle
import app.handlers.MonthGridBuilder
import app.lambdas.GuideSubscribeResultHandler
import app.model.extra.OpType
import app.rating.RatingStep
import app.routine.misc.SubtitleHelper
import app.ui.lambdas.TextComposable
import app.ui3.CalendarAdapterUpdater
import app.util.Helpers
import app.util3.DateUtils
import calendar.CalendarRestarter
import calendar.CalendarState
import calendar.DayClickHandler
import calendarview.CalendarRangeRestarter
import callbacks.DayLabelRestarter
import callbacks.GroupRestarter
import chickenguide.ChickenGuideViewModel
import chickenguide.chickenType
import clicks.AppHelpers
import clicks.clickableNoRipple
import clicks.debouncedClickable
import colors.ColorPalette
import com.bumptech.glide.Y
import com.bumptech.glide.b
import com.bumptech.glide.d_2
import com.bumptech.glide.n
import dimens.Spacing
import display.DisplayConfig
import display.ScreenSize
import grid.FixedCells
import guide.subscribe.SkusInfo
import insets.ScreenInsets
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.ArrayList
import java.util.Locale
import kotlin.Pair
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import lambdas.DefaultCallback
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import lazygrid.ReorderableColumnWithDefaults
import legal.SubscriptionFooter
import modifiers.noRippleClickable
import modifiers.simpleClickable
import modifiers.verticalGradientBackground
import motion.Easings
import navigation.AlarmScheduler
import node.ComposeNodeConstants
import onboarding.GuideMode
import onboarding.GuideViewModel
import org.koin.androidx.compose.koinViewModel
import padding.PaddingHelper
import purchase.SubscribeButton
import quiz.AnswerOptionItem
import ratewidgets.FeedbackInput
import ratewidgets.RateButton
import ratewidgets.RatingBar
import runtime.GroupComposer
import scaling.adaptiveDp
import scaling.pxToDp
import shapes.Shapes
import theme.AppTextStyles
import theme.AppTypography
import theme.TextStyles
import ui.Alignments
import ui.BaseModifier
import ui.ComposedModifiers
import ui.UiModifier
import y0.FileCallback
import y6.FileDownloadTask
import z6.StorageHelper
import z6.SyncMaster

    /**
     * Holds a set of shared UI and cache helpers. cleanAndDownloadFiles deletes older cached
     * copies of a SyncMaster's file, then either downloads the current copy or hands the cached
     * one to a FileCallback. CalendarRangeContent lays out two hosted views in a rounded column
     * and keeps the calendar view's updater in step with the selected date, ranges, highlights and
     * selections. ChickenGuideScreen runs a short question flow: a set of LaunchedEffects moves
     * between questions and animates the slide, the progress bar and the illustrations, using
     * flags that the click handlers set. The remaining composables draw subscription cards, a
     * subscription dialog, an icon button, a participant list and bottom action cards.
     */
    fun cleanAndDownloadFiles(master: SyncMaster, slaves: ArrayList<*>) {
        val name = master.name
        val version = master.version
        // When the cache directory is null, the cleanup pass is skipped, but the download step
        // below still runs.
        val cacheDir = StorageHelper.cacheDir()
        if (cacheDir != null) {
            val list = cacheDir.listFiles()
            if (list != null && list.isNotEmpty()) {
                // Files kept after cleanup are those whose names start with "<name>_<version>".
                // For example, with name "fonts" and version 3, "fonts_2" is deleted, "fonts_3" is
                // kept, and "other_1" is left alone because it does not start with "fonts".
                val currentFileName = "${name}_$version"
                for (str in list) {
                    val fileName = str.name
                    // Both prefix checks are case-sensitive because ignoreCase is false.
                    if (fileName.startsWith(name, false)) {
                        if (!fileName.startsWith(currentFileName, false)) {
                            // The result of delete is ignored. A file that cannot be deleted stays
                            // in the directory and nothing is reported.
                            str.delete()
                        }
                    }
                }
            }
        }
        // Builds the same "<name>_<version>" name as the cleanup pass, so the file it points to is
        // one the cleanup just kept.
        val fileName = "${name}_$version"
        val url = master.url
        val callback = FileCallback(slaves, 4)
        val file = File(StorageHelper.cacheDir(), fileName)
        // A download starts only when there is a URL and no file of that name exists yet. In every
        // other case the callback receives the File straight away, including when the URL is null
        // and the file does not exist.
        if (url != null && !file.exists()) {
            FileDownloadTask(
                url,
                file,
                callback
            ).execute()
            // Returning here means the callback is not also given the file directly. On this path
            // the task holds the callback.
            return
        }
        callback.onFileReady(file)
    }

    /**
     * Hosts two views, a header and a calendar, one under the other inside a full-width rounded
     * container. The calendar view's update function is remembered and is only rebuilt when the
     * selected date, the ranges, the highlights or the selections change.
     */
    @JvmStatic
    fun CalendarRangeContent(
        modifier: UiModifier?,
        validRange: Pair<LocalDate, LocalDate>,
        showRange: Pair<LocalDate, LocalDate>,
        enabled: Boolean,
        interactive: Boolean,
        highlights: List<Any?>?,
        selectedMillis: Long,
        onViewCreated: Function1<Any?, Unit>?,
        onSelect: Function1<Any?, Unit>?,
        selections: List<Any?>?,
        composer: GroupComposer,
        changed: Int
    ) {
        // Opens the restart group that endRestartGroup closes at the end. Every path through the
        // function must reach that call so the groups stay balanced.
        composer.startRestartGroup(382360473)
        // Combines the caller's change flags with one flag per compared parameter: modifier, both
        // ranges and highlights. The other parameters add fixed bits instead of a comparison.
        // Selections are tracked on their own in dirty1.
        val dirty: Int = changed or
            (if (composer.changed(modifier)) 4 else 2) or
            (if (composer.changedInstance(validRange)) 32 else 16) or
            (if (composer.changedInstance(showRange)) 256 else 128) or
            0x36c00 or
            (if (composer.changedInstance(highlights)) 1048576 else 524288) or
            0x30000000
        val dirty1: Int = if (!composer.changedInstance(selections)) 2 else 4
        var enabledValue = enabled
        var interactiveValue = interactive
        val selectCallback: Function1<Any?, Unit>?
        if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 3) != 2)) {
            // The remembered slots in this body are read in a fixed order: the default select
            // callback, the header factory, the calendar factory and the updater. Adding, removing
            // or reordering a rememberedValue call shifts every later slot.
            var defaultSelect = composer.rememberedValue()
            val empty = ComposerEmpty.value
            if (defaultSelect === empty) {
                // The select callback is created once on the first composition and reused on every
                // later pass. The onSelect parameter is not read on this path.
                defaultSelect = DefaultCallback(8)
                composer.updateRememberedValue(defaultSelect)
            }
            @Suppress("UNCHECKED_CAST")
            selectCallback = defaultSelect as Function1<Any?, Unit>
            // The container fills the width and draws the palette's container color behind a
            // 16-radius rounded shape. The materialize call below turns it into the node's
            // modifier.
            val containerModifier: UiModifier = modifier.fillMaxWidth(1.0f).background(ColorPalette.containerColor, Shapes.rounded(16f))
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
            // The compound key hash is written into the node only when the node is new or the
            // stored hash differs, which avoids a write on every recomposition.
            val hashCode: Int = java.lang.Long.hashCode(composer.compoundKeyHash)
            val locals = composer.currentLocals()
            val materialized: UiModifier = ComposedModifiers.materialize(containerModifier, composer)
            val nodeFactory = ComposeNodeConstants.nodeFactory
            // Emit the column layout node
            composer.startReusableNode()
            // On the first composition a new node is created from the factory. On later passes the
            // existing node is reused, and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(columnPolicy, ComposeNodeConstants.setMeasurePolicy, composer)
            Updater.set(locals, ComposeNodeConstants.setLocals, composer)
            val setCompositeKeyHash = ComposeNodeConstants.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                Helpers.writeValue(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            Updater.set(materialized, ComposeNodeConstants.setModifier, composer)
            val base = BaseModifier.instance
            val headerViewModifier: UiModifier =
                base.fillMaxWidth(1.0f)
            var headerFactory = composer.rememberedValue()
            if (headerFactory === empty) {
                // The header factory captures onViewCreated only when it is first remembered. A
                // different onViewCreated passed on a later recomposition is not picked up.
                headerFactory = CallbackDispatcher(13, onViewCreated)
                composer.updateRememberedValue(headerFactory)
            }
            @Suppress("UNCHECKED_CAST")
            androidx.compose.ui.viewinterop.a_2.b(
                headerFactory as Function1<Any?, Unit>,
                headerViewModifier,
                null,
                composer,
                48,
                4
            )
            val calendarViewModifier: UiModifier =
                base.fillMaxWidth(1.0f)
            var calendarFactory = composer.rememberedValue()
            if (calendarFactory === empty) {
                calendarFactory = DefaultCallback(9)
                composer.updateRememberedValue(calendarFactory)
            }
            @Suppress("UNCHECKED_CAST")
            val viewFactory = calendarFactory as Function1<Any?, Unit>
            // The updater holds the selected date, ranges, highlights and selections, so it is
            // rebuilt when any of them changes.
            val inputsChanged: Boolean =
                composer.changed(selectedMillis) or
                composer.changedInstance(validRange) or composer.changedInstance(showRange) or
                    composer.changedInstance(highlights) or composer.changedInstance(selections)
            var viewUpdater = composer.rememberedValue()
            // For example, if selectedMillis moves from one day to the next while the ranges stay
            // the same, inputsChanged is true. A new CalendarAdapterUpdater with the new millis
            // replaces the remembered one and is handed to the calendar view as its update
            // function.
            if (inputsChanged || viewUpdater === empty) {
                val calendarAdapterUpdater = CalendarAdapterUpdater(
                    selectCallback,
                    selectedMillis,
                    validRange,
                    showRange,
                    highlights,
                    selections
                )
                composer.updateRememberedValue(calendarAdapterUpdater)
                viewUpdater = calendarAdapterUpdater
            }
            @Suppress("UNCHECKED_CAST")
            androidx.compose.ui.viewinterop.a_2.b(
                viewFactory,
                calendarViewModifier,
                viewUpdater as Function1<Any?, Unit>,
                composer,
                54,
                0
            )
            // Closes the column node opened by startReusableNode, after both hosted views have
            // been emitted into it.
            composer.end(true)
            // After the body has run, the restart is given true for both flags, not the values
            // that were passed in.
            enabledValue = true
            interactiveValue = true
        } else {
            // On the skip path nothing is emitted. The existing node and its children stay as they
            // were, and the passed onSelect is kept for the restart lambda.
            composer.skipToGroupEnd()
            selectCallback = onSelect
        }
        // A null scope means this group cannot be restarted on its own. Otherwise the restarter
        // stores every argument so the composer can call this function again by itself.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = CalendarRangeRestarter(
                modifier,
                validRange,
                showRange,
                enabledValue,
                interactiveValue,
                highlights,
                selectedMillis,
                onViewCreated,
                selectCallback,
                selections,
                changed
            )
        }
    }

        /**
         * Draws a row 168 high with the session header card, an arrow and the details card, spaced
         * 8 apart with 16 of horizontal padding.
         */
        @JvmStatic
        @Composable
        fun SkusInfoComposable(
            skusInfo: SkusInfo
        ) {
            val rowModifier = Modifier.height(168.dp).padding(horizontal = 16.dp)
            Row(
                rowModifier,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SessionInfoHeader(skusInfo)
                // The 100 top padding pushes the arrow down inside the vertically centred row, so
                // it sits lower than the middle of the cards.
                val cus = Modifier.padding(top = 100.dp)
                Image(
                    painterResource(id = R.drawable.ic_arrow_right_purple),
                    contentDescription = null,
                    modifier = cus
                )
                SkusDetails(skusInfo)
            }
        }

        @JvmStatic
        @Composable
        fun SkusDetails(
            skusInfo: SkusInfo
        ) {
            // The outer yellow card is 120 by 168. Its top 40 holds the title, and the white inner
            // card fills the rest.
            val modifier = Modifier
                .width(120.dp)
                .height(168.dp)
                .background(Color(0xFFF9D641), RoundedCornerShape(15.4.dp))
            Column(
                modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A 40-high strip with 5 bottom padding. The title is centred in the 35 left above
                // that padding.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(bottom = 5.dp)
                ) {
                    val text = stringResource(R.string.for_a_unlimited_month)
                    val modifier1 = Modifier.align(Alignment.Center)
                    Text(
                        text = text,
                        modifier = modifier1,
                        style = TextStyles.headlineStyle.copy(color = Color.DarkGray, fontSize = 16.sp)
                    )
                }
                // White inner card framed by a border in the outer card's color
                Column(
                    Modifier
                        .fillMaxSize()
                        .background(Color.White, RoundedCornerShape(15.5.dp))
                        .border(4.4.dp, Color(0xFFF9D641), RoundedCornerShape(15.4.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val textStyle = TextStyles.headlineStyle.copy(
                        color = Color.DarkGray,
                        fontSize = 24.sp
                    )
                    // The month count is the fixed text "12", not a value read from skusInfo.
                    Text(
                        text = "12",
                        modifier = Modifier.padding(top = 18.dp),
                        style = textStyle
                    )
                    val style1 = TextStyles.captionStyle.copy(
                        color = Color.DarkGray,
                        fontSize = 11.sp
                    )
                    val text2 = stringResource(R.string.month)
                    Text(text = text2, style = style1)
                    // The only value read from skusInfo in this card is the label of its discount
                    // item, shown in semi-bold at 80% opacity.
                    Text(
                        text = skusInfo.discountSkuItemInfo.label,
                        Modifier.padding(top = 10.dp),
                        color = Color.DarkGray.copy(alpha = 0.8f),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = TextStyles.fontFamily
                    )
                    Text(
                        text = stringResource(R.string.free_trial),
                        style = TextStyles.captionStyle.copy(
                            color = Color.DarkGray,
                            fontSize = 12.sp
                        )
                    )
                }
            }
        }

    /**
     * Shows one question at a time over a chicken illustration. Answer clicks and the continue and
     * back controls only set flags. The LaunchedEffects at the end do the slide, progress and
     * index changes, and leave the final step to onNavigateToNextScreen.
     */
    @JvmStatic
    @Composable
    fun ChickenGuideScreen(
        viewModel: GuideViewModel,
        progressViewModel: ChickenGuideViewModel = koinViewModel(),
        onNavigateToNextScreen: () -> Unit,
    ) {
        // Indexed by animationIndex from the progress view model, which must stay between 0 and 3.
        // Nod appears twice, so steps 1 and 2 both show the nod illustration.
        val baseSteps = listOf(
            chickenType.Write,
            chickenType.Nod,
            chickenType.Nod,
            chickenType.Shake
        )
        // The Retention3Chicken variant asks three questions and every other variant asks two.
        // questionIndex must stay below the size of this list, because the derived currentQuestion
        // indexes it directly.
        val quizSteps = when (SubtitleHelper.resolveOnboardingVariant()) {
            GuideMode.Retention3Chicken -> listOf(OpType.PrimaryGoal, OpType.HowSatisfiedAreYou, OpType.WhatInfluencedOrganized)
            else -> listOf(OpType.PrimaryGoal, OpType.WhatInfluencedOrganized)
        }
        val animationIndex by progressViewModel.animationIndex.collectAsState()
        // Starts from the index that was current at first composition. The animation effect
        // compares against it, so entering the screen does not replay the first illustration.
        var previousAnimationIndex = remember { progressViewModel.animationIndex.value }
        val nodAnimatable = Y()
        val writeAnimatable = Y()
        val shakeAnimatable = Y()
        // Answer options start enabled. Each answer click sets this to false, and they stay
        // disabled until one of the chicken animations reports it has finished.
        var animationFinished by remember { mutableStateOf(true) }
        // Used as a busy flag as well as a back guard. The continue click clears it, and the
        // transition effects set it again when they finish, so extra clicks during a slide do
        // nothing.
        var canGoBack by remember { mutableStateOf(true) }
        val currentAnimation by remember { derivedStateOf { baseSteps[animationIndex] } }
        val questionIndex by progressViewModel.questionIndex.collectAsState()
        val currentQuestion by remember { derivedStateOf { quizSteps[questionIndex] } }
        val answerOptions by remember { derivedStateOf { currentQuestion.answers } }
        // Rebuilt whenever currentQuestion changes, so the continue button and the answer items
        // always read the selection for the question on screen.
        val selectedAnswersFlow by remember { derivedStateOf { viewModel.selectedAnswers(currentQuestion) } }
        // Horizontal slide of the question content, in screen widths (0 = in place)
        val slideOffset = remember { Animatable(1f) }
        var nextClicked by remember { mutableStateOf(false) }
        var backClicked by remember { mutableStateOf(false) }
        // The bar starts at the share of questions reached so far. With three questions and
        // questionIndex 0, it starts at 1/3, about 0.33.
        val progress = remember { Animatable((questionIndex + 1).toFloat() / quizSteps.size) }

        // The system back gesture does nothing on the first question or while a transition is
        // running. Otherwise it sets the flag that the back effect acts on.
        BackHandler {
            if (questionIndex > 0 && canGoBack) {
                backClicked = true
            }
        }

        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(2131231233),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.875f)
                    .align(Alignment.TopCenter)
            )
            // All three illustrations are stacked in the same place at the same size. Alpha makes
            // only the current step's one visible, while the others stay laid out at alpha 0.
            n(
                Modifier
                    .alpha(if (currentAnimation == chickenType.Write) 1f else 0f)
                    .fillMaxWidth()
                    .aspectRatio(1.875f)
                    .align(Alignment.TopCenter),
                writeAnimatable,
                "Lotties/Guide/Chicken/Write/data.json",
                "Lotties/Guide/Chicken/Write/images",
                autoPlay = false,
                onFinished = { animationFinished = true }
            )
            n(
                Modifier
                    .alpha(if (currentAnimation == chickenType.Nod) 1f else 0f)
                    .fillMaxWidth()
                    .aspectRatio(1.875f)
                    .align(Alignment.TopCenter),
                nodAnimatable,
                "Lotties/Guide/Chicken/Node/data.json",
                "Lotties/Guide/Chicken/Node/images",
                autoPlay = false,
                onFinished = { animationFinished = true }
            )
            n(
                Modifier
                    .alpha(if (currentAnimation == chickenType.Shake) 1f else 0f)
                    .fillMaxWidth()
                    .aspectRatio(1.875f)
                    .align(Alignment.TopCenter),
                shakeAnimatable,
                "Lotties/Guide/Chicken/Shake/data.json",
                "Lotties/Guide/Chicken/Shake/images",
                autoPlay = false,
                onFinished = { animationFinished = true }
            )
            // The back arrow appears only from the second question onward and ignores clicks while
            // canGoBack is false.
            if (questionIndex > 0) {
                Image(
                    painter = painterResource(2131231230),
                    contentDescription = null,
                    modifier = Modifier
                        .statusBarsPadding()
                        .padding(start = 15.dp)
                        .size(32.dp)
                        .align(Alignment.TopStart)
                        .simpleClickable(enabled = canGoBack) { backClicked = true },
                    contentScale = ContentScale.Crop
                )
            }

            Column(modifier = Modifier.fillMaxSize()) {
                // The spacer's ratio of 2.34375 makes it shorter than the 1.875 illustration, so
                // the white panel overlaps the image's bottom. On a 360-wide screen the image is
                // 192 high and the spacer 153.6, an overlap of 38.4.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2.34375f)
                )
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                        .navigationBarsPadding()
                ) {
                    // This is the grey progress track. The inner purple bar's width is progress
                    // times the track width, so at progress 2/3 it fills two thirds of the track.
                    Box(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .align(Alignment.CenterHorizontally)
                            .width(adaptiveDp(199, 54))
                            .height(4.dp)
                            .background(Color(0xFFF0EFF2), RoundedCornerShape(2.dp))
                    ) {
                        Box(
                            modifier = Modifier
                                .width(progress.value * adaptiveDp(199, 54))
                                .height(4.dp)
                                .background(Color(0xFFA277FF), RoundedCornerShape(2.dp))
                        )
                    }

                    // One string resource for each of the three question types. The subtitle below
                    // is chosen by the question's hasSubtitle flag.
                    val questionText = when (currentQuestion) {
                        OpType.PrimaryGoal -> stringResource(2131952392)
                        OpType.HowSatisfiedAreYou -> stringResource(2131952387)
                        OpType.WhatInfluencedOrganized -> stringResource(2131952399)
                    }
                    // Fades and slides with slideOffset. At 0.5 the text is half transparent and
                    // shifted half a screen width to the right; at -1 it is fully transparent one
                    // screen width to the left.
                    Text(
                        text = questionText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .padding(top = 20.dp)
                            .alpha(1 - abs(slideOffset.value))
                            .offset(x = pxToDp(slideOffset.value * ScreenSize.widthPx())),
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.heading.copy(
                            color = Color(0xFF0E1618),
                            fontSize = 26.sp,
                            lineHeight = 31.sp
                        )
                    )
                    // Questions without a subtitle still compose this Text with an empty string,
                    // so the 20 top padding stays in the layout.
                    val subTitleText = if (currentQuestion.hasSubtitle) stringResource(2131952391) else ""
                    Text(
                        text = subTitleText,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 20.dp)
                            .alpha(1 - abs(slideOffset.value))
                            .offset(x = pxToDp(slideOffset.value * ScreenSize.widthPx())),
                        style = AppTextStyles.body.copy(
                            color = Color(0xFF16161A).copy(alpha = 0.3f),
                            fontSize = 18.sp
                        )
                    )
                    Box(modifier = Modifier.height(20.dp))
                    // The 150 bottom content padding lets the last answers scroll up above the
                    // continue button, which is drawn over this list.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(horizontal = 20.dp)
                            .background(Color.White, RoundedCornerShape(20.dp)),
                        contentPadding = PaddingValues(bottom = 150.dp)
                    ) {
                        // Each item collects the same selection flow, and an option counts as
                        // selected when it is in the current set.
                        items(answerOptions) { option ->
                            val selectedAnswers by selectedAnswersFlow.collectAsState()
                            AnswerOptionItem(
                                option = option,
                                selected = option in selectedAnswers,
                                enabled = animationFinished,
                                modifier = Modifier
                                    .alpha(1 - abs(slideOffset.value))
                                    .offset(x = pxToDp(slideOffset.value * ScreenSize.widthPx())),
                                onClick = {
                                    animationFinished = false
                                    viewModel.toggleAnswer(currentQuestion, option)
                                    progressViewModel.onAnswerSelected()
                                }
                            )
                        }
                    }
                }
            }

            // The continue button is enabled only while the current question has at least one
            // selected answer.
            b(
                Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(bottom = Spacing.bottomButton),
                stringResource(2131951682),
                selectedAnswersFlow.collectAsState().value.isNotEmpty(),
                onClick = {
                    if (canGoBack) {
                        // Clearing canGoBack before setting nextClicked blocks both a second
                        // continue click and the back controls until the next effect finishes.
                        canGoBack = false
                        nextClicked = true
                    }
                }
            )
        }

        // Logs each question change under the "ChickenGuide" tag.
        LaunchedEffect(currentQuestion) {
            Log.d("ChickenGuide", "Current question: $currentQuestion")
        }

        LaunchedEffect(Unit) {
            // Slides the first question in from the right once, when the screen enters
            // composition, because slideOffset starts at 1.
            slideOffset.animateTo(0f)
        }

        // Runs on every change of nextClicked and does nothing when it is false, which includes
        // the reset at its own end.
        LaunchedEffect(nextClicked) {
            if (!nextClicked) return@LaunchedEffect
            // For example, with three questions on index 0: the content slides out to -1, the
            // index becomes 1, the bar grows from 1/3 to 2/3, the content snaps to +1 and slides
            // back to 0. On the last question the screen navigates away instead.
            if (questionIndex < quizSteps.size - 1) {
                val nextIndex = questionIndex + 1
                slideOffset.animateTo(-1f)
                progressViewModel.setQuestionIndex(nextIndex)
                progress.animateTo((nextIndex + 1).toFloat() / quizSteps.size)
                slideOffset.snapTo(1f)
                slideOffset.animateTo(0f)
            } else {
                onNavigateToNextScreen()
            }
            // Resetting both flags re-arms the continue button. After the navigation branch,
            // canGoBack is also set back to true.
            nextClicked = false
            canGoBack = true
        }

        // Mirrors the next transition: the content leaves to the right, the bar shrinks, and the
        // content comes back in from the left.
        LaunchedEffect(backClicked) {
            if (!backClicked) return@LaunchedEffect
            if (questionIndex > 0) {
                canGoBack = false
                val previousIndex = questionIndex - 1
                slideOffset.animateTo(1f)
                progressViewModel.setQuestionIndex(previousIndex)
                progress.animateTo((previousIndex + 1).toFloat() / quizSteps.size)
                slideOffset.snapTo(-1f)
                slideOffset.animateTo(0f)
                canGoBack = true
            }
            // The flag is cleared even when the index is already 0, so a later back request can
            // trigger the effect again.
            backClicked = false
        }

        // Plays the chicken animation of the step the guide moved to
        LaunchedEffect(animationIndex) {
            // Returns early when the index equals the stored one, for example on first
            // composition. Otherwise it stores the new index and plays the matching illustration.
            if (animationIndex == previousAnimationIndex) return@LaunchedEffect
            previousAnimationIndex = animationIndex
            when (baseSteps[animationIndex]) {
                chickenType.Write -> writeAnimatable.play()
                chickenType.Nod -> nodAnimatable.play()
                chickenType.Shake -> shakeAnimatable.play()
            }
        }
    }

    /**
     * Fills the screen with a subscription offer: a background image clipped to rounded top
     * corners, a close button, a title block, the SKU section, and a bottom group with the tip,
     * the subscribe button and the legal footer. Back and the close icon both call onClose.
     */
    @Composable
    fun showSkusInfo(
        skusInfo: SkusInfo,
        tipText: String,
        onClose: () -> Unit,
        onSelectedItem: (SkusInfo) -> Unit,
        onTerms: () -> Unit,
        onPrivacy: () -> Unit
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            BackHandler { onClose() }

            Image(
                painter = painterResource(id = 2131231667),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            )

            // Close button in the top end corner, without ripple
            Image(
                painter = painterResource(id = 2131231762),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 12.dp, end = 12.dp)
                    .size(30.dp)
                    .padding(5.dp)
                    .align(Alignment.TopEnd)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClose
                    ),
                colorFilter = ColorFilter.tint(Color.White.copy(alpha = 0.84f), BlendMode.SrcIn)
            )

            Image(
                painter = painterResource(id = 2131231669),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 32.dp)
                    .align(Alignment.TopCenter)
                    .scale(1.15f, 1.15f)
            )

            Column(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.sub_item_title).uppercase(Locale.ROOT),
                    style = AppTextStyles.headline.copy(
                        color = Color.White,
                        fontSize = 34.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 36.sp
                    )
                )

                Text(
                    text = stringResource(R.string.sub_cancel_tips),
                    style = AppTextStyles.body.copy(color = Color.White, fontSize = 14.sp)
                )
            }

            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 2.4 aspect spacer takes a share of the screen width, which places the SKU
                // section below the title block on any width.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2.4f)
                )

                SkusInfoSection(
                    skusInfo,
                )

                val sku = skusInfo.skuDetail
                // weight(1f) with Bottom arrangement gives this column all the remaining height
                // and pushes the tip, the button and the footer to the bottom edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = tipText,
                        modifier = Modifier.padding(bottom = 16.dp),
                        style = AppTextStyles.label.copy(
                            color = Color.DarkGray,
                            fontSize = 15.sp,
                            textAlign = TextAlign.Center
                        )
                    )

                    SubscribeButton(
                        modifier = Modifier
                            .padding(bottom = 3.dp)
                            .fillMaxWidth()
                            .height(56.dp)
                            .padding(start = 16.dp, end = 16.dp),
                        onClick = { onSelectedItem(skusInfo) },
                        loading = false
                    )

                    val price = sku.price
                    // Billing period text: one month, several months, or a year
                    val period = if (sku.periodMonths == 1) {
                        stringResource(2131951860, "1")
                    } else if (sku.periodMonths < 12) {
                        stringResource(2131951861, sku.periodMonths)
                    } else {
                        stringResource(2131951870)
                    }
                    // With edge-to-edge display the footer also pads for the navigation bar, so
                    // the links are not drawn under it.
                    SubscriptionFooter(
                        (if (DisplayConfig.edgeToEdge) Modifier.navigationBarsPadding() else Modifier)
                            .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                        Color.DarkGray.copy(alpha = 1f),
                        stringResource(2131951697, price, period),
                        stringResource(2131951698),
                        onTerms,
                        onPrivacy
                    )
                }
            }
        }
    }

    /**
     * Draws an icon with a caption below it. The whole column is one debounced click target, and
     * iconSize is read as dp.
     */
    @Composable
    fun showTextButton(
        iconSize: Int,
        icon: Int,
        selected: Boolean,
        text: String,
        onClick: () -> Unit
    ) {
        Column(
            modifier = Modifier.debouncedClickable { onClick() },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize.dp)
                )
                // Selection mark over the icon
                if (selected) {
                    Image(
                        painter = painterResource(2131231595),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.BottomEnd)
                    )
                }
            }
            Text(
                text = text,
                modifier = Modifier.padding(top = 8.dp),
                style = AppTextStyles.body.copy(
                    color = Color.DarkGray,
                    fontSize = 15.sp,
                    lineHeight = 19.sp
                )
            )
        }
    }

    /**
     * The white card is 128 high with 40 top padding, so it takes 168 in total, the same height as
     * the SkusDetails card next to it in the row.
     */
    @Composable
    fun SessionInfoHeader(sessionInfo: SkusInfo) {
        Column(
            modifier = Modifier
                .padding(top = 40.dp)
                .width(120.dp)
                .height(128.dp)
                .background(Color.White, RoundedCornerShape(15.4.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "12",
                modifier = Modifier.padding(top = 18.dp),
                style = AppTypography.headline.copy(color = Color.Black, fontSize = 24.sp)
            )

            Text(
                text = stringResource(2131951849),
                style = AppTypography.body.copy(color = Color.Black, fontSize = 12.sp)
            )

            // Shows the original yearly price with a red line over it. The Box is sized by the
            // text, and the line is drawn on top of it.
            Box(modifier = Modifier.padding(top = 10.dp)) {
                Text(
                    text = sessionInfo.originalYearSkuItemInfo.price,
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Black,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.fontFamily
                )
                // Line drawn across the price text
                Spacer(
                    modifier = Modifier
                        .padding(top = 14.dp)
                        .height(2.2.dp)
                        .width(92.dp)
                        .offset(y = (-6).dp)
                        .background(Color(0xFFFF453A).copy(alpha = 0.7f), RectangleShape)
                )
            }

            Text(
                text = stringResource(2131953688),
                style = AppTypography.body.copy(color = Color.Black, fontSize = 12.sp)
            )
        }
    }

    /**
     * For each participant, remembers a GuideSubscribeResultHandler keyed on the inspection mode,
     * the labels and the participant. A change to any of the three builds a new one. The handler
     * is then passed to DisposableEffect together with the participant's owner lifecycle.
     */
    @Composable
    fun ParticipantList(
        labels: List<AlarmScheduler>,
        participants: Collection<AlarmScheduler>
    ) {
        // LocalInspectionMode is true when the composable is drawn in a tool preview and false at
        // run time.
        val isFocusMode = LocalInspectionMode.current
        participants.forEach { participant ->
            val uiComponents = remember(isFocusMode, labels, participant) { GuideSubscribeResultHandler(participant, isFocusMode, labels, 2) }
            DisposableEffect(participant.owner.lifecycle, uiComponents)
        }
    }

    /**
     * Draws a full-width bottom area that fades from transparent to white, with a red pill-shaped
     * button and a trailing icon on top.
     */
    @Composable
    fun ActionCard(modifier: Modifier, onClick: () -> Unit) {
        Box(modifier = modifier.fillMaxWidth()) {
            // The white panel is bottomInset plus 34 high, so it reaches the screen bottom under
            // the button's 34 bottom padding and the navigation bar padding.
            val bottomInset = ScreenInsets.bottomInset
            // Fade from transparent into the panel behind the button
            Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(110.dp)
                        .verticalGradientBackground(arrayOf(Color.Transparent, Color.White))
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(bottomInset + 34.dp)
                        .background(Color.White, RectangleShape)
                )
            }

            // clickable comes after the padding, so only the 58-high pill responds to taps and the
            // padded margins around it do not.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(start = 16.dp, end = 16.dp, bottom = 34.dp)
                    .clickable { onClick() }
                    .fillMaxWidth()
                    .height(58.dp)
                    .background(Color(0xFFF0003A), CircleShape)
            ) {
                Text(
                    text = stringResource(2131951682),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    letterSpacing = 0.09.em,
                    style = AppTypography.body.copy(fontSize = 15.sp)
                )
                Image(
                    painter = painterResource(2131230881),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 20.dp)
                )
            }
        }
    }

    /**
     * Same layout as ActionCard, with a dark navy gradient and panel and a blue button. The sizes,
     * padding and label are the same.
     */
    @Composable
    fun SecondaryActionCard(modifier: Modifier, onClick: () -> Unit) {
        Box(modifier = modifier.fillMaxWidth()) {
            val bottomInset = ScreenInsets.bottomInset
            // Fade from transparent into the panel behind the button
            Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(110.dp)
                        .verticalGradientBackground(arrayOf(Color.Transparent, Color(0xFF010813)))
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(bottomInset + 34.dp)
                        .background(Color(0xFF010813), RectangleShape)
                )
            }

            // As in ActionCard, the click area starts after the outer padding, so only the 58-high
            // pill is tappable.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(start = 16.dp, end = 16.dp, bottom = 34.dp)
                    .clickable { onClick() }
                    .fillMaxWidth()
                    .height(58.dp)
                    .background(Color(0xFF0D66F2), CircleShape)
            ) {
                Text(
                    text = stringResource(2131951682),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    letterSpacing = 0.09.em,
                    style = AppTypography.body.copy(fontSize = 15.sp)
                )
                Image(
                    painter = painterResource(2131230881),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 20.dp)
                )
            }
        }
    }
