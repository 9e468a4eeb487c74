/*
 * Provides a no-argument function whose behavior is chosen by kind. Kind 0 looks up the fragment's
 * "image" argument in the image list of the VIP data's routine plan and returns the matching
 * PureImage, or null if any link in that chain is missing. Any other kind dismisses the fragment
 * and returns Unit. Nothing is cached, so each call walks the data again.
 */
package app.routine.detail

import app.alarm.vip.AlarmVipManager
import life.enerjoy.alarm.routine.data.configs.PureImage

class ImageFinder(val fragment: DiscoverArticleDetailFragment, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val arguments = fragment.arguments
                var found: Any? = null
                if (arguments != null) {
                    // Each image id is compared to this argument with equals, so it matches only
                    // when the id has the same type and value.
                    val imageId = arguments.getSerializable("image")
                    if (imageId != null) {
                        val data = AlarmVipManager.getVipData()
                        if (data != null) {
                            val discover = data.discover
                            if (discover != null) {
                                val routinePlan = discover.routinePlan
                                if (routinePlan != null) {
                                    val images = routinePlan.image
                                    if (images != null) {
                                        for (image in images) {
                                            // Every element is cast to PureImage, so an element of
                                            // any other type throws ClassCastException instead of
                                            // being skipped. The first match wins.
                                            if ((image as PureImage).id == imageId) {
                                                found = image
                                                break
                                            }
                                        }
                                        return found as PureImage?
                                    }
                                }
                            }
                        }
                    }
                }
                return found
            }
            else -> {
                fragment.dismiss()
                return Unit
            }
        }
    }
}
