/*
 * Disposable-effect body that registers a PlayerLifecycleObserver on the current owner's lifecycle
 * and returns a disposable that holds the host, lifecycle, observer and bitmap. variant 0 also
 * passes an extra boolean reference and mode 1 to LifecycleDisposable, and any other variant
 * returns a BitmapDisposable.
 */
package app.ui.player

import android.graphics.Bitmap
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.image.BitmapDisposable
import app.image.VideoController
import app.ui.effects.LifecycleDisposable
import kotlin.jvm.internal.Ref

class LifecycleEffectFactory(
    val stateHolder: MutableState<LifecycleOwner>,
    val host: VideoController,
    val bitmap: Bitmap?,
    val variant: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return if (variant == 0) {
            val allowResumeBeyondThreshold = Ref.BooleanRef()
            // Each effect run gets a fresh flag, so a pause recorded under an earlier run cannot
            // trigger a resume here.
            val pausedFlag = Ref.BooleanRef()
            val observer = PlayerLifecycleObserver(host, pausedFlag, 0)
            val lifecycle = stateHolder.value.lifecycle
            lifecycle.addObserver(observer)
            LifecycleDisposable(allowResumeBeyondThreshold, host, lifecycle, observer, bitmap, 1)
        } else {
            val pausedFlag = Ref.BooleanRef()
            val observer = PlayerLifecycleObserver(host, pausedFlag, 1)
            val lifecycle = stateHolder.value.lifecycle
            lifecycle.addObserver(observer)
            BitmapDisposable(host, lifecycle, observer, bitmap)
        }
    }
}
