package app.observers

/** The video holder whose playback follows the screen's lifecycle. */
typealias LifecycleListener = alphavideo.AlphaVideoHolder
