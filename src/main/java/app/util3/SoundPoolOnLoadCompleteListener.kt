package app.util3

import android.media.SoundPool

/**
 * Told when SoundManager's pool finished loading a sound. Playing stays with the next
 * playSound call, so only a failed load (non-zero status) is logged.
 */
class SoundPoolOnLoadCompleteListener(private val pool: SoundPool) : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        if (status != 0) Logger2.forTag("SoundManager").w("load of sound $sampleId failed: $status")
    }
}
