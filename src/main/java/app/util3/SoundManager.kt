/*
 * Plays short sound effects from resources through one SoundPool, gated by a persisted on/off
 * switch, and holds the background MediaPlayer that other code sets. The first playSound for a
 * resource only starts loading it and plays nothing. Later calls play the loaded sound id and
 * record its stream, so the next play of that sound stops the previous one first.
 */
package app.util3

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import app.context.AppContext
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.booleanPreference

object SoundManager: SettingsProvider {

    /**
     * If building the pool throws, it stays null and every later pool call becomes a no-op through
     * the safe calls.
     */
    private val soundPool: SoundPool? = try {
        val audioAttributes = AudioAttributes.Builder()
            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
            .build()

        // Build SoundPool
        val sp = SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(10) // max number of simultaneous sounds
            .build()

        sp.setOnLoadCompleteListener(SoundPoolOnLoadCompleteListener(sp))
        sp
    } catch (e: Exception) {
        null
    }


    /**
     * Maps resource id to SoundPool sound id. The value is null when the pool is null.
     */
    private val loadedSoundIds = hashMapOf<Int, Int?>()

    /**
     * Keyed by sound id, not resource id, and holds the last stream started for it.
     */
    private val streamIds = hashMapOf<Int, Int>()

    private var mediaPlayer: MediaPlayer? = null

    /** The looping background-music player (the affirmation dialog's), null when none plays. */
    var player: MediaPlayer?
        get() = mediaPlayer
        set(value) { mediaPlayer = value }

    private var isOpen: Boolean by booleanPreference("sound_is_open", true)

    /** Whether sound effects are on (the settings switch). */
    var soundOn: Boolean
        get() = isOpen
        set(value) { isOpen = value }

    private fun loadSound(resId: Int) {
        val sId = soundPool?.load(AppContext.get().applicationContext, resId, 1)
        loadedSoundIds[resId] = sId

    }


    fun playSound(resId: Int) {
        if (!isOpen) return
        val soundPool = soundPool
        // The stream lookup goes through loadedSoundIds because streamIds is keyed by sound id.
        val id = loadedSoundIds[resId]
        val streamID = streamIds[id]
        if (streamID != null) {
            soundPool?.stop(streamID)
        }

        if (loadedSoundIds.containsKey(resId)) {
            val soundId = loadedSoundIds[resId]
            if (soundId != null) {
                val streamId =
                    soundPool?.play(soundId, 1f, 1f, 1, 0, 1f)
                // A null stream from a missing pool is stored as 0.
                streamIds[soundId] = streamId ?: 0
            } else {
                loadSound(resId)
            }
        } else {
            loadSound(resId)
        }

    }

    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("SoundManager")
}
