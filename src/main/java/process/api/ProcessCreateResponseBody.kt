package process.api

data class ProcessCreateResponseBody(
    @V9.b("data")
    val data: Data = Data(),
) {
    /**
     * Each list defaults to empty when built without arguments.
     */
    data class Data(
        @V9.b("err_process")
        val errProcess: List<ErrProcess> = listOf(),
        @V9.b("process_list")
        val processList: List<ProcessWeight> = listOf(),
        @V9.b("record_list")
        val recordList: List<ProcessRecordRequestBody> = listOf(),
    )

    /**
     * One failed process: its id (default -1), an error code and a message.
     */
    data class ErrProcess(
        @V9.b("process_id")
        val processId: Long = -1,
        @V9.b("code")
        val code: Int = 0,
        @V9.b("msg")
        val msg: String = "",
    )

    data class ProcessWeight(
        @V9.b("process_id")
        val processId: Long = -1,
        @V9.b("weight")
        val weight: Int = 0,
    )
}
