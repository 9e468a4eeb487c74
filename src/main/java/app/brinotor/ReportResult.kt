package app.brinotor

import okhttp3.Response
import org.json.JSONObject

/**
 * 上报结果
 */
data class ReportResult(
    val response: Response?,
    val fullParameters: JSONObject?,
    val responseString: String?,
    val errorMessage: String?,
)
