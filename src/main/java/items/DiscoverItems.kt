package items

import java.io.Serializable
import life.enerjoy.alarm.routine.data.configs.ImageTextData
import life.enerjoy.alarm.routine.data.configs.LongGraphData
import life.enerjoy.alarm.routine.data.configs.PureImage
import life.enerjoy.alarm.routine.data.configs.WebTest

/*
 * The entries of the discover tab, one per content kind of the discover config
 * (Discover/RoutinePlan: Image_text, Long_graph, Image, WebTest). Each wraps its config record.
 * An article (DiscoverItem) is an image text or a long graph: the kinds that carry a habit list a
 * user can add as a routine. Entries are Serializable so a detail dialog can take one in its
 * arguments ("image_text").
 */

/** Any entry of the discover tab: an article, a pure image or a web test. */
sealed class DiscoverEntry : Serializable {
    /** The config id of the wrapped record ("Routine_3016", ...). */
    abstract fun id(): String

    /** The config tags of the wrapped record; a web test has none. */
    abstract fun tags(): List<String>

    val tags: List<String> get() = tags()

    /** The id under which the entry is added as a routine; null for a web test, which has no habits. */
    fun routineId(): String? = when (this) {
        is WebTestItem -> null
        else -> id()
    }
}

/** An article: an image text (CommonItem) or a long graph (LongGraphItem). */
sealed class DiscoverItem : DiscoverEntry()

/** An image-text article. */
class CommonItem(@JvmField val data: ImageTextData) : DiscoverItem() {
    /** The same record, under the name the routine code reads. */
    val routine: ImageTextData get() = data

    val imageText: ImageTextData get() = data

    /** The record as the discover list's click handler reads an article. */
    val article: ImageTextData get() = data

    override fun id(): String = data.id

    override fun tags(): List<String> = data.tags

    override fun equals(other: Any?): Boolean = other is CommonItem && other.data == data

    override fun hashCode(): Int = data.hashCode()
}

/** A long-graph article. */
class LongGraphItem(@JvmField val data: LongGraphData) : DiscoverItem() {
    val routine: LongGraphData get() = data

    val article: LongGraphData get() = data

    override fun id(): String = data.id

    override fun tags(): List<String> = data.tags

    override fun equals(other: Any?): Boolean = other is LongGraphItem && other.data == data

    override fun hashCode(): Int = data.hashCode()
}

/** A pure image (long-screen and short-screen pictures). */
class PureImageItem(@JvmField val data: PureImage) : DiscoverEntry() {
    /** The record under the names the discover list's click handler and its preload read. */
    val routine: PureImage get() = data

    val image: PureImage get() = data

    /** The pictures this screen shows (see ImageArticle: long-screen ones on tall screens). */
    fun getPictureUrlsForScreen(): List<String> = app.article.ImageArticle(data).pages

    override fun id(): String = data.id

    override fun tags(): List<String> = data.tags

    override fun equals(other: Any?): Boolean = other is PureImageItem && other.data == data

    override fun hashCode(): Int = data.hashCode()
}

/** A web quiz, opened by its QuizURL. */
class WebTestItem(@JvmField val data: WebTest) : DiscoverEntry() {
    /** The quiz under the name the discover list's click handler reads. */
    val test: WebTest get() = data

    override fun id(): String = data.id

    override fun tags(): List<String> = emptyList()

    override fun equals(other: Any?): Boolean = other is WebTestItem && other.data == data

    override fun hashCode(): Int = data.hashCode()
}

/** Two articles side by side in a two-column list; the second is null at the end of an odd list. */
class ArticlePairItem(@JvmField val imageText: Pair<DiscoverItem, DiscoverItem?>) {
    val first: DiscoverItem get() = imageText.first
    val second: DiscoverItem? get() = imageText.second
}
