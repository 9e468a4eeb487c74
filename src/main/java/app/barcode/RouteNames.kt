package app.barcode

import androidx.lifecycle.MutableLiveData
import app.abtest.currentGuideVariant
import app.fade.Label
import config.RemoteConfig
import app.guide.GuideVariant

// BarcodeWriter.navigateToRoute's calls under the names it uses.

/** The route's navigation path: its key. */
internal fun Label.getPath(): String = getKey()

/** Sets the value from any thread (postValue under its R8 name). */
internal fun <T> MutableLiveData<T>.i(value: T) = postValue(value)

/** The guide flow variant of remote config. */
@Suppress("UnusedReceiverParameter")
internal fun RemoteConfig.getGuideVariant(): GuideVariant = currentGuideVariant()
