/*
 * Supplies values chosen by an integer index, for use as lazy initializers and click callbacks.
 * Index 0 builds the reflection Room database that ReflectionCache opens. Indexes 7 to 14 build
 * day, week and month text styles, and 16 and 17 look up hidden SQLiteDatabase methods by
 * reflection. Index 27 and above report screen sizes, and the rest open edit fragments, set
 * preference flags, or log and vibrate. Branches that return nothing fall through to Unit.
 */
package app.ui.callbacks

import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.unit.sp
import android.database.sqlite.SQLiteTransactionListener
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.view.WindowManager
import animation.DrinkDetailFragment
import animation.DrinkHomeAddFragment
import androidx.compose.ui.text.TextStyle
import app.compat.Bundles
import app.context.AppContext as ContextHolder
import app.db.insertion.ReflectionMigrations
import app.dialog.showFragment
import app.dispatch.ActivityEditFragment
import app.dispatch.CustomGoalDialogFragment
import app.dispatch.GenderEditFragment
import app.dispatch.ReminderEditFragment
import app.dispatch.UnitEditFragment
import app.dispatch.VUnitEditFragment
import app.dispatch.WeatherEditFragment
import app.dispatch.WeightEditFragment
import androidx.compose.ui.graphics.Color
import app.graphics.withAlpha
import app.graphics.ColorUtils
import app.handlers.DayTextStyle
import app.handlers.MonthConfig
import app.handlers.ServiceLocator
import app.handlers.WeekConfig
import app.prefs.PreferenceStore
import app.sqlite.SQLiteCompat
import app.ui.theme.AppTextStyles
import app.util.Helpers
import life.enerjoy.alarm.main.library.reflection.db.ReflectionDataBase
import java.lang.reflect.Method
import vibration.VibrationController
import analytics.EventLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util.concatChecked
import life.enerjoy.alarm.R

