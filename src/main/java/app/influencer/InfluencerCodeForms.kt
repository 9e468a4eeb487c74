package app.influencer

import androidx.compose.runtime.Composer
import app.compose.compose

// InfluencerCodeScreen's pages in the compiled call form FadeComposableLambda uses (kinds 15 and 23).

@Suppress("UNUSED_PARAMETER")
fun InfluencerCodeScreen.InfluencerCodeContent(
    onBack: () -> Unit,
    onGiveUp: () -> Unit,
    onNext: () -> Unit,
    onShow: () -> Unit,
    composer: Composer,
    changed: Int,
) = composer.compose { InfluencerCodeContent(onBack, onGiveUp, onNext, onShow) }

@Suppress("UNUSED_PARAMETER")
fun InfluencerCodeScreen.GiveUpConfirmContent(onGiveUp: () -> Unit, onNext: () -> Unit, composer: Composer, changed: Int) =
    composer.compose { GiveUpConfirmContent(onGiveUp, onNext) }
