package app.dialog

interface TimingStrategy {
    /**
     * The winning strategy's target is what pickStrategy returns and passes to setResult.
     */
    val target: String?

    suspend fun resolve(): TimingStrategy
    fun onData(data: Map<String, Any?>) {

    }

    fun setResult(result: String?)

    val id: String
}
