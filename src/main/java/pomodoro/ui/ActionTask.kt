/*
 * Runs one of many unrelated app actions, picked by an integer id fixed at construction, each time
 * the object is invoked as a no-argument function. The actions include showing dialogs through
 * BaseDialogFragment.show, logging, building Retrofit services, assembling lists of timer audio or
 * motivation themes, showing a toast, sending a test analytics event, throwing a test crash, and
 * building a Room database. The result type is Any?, so a caller must cast it according to the id
 * it chose. Branches with an empty block return Unit.
 */
package pomodoro.ui

import android.widget.Toast
import ai.chat2.AiChatPrefs
import app.audio.AudioInfo
import app.alarm.vip.AlarmVipManager
import app.analytics.AnalyticsHolder
import app.compat.Bundles
import app.context.AppContext
import app.brinotor.BrinoTor
import app.debug.DebugInfoFragment
import app.debug.DebugLottieSvgFragment
import app.login.LoginFragment
import app.debug.ServerAddressDialog
import app.dialog.BaseDialogFragment
import app.habit3.ReminderStyles
import app.mood2.RalvoRaSummaryFragment
import app.network.api3.ContentStorageApi
import kotlin.jvm.internal.DefaultConstructorMarker
import app.task.dialogs.ManageTaskFilterDialog
import app.ui.color.Color2
import app.ui.color.ColorUtils
import app.ui.delay.MoodReasonFragment
import androidx.room.Room
import gdpr.consent.GdprState as ConsentStatus
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.HabitDataBase
import life.enerjoy.alarm.main.library.mood.close.MoodCloseDialog
import motivation.MotivationTheme
import vibration.VibrationController
import app.brinotor.log
import life.enerjoy.alarm.routine.data.configs.audio
import app.session.getEnvironment
import app.analytics.getAnalytics
import app.analytics.zzh
import life.enerjoy.alarm.module.subscribe.SubscribeInappDialog

public class ActionTask public constructor(@JvmField public val id: Int) : () -> Any? {

    /**
     * Accepts and ignores the marker argument, then delegates to the primary constructor with the
     * same id.
     */
    public constructor(state: DefaultConstructorMarker, id: Int) : this(id)

