package home

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.challenge.ChallengeScreen

/** Shared composable blocks of the main tab graph. */
object HomeSections {
    /** The Challenge tab's content: the challenge screen. */
    @JvmField
    val challengeScreen: ComposableLambda = composableLambdaInstance(-1421336541, false, ChallengeTabContent())
}

/** Runs the challenge screen as a route's content (scope, back stack entry, composer, changed). */
class ChallengeTabContent : Function4<Any?, Any?, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: Any?, entry: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        ChallengeScreen.showChallengeScreen(null, composer, 0)
}
