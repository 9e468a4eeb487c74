package app.dialog

/**
 * A popup queued in DialogTimingRegistry under the names a popup task uses: [canShow] is its
 * resolve, [show] opens the popup and gives its tag (the registry's target), [key] its id and
 * [onResult] the tag the registry picked.
 */
interface PopupTask : TimingStrategy {
    fun show(): String

    fun key(): String

    fun onResult(result: String)

    suspend fun canShow(): Boolean

    override fun getTarget(): String? = show()

    override suspend fun resolve(): Any? = canShow()

    override fun setResult(result: String?) = onResult(result ?: "")

    override fun getId(): String = key()
}
