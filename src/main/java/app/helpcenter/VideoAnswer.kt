/*
 * Quiz answer pairing a video URI with cover and text resources.
 */
package app.helpcenter

data class VideoAnswer(
    val answer: Int,
    val uri: String,
    val cover: Int
) : QuizAnswer() {
    override fun toString(): String = "Video(answer=$answer, uri=$uri, cover=$cover)"
}
