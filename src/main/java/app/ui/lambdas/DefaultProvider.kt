package app.ui.lambdas

import java.util.ArrayList
import java.util.Locale

import analytics.AnalyticsUtils
import app.context.AppContext
import app.compat.Bundles
import config.RemoteConfig
import app.privatro.ExploreFragment
import me.RoutineCategory
import me.MoodFeelBetterFragment
import androidx.compose.ui.graphics.Color
import graphics.ColorFactory
import app.habit3.HabitRoutineRepository
import life.enerjoy.alarm.main.library.mood.db.MoodDataBase
import logging.EventLog
import app.mood.MoodAddFragment
import app.mood.ReasonData
import ralvora.MoodParser
import navigation.FragmentLauncher
import options.OptionsDefaults
import options.RequestDefaults
import app.period.ApexStreakBadge
import app.period.CampusGlowupBadge
import app.period.GreenPrescriptionBadge
import app.period.Badge
import app.period.PrivaTroGuruBadge
import app.period.Fortnight
import app.period.FortnightLabeled
import app.period.Month
import app.period.MonthLabeled
import app.period.StreakChallengeBadge
import app.period.ThreeDays
import app.period.ThreeDaysLabeled
import app.period.ThreeWeeks
import app.period.ThreeWeeksLabeled
import app.period.TwoMonths
import app.period.TwoMonthsLabeled
import app.period.Week
import app.period.WeekLabeled
import app.prefs.SettingsProvider
import app.res.AppStrings
import life.enerjoy.alarm.main.library.mood.close.MoodCloseDialog
import routines.RoutineListFragment
import runtime.RuntimeErrors
import focus.TimerStatsFragment
import androidx.room.RoomDatabase
import store.OptionsHolder
import compose.runtime.ComposeSupport
import pomodoro.ui.AudioPickerFragment
import tracking.TransitionTracker
import app.alarm.vip.AlarmVipManager
import tasks.Request2
import life.enerjoy.alarm.R

