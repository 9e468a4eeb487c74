package closing

import cleanup.Unregister

/** The block a producer runs when its collector leaves: undoes the registration. */
class CloseBlock(val unregister: Unregister) : () -> Unit {
    override fun invoke() = unregister.run()
}
