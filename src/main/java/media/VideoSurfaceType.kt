package media

/** The view a video is drawn on: a SurfaceView (the player's default) or a TextureView. */
enum class VideoSurfaceType { SurfaceView, TextureView }
