package library

/** The Library tab's player state: the audio player model the library screen's mini player shows. */
typealias LibraryState = app.audio.AudioPlayerViewModel
