package app.challenge

import androidx.compose.ui.graphics.Color
import analytics.AnalyticsHelper
import app.coroutine.FactoryBuilder
import app.coroutines.CoroutineScopes
import app.brinotor.BrinoTor
import app.dialog.Navigator
import dao.RoomQueryLambda
import app.routine.misc.ModeHandler
import app.startup.StartupEntry
import app.ui.lambdas.AppHelpersHolder
import app.ui.lambdas.ColorHolder
import app.ui.lambdas.Defaults
import app.ui.lambdas.TextStyleHolder
import app.ui.layout.LayoutValue
import kotlinx.coroutines.Dispatchers

/**
 * One class serves many unrelated lambdas, and `index` selects which one runs. Callers rely on
 * this numbering, so renumbering changes behaviour. Any index outside 0..28 throws
 * NullPointerException.
 */
class LazyInitAction(val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 -> return Unit
            1 -> return Unit
            2 -> return Unit
            3 -> {
                // The dialog is shown before the click event is logged.
                Navigator.show(AchievementBadgeDialog(), null, 7)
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
            9 -> return androidx.lifecycle.b0_2()
            10 -> {
                val builder = FactoryBuilder(1)
                val initializer = RoomQueryLambda(15)
                // The StartupEntry initializer must be registered before build().
                builder.addInitializer(
                    StartupEntry::class,
                    initializer
                )
                return builder.build()
            }
            11 -> return Unit
            12 -> {
                // A new mutable list is built on every call, so a caller may change it without
                // affecting others. The values stay ascending.
                return mutableListOf(0, 5, 10, 15, 30, 45, 60)
            }
            13 -> return Unit
            14 -> {
                Navigator.show(AllChallengeFragment(), null, 7)
                return Unit
            }
            15 -> {
                Navigator.show(PrizeWatchFragment(), null, 7)
                return Unit
            }
            16 -> return Dispatchers.IO
            // Indices 17 and 27 deliberately return null, not Unit.
            17 -> return null
            18 -> return CoroutineScopes.Main
            19 -> {
                val message = BrinoTor.concatChecked(
                    "Soundscape_foryou_Clicked",
                    "event: ",
                    "Soundscape_foryou_Clicked",
                    "message",
                    null
                )
                com.bumptech.glide.c_2.w().a.b(message)
                return Unit
            }
            20 -> return Unit
            21 -> {
                val white = Color.White
                val black = Color.Black
                // The twelve colors are positional. Swapping any two changes which role each one
                // fills.
                return ColorHolder(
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
            23 -> return Defaults.INSTANCE
            24 -> return LayoutValue(0)
            25 -> {
                return true
            }
            26 -> return AppHelpersHolder()
            27 -> return null
            28 -> return TextStyleHolder()
            else -> throw NullPointerException()
        }
    }
}
