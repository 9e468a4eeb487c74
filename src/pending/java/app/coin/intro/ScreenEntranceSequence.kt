/*
 * Runs a strictly ordered entrance and exit sequence for an AllDoneCoinScreen. Each step is a call
 * made in turn inside this suspend function, so a later step starts only after the earlier call
 * returns. The alpha, scale and sparkle holders are only passed on to those calls. Content
 * visibility is switched on partway through, and screen.finish() is always the last step.
 */
package app.coin.intro

import G.c_2
import G.d_2
import G.t
import Ib.D_2
import Ib.G_2
import androidx.lifecycle.X_2
import app.animation4.AnimationSequence
import app.datastore.SuspendTask
import app.gallery.StateEmitLambda
import app.habit3.CommitmentCheckCoroutine
import app.core2.Z_2

// Fades the screen in, shows the content, animates out and then closes the screen.
suspend fun screenEntranceSequence(coroutineScope: D_2, alpha: c_2<Float, *>, targetAlpha: Float, screen: AllDoneCoinScreen, scale: c_2<Float, *>, sparklesAlpha: c_2<Float, *>, isContentVisible: Z_2) {
    G_2.B(coroutineScope, null, null, AnimationSequence(sparklesAlpha, null, 22), 3)
    c_2.d(alpha, targetAlpha, d_2.s(500, 2, t(0.25f, 0.46f, 0.45f, 0.94f)), null, null, 12)
    val viewModel = screen.viewModel
    G_2.B(X_2.l(viewModel), null, null, StateEmitLambda(1, viewModel, null), 3)
    // This runs only after the alpha call above has returned.
    isContentVisible.setValue(true)
    G_2.n(100L)
    G_2.B(coroutineScope, null, null, SuspendTask(13, screen, null), 3)
    c_2.d(scale, 0.0f, d_2.s(500, 2, t(0.66f, 0.0f, 0.34f, 1.0f)), null, null, 12)
    G_2.n(750L)
    // The view model is read again from the screen rather than reused. It is passed to
    // StateEmitLambda with 0 where the earlier call passed 1.
    val viewModel2 = screen.viewModel
    G_2.B(X_2.l(viewModel2), null, null, StateEmitLambda(0, viewModel2, null), 3)
    G_2.B(G_2.e(), null, null, CommitmentCheckCoroutine(2, 1, null), 3)
    screen.finish()
}
