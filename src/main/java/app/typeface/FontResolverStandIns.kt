package app.typeface

import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.text.font.FontWeight
import androidx.collection.SimpleArrayMap
import androidx.collection.LruCache
import app.fetch.Fetcher
import app.fontcache.ResettableHandle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Small stand-ins for the private font-family resolution of Compose ui-text (the font list
// adapter, its typeface caches and the async font loader), named by library-copy branches of
// alarm.schedule.dao.LambdaAdapter (kinds 8 and 9). The build resolves fonts with the real
// FontFamily.Resolver.

/** Compares two weights. */
fun FontWeight.compareWith(other: FontWeight): Int = compareTo(other)

/** One font of a font family: its weight and style (0 normal, 1 italic). */
class FontEntry(val weight: FontWeight, val style: Int)

/** A font family given as a list of fonts. */
class FontListFamily(val fonts: List<FontEntry>)

/** The platform's default family. */
class DefaultFamily

/** A typeface request: family, weight, style (0 normal, 1 italic) and synthesis flags. */
class FontRequest(val family: Any?, val weight: FontWeight, val style: Int, val synthesis: Int)

/** Loads one font's typeface (null when it can't be loaded). */
fun interface FontLoader {
    fun loadFont(font: FontEntry): Any?
}

/** The font list adapter: its typeface cache and the scope async loads run in. */
class FontListAdapter(val cache: ResettableHandle, val scope: CoroutineScope)

/** Resolves a request: the list adapter, the font loader and the fallback for unloaded fonts. */
class FontResolver(val listAdapter: FontListAdapter, val fontLoader: FontLoader, val fallback: (FontRequest) -> Any?)

/** The cache key of one font. */
data class TypefaceKey(val font: FontEntry)

/** A cached load result (null: the font failed to load). */
class CachedTypeface(val value: Any?)

/** The result of a resolution. */
interface FontResult {
    fun isCacheable(): Boolean
}

/** A resolved typeface; [cacheable] when it can be kept for the request. */
class ResolvedTypeface(val value: Any?, private val cacheable: Boolean) : FontResult {
    override fun isCacheable(): Boolean = cacheable
}

/** A resolution still waiting for async fonts; not cached. */
class PendingTypeface(val load: AsyncFontLoad) : FontResult {
    override fun isCacheable(): Boolean = false
}

/**
 * Loads the async [fonts] one after another; the first that loads replaces the [initial]
 * typeface and is handed to [onAsyncComplete] as a cacheable result.
 */
class AsyncFontLoad(
    val fonts: List<*>,
    val initial: Any?,
    val request: FontRequest,
    val cache: ResettableHandle,
    val onAsyncComplete: Function1<Any?, Any?>,
    val loader: FontLoader,
) : Fetcher {
    override fun fetch(continuation: Continuation<Any?>): Any? {
        for (font in fonts) {
            val typeface = try {
                loader.loadFont(font as FontEntry)
            } catch (e: Exception) {
                null
            }
            if (typeface != null) {
                synchronized(cache.lock) { cache.resultCache.put(TypefaceKey(font as FontEntry), CachedTypeface(typeface)) }
                onAsyncComplete(ResolvedTypeface(typeface, true))
                break
            }
        }
        return Unit
    }
}
