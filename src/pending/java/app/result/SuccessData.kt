/*
 * An AppConfig success result that carries an AssetResumeResult and prints as Success(data=...).
 */
package app.result

import brivirio.AssetResumeResult

data class SuccessData(
    val data: AssetResumeResult,
) : AppConfig() {
    override fun toString(): String = "Success(data=$data)"
}
