package app.routine.detail

import androidx.lifecycle.MutableLiveData
import app.discover.DiscoverFeed
import life.enerjoy.alarm.routine.data.configs.PureImage

/** What the discover article pages show. */
object DiscoverArticles {
    /** The pure image the next DiscoverArticleDetailFragment shows; set before the fragment opens. */
    val articleToShow = MutableLiveData<PureImage?>()
}

@Suppress("UnusedReceiverParameter")
val DiscoverFeed.articleToShow: MutableLiveData<PureImage?>
    get() = DiscoverArticles.articleToShow

/** The user's saved (favorite) images, kept with the discover favorites. */
object SavedImages {
    fun isSaved(id: String): Boolean = DiscoverFavoriteManager.isFavorite(id)

    /** Saves the image, or unsaves it when saved; answers whether it is saved now. */
    suspend fun toggle(image: PureImage): Boolean {
        return if (isSaved(image.id)) {
            !DiscoverFavoriteManager.removeFavorite(image.id)
        } else {
            DiscoverFavoriteManager.addFavorite(image.id)
        }
    }
}
