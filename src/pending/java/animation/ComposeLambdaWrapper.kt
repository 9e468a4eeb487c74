/*
 * Holds one composable call together with its captured arguments and replays it when invoked with
 * a composer and an Int, choosing the target by kind. The private primary constructor stores kind,
 * two Ints and three untyped values. The secondary constructors either fix kind to 3, 8, 10 or 11
 * or take it from the caller, and they reorder their parameters into those fields. Branches cast
 * the captured values to the types their target needs, so a mismatched kind and arguments fail
 * with ClassCastException when invoked.
 */
package animation

import android.graphics.Picture
import android.os.BaseBundle
import calendar.DayFragment
import items.ItemStyle
import options.OptionItem
import options.OptionsFragment
import pickers.PickerState
import reminders.ReminderFragment
import runtime.UiComposer
import ui.UiModifier
import java.time.LocalDate

// kind selects which composable this lambda renders; the other properties are its captured arguments.
class ComposeLambdaWrapper private constructor(
    val kind: Int,
    val changed: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flags: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Forwarded Ints get bit 0 set through updateChangedFlags. Branches 1, 2, 5, 9 and the default
     * set it on changed and pass flags after it. Branches 0, 3, 4, 6, 7 and 10 instead pass
     * changed as an ordinary argument and set the bit on flags.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val changed = this.changed
        val flags = this.flags
        val first = this.first
        val second = this.second
        val third = this.third
        when (kind) {
            0 -> {
                val r = first as DrinkFragment
                val s = second as String
                val function = third as Function0<*>
                val composer = o1 as UiComposer
                (o2 as Int).javaClass
                DrinkFragment.SCREEN_STABILITY
                r.titleBar(this.changed, s, function, composer, runtime.ComposeSupport.updateChangedFlags(flags or 1))
            }

            1 -> {
                val r = first as UiModifier
                val j = second as entries.Entry
                val function = third as Function0<*>
                val composer = o1 as UiComposer
                (o2 as Int).javaClass
                common.EntryRows.entryRow(r, j, function, composer, runtime.ComposeSupport.updateChangedFlags(changed or 1), flags)
            }

            2 -> {
                val r = first as UiModifier
                val e = second as ui.UiAlignment
                val c = third as composables.ContentLambda
                val composer = o1 as UiComposer
                (o2 as Int).javaClass
                arrange.Boxes.box(r, e, c, composer, runtime.ComposeSupport.updateChangedFlags(changed or 1), flags)
            }

            3 -> {
                val c = first as ItemStyle
                val r = second as UiModifier
                val function = third as Function0<*>
                val composer = o1 as UiComposer
                (o2 as Int).javaClass
                cards.Cards.card(this.changed, c, r, function, composer, runtime.ComposeSupport.updateChangedFlags(flags or 1))
            }

            4 -> {
                val l = second as PickerState
                val c = third as composables.ContentLambda
                val composer = o1 as UiComposer
                (o2 as Int).javaClass
                // first goes to the picker without a cast, so this branch accepts any type for it.
                pickers.PickerLayouts.picker(first, this.changed, l, c, composer, runtime.ComposeSupport.updateChangedFlags(flags or 1))
            }

            5 -> {
                val r = first as UiModifier
                val s = second as String
                val integer = third as Int?
                val composer = o1 as UiComposer
                (o2 as Int).javaClass
                labels.Labels.label(r, s, integer, composer, runtime.ComposeSupport.updateChangedFlags(changed or 1), flags)
            }

            6 -> {
                val y = first as ReminderFragment
                val s = second as String
                val function = third as Function0<*>
                val composer = o1 as UiComposer
                (o2 as Int).javaClass
                ReminderFragment.STABILITY
                y.topBar(this.changed, s, function, composer, runtime.ComposeSupport.updateChangedFlags(flags or 1))
            }

            7 -> {
                val l = first as DayFragment
                val s = second as String
                val function = third as Function0<*>
                val composer = o1 as UiComposer
                (o2 as Int).javaClass
                DayFragment.STABILITY
                l.topBar(this.changed, s, function, composer, runtime.ComposeSupport.updateChangedFlags(flags or 1))
            }

            8 -> {
                val l = first as DayFragment
                val picture = second as Picture
                val r = third as day.DayModel
                val composer = o1 as UiComposer
                val intValue = o2 as Int
                DayFragment.STABILITY
                // This is the one branch that uses the value of o2. shouldExecute gets intValue
                // and 1 first and whether intValue and 3 differs from 2 second, and when it
                // returns false the group is skipped.
                if (composer.shouldExecute(intValue and 1, intValue and 3 != 2)) {
                    // The non-short-circuit or runs all three change checks on every pass. The
                    // drawer is rebuilt when the picture instance or either captured Int changed,
                    // or when only the empty sentinel is remembered; otherwise the remembered
                    // drawer is reused.
                    var z = composer.changedInstance(picture) or composer.changedInt(changed) or composer.changedInt(flags)
                    var o3 = composer.rememberedValue()
                    if (z || o3 === runtime.Sentinels.empty) {
                        o3 = drawing.PictureDrawer(picture, changed, flags, 1)
                        composer.updateRememberedValue(o3)
                    }
                    val function = o3 as Function1<*, *>
                    val r1 = androidx.compose.ui.draw.a_2.b(ui.EmptyModifier.instance, function)
                    val f2: BaseBundle? = l.arguments
                    // The date is the got_date argument parsed as an ISO local date. With no
                    // arguments or no such key it falls back to today, and a malformed string
                    // throws DateTimeParseException.
                    val date = f2?.getString("got_date")?.let { LocalDate.parse(it) } ?: LocalDate.now()
                    l.dayContent(r1, r, date, false, composer, 3072)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                val r = first as UiModifier
                val l = second as sections.Section
                val c = third as composables.ContentLambda
                val composer = o1 as UiComposer
                (o2 as Int).javaClass
                summary.SectionCards.sectionCard(r, l, c, composer, runtime.ComposeSupport.updateChangedFlags(changed or 1), flags)
            }

            10 -> {
                val t = first as OptionsFragment
                val r = second as OptionItem
                val function = third as Function1<*, *>
                val composer = o1 as UiComposer
                (o2 as Int).javaClass
                OptionsFragment.SCREEN_STABILITY
                t.optionRow(r, this.changed, function, composer, runtime.ComposeSupport.updateChangedFlags(flags or 1))
            }

            else -> {
                // This runs for kind 11 from the goal-dialog constructor and for any other
                // unmatched kind.
                val function = third as Function0<*>
                val function1 = first as Function0<*>
                val k = second as goals.GoalInfo
                val composer = o1 as UiComposer
                (o2 as Int).javaClass
                dialogs.GoalDialogs.goalDialog(function, function1, k, composer, runtime.ComposeSupport.updateChangedFlags(changed or 1), flags)
            }
        }
        return kotlin.Unit
    }

    /**
     * This constructor fixes kind 3 for the card call. Here changed is a card argument and flags
     * carries bit 0.
     */
    constructor(changed: Int, first: ItemStyle, second: UiModifier, third: Function0<*>, flags: Int)
            : this(3, changed, first, second, third, flags)

    /**
     * The caller supplies kind. first is typed UiModifier, which matches the casts in kinds 1, 2,
     * 5 and 9.
     */
    constructor(first: UiModifier, second: Any?, third: Any?, changed: Int, flags: Int, kind: Int)
            : this(kind, changed, first, second, third, flags)

    /**
     * This constructor fixes kind 8. changed and flags also become inputs to the remembered
     * PictureDrawer.
     */
    constructor(first: DayFragment, second: Picture, changed: Int, flags: Int, third: day.DayModel)
            : this(8, changed, first, second, third, flags)

    /**
     * The caller supplies kind, and third, typed SheetContent here, must also pass the cast of
     * whichever branch kind selects.
     */
    constructor(first: Any?, changed: Int, second: Any?, third: sheets.SheetContent, flags: Int, kind: Int)
            : this(kind, changed, first, second, third, flags)

    /**
     * The parameter order third, first, second mirrors goalDialog(third, first, second), so the
     * first Function0 given here is passed first.
     */
    constructor(third: Function0<*>, first: Function0<*>, second: goals.GoalInfo, changed: Int, flags: Int)
            : this(11, changed, first, second, third, flags)

    /**
     * This constructor fixes kind 10 for optionRow, where changed sits between the item and the
     * callback.
     */
    constructor(first: OptionsFragment, second: OptionItem, changed: Int, third: Function1<*, *>, flags: Int)
            : this(10, changed, first, second, third, flags)
}
