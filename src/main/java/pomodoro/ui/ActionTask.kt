package pomodoro.ui

import android.widget.Toast
import ai.chat2.AiChatPrefs
import app.audio.AudioInfo
import app.alarm.vip.AlarmVipManager
import app.analytics.AnalyticsHolder
import androidx.core.os.bundleOf
import app.context.AppContext
import app.brinotor.BrinoTor
import app.debug.DebugLottieSvgFragment
import app.login.LoginFragment
import app.debug.ServerAddressDialog
import app.dialog.BaseDialogFragment.Companion.show2
import app.habit3.ReminderStyles
import app.mood2.RalvoRaSummaryFragment
import app.network.api3.ContentStorageApi
import app.network3.NetworkClient
import remoteconfig.RemoteConfigReader
import okhttp3.Cache
import java.io.File
import kotlin.jvm.internal.DefaultConstructorMarker as ConnectionState
import app.task.dialogs.ManageTaskFilterDialog
import androidx.compose.ui.graphics.Color
import androidx.room.Room
import app.ui.delay.MoodReasonFragment
import gdpr.consent.GdprState
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.HabitDataBase
import app.ui.callbacks.ReflectionListFragment
import life.enerjoy.alarm.module.subscribe.SubscribeInappDialog
import motivation.MotivationTheme
import vibration.VibrationController

/**
 * Acts as a function whose id picks the action. The result type depends on the id: a view model, a
 * list, an API, a Boolean, a database or Unit.
 */
public class ActionTask public constructor(@JvmField public val id: Int) : () -> Any? {

    /**
     * The state argument is ignored, so the instance behaves exactly as one built from the id
     * alone.
     */
    public constructor(state: ConnectionState, id: Int) : this(id)

