/*
 * Adapts a no-argument block into a one-argument function and ignores the argument it is given.
 * Variants 1 and 2 first build and log the same fixed click-event message and then run the block.
 * Any other variant just runs the block.
 */
package app.dispatch3

import app.util.Helpers
import tracking.EventTracker

class DetectTapWrapper(
    val variant: Int,
    val innerBlock: Function0<Any?>
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val variant = this.variant
        val block = innerBlock
        // Variants 0, 1 and 2 return Unit. Variant 3 and every other value return the block's own
        // result.
        when (variant) {
            0 -> {
                block()
                return Unit
            }
            1 -> {
                val logger = EventTracker.instance
                // The message is built and logged before the block runs, so the event is recorded
                // even if the block later throws.
                val message = Helpers.buildEventMessage(
                    "Guide_Trick_Triple_Question_Clicked", "event: ",
                    "Guide_Trick_Triple_Question_Clicked", "message", null
                )
                com.bumptech.glide.c_2.w().core.log(message)
                block()
                return Unit
            }
            2 -> {
                val logger = EventTracker.instance
                val message = Helpers.buildEventMessage(
                    "Guide_Trick_Triple_Question_Clicked", "event: ",
                    "Guide_Trick_Triple_Question_Clicked", "message", null
                )
                com.bumptech.glide.c_2.w().core.log(message)
                block()
                return Unit
            }
            3 -> return block()
            else -> return block()
        }
    }
}
