package app.clip

import android.net.Uri
import life.enerjoy.alarm.module.account.settings.AvatarClipView

/** The image view of the avatar clip page (the view the AndroidView factory hands out). */
typealias ImagePreview = AvatarClipView

/** Shows the image at [uri] (a content or file uri). */
fun AvatarClipView.setImageSrc(uri: Uri) = setImagePath(uri.toString())