        /**
         * Branches that only show a dialog, or are empty, yield Unit. An id that no branch lists
         * falls through to the database build at the end.
         */
        override fun invoke(): Any? = when (id) {
            19 -> { androidx.lifecycle.MutableLiveData<Any?>() }
            7  -> { }
            20 -> { }
            4  -> {
                BrinoTor.trackEvent("Manage_Filter_Clicked")
                ManageTaskFilterDialog().show2()
            }
            2  -> { SubscribeInappDialog().show2() }
            1  -> {
                PomodoroFragment().show2(bundleOf("type" to "shortBreak"))
            }
            0  -> {
                PomodoroFragment().show2(bundleOf("type" to "pomodoroCycle"))
            }
            3  -> { // timer audios available in the vip data
                // If there is no vip data, the result is an empty list.
                val timerIds = AlarmVipManager.currentVipData()?.timerIds ?: emptyList()
                val audio = AlarmVipManager.currentVipData()?.resource?.Audio
                if (audio != null) {
                    // The result follows the order of timerIds, and ids with no audio entry are
                    // dropped. For example, timerIds [a, b] with audio holding only b gives a
                    // single AlarmAudio for b.
                    timerIds.mapNotNull { timerId ->
                        audio[timerId]?.let {
                            AudioInfo(timerId, it)
                        }
                    }
                } else {
                    emptyList()
                }
            }
            10 -> { ReflectionListFragment().show2() }
            11 -> {
                VibrationController.vibrate()
                MoodReasonFragment().show2()
            }
            12 -> {
                
            }
            13 -> {
                
            }
            14 -> { ReflectionListFragment().show2() }
            // The base URL is read on every call, so an environment change reaches only APIs built
            // afterwards.
            15 -> retrofit2.Retrofit.Builder()
                .client(NetworkClient.client)
                .baseUrl(RemoteConfigReader.getString("App", "Server", "BP", "BaseUrl"))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(app.http.HttpResultCallAdapterFactory())
                .build()
                .create(ContentStorageApi::class.java)
            // This is the same API as id 15, but built on a client with a 10 MB disk cache.
            16 -> retrofit2.Retrofit.Builder()
                .client(
                    NetworkClient.client.newBuilder()
                        .cache(Cache(File(AppContext.getMainContext()!!.cacheDir, "content_storage"), 10L * 1024 * 1024))
                        .build()
                )
                .baseUrl(RemoteConfigReader.getString("App", "Server", "BP", "BaseUrl"))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(app.http.HttpResultCallAdapterFactory())
                .build()
                .create(ContentStorageApi::class.java)
            17 -> { RalvoRaSummaryFragment().show2() }
            21 -> {
                // Light text on dark pictures (primary) or dark text on light ones (secondary).
                val primaryColor = Color.White
                val secondaryColor = Color(0xFF16161A)
                // The list order is the order callers see. theme_random comes first and uses its
                // own resources rather than an il_s drawable.
                listOf(
                    MotivationTheme("theme_random", 2131231875, primaryColor,   2131296265, 20, primaryColor),
                    MotivationTheme("theme_1",  R.drawable.il_s_1,  primaryColor,   2131296267, 20, primaryColor),
                    MotivationTheme("theme_2",  R.drawable.il_s_2,  primaryColor,   2131296267, 20, primaryColor),
                    MotivationTheme("theme_3",  R.drawable.il_s_3,  primaryColor,   2131296267, 18, primaryColor),
                    MotivationTheme("theme_4",  R.drawable.il_s_4,  primaryColor,   2131296267, 18, primaryColor),
                    MotivationTheme("theme_5",  R.drawable.il_s_5,  primaryColor,   2131296267, 20, primaryColor),
                    MotivationTheme("theme_6",  R.drawable.il_s_6,  secondaryColor,   2131296267, 18, primaryColor),
                    MotivationTheme("theme_7",  R.drawable.il_s_7,  primaryColor,  2131296267, 22, primaryColor),
                    MotivationTheme("theme_8",  R.drawable.il_s_8,  primaryColor,  2131296267, 20, primaryColor),
                    MotivationTheme("theme_9",  R.drawable.il_s_9,  secondaryColor,   2131296267, 18, primaryColor),
                    MotivationTheme("theme_10", R.drawable.il_s_10, primaryColor,  2131296267, 18, primaryColor),
                    MotivationTheme("theme_11", R.drawable.il_s_11, primaryColor,  2131296267, 20, primaryColor),
                    MotivationTheme("theme_12", R.drawable.il_s_12, primaryColor,  2131296267, 22, primaryColor),
                    MotivationTheme("theme_13", R.drawable.il_s_13, secondaryColor,   2131296267, 18, secondaryColor),
                    MotivationTheme("theme_14", R.drawable.il_s_14, secondaryColor,   2131296267, 18, secondaryColor),
                    MotivationTheme("theme_15", R.drawable.il_s_15, Color(0xFF0A1638), 2131296267, 20, Color(0xFF0A1638)),
                    MotivationTheme("theme_16", R.drawable.il_s_16, secondaryColor,   2131296267, 18, primaryColor),
                    MotivationTheme("theme_17", R.drawable.il_s_17, secondaryColor,   2131296267, 18, primaryColor),
                    MotivationTheme("theme_18", R.drawable.il_s_18, secondaryColor,   2131296267, 18, primaryColor),
                    MotivationTheme("theme_19", R.drawable.il_s_19, secondaryColor,   2131296267, 20, secondaryColor),
                    MotivationTheme("theme_20", R.drawable.il_s_20, primaryColor,  2131296267, 18, primaryColor),
                    MotivationTheme("theme_21", R.drawable.il_s_21, secondaryColor,   2131296267, 18, secondaryColor),
                    MotivationTheme("theme_22", R.drawable.il_s_22, secondaryColor,   2131296267, 18, secondaryColor),
                    MotivationTheme("theme_23", R.drawable.il_s_23, primaryColor,  2131296267, 18, primaryColor),
                )
            }
            18 -> {
            }
            27 -> { LoginFragment().show2() }
            22 -> { DebugLottieSvgFragment().show2() }
            // 23 opened a debug info screen (DebugInfoFragment) that is not in the first commit.
            23 -> { }
            25 -> { ServerAddressDialog().show2() }
            28 -> {
                // The toast reads "used / remaining", for example "120 / 30".
                val remaining = AiChatPrefs.getRemainingTime()
                val promptText =
                    "${AiChatPrefs.usedTokens} / $remaining"
                Toast.makeText(AppContext.getMainContext(), promptText, Toast.LENGTH_SHORT).show()
            }
            8  -> {
            }
            5, 6 -> {
            }
            9  -> true
            26 -> { // test analytics event, only sent with consent
                // The event is sent only when the consent state is ACCEPTED; any other state sends
                // nothing.
                if (GdprConsent.state == GdprState.ACCEPTED) {
                    AnalyticsHolder.firebaseAnalytics.logEvent("fh_test_android", null)
                }
                Unit
            }
            24 -> { // debug crash report
                // This always throws, so the exception reaches whoever invoked this action.
                throw RuntimeException("Test debug crash report")
            }
            else -> {
                // Each call builds a new database instance on "task.db". The !! throws if there is
                // no main context.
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
