/*
 * Turns a fixed index into one action or value, worked out again on each invoke. A few indexes
 * open a dialog fragment or log an event. Others return a ready object such as a view-model
 * factory, a coroutine dispatcher or scope, or Material theme values, and many do nothing and
 * return Unit. Indexes 17 and 27 return null, and any index outside 0 to 28 throws
 * NullPointerException, so callers must pass a known index.
 */
package app.challenge

import androidx.compose.ui.graphics.Color
import analytics.AnalyticsHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.brinotor.BrinoTor
import app.dialog.BaseDialogFragment.Companion.show2
import dao.RoomQueryLambda
import app.routine.misc.ModeHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope

class LazyInitAction(val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Where an object is returned, each call builds a new one, so index 18 gives a new
        // MainScope every time.
        when (index) {
            0 -> return Unit
            1 -> return Unit
            2 -> return Unit
            3 -> {
                BadgeFragment().show2()
                AnalyticsHelper.logEvent("achivement_badge_clicked")
                return Unit
            }
            4 -> return Unit
            5 -> return Unit
            6 -> return Unit
            7 -> return Unit
            8 -> {
                return ModeHandler.buildItems()
            }
            9 -> return androidx.lifecycle.SavedStateViewModelFactory()
            10 -> {
                // The factory built here has one initializer for ViewModel, which passes the
                // creation extras to RoomQueryLambda(15) and casts the result to ViewModel.
                val builder = InitializerViewModelFactoryBuilder()
                val initializer = RoomQueryLambda(15)
                // The initializer must be registered before build().
                builder.addInitializer(
                    ViewModel::class,
                    { initializer(this) as ViewModel }
                )
                return builder.build()
            }
            11 -> return Unit
            12 -> {
                // Each call builds a new mutable list, so a caller can change it without touching
                // other callers.
                return mutableListOf(0, 5, 10, 15, 30, 45, 60)
            }
            13 -> return Unit
            14 -> {
                AllChallengeFragment().show2()
                return Unit
            }
            15 -> {
                PrizeWatchFragment().show2()
                return Unit
            }
            16 -> return Dispatchers.IO
            17 -> return null
            18 -> return MainScope()
            19 -> {
                // The event goes only to the Crashlytics log, with no parameter map.
                val message = app.util.concatChecked(
                    "Soundscape_foryou_Clicked",
                    "event: ",
                    "Soundscape_foryou_Clicked",
                    "message",
                    null
                )
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message)
                return Unit
            }
            20 -> return Unit
            21 -> {
                val white = Color.White
                val black = Color.Black
                // The twelve colors are passed by position in lightColors' order: primary through
                // error, then the five on-colors.
                return androidx.compose.material.lightColors(
                    Color(4284612846L),
                    Color(4281794739L),
                    Color(4278442694L),
                    Color(4278290310L),
                    white,
                    white,
                    Color(4289724448L),
                    white,
                    black,
                    black,
                    black,
                    white
                )
            }
            22 -> {
                return 1.0f
            }
            23 -> return androidx.compose.material.ripple.RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f)
            24 -> return androidx.compose.ui.unit.Dp(0f)
            25 -> {
                return true
            }
            26 -> return androidx.compose.material.Shapes()
            27 -> return null
            28 -> return androidx.compose.material.Typography()
            else -> throw NullPointerException()
        }
    }
}