        /**
         * Every id from 0 to 28 has its own branch, so only ids outside that range reach the else
         * branch. Branches that end in a call return that call's value.
         */
        override fun invoke(): Any? = when (id) {
            // A new MutableLiveData with no initial value is created on every invocation, so
            // separate invocations never share the same holder.
            19 -> { androidx.lifecycle.MutableLiveData<Any?>() }
            7  -> { }
            20 -> { }
            // The click is logged before the filter dialog is shown, so the event is recorded even
            // if showing the dialog fails.
            4  -> {
                BrinoTor.log("Manage_Filter_Clicked")
                BaseDialogFragment.show(ManageTaskFilterDialog())
            }
            2  -> { BaseDialogFragment.show(SubscribeInappDialog()) }
            // Ids 1 and 0 open the same fragment type and differ only in the "type" argument
            // passed in the bundle.
            1  -> {
                BaseDialogFragment.show(PomodoroFragment(), Bundles.bundleOf("type" to "shortBreak"))
            }
            0  -> {
                BaseDialogFragment.show(PomodoroFragment(), Bundles.bundleOf("type" to "pomodoroCycle"))
            }
            3  -> { // timer audios available in the vip data
                // getVipData is read separately here and on the next line. If it returns null,
                // timerIds becomes empty and audio becomes null, so the result is an empty list.
                val timerIds = AlarmVipManager.getVipData()?.timerIds ?: emptyList()
                val audio = AlarmVipManager.getVipData()?.resource?.audio
                // mapNotNull keeps the order of timerIds and drops ids with no entry in audio. For
                // example, timerIds a, b, c with audio entries only for a and c gives two
                // AudioInfo values, for a and c.
                if (audio != null) {
                    timerIds.mapNotNull { timerId ->
                        audio[timerId]?.let {
                            AudioInfo(timerId, it)
                        }
                    }
                } else {
                    // A missing audio map yields an empty list even when timerIds is not empty.
                    emptyList()
                }
            }
            10 -> { BaseDialogFragment.show(MoodCloseDialog()) }
            11 -> {
                // The vibration is started before the mood reason screen is shown.
                VibrationController.vibrate()
                BaseDialogFragment.show(MoodReasonFragment())
            }
            12 -> {
                
            }
            13 -> {
                
            }
            14 -> { BaseDialogFragment.show(MoodCloseDialog()) }
            // The base URL is read from the current environment on each invocation, so each call
            // builds a new service against the environment that is active at that moment.
            15 -> retrofit2.Retrofit.Builder()
                .client(app.network3.NetworkClients.client)
                .baseUrl(app.session.AccountManager.getEnvironment().getBaseURL())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(app.http.HttpResultCallAdapterFactory())
                .build()
                .create(ContentStorageApi::class.java)
            // Identical to id 15 except that it uses cachedClient instead of client.
            16 -> retrofit2.Retrofit.Builder()
                .client(app.network3.NetworkClients.cachedClient)
                .baseUrl(app.session.AccountManager.getEnvironment().getBaseURL())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(app.http.HttpResultCallAdapterFactory())
                .build()
                .create(ContentStorageApi::class.java)
            17 -> { BaseDialogFragment.show(RalvoRaSummaryFragment()) }
            21 -> {
                // The list holds 24 themes: "theme_random" first, then themes 1 to 23 in order.
                // Themes 13, 14, 19, 21 and 22 use secondaryColor for both colour arguments. Theme
                // 15 uses the same fixed colour value for both.
                val secondaryColor = Color2.secondary
                listOf(
                    MotivationTheme("theme_random", R.drawable.action_task_icon_0483, Color2.primary,   R.font.action_task_font_0009, 20, Color2.primary),
                    MotivationTheme("theme_1",  R.drawable.il_s_1,  Color2.primary,   R.font.action_task_font_000b, 20, Color2.primary),
                    MotivationTheme("theme_2",  R.drawable.il_s_2,  Color2.primary,   R.font.action_task_font_000b, 20, Color2.primary),
                    MotivationTheme("theme_3",  R.drawable.il_s_3,  Color2.primary,   R.font.action_task_font_000b, 18, Color2.primary),
                    MotivationTheme("theme_4",  R.drawable.il_s_4,  Color2.primary,   R.font.action_task_font_000b, 18, Color2.primary),
                    MotivationTheme("theme_5",  R.drawable.il_s_5,  Color2.primary,   R.font.action_task_font_000b, 20, Color2.primary),
                    MotivationTheme("theme_6",  R.drawable.il_s_6,  secondaryColor,   R.font.action_task_font_000b, 18, Color2.primary),
                    MotivationTheme("theme_7",  R.drawable.il_s_7,  Color2.primary,  R.font.action_task_font_000b, 22, Color2.primary),
                    MotivationTheme("theme_8",  R.drawable.il_s_8,  Color2.primary,  R.font.action_task_font_000b, 20, Color2.primary),
                    MotivationTheme("theme_9",  R.drawable.il_s_9,  secondaryColor,   R.font.action_task_font_000b, 18, Color2.primary),
                    MotivationTheme("theme_10", R.drawable.il_s_10, Color2.primary,  R.font.action_task_font_000b, 18, Color2.primary),
                    MotivationTheme("theme_11", R.drawable.il_s_11, Color2.primary,  R.font.action_task_font_000b, 20, Color2.primary),
                    MotivationTheme("theme_12", R.drawable.il_s_12, Color2.primary,  R.font.action_task_font_000b, 22, Color2.primary),
                    MotivationTheme("theme_13", R.drawable.il_s_13, secondaryColor,   R.font.action_task_font_000b, 18, secondaryColor),
                    MotivationTheme("theme_14", R.drawable.il_s_14, secondaryColor,   R.font.action_task_font_000b, 18, secondaryColor),
                    MotivationTheme("theme_15", R.drawable.il_s_15, ColorUtils.fromLong(0xFF0A1638), R.font.action_task_font_000b, 20, ColorUtils.fromLong(0xFF0A1638)),
                    MotivationTheme("theme_16", R.drawable.il_s_16, secondaryColor,   R.font.action_task_font_000b, 18, Color2.primary),
                    MotivationTheme("theme_17", R.drawable.il_s_17, secondaryColor,   R.font.action_task_font_000b, 18, Color2.primary),
                    MotivationTheme("theme_18", R.drawable.il_s_18, secondaryColor,   R.font.action_task_font_000b, 18, Color2.primary),
                    MotivationTheme("theme_19", R.drawable.il_s_19, secondaryColor,   R.font.action_task_font_000b, 20, secondaryColor),
                    MotivationTheme("theme_20", R.drawable.il_s_20, Color2.primary,  R.font.action_task_font_000b, 18, Color2.primary),
                    MotivationTheme("theme_21", R.drawable.il_s_21, secondaryColor,   R.font.action_task_font_000b, 18, secondaryColor),
                    MotivationTheme("theme_22", R.drawable.il_s_22, secondaryColor,   R.font.action_task_font_000b, 18, secondaryColor),
                    MotivationTheme("theme_23", R.drawable.il_s_23, Color2.primary,  R.font.action_task_font_000b, 18, Color2.primary),
                )
            }
            // Like ids 7, 20, 12, 13, 8, 5 and 6, this id does nothing and returns Unit.
            18 -> {
            }
            27 -> { BaseDialogFragment.show(LoginFragment()) }
            22 -> { BaseDialogFragment.show(DebugLottieSvgFragment()) }
            23 -> { BaseDialogFragment.show(DebugInfoFragment()) }
            25 -> { BaseDialogFragment.show(ServerAddressDialog()) }
            28 -> {
                // The toast shows the used token count and the remaining value separated by a
                // slash.
                val remaining = AiChatPrefs.getRemainingTime()
                val promptText =
                    "${AiChatPrefs.usedTokens} / $remaining"
                Toast.makeText(AppContext.getMainContext(), promptText, Toast.LENGTH_SHORT).show()
            }
            8  -> {
            }
            5, 6 -> {
            }
            // Id 9 is the only branch that returns a Boolean.
            9  -> true
            26 -> { // test analytics event, only sent with consent
                // If consent is in any state other than ACCEPTED, nothing is sent. The block
                // returns Unit in both cases.
                if (GdprConsent.state == ConsentStatus.ACCEPTED) {
                    AnalyticsHolder.getAnalytics()
                        .zzh("fh_test_android", null)
                }
                Unit
            }
            24 -> { // debug crash report
                // invoke never returns for this id; the exception goes to whoever invoked the
                // action.
                throw RuntimeException("Test debug crash report")
            }
            else -> {
                // Each invocation builds a new HabitDataBase on "task.db" with the seven
                // migrations listed. The !! throws NullPointerException if the main context is
                // null. allowMainThreadQueries lets Room run queries on the main thread.
                val db = Room.databaseBuilder(
                    AppContext.getMainContext()!!,
                    HabitDataBase::class.java,
                    "task.db")
                    .addMigrations(ReminderStyles.styleA,
                        ReminderStyles.styleB, ReminderStyles.styleC, ReminderStyles.styleD, ReminderStyles.styleE, ReminderStyles.styleF, ReminderStyles.styleG)
                    .allowMainThreadQueries().build();
                db
            }
        }
    }
