package app.article

import android.content.res.Resources
import androidx.core.os.bundleOf
import app.dialog.show
import app.routine.detail.DiscoverShareFragment
import life.enerjoy.alarm.routine.data.configs.PureImage

/**
 * A pure-image article of the discover tab as a story: one page per picture. Tall screens (over
 * 2:1) take the long-screen pictures, others the short-screen ones; a list that is empty falls back
 * to the other, then to the cover.
 */
class ImageArticle(val image: PureImage) {
    val pages: List<String> = run {
        val metrics = Resources.getSystem().displayMetrics
        val tall = metrics.heightPixels > 2 * metrics.widthPixels
        val first = if (tall) image.pictureUrlLongScreen else image.pictureUrlShortScreen
        val second = if (tall) image.pictureUrlShortScreen else image.pictureUrlLongScreen
        first.ifEmpty { second }.ifEmpty { listOf(image.coverUrl) }
    }

    /** Opens the discover share page on the article's first picture. */
    fun share() {
        DiscoverShareFragment().show(bundleOf("url" to pages.first()))
    }
}
