package app.clip

import android.net.Uri
import life.enerjoy.alarm.module.account.settings.AvatarClipView

/** Shows the image at [uri] (a content or file uri). */
fun AvatarClipView.setImageSrc(uri: Uri) = setImagePath(uri.toString())
