package video

/** The discover video player (it opens the video given as "enterId"). */
typealias VideoFragment = app.animation4.DiscoverVideoFragment
