@file:Suppress("ClassName")

package G

import android.content.Intent
import android.net.Uri
import app.context.AppContext

/** A help page's link callback ([kind] 26): the link (its url) opens in the browser. */
class HelpLinkOpener(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(link: Any?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.toString())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { AppContext.get().startActivity(intent) }
    }
}
