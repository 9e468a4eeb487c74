package fontload

import typefaces.CachedTypeface

/**
 * The typeface resolution of one paragraph: [loader] resolves fonts (a FontFamily.Resolver) and
 * [cache] heads the list of resolved typefaces that may still change.
 */
class FontResolver(val loader: Any?) {
    var cache: CachedTypeface? = null
}
