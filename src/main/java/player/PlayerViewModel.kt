package player

import androidx.media3.common.Player
import kotlinx.coroutines.flow.MutableStateFlow

/** A media player screen's state: the [player] and its published [position] (MultiStepCoroutine kind 20). */
interface PlayerViewModel {
    val player: Player
    val position: MutableStateFlow<Long>
}