class DefaultProvider(
    @JvmField val type: Int,
) : Function0<Any?> {

    /**
     * The type chooses what this provider returns. Branches that only navigate or log return Unit.
     */
    override fun invoke(): Any? {
        return when (type) {
            0-> {
                AppStateKey.defaultValue
            }
            1-> {
                AppState()
            }
            2-> {
                // The result lists the three badges first, then the six periods, then the six
                // labeled periods in the same order.
                listOf<Badge>(GreenPrescriptionBadge, CampusGlowupBadge, PrivaTroGuruBadge) + listOf<StreakChallengeBadge>(
                    ThreeDays.INSTANCE, Week.INSTANCE, Fortnight.INSTANCE,
                    ThreeWeeks.INSTANCE, Month.INSTANCE, TwoMonths.INSTANCE
                ) + listOf<ApexStreakBadge>(
                    ThreeDaysLabeled.INSTANCE, WeekLabeled.INSTANCE, FortnightLabeled.INSTANCE,
                    ThreeWeeksLabeled.INSTANCE, MonthLabeled.INSTANCE, TwoMonthsLabeled.INSTANCE
                )
            }
            3-> {
                val codec = OptionsDefaults.codec
                OptionsHolder("ts_instance.options")
            }
            4-> {
                val codec = RequestDefaults.codec
                Request2(
                    null, null, null, null,
                    null, emptyList<Any?>(), null, emptyList<Any?>()
                )
            }
            5-> {
                // The navigation is recorded before the fragment launches.
                TransitionTracker.instance.onNavigate()
                FragmentLauncher.launch(MoodFeelBetterFragment(), null, 7)
                Unit
            }
            6-> Unit
            7-> Unit
            8->{
                val mode = MoodAddFragment.defaultMode
                FragmentLauncher.launch(MoodCloseDialog(), null, 7)
                Unit
            }
            // The click is logged first, then recorded as navigation. The launch passes "from" set
            // to "Library".
            9->{
                val logger = EventLog.logger
                val message = ComposeSupport.buildLogMessage(
                    "Library_Mood_Clicked", "event: ", "Library_Mood_Clicked", "message", null
                )
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message)
                TransitionTracker.instance.onNavigate()
                FragmentLauncher.launch(MoodAddFragment(), Bundles.of(Pair("from", "Library")), 6)
                Unit
            }
            10->{
                val builder = androidx.room.Room.databaseBuilder(
                    AppContext.get(), MoodDataBase::class.java, "Mood"
                ).apply {
                    // The two migrations are added in this order.
                    this.addMigrations(MoodParser.primaryPalette)
                    this.addMigrations(MoodParser.secondaryPalette)
                    // Queries on this database are allowed on the main thread.
                    this.allowMainThreadQueries()
                }
                val result = builder.build()
                result as MoodDataBase
            }
            11->{
                // The list holds nineteen reasons in this order, each with a key string and a
                // resolved text.
                val data: List<ReasonData> = listOf(
                    ReasonData(2131231588, "relationship", AppStrings.get(R.string.mood_reason_relationship)),
                    ReasonData(2131231593, "weather", AppStrings.get(R.string.mood_reason_weather)),
                    ReasonData(2131231594, "work", AppStrings.get(R.string.mood_reason_work)),
                    ReasonData(2131231589, "school", AppStrings.get(R.string.mood_reason_school)),
                    ReasonData(2131231576, "exercise", AppStrings.get(R.string.mood_reason_exercise)),
                    ReasonData(2131231581, "health", AppStrings.get(R.string.mood_reason_health)),
                    ReasonData(2131231577, "family", AppStrings.get(R.string.mood_reason_family)),
                    ReasonData(2131231582, "hobbies", AppStrings.get(R.string.mood_reason_hobbies)),
                    ReasonData(2131231591, "sleep", AppStrings.get(R.string.mood_reason_sleep)),
                    ReasonData(2131231580, "friends", AppStrings.get(R.string.mood_reason_friends)),
                    ReasonData(2131231578, "finances", AppStrings.get(R.string.mood_reason_finances)),
                    ReasonData(2131231584, "location", AppStrings.get(R.string.mood_reason_location)),
                    ReasonData(2131231579, "food", AppStrings.get(R.string.mood_reason_food)),
                    ReasonData(2131231592, "spirituality", AppStrings.get(R.string.mood_reason_spirituality)),
                    ReasonData(2131231585, "news", AppStrings.get(R.string.mood_reason_news)),
                    ReasonData(2131231583, "injustice", AppStrings.get(R.string.mood_reason_injustice)),
                    ReasonData(2131231590, "self_talk", AppStrings.get(R.string.mood_reason_self_talk)),
                    ReasonData(2131231587, "pet", AppStrings.get(R.string.mood_reason_pet)),
                    ReasonData(2131231586, "other", AppStrings.get(R.string.mood_reason_other))
                )

                data
            }
            12-> {
                val mode = RoutineListFragment.defaultMode
                // This is true only when the current settings key has at least one routine.
                !HabitRoutineRepository.routinesFor(
                    HabitRoutineRepository,
                    SettingsProvider.instance.currentKey()
                ).isEmpty()
            }
            13-> Unit
            14-> Unit
            15-> Unit
            16-> {
                val mode = ExploreFragment.defaultMode
                val list = ArrayList<RoutineCategory>()
                val categories = ArrayList(RoutineCategory.values().toMutableList()) as ArrayList<*>
                for (item in categories) {
                    val category = item as RoutineCategory
                    // Ordinal 0 is always dropped. Ordinal 2 is always kept. The others depend on
                    // the default locale or on the matching VIP data being present. An ordinal
                    // above 6 throws.
                    when (category.ordinal) {
                        // The first category is never offered here
                        0 -> {}
                        1 -> {
                            val meditation = AlarmVipManager.currentVipData()?.explore?.definition?.audio?.meditation
                            if (meditation != null) {
                                list.add(category)
                            }
                        }
                        2 -> {
                            list.add(category)
                        }
                        3 -> {
                            // Only an English default locale keeps this category.
                            if (Locale.getDefault().language == Locale.ENGLISH.language) {
                                list.add(category)
                            }
                        }
                        4 -> {
                            val workout = AlarmVipManager.currentVipData()?.explore?.definition?.video?.workout
                            if (workout != null) {
                                list.add(category)
                            }
                        }
                        5 -> {
                            val textContent = AlarmVipManager.currentVipData()?.resource?.TextContent
                            val resourceConfig = AlarmVipManager.currentVipData()?.explore?.definition?.textContent
                                ?.reflection?.resourceConfig
                            // Both values must be present, and the config must be non-empty.
                            if (textContent != null && resourceConfig != null && !resourceConfig.isEmpty()) {
                                list.add(category)
                            }
                        }
                        6 -> {
                            val soundscape = AlarmVipManager.currentVipData()?.explore?.definition?.audio?.soundscape
                            if (soundscape != null) {
                                list.add(category)
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // Inserting at index 1 needs at least one category already in the list, or the add
                // throws.
                list.add(1, RoutineCategory.Therapy)
                // At most four categories are returned, with Therapy in second place.
                list.take(4)
            }
            17-> {
                RuntimeErrors.fail("Unexpected call to default provider")
            }
            18-> {
                // This is true only when the remote value is "SaveButton". The default "Return"
                // gives false.
                RemoteConfig.getString("issue-9lso8uhzd", "saving_process", "Return") == "SaveButton"
            }
            19-> {
                val shared = MoodCloseDialog.stateEvents
                Unit
            }
            20-> {
                val shared = MoodCloseDialog.stateEvents
                Unit
            }
            21-> Unit
            22-> Unit
            23-> Unit
            24-> Unit
            25-> Unit
            26-> {
                AnalyticsUtils.logEvent("timerpomo_audio_open", "Timer_audio_clicked", "name", "Timer_audio_clicked", "name")
                val logger = EventLog.logger
                val message = ComposeSupport.buildLogMessage(
                    "Timer_audio_clicked", "event: ", "Timer_audio_clicked", "message", null
                )
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message)
                FragmentLauncher.launch(AudioPickerFragment(), null, 7)
                Unit
            }
            27-> {
                // This list and the colour list below both hold seven entries.
                listOf<Int>(
                    2131951758,
                    2131951876,
                    2131951938,
                    2131951993,
                    2131951992,
                    2131951803,
                    2131951878
                )
            }
            28->{
                listOf<Color>(
                    Color(ColorFactory.fromArgb(4294957561L)),
                    Color(ColorFactory.fromArgb(4292737206L)),
                    Color(ColorFactory.fromArgb(4294963581L)),
                    Color(ColorFactory.fromArgb(4291556586L)),
                    Color(ColorFactory.fromArgb(4293515775L)),
                    Color(ColorFactory.fromArgb(4292077567L)),
                    Color(ColorFactory.fromArgb(4294960321L))
                )
            }
            else->{
                FragmentLauncher.launch(TimerStatsFragment(), null, 7)
                Unit
            }
        }
    }
}
