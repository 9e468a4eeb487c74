/*
 * Runs one of several home-screen actions for a DrinkDetailFragment, picked by the kind fixed at
 * construction, so one Function0 class can serve as several callbacks. Kinds 1 and 2 open dialogs
 * through BaseDialogFragment.show2 and pass along where the user came from. Any unlisted kind
 * returns a string instead of Unit.
 */
package animation

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.compat.Bundles
import app.dialog.BaseDialogFragment
import app.drink.statistics.DrinkStatisticsFragment
import app.brinotor.BrinoTor
import app.util.Helpers

class HomeActions (
    val owner: DrinkDetailFragment,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        val kind = this.kind
        when (kind) {
            0 -> {
                owner.onResume()
            }

            1 -> {
                val addWaterCalculatorFragment = AddWaterCalculatorFragment()
                val arguments = owner.arguments
                // The owner's own entrance argument is forwarded as source; it is null when the
                // owner has no arguments or no such key.
                val string = arguments?.getString("entrance")

                BaseDialogFragment.show2(
                    addWaterCalculatorFragment,
                    Bundles.of(
                        "source" to string
                    ),
                    6
                )

                val tracker = BrinoTor.scope
                val event = "Hydration_addwater_clicked"

                val str = Helpers.concatChecked(
                    event,
                    "event: ",
                    event,
                    "message",
                    null
                )

                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.a.b(str)
            }

            2 -> {
                val drinkStatisticsFragment = DrinkStatisticsFragment()

                // Entrance is homepage_hydration only when lazyState holds exactly "home"; any
                // other value, null included, gives tab3_hydration.
                val entrance = if (owner.lazyState.value == "home") "homepage_hydration" else "tab3_hydration"

                BaseDialogFragment.show2(
                    drinkStatisticsFragment,
                    Bundles.of(
                        "entrance" to entrance
                    ),
                    6
                )
            }

            else -> {
                // Unlisted kinds return the owner's entrance argument, falling back to home when
                // the arguments or the key are missing.
                return owner.arguments?.getString("entrance") ?: "home"
            }
        }

        return Unit
    }
}
