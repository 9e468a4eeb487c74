/*
 * Wraps one URL string as a value type whose text form reads Url(url=...).
 */
package app.compose.lambdas

data class VideoUrl(
    val url: String,
) {
    override fun toString(): String = "Url(url=$url)"
}
