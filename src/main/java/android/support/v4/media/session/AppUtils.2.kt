@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package android.support.v4.media.session

import analytics.AnalyticsHelper
import android.text.TextUtils
import app.handlers.CalendarCallbackWrapper
import app.handlers.CalendarConfig
import calendar.CalendarRestarter
import calendar.DayClickHandler
import app.handlers.DayTextStyle
import app.handlers.MonthGridBuilder
import app.ui3.CalendarAdapterUpdater
import calendarview.CalendarRangeRestarter
import ad.compose.CallbackDispatcher
import callbacks.DayLabelRestarter
import callbacks.GroupRestarter
import clicks.AppHelpers
import colors.ColorPalette
import com.google.android.gms.common.internal.J_2
import com.google.android.gms.internal.firebase_auth_api.zzahy
import app.util3.DateUtils
import dimensions.CornerSizeValue
import eventlog.EventLog
import grid.FixedCells
import app.util.Helpers
import lambdas.DefaultCallback
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import lazygrid.ReorderableColumnWithDefaults
import lazylist.ItemGroup
import logging.AnalyticsLogger
import mfa.BasicMfaInfo
import mfa.MfaInfo
import mfa.TotpMfaInfo
import node.ComposeNodeConstants
import padding.PaddingHelper
import app.common.AppResources
import app.core2.ComposerEmpty
import runtime.GroupComposer
import app.core2.Updater
import shapes.Shapes
import app.subscription.DisplayTiming
import app.ui.lambdas.TextComposable
import tracking.Tracker
import ui.Alignments
import ui.BaseModifier
import ui.ComposedModifiers
import ui.UiModifier
import widget.WidgetModifier
import widgetmodifiers.ShapeModifier
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.background
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size

object AppUtils {

    @JvmStatic
    fun toMfaInfo(response: zzahy?): MfaInfo? {
        // A non-empty zze() is checked first and wins; zzb() is used only when zze() is empty. A
        // response matching neither, or a null response, gives null.
        if (response != null) {
            if (!TextUtils.isEmpty(response.zze())) {
                val primaryText = response.zzd()
                val secondaryText = response.zzc()
                val timestamp = response.zza()
                val factorValue = response.zze()
                J_2.d(factorValue)
                return BasicMfaInfo(timestamp, primaryText, secondaryText, factorValue)
            }
            if (response.zzb() != null) {
                val primaryText = response.zzd()
                val secondaryText = response.zzc()
                val timestamp = response.zza()
                val totpInfo = response.zzb()
                J_2.h(totpInfo, "totpInfo cannot be null.")
                return TotpMfaInfo(primaryText, secondaryText, timestamp, totpInfo)
            }
        }
        return null
    }

    @JvmStatic
    fun toMfaInfoList(list: List<zzahy>?): ArrayList<MfaInfo> {
        // Always returns a new list, never null, even for null or empty input.
        if (list.isNullOrEmpty()) {
            return ArrayList()
        }
        val arrayList = ArrayList<MfaInfo>()
        for (item in list) {
            val mfaInfo = toMfaInfo(item)
            // Entries that map to null are dropped, so the result can be shorter than the input.
            // Order is kept.
            if (mfaInfo != null) {
                arrayList.add(mfaInfo)
            }
        }
        return arrayList
    }

    @JvmStatic
    fun logInAppPageViewed(timing: DisplayTiming) {
        AnalyticsHelper.logEvent("iap_inapp_page_viewed")
        val params = mapOf(
            "Plans" to "InApp",
            "Timing" to timing.label
        )
        val logger: AnalyticsLogger = EventLog.logger
        val message = Helpers.eventMessage(
            "IAP_Inapp_Page_Viewed",
            "event: ",
            "IAP_Inapp_Page_Viewed",
            "message",
            params
        )
        com.bumptech.glide.c_2.w().a.b(message)
    }

