package app.barcode

import app.abtest.currentGuideVariant
import app.fade.Label
import config.RemoteConfig
import app.guide.GuideVariant

// BarcodeWriter.navigateToRoute's calls under the names it uses.

/** The route's navigation path: its key. */
internal fun Label.getPath(): String = getKey()

/** The guide flow variant of remote config. */
@Suppress("UnusedReceiverParameter")
internal fun RemoteConfig.getGuideVariant(): GuideVariant = currentGuideVariant()
