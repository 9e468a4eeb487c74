package process.api

/**
 * Serialized as delete_process_list, with each entry carrying only a process id.
 */
data class DeleteProcessRequestBody(
    @V9.b("delete_process_list")
    val deleteProcessList: List<DeleteProcess>,
) {
    data class DeleteProcess(
        @V9.b("process_id")
        val processId: Long,
    )
}
