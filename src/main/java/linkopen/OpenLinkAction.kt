package linkopen

import android.content.Context

/** Opens [link] in the browser (a toast says so when no app can open it). */
class OpenLinkAction(private val context: Context, private val link: String) : () -> Unit {
    override fun invoke() {
        com.bumptech.glide.openUrl(context, link)
    }
}
