package animation

/** Something that runs its animation (SuspendRunner kind 6). */
interface AnimationController {
    suspend fun runAnimation()
}
