/*
 * Holds a mode plus four loosely typed arguments and, when invoked with a composer and a change
 * mask, renders one composable by switching on the mode and casting each stored field to the type
 * that call expects. The same fields play different roles per mode, so the constructor or mode
 * value used decides how modifier, owner, first and second are read; a mode paired with arguments
 * of the wrong types fails at the casts during invoke. Modes 0 to 20 each have a branch, and every
 * other value falls through to the picker list. Mode 14 is rendered inline: it picks a list of
 * string resources by mood ordinal and emits one chip per entry, remembering wrapped callbacks
 * across recompositions.
 */
package app.sync3

import ai.chat2.CreateTaskEntranceFragment
import app.billing6.BillingHelpers
import app.challenge.ChallengeDetailFragment
import app.challenge.ChallengeUserDetailFragment
import app.core2.Composer
import app.core2.ComposerEmpty
import app.core2.Updater
import app.dialog.BaseDialogFragment
import app.discover.DiscoverFeed
import app.discover.DiscoverFooterItem
import app.habit.task.TaskItem
import me.MoodFeelBetterFragment
import me.RoutineCategory
import app.period.ChallengeStatus2
import app.period.ChallengeType
import app.promotion.PromotionPopupFragment
import app.routine.detail.RoutineScreens
import app.subscribe.guide.QuestionData
import app.task.dialogs.ManageTaskCalendarDialog
import app.timepicker.PickerComponentsKt
import app.ui.common.AppUtilsKt
import app.util6.AppHelpers
import callbacks.SelectionCallback
import discover.DiscoverScreen
import discover.GalleryItemsKt
import feeling.Mood
import header.DiscoverHeaderItem
import kotlin.collections.z_2
import life.enerjoy.alarm.main.library.promotion.PromotionParagraphDialog
import life.enerjoy.alarm.module.galmetor.GalmeTorDetailDialog
import life.enerjoy.alarm.module.debug.recommend.DebugRecommendTaskFragment
import life.enerjoy.alarm.routine.data.configs.Discover
import pager.PagerState7
import app.common.AppResources
import dialog.routine.RoutineResetDialog
import A0.Modifier2

