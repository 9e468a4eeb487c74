/*
 * Shows a bottom-sheet dialog whose wheel picks one number. When timerType is "pomodoroCycle" that
 * number is a cycle count; for any other value it is a short-break setting, and timerType also
 * chooses the strings and the range. onCreateView hosts FragmentContentLambda in a Compose view;
 * settingsContent lays out the close icon, title, picker, unit label, description and confirm
 * button, and drawCycleProgress builds the wheel. A remembered MutableIntState, seeded from
 * TimerViewModel, is the state that both the wheel callback and the confirm handler are built
 * over. Both composables drive the Composer directly, so their node calls and remembered-slot
 * reads must keep the same order and count on every pass. The Suppress lets this file reach
 * Compose members that are not public, such as maybeCachedBoxMeasurePolicy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pomodoro.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.node.ComposeUiNode
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.ViewModelLazy
import app.codec.LambdaDispatcher
import app.compose.lambdas.SwappableCompositionLocal
import app.dialog.BaseDialogFragment
import app.ui.click.ClickHelpers
import app.ui.countdown.ScaffoldHost
import app.util.Helpers
import compose.ComposeViews
import app.ui.lambdas.TextComposable
import picker.wheel
import scopes.CyclePickerRestartLambda
import screens.ConfirmValueLambda
import screens.FragmentContentLambda
import ai.chat2.KeyedScopeInitializer
import ai.chat2.KeyedStoreProducer
import state.IntStateLambda
import app.ui.theme.AppTextStyles
import ui.wheel.WheelEntity
import life.enerjoy.alarm.R
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance

class PomodoroFragment : BaseDialogFragment() {

    /**
     * This delegate is built when the fragment is constructed, so the KeyedScopeInitializer is
     * registered then, while the TimerViewModel itself is obtained only on first read. The
     * initializer and KeyedStoreProducer get the same simpleName and 3; the factory and the extras
     * come from PomodoroTypeSupplier kinds 1 and 2.
     */
    val viewModel: TimerViewModel by run {
        val simpleName = TimerViewModel::class.java.simpleName
        ViewModelStores.register(KeyedScopeInitializer(simpleName, 3))
        ViewModelLazy(
            TimerViewModel::class,
            KeyedStoreProducer(simpleName, 3),
            PomodoroTypeSupplier(this, 1) as () -> ViewModelProvider.Factory,
            PomodoroTypeSupplier(this, 2) as () -> CreationExtras
        )
    }

    /**
     * This lazy has no synchronization, so read it from one thread only. Any value other than
     * "pomodoroCycle" selects the short-break title, seed, range and description.
     */
    val timerType by lazy(LazyThreadSafetyMode.NONE, PomodoroTypeSupplier(this, 0))

    /** The view-model factory of this sheet (PomodoroTypeSupplier kind 1). */
    fun resolveType(): ViewModelProvider.Factory = defaultViewModelProviderFactory

    /** The view-model creation extras of this sheet (PomodoroTypeSupplier kind 2). */
    fun defaultType(): CreationExtras = defaultViewModelCreationExtras

    override fun getScreenName(): String {
        return PomodoroFragment::class.java.simpleName
    }

    override fun getThemeResId(): Int {
        return R.style.Theme_App_RRT
    }

    override fun getWindowAnimations(): Int {
        return R.style.FragmentScaleAnimation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context: Context = requireContext()
        // requireContext throws if the fragment is not attached. The key and the tracked flag
        // given to composableLambdaInstance identify the stored content lambda across
        // recompositions.
        return ComposeViews.create(context, composableLambdaInstance(-1680073270, true, FragmentContentLambda(this, 21)))
    }

    /**
     * Draws the whole sheet. função reaches only the close icon's click handler and
     * lambdaDispatcher only the confirm button's, and each is wrapped and remembered.
     */
    fun settingsContent(
        função: () -> Unit,
        lambdaDispatcher: (Int) -> Unit,
        restartGroup: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        restartGroup.startRestartGroup(-1963686064)

        // Each parameter adds one of two bits, the higher one when changedInstance reports a new
        // instance. With changed 0 and nothing new, j is 2 | 16 | 128 = 146; a new função alone
        // makes it 148.
        val j = changed or
                (if (restartGroup.changedInstance(função)) 4 else 2) or
                (if (restartGroup.changedInstance(lambdaDispatcher)) 32 else 16) or
                (if (restartGroup.changedInstance(this)) 256 else 128)

        // With j 146, j and 147 is 146, so the first argument is false and shouldExecute may skip
        // the body, keeping the last drawn tree. With j 148 the result is 144, so the body runs.
        if (restartGroup.shouldExecute((j and 147) != 146, j and 1)) {
            // Full-screen root box
            val swapCallback1 = Modifier.fillMaxSize()

            val dVar = Alignment.TopStart
            val foo = maybeCachedBoxMeasurePolicy(dVar, false)
            val bar = restartGroup.compositeKeyHashCode.hashCode()

            val l2 = restartGroup.currentCompositionLocalMap
            val foobar = restartGroup.materialize(swapCallback1)

            // Every box below repeats this sequence: start a node, create it on first insertion or
            // reuse the existing one, then set the measure policy, composition locals, key hash
            // and modifier before its children. Each startNode needs a matching end.
            val eVar = ComposeUiNode.Constructor
            restartGroup.startNode()
            if (restartGroup.inserting) {
                restartGroup.createNode(eVar)
            } else {
                restartGroup.useNode()
            }
            val foo1 = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(restartGroup).set(foo, foo1)
            val bar1 = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(restartGroup).set(l2, bar1)

            val qux = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion, or when it differs from the value that
            // rememberedValue returns.
            if (restartGroup.inserting || restartGroup.rememberedValue() != bar) {
                Helpers.updateKeyHash(bar, restartGroup, bar, qux)
            }

            val foobarbaz = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(restartGroup).set(foobar, foobarbaz)

            // Bottom sheet container
            val v = Alignment.BottomCenter
            val a1 = androidx.compose.foundation.layout.BoxScopeInstance
            val a2 = Modifier
            // Sheet geometry: 8dp side margins, 16dp above the navigation-bar inset, full width
            // and a fixed height of 434dp, anchored at the bottom center of the root box.
            val column1swapCallback = with(a1) { a2.align(v) }.padding(start = 8.dp, end = 8.dp, bottom = 16.dp).navigationBarsPadding().fillMaxWidth().height(434.dp)

            // The background comes after the padding, so the margins stay transparent and only the
            // card with 26dp corners is filled.
            val quxfoobar = column1swapCallback.background(
                Color(254, 253, 255, 255), RoundedCornerShape(26.dp)
            )

            var input = maybeCachedBoxMeasurePolicy(dVar, false)

            var input_int = restartGroup.compositeKeyHashCode.hashCode()

            var localMap = restartGroup.currentCompositionLocalMap

            val modifier = restartGroup.materialize(quxfoobar)

            restartGroup.startNode()
            if (restartGroup.inserting) {
                restartGroup.createNode(eVar)
            } else {
                restartGroup.useNode()
            }
            Updater<ComposeUiNode>(restartGroup).set(input, foo1)
            Updater<ComposeUiNode>(restartGroup).set(localMap, bar1)

            if (restartGroup.inserting || restartGroup.rememberedValue() != input_int) {
                Helpers.updateKeyHash(input_int, restartGroup, input_int, qux)
            }

            Updater<ComposeUiNode>(restartGroup).set(modifier, foobarbaz)

            // Close icon
            val f2 = 18f
            // The title row shares this 18dp top inset and is 32dp tall like the icon, so the icon
            // and the title sit on the same line.
            val upperModifier = a2.padding(start = 12.dp, top = f2.dp)

            var lambdaDispatcher0 = restartGroup.rememberedValue()
            val a3 = Composer.Empty

            // Rebuilt when the função bits read 4 (restartGroup.changedInstance(função) was true and changed
            // added nothing there) or when restartGroup.rememberedValue() returns Composer.Empty. Otherwise the stored
            // handler is reused.
            if ((j and 14) == 4 || lambdaDispatcher0 == a3) {
                lambdaDispatcher0 = CallbackLambda(7, função)
                restartGroup.updateRememberedValue(lambdaDispatcher0)
            }

            val f3 = 32f
            // The click modifier wraps the padded modifier, so only the 32dp icon takes taps and
            // its margin does not.
            val mod2 = ClickHelpers.clickModifier(
                    3,
                    upperModifier,
                    lambdaDispatcher0 as () -> Unit,
                    false
                ).size(f3.dp)

            h.Images.image(
                imageres.PainterResources.load(
                    R.drawable.drink_detail_icon_0099,
                    6,
                    restartGroup
                ), null, mod2, null, null, 0.0f, null, restartGroup, 48, 120
            )

            // Title
            val b2 = Alignment.TopCenter
            val upperRowModifier = with(a1) { a2.align(b2) }.padding(top = f2.dp).height(f3.dp)

            var u = maybeCachedBoxMeasurePolicy(dVar, false)
            var foobar1 = restartGroup.compositeKeyHashCode.hashCode()
            var int = restartGroup.currentCompositionLocalMap

            val d = restartGroup.materialize(upperRowModifier)
            restartGroup.startNode()

            if (restartGroup.inserting) {
                restartGroup.createNode(eVar)
            } else {
                restartGroup.useNode()
            }

            Updater<ComposeUiNode>(restartGroup).set(u, foo1)
            Updater<ComposeUiNode>(restartGroup).set(int, bar1)

            if (restartGroup.inserting || restartGroup.rememberedValue() != foobar1) {
                Helpers.updateKeyHash(foobar1, restartGroup, foobar1, qux)
            }

            Updater<ComposeUiNode>(restartGroup).set(d, foobarbaz)

            var c_0 = if (timerType == "pomodoroCycle") R.string.pomodoro_text_033d else R.string.pomodoro_text_033e

            val e1 = Alignment.Center
            var alignMod = with(a1) { a2.align(e1) }
            val b3 = Color.Black

            TextComposable.text(
                C1.ComposeStrings.string(c_0, restartGroup),
                alignMod,
                b3,
                16.sp,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                AppTextStyles.title,
                restartGroup,
                3456,
                1572864,
                65520
            )
            // Closes only the title box; the sheet box stays open for the picker, description and
            // button.
            restartGroup.endNode()

            var objectValue = restartGroup.rememberedValue()

            // The flow is read only on this branch, so later emissions of pomodoroCycleStateFlow or
            // shortBreakMinutesStateFlow do not reach localMap_ here.
            if (objectValue == a3) {
                // The seed is the view model's current cycle count for the cycle type, and
                // otherwise its short-break minutes.
                val swapCallbackquxfoobar = timerType == "pomodoroCycle"
                objectValue = com.appsflyer.internal.ComposerSupport.storeIntState(
                    if (swapCallbackquxfoobar) viewModel.pomodoroCycleStateFlow.value
                    else viewModel.shortBreakMinutesStateFlow.value,
                    restartGroup
                )
            }

            // This cast needs the slot to hold the MutableIntState created above, so the
            // remembered reads before it must not change order.
            var localMap_ = objectValue as androidx.compose.runtime.MutableIntState

            var objectValue_ = restartGroup.rememberedValue()
            // Unlike the two click handlers, this has no changed-bit condition. It is created only
            // when restartGroup.rememberedValue() returns Composer.Empty, from the timerType at that moment.
            if (objectValue_ == a3) {
                // Range and unit strings are chosen once. This object's min, max, unit and
                // pluralUnit feed the wheel and the unit label.
                objectValue_ = if (timerType == "pomodoroCycle") WheelPickerData(
                    2,
                    5,
                    R.string.pomodoro_text_079d,
                    R.string.pomodoro_text_079e
                ) else WheelPickerData(1, 20, R.string.timer_stats_text_012e, R.string.pomodoro_text_00ed)
                restartGroup.updateRememberedValue(objectValue_)
            }
            var wheelPickerData: WheelPickerData = objectValue_ as WheelPickerData

            // Picker area
            val upper2Modifier = with(a1) { a2.align(b2) }.padding(top = 90.dp)

            // The picker box starts 90dp below the top of the sheet. The title row ends at 18 + 32
            // = 50dp, which leaves a 40dp gap.
            var jni = maybeCachedBoxMeasurePolicy(dVar, false)
            var jniINT = restartGroup.compositeKeyHashCode.hashCode()

            var some = restartGroup.currentCompositionLocalMap

            var someINT = restartGroup.materialize(upper2Modifier)

            restartGroup.startNode()
            if (restartGroup.inserting) {
                restartGroup.createNode(eVar)
            } else {
                restartGroup.useNode()
            }
            Updater<ComposeUiNode>(restartGroup).set(jni, foo1)
            Updater<ComposeUiNode>(restartGroup).set(some, bar1)
            if (restartGroup.inserting || restartGroup.rememberedValue() != jniINT) {
                Helpers.updateKeyHash(jniINT, restartGroup, jniINT, qux)
            }
            Updater<ComposeUiNode>(restartGroup).set(someINT, foobarbaz)

            // Highlight bar behind the selected row
            val f4 = 24f
            val f5 = f4
            // Emitted before the wheel in the same box, so it is drawn beneath the wheel.
            O.EmptyBox.emit(
                with(a1) { a2.align(e1) }.padding(start = f5.dp, end = f4.dp).fillMaxWidth().height(64.dp).background(
                    Color(244, 244, 246, 255), RoundedCornerShape(14.dp)
                ),
                restartGroup,
                0
            )

            // Reading intValue during composition ties this scope to the state, so a new value
            // recomposes settingsContent and redraws the wheel index and the unit label.
            var localMapInt = localMap_.intValue

            var value = restartGroup.rememberedValue()

            if (value == a3) {
                // Remembered once with no changed condition, it stays bound to localMap_, which is
                // itself remembered and so stays the same object.
                value = IntStateLambda(localMap_, 2)
                restartGroup.updateRememberedValue(value)
            }

            // Receives the picker data, the current value and the callback. The data and the
            // callback are remembered objects that keep their identity from pass to pass.
            drawCycleProgress(
                wheelPickerData,
                localMapInt,
                value as (Int) -> Unit,
                restartGroup,
                (j shl 6) and 0xe000 or 0xc36,
            )

            val column3Modifier = with(a1) { a2.align(Alignment.CenterEnd) }.padding(end = 48.dp)

            // A value of 1 (or 0, or a negative value) uses unit; a value of 2 or more uses
            // pluralUnit.
            var i1 = if (localMap_
                    .intValue > 1
            ) wheelPickerData.pluralUnit else wheelPickerData.unit
            TextComposable.text(
                C1.ComposeStrings.string(i1, restartGroup),
                column3Modifier,
                b3,
                16.sp,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                AppTextStyles.body,
                restartGroup,
                3456,
                1572864,
                65520
            )
            restartGroup.endNode()

            // Description
            var swapCallbackquxfoobar_ =
                if (timerType == "pomodoroCycle") R.string.pomodoro_text_032b else R.string.pomodoro_text_033f
            val f8 = 40f
            // A bottom of 98dp clears the confirm button, whose 24dp bottom inset plus 54dp height
            // reach 78dp, leaving a 20dp gap.
            val columnModifier = with(a1) { a2.align(v) }.padding(start = f8.dp, end = f8.dp, bottom = 98.dp)

            TextComposable.text(
                C1.ComposeStrings.string(swapCallbackquxfoobar_, restartGroup),
                columnModifier,
                Color(
                        44,
                        44,
                        46,
                        255
                    ).copy(alpha = .3f),
                14.sp,
                null,
                null,
                null,
                0L,
                null,
                app.codec.loweredTextAlign(3),
                17.sp,
                0,
                false,
                0,
                0,
                AppTextStyles.body,
                restartGroup,
                3456,
                1572870,
                63984
            )

            // Confirm button
            val columnModifier_ = with(a1) { a2.align(v) }.padding(start = f5.dp, end = f5.dp, bottom = f5.dp)

            var o7 = restartGroup.rememberedValue()
            // 0x70 covers the lambdaDispatcher bits. They equal 32 when
            // restartGroup.changedInstance(lambdaDispatcher) was true, and a new confirm handler then replaces
            // the stored one.
            if ((j and 0x70) == 32 || o7 == a3) {
                // The handler is built over lambdaDispatcher and the state object localMap_
                // itself, not over an int read at this moment.
                o7 = ConfirmValueLambda(15, lambdaDispatcher, localMap_)
                restartGroup.updateRememberedValue(o7)
            }

            // A 27dp corner is half of the 54dp height, which gives fully round ends. The click
            // modifier wraps the 24dp padding, so the margins do not take taps.
            val column2Modifer = ClickHelpers.clickModifier(3, columnModifier_, o7 as () -> Unit, false).fillMaxWidth().height(54.dp).background(
                b3, RoundedCornerShape(27.dp)
            )

            var jni_ = maybeCachedBoxMeasurePolicy(dVar, false)
            var jniINT_ = restartGroup.compositeKeyHashCode.hashCode()
            var some_ = restartGroup.currentCompositionLocalMap
            var someINT_ = restartGroup.materialize(column2Modifer)

            restartGroup.startNode()

            if (restartGroup.inserting) {
                restartGroup.createNode(eVar)
            } else {
                restartGroup.useNode()
            }

            Updater<ComposeUiNode>(restartGroup).set(jni_, foo1)
            Updater<ComposeUiNode>(restartGroup).set(some_, bar1)

            if (restartGroup.inserting || restartGroup.rememberedValue() != jniINT_) {
                Helpers.updateKeyHash(jniINT_, restartGroup, jniINT_, qux)
            }

            Updater<ComposeUiNode>(restartGroup).set(someINT_, foobarbaz)

            TextComposable.text(
                C1.ComposeStrings.string(R.string.pomodoro_text_0058, restartGroup),
                with(a1) { a2.align(e1) },
                Color.White,
                16.sp,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                AppTextStyles.button,
                restartGroup,
                3456,
                1572864,
                65520
            )

            // Closes the button box, the sheet and the root box
            Helpers.endNodes(restartGroup, true, true, true)
        } else {
            // Nothing new was passed and skipping is allowed, so the previous tree is kept as it
            // is.
            restartGroup.skipToGroupEnd()
        }

        // A non-null scope means this pass read state. The restart lambda gets the caller's
        // changed, not j, so the bits are computed again on the next run.
        val swapCallback1 = restartGroup.endRestartGroup()
        if (swapCallback1 != null) {
            swapCallback1.updateScope(
                SwappableCompositionLocal(
                    changed,
                    7,
                    this,
                    função,
                    lambdaDispatcher
                ))
        }
    }

    /**
     * Builds a three-column wheel: the outer columns are fixed, and only the middle one takes
     * foo's range and an index taken from bar. qux reaches the wheel wrapped in a remembered
     * ScaffoldHost.
     */
    fun drawCycleProgress(
        foo: WheelPickerData,
        bar: Int,
        qux: (Int) -> Unit,
        l: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        // Start index for both outer columns.
        val integer = 0
        l.startRestartGroup(-1378652793)
        val a = Modifier

        // A group is compared only when the caller left its bits at 0. The first group compares
        // Modifier, which never differs. With changed 0 and nothing new, dirty is 2 | 16 | 128 |
        // 1024 = 1170.
        var dirty = if ((changed and 6) == 0) (if (l.changed(a)) 4 else 2) or changed else changed

        if ((changed and 48) == 0) {
            dirty = dirty or (if (l.changed(foo)) 32 else 16)
        }

        if ((changed and 384) == 0) {
            dirty = dirty or (if (l.changed(bar)) 256 else 128)
        }

        if ((changed and 3072) == 0) {
            dirty = dirty or (if (l.changedInstance(qux)) 2048 else 1024)
        }

        // With dirty 1170, dirty and 1171 is 1170, so shouldExecute may skip. A new foo raises
        // dirty to 1186, the result becomes 1154, and the body runs.
        if (l.shouldExecute((dirty and 1171) != 1170, dirty and 1)) {
            val swapCallback3 = Composer.Empty
            var swapVal = l.rememberedValue()

            if (swapVal == swapCallback3) {
                // One LambdaDispatcher, kept for the life of this call site, is shared by the
                // WheelLabelLambda of all three columns.
                swapVal = LambdaDispatcher(22)
                l.updateRememberedValue(swapVal)
            }

            val function1 = swapVal as (Int) -> Unit

            var swapinstance = l.rememberedValue()

            // The three columns are built only when l.rememberedValue() returns Composer.Empty. A later foo with other
            // min or max values does not rebuild them.
            if (swapinstance == swapCallback3) {
                // The outer columns take identical arguments apart from the label kind; the middle
                // column takes foo.min and foo.max.
                swapinstance = listOf(
                    WheelEntity(0, 0, 4, 0.0f, 0, false, WheelLabelLambda(1, function1), 56),
                    WheelEntity(foo.min, foo.max, 0, 0.0f, 0, false, WheelLabelLambda(2, function1), 12),
                    WheelEntity(0, 0, 4, 0.0f, 0, false, WheelLabelLambda(0, function1), 56)
                )
                l.updateRememberedValue(swapinstance)
            }

            // This cast needs the slot to hold the list built above. The middle start index is bar
            // minus foo.min, so a min of 1 and a bar of 5 give 4.
            val list_ = swapinstance as List<WheelEntity>

            // Only the middle column scrolls; its index is relative to the minimum
            val list = listOf(integer, bar - foo.min, integer)

            // 7168 covers the qux group. settingsContent presets it to 3072, so this is false from
            // there, and ScaffoldHost is created only when l.rememberedValue() returns Composer.Empty.
            val flag_ = (dirty and 7168) == 2048

            var ktxvalue_ = l.rememberedValue()

            if (flag_ || ktxvalue_ == swapCallback3) {
                ktxvalue_ = ScaffoldHost(19, qux)
                l.updateRememberedValue(ktxvalue_)
            }

            // Only the index list is rebuilt on each pass, so a new bar moves the middle column
            // while the columns and the host stay as first built.
            wheel(
                a,
                list_,
                list,
                R.style.pomodoro_theme_0340,
                false,
                null,
                ktxvalue_ as (Int) -> Unit,
                l,
                dirty and 14 or 0x6c00,
                32
            )
        } else {
            l.skipToGroupEnd()
        }

        // The restart repeats this call with the same foo, bar and qux and the caller's original
        // changed, so the comparisons above run again.
        val widgetInt = l.endRestartGroup()
        if (widgetInt != null) {
            widgetInt.updateScope(CyclePickerRestartLambda(
                this,
                foo,
                bar,
                qux,
                changed
            ))
        }
    }

}