class ReflectionSupplier(val index: Int): () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // Room needs a registered migration for every schema version change of
                // ReflectionDataBase stored under the "Reflection" file.
                val builder = androidx.room.Room.databaseBuilder(ContextHolder.mainContext, ReflectionDataBase::class.java, "Reflection")
                builder.addMigrations(ReflectionMigrations.SMALL)
                builder.addMigrations(ReflectionMigrations.LARGE)
                // ReflectionCache calls getAll and getById directly, which Room would otherwise
                // reject if they ran on the main thread.
                builder.allowMainThreadQueries()
                return builder.build() as ReflectionDataBase
            }

            1 -> {
            }
            2 -> {
            }
            3 -> {
                PreferenceStore.putBoolean("toast_tracker", true)
            }
            4 -> {
                ReminderEditFragment().showFragment()
            }
            5 -> {
                UnitEditFragment().showFragment()
            }
            6 -> PreferenceStore.putBoolean("toast_settings", true)
            7 -> {
                // Base day style: white 14 sp text on a transparent background.
                val style = AppTextStyles.StyleBody.copy(color = Color.White, fontSize = 14.sp, lineHeight = 20.sp)
                return DayTextStyle(textStyle = style, bgColor = Color.Transparent)
            }

            8 -> {
                // Reuses the text style held by ServiceLocator.firstLazy, which must be a
                // DayTextStyle or the cast throws, and fades it to 20 % white alpha.
                val style = (ServiceLocator.firstLazy.value as DayTextStyle).textStyle.copy(color = Color.withAlpha(0.2f, Color.White))
                return DayTextStyle(textStyle = style, bgColor = Color.Transparent)
            }

            9 -> {
                val style = (ServiceLocator.firstLazy.value as DayTextStyle).textStyle
                // Same text as that base style, on an opaque 0xFFF4F4F6 fill.
                return DayTextStyle(textStyle = style, bgColor = ColorUtils.fromArgb(0xFFF4F4F6))
            }

            10 -> {
                val textStyle: TextStyle = AppTextStyles.StyleCaption.copy(color = Color.White, fontSize = 13.sp, lineHeight = 16.sp)
                // Caption-sized white 13 sp text on an opaque RGB 197, 187, 255 fill.
                return DayTextStyle(textStyle = textStyle, bgColor = ColorUtils.fromRgba(197, 187, 255, 255))
            }

            11 -> {
                val textStyle: TextStyle = AppTextStyles.StyleM.copy(color = Color.White, fontSize = 14.sp, lineHeight = 20.sp)
                return WeekConfig(textStyle = textStyle)
            }

            // Differs from index 11 only in base style and font size, 13 sp instead of 14 sp.
            12 -> {
                val textStyle: TextStyle = AppTextStyles.StyleBody.copy(color = Color.White, fontSize = 13.sp, lineHeight = 20.sp)
                return WeekConfig(textStyle = textStyle)
            }

            13 -> {
                val textStyle: TextStyle = AppTextStyles.StyleM.copy(color = Color.White, fontSize = 20.sp, lineHeight = 28.sp)
                // Days outside the shown month are hidden, and the two drawables are set as the
                // left and right arrow icons.
                return MonthConfig(textStyle = textStyle, isShowExtraDays = false, leftArrowIcon = R.drawable.reflection_supplier_icon_0286, rightArrowIcon = R.drawable.reflection_supplier_icon_0287)
            }

            14 -> {
                val textStyle: TextStyle = AppTextStyles.StyleBody.copy(color = Color.White, fontSize = 15.sp, lineHeight = 20.sp)
                return MonthConfig(textStyle = textStyle, isShowExtraDays = false, leftArrowIcon = R.drawable.reflection_supplier_icon_009f, rightArrowIcon = R.drawable.timer_settings_icon_00a0)
            }

            // Each call returns a fresh empty Bundle.
            15 -> return Bundle()
            // Looks up the hidden getThreadSession method and makes it accessible; any failure,
            // such as the method being absent on this Android version, yields null instead of
            // throwing.
            16 -> return try {
                SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply { isAccessible = true }
            } catch (e: Throwable) { null }

            // Resolves beginTransaction on the type returned by getThreadSession
            17 -> return try {
                ((SQLiteCompat.getThreadSessionMethod as Lazy<*>).value as Method?)
                    ?.returnType?.getDeclaredMethod("beginTransaction", Int::class.javaPrimitiveType!!, SQLiteTransactionListener::class.java, Int::class.javaPrimitiveType!!, CancellationSignal::class.java)
            } catch (e: Throwable) { null }

            // These calls run only for their effect; the result is dropped and Unit is returned at
            // the end.
            18 -> GenderEditFragment().showFragment()
            19 -> WeightEditFragment().showFragment()
            20 -> ActivityEditFragment().showFragment()
            21 -> WeatherEditFragment().showFragment()
            22 -> VUnitEditFragment().showFragment()
            23 -> CustomGoalDialogFragment().showFragment()

            24 -> {
            }

            25 -> {
            }
            26 -> {
                // Logs the banner click with no parameters, then vibrates and opens the drink
                // detail screen with entrance "card".
                FirebaseCrashlytics.getInstance().log(concatChecked("Tab3_hydration_banner_clicked", "event: ", "Tab3_hydration_banner_clicked", "message", null))
                VibrationController.vibrate()
                DrinkDetailFragment().showFragment(Bundles.bundleOf("entrance" to "card"))
            }

            27 -> return ContextHolder.mainContext.resources.displayMetrics.widthPixels
            28 -> return ContextHolder.mainContext.resources.displayMetrics.heightPixels
            else -> {
                val wm = ContextHolder.mainContext.getSystemService("window") as WindowManager
                // From API 30 the current window bounds are used; older versions read the
                // display's real size, which includes system decorations.
                return if(Build.VERSION.SDK_INT >= 30) wm.currentWindowMetrics.bounds.width()
                else{
                    val point = Point()
                    wm.defaultDisplay.getRealSize(point)
                    point.x
                }
            }
        }
        // Reached by every branch that does not return, so those indexes yield Unit.
        return Unit
    }
}
