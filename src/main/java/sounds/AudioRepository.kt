package sounds

import app.alarm.vip.AlarmVipManager
import life.enerjoy.alarm.routine.data.configs.Audio

/** An audio option of a picker: the audio's [id]. */
data class AudioOption(val id: String)

/** The audio pieces of the VIP config, by id. */
class AudioRepository {
    companion object {
        /** The audio [id] of the config; null when it has none. */
        fun findAudio(id: String): Audio? = AlarmVipManager.currentVipData()?.resource?.Audio?.get(id)
    }
}
