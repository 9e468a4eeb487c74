package app.coroutine2

/**
 * Without a value, processId is -1L and every other number is 0.
 */
data class ProcessRecord(
    @V9.b("process_id")val processId:Long = -1L,
    @V9.b("day")val day:Int = 0,
    @V9.b("target")val target:Int = 0,
    @V9.b("record_list")val recordList:List<Record> = emptyList(),
    @V9.b("deleted_at")val deletedAt:Long = 0L,
) {
    data class Record(
        @V9.b("record_time")val recordTime:Long = 0L,
        @V9.b("progress")val progress:Int = 0,
    )
}
