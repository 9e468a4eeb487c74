package alphavideo

import android.media.MediaPlayer

/**
 * Holds a video view that plays a video with an alpha channel: its [view] has the media player and
 * the callback run when playback resumes.
 */
class AlphaVideoHolder(@JvmField val view: AlphaVideoView)

/** The playing state of an alpha video view. */
class AlphaVideoView {
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    @JvmField
    var playbackCallback: PlaybackCallback? = null
}

/** What runs when playback resumes ([action] is a Function0). */
class PlaybackCallback(@JvmField val action: Any?)
