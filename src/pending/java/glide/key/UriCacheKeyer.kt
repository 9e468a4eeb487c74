package glide.key

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import request.ImageTarget

class UriCacheKeyer : CacheKeyer {

    override fun generateKey(model: Any, target: ImageTarget): String {
        // The cast throws ClassCastException for any model that is not a Uri.
        val uri = model as Uri
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource URIs resolve differently in night mode, so the night bits go into the key
            uri.toString() + "-" + target.context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
        } else {
            // Other schemes key on the URI alone, so switching night mode reuses the cached image.
            uri.toString()
        }
    }
}
