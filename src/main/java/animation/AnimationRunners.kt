package animation

/** An animation step run as a suspend block (SuspendRunner kind 10). */
typealias AnimationBlock = suspend () -> Unit

/** Something that runs its animation (SuspendRunner kind 6). */
interface AnimationController {
    suspend fun runAnimation()
}
