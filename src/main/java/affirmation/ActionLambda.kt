/*
 * Bundles many unrelated one-argument callbacks into one Function1 class, where the `kind` fixed
 * at construction picks the branch that `invoke` runs. The branches cover logging and storing a
 * clicked mood, easing curves, a solid background fill, the rating prompt, home-tab side effects,
 * navigation transitions and pop-up options, a view-model factory and context unwrapping. Each
 * branch first casts `p1` to the type it expects, so a wrong argument type throws
 * ClassCastException. Side-effect branches return Unit and the others return the computed value;
 * AffirmationFragment passes kind 0 as its mood callback.
 */
package affirmation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.EnterTransition
import app.animation2.TransitionPreset
import androidx.compose.animation.AnimatedContentTransitionScope
import app.compat.Bundles
import app.coroutines.CoroutineBuilders
import debug.DebugFlags
import app.dialog.BaseDialogFragment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import eventmaps.EventMaps
import app.home.MainTab
import home.HomeTabs
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import life.enerjoy.alarm.main.library.promotion.PromotionParagraphDialog
import app.mood.RalvoRaStore
import mood.Mood
import androidx.navigation.AnimBuilder
import androidx.navigation.PopUpToBuilder
import navigation.HabitActionMapper
import app.promotion.PromotionManager
import app.promotion.PromotionPopupFragment
import app.promotion.Scene
import app.rating.RateManager
import routine.configs.RoutineDataStore
import stats.Defaults
import app.util.Helpers
import app.ratelimit.PreAlertTiming
import util.ActionCounter
import app.util3.DateUtils
import app.util3.Logger2
import androidx.lifecycle.viewmodel.CreationExtras
import work.BackgroundTask
import java.util.Date
import kotlin.NoWhenBranchMatchedException
import analytics.EventLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import drawing.drawColor

