package app.helpcenter

/**
 * An answer shown under a help question: an image (ImageItem) or a video (VideoAnswer).
 */
abstract class QuizAnswer
