package audiopick

import sounds.AudioOption

/** The choice of an audio picker. */
object AudioSelector {
    /** The id of the audio chosen among [options] (the first option), or null when there is none. */
    fun selectedAudioId(options: List<*>): String? = (options.firstOrNull() as? AudioOption)?.id
}
