package video

/** A video in the app's assets, by its [path] ("Videos/Guide/...mp4"). */
data class AssetVideo(val path: String)

/** The drawable [resId] shown until a video plays. */
data class DrawablePlaceholder(val resId: Int)

/** Video placeholders: [none] shows nothing until the video plays. */
object PlaceholderDefaults {
    val none: Any? = null
}
