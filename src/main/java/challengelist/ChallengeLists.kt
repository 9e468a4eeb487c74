package challengelist

/** Rows of the challenge lists. */
object ChallengeLists {
    /** The header above the more-challenges list. */
    @JvmField
    val moreHeader: Any? = null

    /** Adds a row of [challenges] to [scope]. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun addChallengeRow(scope: Any?, challenges: List<*>, background: Any, corner: Float, all: Boolean, onClick: Any?, index: Int, mask: Int) {}
}

/** The content type of a list row ([kind] picks it). */
class ContentTypeLambda(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass
}
