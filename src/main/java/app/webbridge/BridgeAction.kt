/*
 * Runs one request from a web page, choosing its work from the integer type. WebPageBridge builds
 * each action with its own type code and posts it to a handler, so run executes later on that
 * handler's thread. Every branch reads what it needs from the bridge, whose context may be null.
 */
package app.webbridge

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.bumptech.glide.openUrl
import androidx.core.os.bundleOf
import config.RemoteConfig
import debug.DebugFlags
import app.dialog.BaseDialogFragment.Companion.show2
import life.enerjoy.alarm.module.galmetor.GalmeTorDetailDialog
import galmetor.promo.BannerHelper
import app.galmetor.BannerScene
import app.common.AppResources
import app.util3.EmailParams
import app.util3.EmailSender
import app.util3.Logger2
import life.enerjoy.alarm.R

// type: 0 open web link, 1 copy to clipboard, 2 share link, 3 open app link, otherwise open e-mail
class BridgeAction(
    val bridge: WebPageBridge,
    val argument: String,
    val type: Int,
) : Runnable {

    /**
     * Used by WebPageBridge.openAPPLink. The argument order differs from the primary constructor,
     * and the type is fixed at 0b11 (3), the app-link branch.
     */
    constructor(text: String, bridge: WebPageBridge) : this(bridge, text, 0b11)

    override fun run() {
        if (type == 0b00) {
            if (DebugFlags.isDebug) Logger2.log("Open web URL: $argument")
            openUrl(bridge.context, argument)
        }
        else if (type == 0b01) {
            if (DebugFlags.isDebug) Logger2.log("setText $argument")
            try {
                // With a null context the ?. call yields null, the is-check fails and nothing is
                // copied. Exceptions are logged only in debug builds.
                val clipboard = bridge.context?.getSystemService(Context.CLIPBOARD_SERVICE)
                if (clipboard is ClipboardManager) {
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText(AppResources.getStringRes(R.string.challenge_detail_title), argument)
                    )
                }
            } catch (e: Exception) {
                if (DebugFlags.isDebug) Logger2.log("setText ${e.message}")
            }
        }
        else if (type == 0b10) {
            // Runs only when the bridge has a context; a failing startActivity is printed and
            // swallowed.
            bridge.context?.run {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, argument)
                    startActivity(Intent.createChooser(intent, AppResources.getStringRes(R.string.web_share_title)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        else if (type == 0b11) {
            val affiliateScene = bridge.scene
            // Only the "GalmeTor" key does anything; every other key is ignored.
            when (argument) {
                "GalmeTor" -> {
                    val cfg = RemoteConfig
                    val topic = "issue-923wj3lqy"
                    // The detail dialog opens only when the remote flag if_open is true and
                    // introduction_page equals Detail_Info. If either value is missing, the
                    // defaults false and OFF send the user to the affiliate URL instead.
                    if (!cfg.getBoolean(topic, "if_open", false)
                        || cfg.getString(
                            topic,
                            "introduction_page",
                            "OFF"
                        ) != "Detail_Info"
                    ) {
                        // Looks up the scene by name, and runCatching absorbs a failed lookup, so
                        // an unrecognized scene string falls back to HomeDepression.
                        val sceneType = runCatching {
                            affiliateScene?.run { BannerScene.valueOf(affiliateScene) }
                        }.getOrNull() ?: BannerScene.HomeDepression
                        openUrl(
                            bridge.context,
                            BannerHelper.buildAffiliateUrl(sceneType)
                        )
                    } else {
                        // Hands the raw scene string, not the parsed value, to the dialog under
                        // the scene key.
                        GalmeTorDetailDialog().show2(
                            bundleOf("scene" to affiliateScene)
                        )
                    }

                }

                else -> Unit
            }
        }
        else {
            // Any type outside 0 to 3 lands here; WebPageBridge.openEmail uses 0b100 (4).
            EmailSender.sendEmail(bridge.context, EmailParams(argument))
        }
    }

}