// Renders one composable, chosen by mode, with the captured arguments.
class CheckValvoLixContinuation : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke; values 0 to 20 have their own branch and any other value
     * renders the picker list.
     */
    @JvmField
    val mode: Int

    /**
     * Holds a Modifier2 in most modes, but a List in mode 5, a String in mode 8, a Function1 in
     * mode 11 and a Set in mode 14.
     */
    @JvmField
    val modifier: Any?

    @JvmField
    val owner: Any?

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(modifier: Modifier2, owner: Any?, first: Any?, second: Any?, flags: Int, mode: Int) {
        // General constructor: mode is taken as given, so the caller must supply arguments whose
        // types match that mode's casts; flags is accepted here but no constructor keeps it.
        this.mode = mode
        this.modifier = modifier
        this.owner = owner
        this.first = first
        this.second = second
    }

    /**
     * Every branch except 14 hands the composer straight to its target; changed is read only in
     * mode 14.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                (owner as NotSyncDataConfirmDialog).ConfirmContent(
                    modifier as Modifier2, first as Function0<*>, second as Function0<*>,
                    composer, Updater.updateChangedFlags(1)
                )
            }
            1 -> {
                (owner as SyncDataDialog).SyncContent(
                    modifier as Modifier2, first as Function0<*>, second as Function0<*>,
                    composer, Updater.updateChangedFlags(1)
                )
            }
            2 -> {
                (owner as RoutineResetDialog).ResetContent(
                    modifier as Modifier2, first as Function0<*>, second as Function0<*>,
                    composer, Updater.updateChangedFlags(1)
                )
            }
            3 -> {
                (owner as GalmeTorDetailDialog).DetailContent(
                    modifier as Modifier2, first as Function0<*>, second as Function0<*>,
                    composer, Updater.updateChangedFlags(1)
                )
            }
            // second is passed before first here: second holds the pager state and first the
            // callback.
            4 -> {
                (owner as CreateTaskEntranceFragment).PagerContent(
                    modifier as Modifier2, second as PagerState7, first as Function0<*>,
                    composer, Updater.updateChangedFlags(1)
                )
            }
            // modifier holds the option list in this mode, and the flags argument is 49 rather
            // than the 1 used by most branches.
            5 -> {
                (owner as CreateTaskEntranceFragment).OptionList(
                    modifier as List<*>, second as Function1<*, *>, first as Function0<*>,
                    composer, Updater.updateChangedFlags(49)
                )
            }
            6 -> {
                RoutineScreens.FeedSection(
                    modifier as Modifier2, owner as DiscoverFeed, first as Function0<*>, second as Function1<*, *>,
                    composer, Updater.updateChangedFlags(1)
                )
            }
            7 -> {
                DiscoverScreen.HeaderContent(
                    modifier as Modifier2, owner as DiscoverHeaderItem, first as DiscoverFeed, second as Discover,
                    composer, Updater.updateChangedFlags(1)
                )
            }
            // owner and modifier both hold strings in this mode, and owner is passed first.
            8 -> {
                GalleryItemsKt.Gallery(
                    owner as String, modifier as String, first as List<*>, second as Function1<*, *>,
                    composer, Updater.updateChangedFlags(1)
                )
            }
            // first comes before modifier in this call; the mode-9 constructor stores them to
            // match.
            9 -> {
                (owner as ChallengeDetailFragment).ChallengeContent(
                    first as ChallengeType, modifier as Modifier2, second as ChallengeStatus2,
                    composer, Updater.updateChangedFlags(1)
                )
            }
            10 -> {
                (owner as ChallengeUserDetailFragment).UserContent(
                    modifier as Modifier2, first as String, second as String,
                    composer, Updater.updateChangedFlags(1)
                )
            }
            // All four fields hold callbacks, set by the mode-11 constructor; modifier is the only
            // Function1 and is passed last, with flags 3073.
            11 -> {
                BillingHelpers.BillingActions(
                    first as Function0<*>, second as Function0<*>, owner as Function0<*>, modifier as Function1<*, *>,
                    composer, Updater.updateChangedFlags(3073)
                )
            }
            // This target, like modes 15, 16 and 19, takes the flags value first and the composer
            // last.
            12 -> {
                (owner as MoodFeelBetterFragment).FeelBetterContent(
                    Updater.updateChangedFlags(1), modifier as Modifier2, first as Function0<*>, second as Function1<*, *>,
                    composer
                )
            }
            13 -> {
                (owner as MoodFeelBetterFragment).CategoryContent(
                    modifier as Modifier2, first as RoutineCategory, second as Function1<*, *>,
                    composer, Updater.updateChangedFlags(1)
                )
            }
            14 -> {
                val mood = owner as Mood
                val set = modifier as Set<*>
                val function = first as Function1<*, *>
                val function1 = second as Function1<*, *>
                // Runs the body only when the composer says it should, given bit 0 of changed and
                // whether its low two bits differ from 2; for example changed = 2 passes 0 and
                // false. Otherwise the group is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Each mood ordinal from 0 to 4 selects its own list of string resources:
                    // ordinals 0, 1 and 4 give ten entries and 2 and 3 give eleven, while any
                    // other ordinal throws.
                    val iterable: Iterable<*> = when (mood.ordinal) {
                        0 -> z_2.i(arrayOf(AppResources.getStringRes(2131953139), AppResources.getStringRes(2131953141), AppResources.getStringRes(2131953142),
                            AppResources.getStringRes(2131953143), AppResources.getStringRes(2131953144), AppResources.getStringRes(2131953145), AppResources.getStringRes(2131953146),
                            AppResources.getStringRes(2131953147), AppResources.getStringRes(2131953148), AppResources.getStringRes(2131953140)))
                        1 -> z_2.i(arrayOf(AppResources.getStringRes(2131953127), AppResources.getStringRes(2131953129),
                            AppResources.getStringRes(2131953130), AppResources.getStringRes(2131953131), AppResources.getStringRes(2131953132), AppResources.getStringRes(2131953133),
                            AppResources.getStringRes(2131953134), AppResources.getStringRes(2131953135), AppResources.getStringRes(2131953136), AppResources.getStringRes(2131953128)))
                        2 -> z_2.i(arrayOf(AppResources.getStringRes(2131953165), AppResources.getStringRes(2131953168),
                            AppResources.getStringRes(2131953169), AppResources.getStringRes(2131953170), AppResources.getStringRes(2131953171),
                            AppResources.getStringRes(2131953172), AppResources.getStringRes(2131953173), AppResources.getStringRes(2131953174),
                            AppResources.getStringRes(2131953175), AppResources.getStringRes(2131953166), AppResources.getStringRes(2131953167)))
                        3 -> z_2.i(arrayOf(AppResources.getStringRes(2131953151), AppResources.getStringRes(2131953154),
                            AppResources.getStringRes(2131953155), AppResources.getStringRes(2131953156), AppResources.getStringRes(2131953157),
                            AppResources.getStringRes(2131953158), AppResources.getStringRes(2131953159), AppResources.getStringRes(2131953160),
                            AppResources.getStringRes(2131953161), AppResources.getStringRes(2131953152), AppResources.getStringRes(2131953153)))
                        4 -> z_2.i(arrayOf(AppResources.getStringRes(2131953113), AppResources.getStringRes(2131953115),
                            AppResources.getStringRes(2131953116), AppResources.getStringRes(2131953117), AppResources.getStringRes(2131953118),
                            AppResources.getStringRes(2131953119), AppResources.getStringRes(2131953120), AppResources.getStringRes(2131953121),
                            AppResources.getStringRes(2131953122), AppResources.getStringRes(2131953114)))
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // One selectable chip per option of the mood's list
                    for (str in iterable as Iterable<String>) {
                        // Whether this option is in the selected set; passed as the chip's first
                        // argument.
                        val contains = set.contains(str)
                        // The wrapper is rebuilt only when first's callback changed or nothing was
                        // remembered yet, so later recompositions reuse the same instance.
                        val functionChanged = composer.changed(function)
                        var remembered = composer.rememberedValue()
                        val empty = ComposerEmpty.empty
                        if (functionChanged || remembered === empty) {
                            // Tag 20 pairs with first's callback here, and tag 21 below with
                            // second's.
                            remembered = SelectionCallback(20, function)
                            composer.updateRememberedValue(remembered)
                        }
                        val function2 = remembered as Function1<*, *>
                        // The two rememberedValue reads are positional, so this second slot must
                        // stay after the first or each read would return the other's wrapper.
                        val function1Changed = composer.changed(function1)
                        var remembered1 = composer.rememberedValue()
                        if (function1Changed || remembered1 === empty) {
                            remembered1 = SelectionCallback(21, function1)
                            composer.updateRememberedValue(remembered1)
                        }
                        // The final argument is a fixed 0, not a value derived from changed.
                        AppHelpers.SelectableChip(contains, function2, remembered1 as Function1<*, *>, str, mood, composer, 0)
                    }
                } else {
                    // When skipped, earlier output for this group is kept unchanged.
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                (owner as ManageTaskCalendarDialog).CalendarContent(
                    Updater.updateChangedFlags(1), modifier as Modifier2, first as Function0<*>, second as Function1<*, *>,
                    composer
                )
            }
            16 -> {
                // Built by the mode-16 constructor; first holds the callback and is passed last,
                // after second's string.
                AppUtilsKt.TextActionCard(
                    Updater.updateChangedFlags(1), modifier as Modifier2, owner as String, second as String, first as Function0<*>,
                    composer
                )
            }
            17 -> {
                (owner as DebugRecommendTaskFragment).RecommendContent(
                    modifier as Modifier2, first as QuestionData, second as Function1<*, *>,
                    composer, Updater.updateChangedFlags(1)
                )
            }
            // first holds the list of paragraphs for this dialog and second the callback passed
            // last.
            18 -> {
                (owner as PromotionParagraphDialog).ParagraphContent(
                    modifier as Modifier2, first as List<*>, second as Function1<*, *>,
                    composer, Updater.updateChangedFlags(1)
                )
            }
            19 -> {
                (owner as PromotionPopupFragment).PopupContent(
                    Updater.updateChangedFlags(1), modifier as Modifier2, first as Function0<*>, second as Function1<*, *>,
                    composer
                )
            }
            20 -> {
                DiscoverFooterItem.Footer(
                    modifier as Modifier2, owner as String, first as String, second as String,
                    composer, Updater.updateChangedFlags(1)
                )
            }
            else -> {
                // Reached by any mode outside 0 to 20, so an unexpected mode value renders this
                // list.
                PickerComponentsKt.PickerList(
                    modifier as Modifier2, owner as TaskItem, first as List<*>, second as Function1<*, *>,
                    composer, Updater.updateChangedFlags(1)
                )
            }
        }
    }

    /**
     * Fixes mode to 16, so the caller cannot pick a branch whose casts disagree with these
     * argument types.
     */
    constructor(modifier: Modifier2, owner: String, second: String, first: Function0<*>, flags: Int) {
        this.mode = 16
        this.modifier = modifier
        this.owner = owner
        this.second = second
        this.first = first
    }

    /**
     * The mode given must select a branch whose owner cast accepts this fragment.
     */
    constructor(owner: BaseDialogFragment, modifier: Any?, second: Any?, first: Function0<*>, flags: Int, mode: Int) {
        this.mode = mode
        this.owner = owner
        this.modifier = modifier
        this.second = second
        this.first = first
    }

    /**
     * Fixes mode to 9, the challenge detail branch, which reads first as the type and second as
     * the status.
     */
    constructor(owner: ChallengeDetailFragment, first: ChallengeType, modifier: Modifier2, second: ChallengeStatus2, flags: Int) {
        this.mode = 9
        this.owner = owner
        this.first = first
        this.modifier = modifier
        this.second = second
    }

    /**
     * Same as the first constructor but with an untyped modifier, needed by modes such as 5, 8 and
     * 14 where modifier is not a Modifier2.
     */
    constructor(owner: Any?, modifier: Any?, first: Any?, second: Any?, flags: Int, mode: Int) {
        this.mode = mode
        this.owner = owner
        this.modifier = modifier
        this.first = first
        this.second = second
    }

    /**
     * Fixes mode to 11; all four arguments are callbacks, with modifier as the one taking a
     * parameter.
     */
    constructor(first: Function0<*>, second: Function0<*>, owner: Function0<*>, modifier: Function1<*, *>, flags: Int) {
        this.mode = 11
        this.first = first
        this.second = second
        this.owner = owner
        this.modifier = modifier
    }

    /**
     * Fixes mode to 14 and takes no flags; first and second are the callbacks wrapped under tags
     * 20 and 21 for each chip.
     */
    constructor(owner: Mood, modifier: Set<*>, first: Function1<*, *>, second: Function1<*, *>) {
        this.mode = 14
        this.owner = owner
        this.modifier = modifier
        this.first = first
        this.second = second
    }
}
