package process.api

/**
 * The list defaults to empty and is sent as process_list.
 */
data class ProcessCreateRequestBody(
    @V9.b("process_list")
    val processList: List<ProcessRequestBody> = listOf(),
)