    @JvmStatic
    fun logInAppSubscribeSuccess(
        timing: DisplayTiming,
        productId: String,
        aliasKey: String
    ) {
        AnalyticsHelper.logEvent("iap_inapp_subscribe_success")
        // Case-insensitive, so any alias containing "Year" or "YEAR" also fires the yearly event.
        if (aliasKey.contains("year", ignoreCase = true)) {
            AnalyticsHelper.logEvent("iap_inapp_year_success")
        }
        // Two events with the same parameters are sent, a general success event and an in-app one.
        Tracker.logEvent(
            "IAP_Subscribe_Success",
            mapOf(
                "ProductID" to productId,
                "Plans" to "InApp",
                "Timing" to timing.label
            )
        )
        Tracker.logEvent(
            "IAP_Inapp_Subscribe_Success",
            mapOf(
                "ProductID" to productId,
                "Plans" to "InApp",
                "Timing" to timing.label
            )
        )
        if (timing == DisplayTiming.AIChat) {
            AnalyticsHelper.logEvent("ai_subscribe_success")
        }
    }

    @JvmStatic
    fun formatCompactCount(count: Int): String {
        // Whole values print without decimals, others with one decimal and no trailing ".0"
        fun trimZero(value: Double): String =
            if (value % 1.0 == 0.0) value.toInt().toString()
            else String.format("%.1f", value).removeSuffix(".0")

        // Thresholds are inclusive: 1_000 prints "1" with the thousand suffix, 1_500 prints "1.5"
        // with it, 1_999 rounds to "2.0" and prints "2". Negative counts fall to the plain branch.
        // Since Int stops near 2.1 billion, the billion branch never goes past about "2.1". The
        // dot replacement runs over the whole string, suffix included.
        return when {
            count >= 1_000_000_000 -> {
                val billions = count / 1_000_000_000.0
                (trimZero(billions) + AppResources.getStringRes(R.string.billionSuffix))
                    .replace(".", AppResources.getStringRes(R.string.dotPlaceholder))
            }

            count >= 1_000_000 -> {
                val millions = count / 1_000_000.0
                (trimZero(millions) + AppResources.getStringRes(R.string.millionSuffix))
                    .replace(".", AppResources.getStringRes(R.string.dotPlaceholder))
            }

            count >= 1_000 -> {
                val thousands = count / 1_000.0
                (trimZero(thousands) + AppResources.getStringRes(R.string.thousandSuffix))
                    .replace(".", AppResources.getStringRes(R.string.dotPlaceholder))
            }

            else -> count.toString()
        }
    }

    @JvmStatic
    fun computeAverageItemSize(itemGroup: ItemGroup): Int {
        val items = itemGroup.items
        var totalSize = 0
        for (index in items.indices) {
            totalSize += items[index].size
        }
        // Integer division truncates: sizes 10 and 11 give 10, then padding is added. An empty
        // items list throws ArithmeticException here.
        val averageItemSize: Int = totalSize / items.size
        return averageItemSize + itemGroup.padding
    }

