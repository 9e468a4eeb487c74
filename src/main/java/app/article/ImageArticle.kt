package app.article

import android.content.Intent
import android.content.res.Resources
import app.context.AppContext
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

    /** Offers the article's pictures to other apps (the system share sheet). */
    fun share() {
        val context = AppContext.get()
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, pages.joinToString("\n"))
        }
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
