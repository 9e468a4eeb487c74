package app.barcode

import app.abtest.currentGuideVariant
import config.RemoteConfig
import app.guide.GuideVariant

// BarcodeWriter.navigateToRoute's calls under the names it uses.

/** The guide flow variant of remote config. */
@Suppress("UnusedReceiverParameter")
internal fun RemoteConfig.getGuideVariant(): GuideVariant = currentGuideVariant()
