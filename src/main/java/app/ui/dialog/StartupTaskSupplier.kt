/*
 * Returns a value chosen by the selector fixed at construction, so one class can serve as many
 * zero-argument suppliers. Some branches only cause side effects and yield Unit, such as handing
 * event strings to Crashlytics or showing a dialog fragment. Others build and return an object: a
 * kotlinx serializer, an OkHttpClient, an integer, or a DialogSystemConfig read from a bundled
 * asset. Nothing is cached, so each call runs its branch again.
 */
package app.ui.dialog

import com.google.firebase.crashlytics.FirebaseCrashlytics
import analytics.AnalyticsHelper
import analytics.AnalyticsUtils
import app.context.AppContext
import app.core.GsonHolder
import app.dialog.DialogSystemConfig
import app.dialog.DialogSystemConfigTypeToken
import app.dialog.showDialog
import app.login.LogoutConfirmFragment
import kotlinx.serialization.builtins.serializer
import app.sync3.DebugFlags
import app.sync3.DebugSettings
import app.wheel.WheelFragment
import java.util.HashMap
import life.enerjoy.alarm.R
import okhttp3.OkHttpClient
import androidx.core.os.bundleOf

class StartupTaskSupplier(val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                // The event name goes to concatChecked twice, with a prefix and a label, and the
                // result is passed to the Crashlytics instance; cases 8, 13, 14, 16 and 19 follow
                // the same pattern.
                val message = app.util.concatChecked("guide_generating_page_viewed", "event: ", "guide_generating_page_viewed", "message", null)
                FirebaseCrashlytics.getInstance().a.b(message)
                Unit
            }
            1 -> {
                Unit
            }
            2 -> {
                // The DebugSettings object is returned after select has been called on it, so the
                // caller gets the same instance.
                val debugState = DebugSettings
                DebugSettings.select(DebugFlags.DEFAULT)
                debugState
            }
            3 -> {
                String.serializer()
            }
            4 -> {
                Int.serializer()
            }
            5 -> {
                Long.serializer()
            }
            6 -> {
                Double.serializer()
            }
            7 -> {
                Boolean.serializer()
            }
            8 -> {
                val message = app.util.concatChecked("guide_first_sellingpoint_viewed", "event: ", "guide_first_sellingpoint_viewed", "message", null)
                FirebaseCrashlytics.getInstance().a.b(message)
                Unit
            }
            9 -> {
                AnalyticsHelper.logEvent("guide_ratingpage_viewed")
                Unit
            }
            10 -> {
                Unit
            }
            11 -> {
                Unit
            }
            12 -> {
                // use closes the reader whether parsing succeeds or throws; the try below covers
                // only fromJson, so a failure in assets.open reaches the caller.
                AppContext.get().assets.open("Jsons/DialogSystem.json").bufferedReader().use { bufferedReader ->
                    val gson = GsonHolder.get()
                    // An empty-map config is the fallback, so a null parse result or a caught
                    // exception still yields an object.
                    var config: Any = DialogSystemConfig(HashMap())
                    try {
                        val parsed: Any? = gson.fromJson<Any?>(bufferedReader, DialogSystemConfigTypeToken().type)
                        if (parsed != null) {
                            config = parsed
                        }
                    } catch (e: Exception) {
                        // An unreadable file leaves the empty config in place.
                    }
                    config as DialogSystemConfig
                }
            }
            13 -> {
                val message = app.util.concatChecked("welcome_page_viewed", "event: ", "welcome_page_viewed", "message", null)
                FirebaseCrashlytics.getInstance().a.b(message)
                Unit
            }
            14 -> {
                val message = app.util.concatChecked("Account_Logout_Clicked", "event: ", "Account_Logout_Clicked", "message", null)
                FirebaseCrashlytics.getInstance().a.b(message)
                val logoutConfirmFragment = LogoutConfirmFragment()
                // requireNoNulls passes because the only slot is filled before it runs; isDelete
                // false is what separates this branch from case 16, which passes true.
                val pairArr = arrayOfNulls<Pair<*, *>?>(1)
                pairArr[0] = Pair("isDelete", false)
                logoutConfirmFragment.showDialog(bundleOf(*pairArr.requireNoNulls() as Array<Pair<String, Any?>>))
                Unit
            }
            15 -> {
                Unit
            }
            16 -> {
                val message = app.util.concatChecked("Account_Delete_Clicked", "event: ", "Account_Delete_Clicked", "message", null)
                FirebaseCrashlytics.getInstance().a.b(message)
                val logoutConfirmFragment = LogoutConfirmFragment()
                val pairArr = arrayOfNulls<Pair<*, *>?>(1)
                pairArr[0] = Pair("isDelete", true)
                logoutConfirmFragment.showDialog(bundleOf(*pairArr.requireNoNulls() as Array<Pair<String, Any?>>))
                Unit
            }
            17 -> {
                Unit
            }
            18 -> {
                // A new client is built on every call with this selector.
                OkHttpClient()
            }
            19 -> {
                // The click is reported to both AnalyticsUtils and Crashlytics before
                // WheelFragment is shown with no arguments.
                AnalyticsUtils.logEvent("wheel_tab_clicked", "Wheel_Tab_Clicked", "name", "Wheel_Tab_Clicked", "name")
                val message = app.util.concatChecked("Wheel_Tab_Clicked", "event: ", "Wheel_Tab_Clicked", "message", null)
                FirebaseCrashlytics.getInstance().a.b(message)
                WheelFragment().showDialog()
                Unit
            }
            20 -> {
                // Cases 20 to 23 return integer literals and case 24 returns the tag_routine
                // resource ID; no branch resolves text.
                2131952316
            }
            21 -> {
                2131953022
            }
            22 -> {
                2131953023
            }
            23 -> {
                2131953024
            }
            24 -> {
                R.string.tag_routine
            }
            25 -> {
                Unit
            }
            26 -> {
                Unit
            }
            27 -> {
                Unit
            }
            28 -> {
                Unit
            }
            else -> null
        }
    }
}