    @JvmStatic
    fun MonthRangeCalendar(
        modifier: UiModifier?,
        monthDate: LocalDate,
        config: CalendarConfig,
        range: Pair<LocalDate, LocalDate>?,
        onMonthChange: Function1<Any?, Unit>?,
        onDayClick: Function2<Any?, Any?, Unit>?,
        composer: GroupComposer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(787034181)
        val baseDirty: Int = changed or
            (if (composer.changed(modifier)) 4 else 2) or
            (if (composer.changedInstance(monthDate)) 32 else 16) or
            (if (composer.changedInstance(config)) 256 else 128)
        val rangeDirty: Int
        var currentRange: Pair<LocalDate, LocalDate>?
        if ((defaults and 8) == 0) {
            currentRange = range
            if (composer.changedInstance(range)) {
                rangeDirty = 2048
            } else {
                rangeDirty = 1024
            }
        } else {
            currentRange = range
            rangeDirty = 1024
        }
        var dirty: Int = baseDirty or rangeDirty
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onDayClick)) 131072 else 65536)
        }
        // Skips only when the low bit is clear and every masked three-bit slot holds the
        // "unchanged" code 2; 74898 is 0x12492, i.e. 2 + 16 + 128 + 1024 + 8192 + 65536.
        if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                // A defaulted range does not count as a changed argument, so its dirty slot is
                // cleared.
                if ((defaults and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
            } else if ((defaults and 8) != 0) {
                // Default range: from today to two years ahead
                val startDate = LocalDate.now()
                val endDate = LocalDate.now().plusYears(2L)
                currentRange = Pair(startDate, endDate)
                // The default is rebuilt from LocalDate.now() whenever this branch runs, so it
                // follows the current date.
                dirty = dirty and 0x1c00.inv()
            }
            composer.endDefaults()
            val fullWidth: UiModifier =
                modifier.fillMaxWidth(1.0f)
            val horizontalAlignment = Alignments.centerHorizontally
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, horizontalAlignment, composer, 48)
            val hashCode: Int = java.lang.Long.hashCode(composer.compoundKeyHash)
            val locals = composer.currentLocals()
            val materialized: UiModifier = ComposedModifiers.materialize(fullWidth, composer)
            val nodeFactory = ComposeNodeConstants.nodeFactory
            // Emit the column layout node
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(columnPolicy, ComposeNodeConstants.setMeasurePolicy, composer)
            Updater.set(locals, ComposeNodeConstants.setLocals, composer)
            val setCompositeKeyHash = ComposeNodeConstants.setCompositeKeyHash
            // The key hash is written only on insert or when it differs from the remembered value,
            // which avoids a redundant write on recomposition.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                Helpers.writeValue(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            Updater.set(materialized, ComposeNodeConstants.setModifier, composer)
            val base = BaseModifier.instance
            val headerModifier: UiModifier =
                PaddingHelper.padding(base, 0f, 20f, 0f, 0f, 13)
            val monthConfig = config.monthConfig
            // The range must be non-null by this point, either passed in or filled by the default
            // branch.
            val rangeStart: LocalDate = currentRange!!.first
            // True only when monthDate is after the last day of the range's start month. With a
            // range starting on the 10th of a 31-day month, the cutoff is the 31st, so any
            // monthDate in that same month leaves back disabled.
            val canGoBack: Boolean =
                monthDate.compareTo(rangeStart.withDayOfMonth(rangeStart.lengthOfMonth())) > 0
            // True only when monthDate is before the first day of the range's end month.
            val canGoForward: Boolean =
                monthDate.compareTo(currentRange.second.withDayOfMonth(1)) < 0
            // Remembered slots are read by position, so the order of rememberedValue calls in this
            // body must stay the same between compositions. This one is built once and reused;
            // onMonthChange is not swapped in on later passes.
            var headerCallback = composer.rememberedValue()
            val empty = ComposerEmpty.value
            if (headerCallback === empty) {
                headerCallback = CallbackDispatcher(5, onMonthChange)
                composer.updateRememberedValue(headerCallback)
            }
            @Suppress("UNCHECKED_CAST")
            MonthHeader(
                headerModifier,
                monthDate,
                monthConfig,
                canGoBack,
                canGoForward,
                headerCallback as Function1<Any?, Unit>,
                composer,
                dirty and 0x70
            )
            val gridModifier: UiModifier =
                PaddingHelper.padding(base, 0f, 24f, 0f, 0f, 13)
            // The onDayClick slot reads 131072 only when changedInstance reported a new instance,
            // so the wrapper is rebuilt just then.
            val dayCallbackChanged = (0x70000 and dirty) == 131072
            var dayCallback = composer.rememberedValue()
            if (dayCallbackChanged || dayCallback === empty) {
                dayCallback = CalendarCallbackWrapper(0, onDayClick)
                composer.updateRememberedValue(dayCallback)
            }
            @Suppress("UNCHECKED_CAST")
            MonthDayGrid(
                gridModifier,
                monthDate,
                config,
                dayCallback as Function2<Any?, Any?, Unit>,
                composer,
                dirty and 0x3f0
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda reuses currentRange, so a defaulted range is passed back on
            // restart.
            scope.block = CalendarRestarter(modifier, monthDate, config, currentRange, onMonthChange, onDayClick, changed, defaults, 0)
        }
    }

    @JvmStatic
    fun MonthDayGrid(
        modifier: UiModifier?,
        date: LocalDate,
        config: CalendarConfig,
        onDayClick: Function2<Any?, Any?, Unit>?,
        composer: GroupComposer,
        changed: Int
    ) {
        composer.startRestartGroup(154368490)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(date)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(config)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onDayClick)) 2048 else 1024)
        }
        // Skips only when the low bit is clear and each masked slot holds the "unchanged" code;
        // 1170 is 0x492, i.e. 2 + 16 + 128 + 1024.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val lengthOfMonth: Int = date.lengthOfMonth()
            val firstDay: LocalDate = date.with(TemporalAdjusters.firstDayOfMonth())
            val weekdayValue: Int = firstDay.dayOfWeek.value
            val weekStart: DayOfWeek = DayOfWeek.SUNDAY
            // Empty cells before the first day of the month
            val leadingBlanks: Int = DateUtils.offsetToDayOfWeek(weekdayValue).value % 7
            val gridModifier: UiModifier =
                modifier.fillMaxWidth(1.0f)
            // Seven fixed columns, one per weekday.
            val columns = FixedCells(7)
            val verticalArrangement = Arrangements.spacedBy(12f)
            val horizontalArrangement = Arrangements.center
            // The builder captures every value it lays out, so it is rebuilt when any of them
            // changes. An onDayClick change shows as 2048 in its dirty slot.
            val inputsChanged: Boolean =
                composer.changedInstance(config) or composer.changedInstance(date) or
                    composer.changedInt(leadingBlanks) or composer.changedInt(lengthOfMonth) or
                    ((dirty and 0x1c00) == 2048)
            var content = composer.rememberedValue()
            if (inputsChanged || content === ComposerEmpty.value) {
                val monthGridBuilder = MonthGridBuilder(config, date, leadingBlanks, lengthOfMonth, onDayClick)
                composer.updateRememberedValue(monthGridBuilder)
                content = monthGridBuilder
            }
            @Suppress("UNCHECKED_CAST")
            ReorderableColumnWithDefaults(
                columns,
                gridModifier,
                null,
                null,
                verticalArrangement,
                horizontalArrangement,
                null,
                false,
                null,
                content as Function1<Any?, Unit>,
                composer,
                102432768,
                668
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = GroupRestarter(modifier, date, config, onDayClick, changed, 1)
        }
    }

    @JvmStatic
    fun withCornerRadius(modifier: WidgetModifier, radius: Float): WidgetModifier {
        return modifier.then(
            ShapeModifier(CornerSizeValue(radius))
        )
    }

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
        composer.startRestartGroup(382360473)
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
            // Remembered slots here are read in a fixed order (select default, header factory,
            // calendar factory, updater) that must not change between compositions.
            var defaultSelect = composer.rememberedValue()
            val empty = ComposerEmpty.value
            if (defaultSelect === empty) {
                defaultSelect = DefaultCallback(8)
                composer.updateRememberedValue(defaultSelect)
            }
            @Suppress("UNCHECKED_CAST")
            selectCallback = defaultSelect as Function1<Any?, Unit>
            val containerModifier: UiModifier = modifier.fillMaxWidth(1.0f).background(ColorPalette.containerColor, Shapes.rounded(16f))
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
            val hashCode: Int = java.lang.Long.hashCode(composer.compoundKeyHash)
            val locals = composer.currentLocals()
            val materialized: UiModifier = ComposedModifiers.materialize(containerModifier, composer)
            val nodeFactory = ComposeNodeConstants.nodeFactory
            // Emit the column layout node
            composer.startReusableNode()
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
                // Built once, so a later onViewCreated is not picked up.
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
            // The updater holds the ranges, highlights and selections, so it is rebuilt when any
            // of them changes.
            val inputsChanged: Boolean =
                composer.changedInstance(validRange) or composer.changedInstance(showRange) or
                    composer.changedInstance(highlights) or composer.changedInstance(selections)
            var viewUpdater = composer.rememberedValue()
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
            composer.end(true)
            enabledValue = true
            interactiveValue = true
        } else {
            composer.skipToGroupEnd()
            selectCallback = onSelect
        }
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

    @JvmStatic
    fun DayLabel(
        modifier: UiModifier?,
        day: Int,
        style: DayTextStyle?,
        enabled: Boolean,
        onClick: Function1<Any?, Unit>?,
        composer: GroupComposer,
        changed: Int
    ) {
        composer.startRestartGroup(723757358)
        val dirty: Int = changed or 6 or
            (if (composer.changedInt(day)) 32 else 16) or
            (if (composer.changed(style)) 256 else 128) or
            (if (composer.changedBoolean(enabled)) 2048 else 1024) or
            (if (composer.changedInstance(onClick)) 16384 else 8192)
        val restartModifier: UiModifier?
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            // The same size is used for the clickable cell and the background circle, so the
            // circle fills the cell.
            val cellSize = 35f
            val base = BaseModifier.instance
            val sizedModifier: UiModifier =
                base.height(cellSize.dp)
            // The handler captures both enabled and onClick, so a change to either rebuilds it.
            val clickChanged: Boolean =
                ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384)
            var clickHandler = composer.rememberedValue()
            if (clickChanged || clickHandler === ComposerEmpty.value) {
                clickHandler = DayClickHandler(onClick, enabled, 0)
                composer.updateRememberedValue(clickHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val clickableModifier: UiModifier =
                AppHelpers.clickableSimple(3, sizedModifier, clickHandler as Function0<Unit>, false)
            val boxPolicy = Boxes.boxPolicy(Alignments.topStart, false)
            val hashCode: Int = java.lang.Long.hashCode(composer.compoundKeyHash)
            val locals = composer.currentLocals()
            val materialized: UiModifier = ComposedModifiers.materialize(clickableModifier, composer)
            val nodeFactory = ComposeNodeConstants.nodeFactory
            // Emit the box layout node
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(boxPolicy, ComposeNodeConstants.setMeasurePolicy, composer)
            Updater.set(locals, ComposeNodeConstants.setLocals, composer)
            val setCompositeKeyHash = ComposeNodeConstants.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                Helpers.writeValue(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            Updater.set(materialized, ComposeNodeConstants.setModifier, composer)
            // A null style ends here with the throw and never reaches the drawing code.
            if (style !is DayTextStyle) {
                throw com.appsflyer.internal.j_2.s(composer, -235368848, false)
            }
            // Closed by end(false) below. end(true) after it closes the box node.
            composer.startReplaceGroup(1293501298)
            val circleModifier: UiModifier =
                base.size(cellSize.dp)
            val center = Alignments.center
            val boxScope = BoxScopeInstance
            val alignedCircle: UiModifier = boxScope.a(circleModifier, center)
            val colors = style.colors
            // The circle is emitted before the text so the text draws on top inside the box.
            Boxes.emptyBox(
                alignedCircle.background(colors.background, Shapes.circle),
                composer,
                0
            )
            val alignedText: UiModifier = boxScope.a(base, center)
            TextComposable.render(
                day.toString(),
                alignedText,
                0L,
                0L,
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
                colors.textStyle,
                composer,
                0,
                0,
                65532
            )
            composer.end(false)
            composer.end(true)
            restartModifier = base
        } else {
            composer.skipToGroupEnd()
            restartModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = DayLabelRestarter(restartModifier, day, style, enabled, onClick, changed)
        }
    }

}
