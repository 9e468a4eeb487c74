/*
 * Binds a fixed value to a one-argument callback so it can run where a no-argument action is
 * needed. The integer kind chosen at construction selects which constant invoke passes: a
 * BillingPeriod, a WeightUnit, null, an EntrySource, a GoalDuration, the string "no" or "yes", or
 * a LoginWay. The four sign-in branches also build an event message with LogFormat and write it to
 * the Firebase Crashlytics log, and kind 17 vibrates before calling back.
 */
package ad.compose

import analytics.AnalyticsUtils
import app.auth.LoginWay
import events.ParamMaps
import app.onboarding.GoalOption as GoalDuration
import app.onboarding.GoalPickerFragment
import logging.LogFormat
import paywall.EntrySource
import app.lazyholder.BillingPeriod
import app.drink.WeightUnit
import vibration.VibrationController
import app.dispatch.WeightEditFragment

/**
 * kind never changes after construction, and every branch calls callback exactly once per invoke.
 */
class ConstantCallbackInvoker(
    @JvmField val kind: Int,
    @JvmField val callback: (Any?) -> Unit,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Several kinds map to the same period (Month for 0, 3, 6, 10 and 12; Year for 1, 4,
            // 7, 9 and 11; Quarter for 2, 5 and 8), so the kind number alone does not identify the
            // period.
            0 -> callback(BillingPeriod.Month)
            1 -> callback(BillingPeriod.Year)
            2 -> callback(BillingPeriod.Quarter)
            3 -> callback(BillingPeriod.Month)
            4 -> callback(BillingPeriod.Year)
            5 -> callback(BillingPeriod.Quarter)
            6 -> callback(BillingPeriod.Month)
            7 -> callback(BillingPeriod.Year)
            8 -> callback(BillingPeriod.Quarter)
            9 -> callback(BillingPeriod.Year)
            10 -> callback(BillingPeriod.Month)
            11 -> callback(BillingPeriod.Year)
            12 -> callback(BillingPeriod.Month)
            13 -> {
                val typeId = WeightEditFragment::class.java
                callback(WeightUnit.LBS)
            }
            14 -> {
                val typeId = WeightEditFragment::class.java
                callback(WeightUnit.KG)
            }
            // The only branch that passes null, so any callback used with kind 15 must accept a
            // null argument.
            15 -> callback(null)
            16 -> callback(EntrySource.HomeBanner)
            17 -> {
                // The vibration runs before callback, so it happens even if callback then throws.
                VibrationController.vibrate()
                callback(EntrySource.ProfileCard)
            }
            18 -> {
                val typeId = GoalPickerFragment::class.java
                callback(GoalDuration.Day7)
            }
            19 -> {
                val typeId = GoalPickerFragment::class.java
                callback(GoalDuration.Day14)
            }
            20 -> {
                val typeId = GoalPickerFragment::class.java
                callback(GoalDuration.Day30)
            }
            21 -> {
                val typeId = GoalPickerFragment::class.java
                callback(GoalDuration.Day50)
            }
            // Kinds 22 and 24 pass the same "no", and kinds 23 and 25 the same "yes".
            22 -> callback("no")
            23 -> callback("yes")
            24 -> callback("no")
            25 -> callback("yes")
            // Email sign-up calls back first and logs afterwards, while kinds 27, 28 and the else
            // branch log first; if logging throws, callback is skipped in those three but has
            // already run here.
            26 -> {
                callback(LoginWay.EmailSignUp)
                // Only this branch builds its parameters with mapOf; the other sign-in branches
                // use ParamMaps.singleParam.
                val params = mapOf("method" to "Email")
                val sink = AnalyticsUtils
                // The message arguments are identical in all four sign-in branches; only params
                // differs between them.
                val message = LogFormat.eventMessage("Login_Button_Clicked", "event: ", "Login_Button_Clicked", "message", params)
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message)
            }
            27 -> {
                val params = ParamMaps.singleParam("method", "Apple", "Login_Button_Clicked", "name")
                val sink = AnalyticsUtils
                val message = LogFormat.eventMessage("Login_Button_Clicked", "event: ", "Login_Button_Clicked", "message", params)
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message)
                callback(LoginWay.Apple)
            }
            28 -> {
                val params = ParamMaps.singleParam("method", "FB", "Login_Button_Clicked", "name")
                val sink = AnalyticsUtils
                val message = LogFormat.eventMessage("Login_Button_Clicked", "event: ", "Login_Button_Clicked", "message", params)
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message)
                callback(LoginWay.Facebook)
            }
            else -> {
                // Catches every kind above 28 and any negative kind, so an unexpected kind is
                // reported as a sign-in choice.
                val params = ParamMaps.singleParam("method", "Google", "Login_Button_Clicked", "name")
                val sink = AnalyticsUtils
                val message = LogFormat.eventMessage("Login_Button_Clicked", "event: ", "Login_Button_Clicked", "message", params)
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message)
                callback(LoginWay.Google)
            }
        }
    }
}
