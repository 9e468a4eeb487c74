package scaling

import androidx.compose.ui.layout.ContentScale

/** The ContentScale values the premium screen content uses. */
object ContentScales {
    @JvmField val crop: ContentScale = ContentScale.Crop
    @JvmField val fillBounds: ContentScale = ContentScale.FillBounds
}