class ActionLambda(
    val kind: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Logs the mood click with the mood's name as a parameter, then stores a record
                // stamped with today's index and the milliseconds since midnight, tagged with the
                // source "affirmation", and finally counts a "create_record" action.
                val moodType = p1 as Mood
                val params = EventMaps.paramsOf("Mood_Type", moodType.name, "Affirmation_Mood_Clicked", "name")
                EventLogger
                val message = Helpers.formatEvent("Affirmation_Mood_Clicked", "event: ", "Affirmation_Mood_Clicked", "message", params)
                FirebaseCrashlytics.getInstance().a.b(message)
                RalvoRaStore.addRecord(
                    RalvoRa(
                        null,
                        moodType.name,
                        null,
                        null,
                        null,
                        DateUtils.getTodayIndex(),
                        with(DateUtils) { Date().msSinceMidnight() },
                        157,
                        0,
                    ),
                    "affirmation",
                )
                ActionCounter.onAction("create_record")
                return Unit
            }
            1 -> {
                // Kinds 1 and 8 only check the argument's type; a non-String here throws.
                p1 as String
                if (DebugFlags.enabled) {
                    Logger2.logger
                }
                return Unit
            }
            2 -> {
                // Integer division truncates toward zero, so 5 gives 2 and -5 gives -2.
                return (p1 as Int) / 2
            }
            3 -> {
                // Always true for any Int; only a non-Int argument fails, on the cast.
                p1 as Int
                return true
            }
            4 -> {
                // A null or false argument launches nothing.
                if (p1 as Boolean? == true) {
                    CoroutineBuilders.launch(
                        RoutineDataStore.scope,
                        null,
                        null,
                        BackgroundTask(2, 20, null),
                        3,
                    )
                }
                return Unit
            }
            5 -> {
                // Ease-out curve 1 - (1 - t)^4: t = 0.5 leaves 0.5, whose fourth power is 0.0625,
                // giving 0.9375.
                val remaining = 1f - (p1 as Float)
                return 1f - remaining * remaining * remaining * remaining
            }
            6 -> {
                val value = p1 as Float
                // Ease-in curve t^5: t = 0.5 gives 0.03125.
                return value * value * value * value * value
            }
            7 -> {
                // Opaque mid-grey, with all three channels at 90 and alpha 255.
                val defaultColor = Color(90, 90, 90, 0xff).value.toLong()
                DrawScope.drawColor(p1 as DrawScope, defaultColor, 0f, 0L, null, 62)
                return Unit
            }
            8 -> {
                p1 as Boolean?
                if (DebugFlags.enabled) {
                    Logger2.logger
                }
                return Unit
            }
            9 -> {
                // A null timing is passed on unchanged.
                RateManager.tryShowRateDialog(p1 as PreAlertTiming?, null)
                return Unit
            }
            10 -> {
                val tab = p1 as MainTab
                // Selecting the counted tab adds one to the stored counter at properties[1] on
                // Defaults, for example 3 becomes 4.
                if (tab == HomeTabs.countedTab) {
                    val defaults = Defaults
                    val counter = Defaults.counterPref
                    val property = Defaults.properties
                    val next = counter.getValue(defaults, property[1]) + 1
                    counter.setValue(defaults, property[1], next)
                }
                if (tab == HomeTabs.libraryTab) {
                    val manager = PromotionManager
                    // No popup shows when the library scene has no config. Ordinal 0 shows
                    // PromotionPopupFragment and ordinal 1 shows PromotionParagraphDialog; both
                    // log the same show event with the current testcase, and any other ordinal
                    // throws.
                    val style = manager.getSceneConfig(Scene.LibraryOpen)
                    if (style != null) {
                        if (DebugFlags.enabled) {
                            Logger2.logger
                            style.name
                        }
                        val crossPromotionLibrarySplashShow = "Cross_Promotion_Library_Splash_Show"
                        val eventPrefix = "event: "
                        when (style.ordinal) {
                            0 -> {
                                val params = EventMaps.paramsOf("testcase", manager.getTestcase(), crossPromotionLibrarySplashShow, "name")
                                EventLogger
                                val message = Helpers.formatEvent(crossPromotionLibrarySplashShow, eventPrefix, crossPromotionLibrarySplashShow, "message", params)
                                FirebaseCrashlytics.getInstance().a.b(message)
                                BaseDialogFragment.show2(
                                    PromotionPopupFragment(),
                                    Bundles.of(Pair("scene", "LibraryOpen")),
                                    6,
                                )
                            }
                            1 -> {
                                val params = EventMaps.paramsOf("testcase", manager.getTestcase(), crossPromotionLibrarySplashShow, "name")
                                EventLogger
                                val message = Helpers.formatEvent(crossPromotionLibrarySplashShow, eventPrefix, crossPromotionLibrarySplashShow, "message", params)
                                FirebaseCrashlytics.getInstance().a.b(message)
                                BaseDialogFragment.show2(
                                    PromotionParagraphDialog(),
                                    Bundles.of(Pair("scene", "LibraryOpen")),
                                    6,
                                )
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                return Unit
            }
            11, 13, 16, 18, 20 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Kinds 11, 13, 16, 18 and 20 disable the enter transition, whatever the scope
                // holds.
                return EnterTransition.None
            }
            12, 14, 15, 17, 19 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Kinds 12, 14, 15, 17 and 19 return the no-op preset instead.
                return TransitionPreset.none
            }
            21, 22 -> {
                (p1 as PopUpToBuilder).inclusive = true
                // Kinds 21, 22 and 26 all make the pop-up-to destination itself be removed too.
                return Unit
            }
            23, 24 -> {
                val context = p1 as Context
                // Unwraps exactly one level: an Activity, which is a ContextWrapper, yields its
                // base context, while a plain Context yields null.
                return if (context is ContextWrapper) context.baseContext else null
            }
            25 -> {
                val scope = p1 as AnimBuilder
                // Both navigation animation resources are set to 0.
                scope.enter = 0
                scope.exit = 0
                return Unit
            }
            26 -> {
                val host = p1 as PopUpToBuilder
                host.inclusive = true
                return Unit
            }
            27 -> {
                p1 as CreationExtras
                // The creation extras are ignored; each call builds a new HabitActionMapper.
                return HabitActionMapper()
            }
            28 -> {
                val context = p1 as Context
                val wrapper = context as? ContextWrapper
                // Same one-level unwrap as kinds 23 and 24, written with a safe cast.
                return wrapper?.baseContext
            }
            else -> {
                // Any kind not listed, including negatives, returns the context only when it is
                // itself an Activity; an Activity hidden behind a wrapper yields null.
                val context = p1 as Context
                return if (context is Activity) context else null
            }
        }
    }
}
