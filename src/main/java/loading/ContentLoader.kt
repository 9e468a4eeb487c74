package loading

/** Something that loads its content in a coroutine scope (SuspendRunner kind 21). */
interface ContentLoader {
    suspend fun load()
}
