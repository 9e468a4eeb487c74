/*
 * A MetaResult carrying the server's raw fields and their optional timestamp.
 */
package app.sync4

data class NeedMerge(
    val serverData: HashMap<String, Any?>,
    // 服务器上数据的时间，可为 null
    val serverDataTime: Long?
) : MetaResult()
