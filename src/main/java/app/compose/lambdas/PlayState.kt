package app.compose.lambdas

/**
 * State of the library's audio player: nothing loaded, playing, or paused.
 */
enum class PlayState {
    Idle,
    Playing,
    Pause,
}
