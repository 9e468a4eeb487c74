package app.dialog

interface TimingStrategy {
    /**
     * The winning strategy's target is what pickStrategy returns and passes to setResult.
     */
    fun getTarget(): String?

    /** True when this strategy wants to show at the timing. */
    suspend fun resolve(): Any?
    fun onData(data: Map<String, Any?>) {

    }

    fun setResult(result: String?)

    fun getId(): String
}
