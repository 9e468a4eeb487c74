/*
 * Splits a resume response into succeeded assets and failure records; either list is null when its
 * key is absent, so callers must handle null as well as empty.
 */
package brivirio

import com.google.gson.annotations.SerializedName

class AssetResumeResult {
	@SerializedName("success")
	val success: List<AssetData>? = null

	@SerializedName("failure")
	val failure: List<AssetResumeFailure>? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AssetResumeResult) return false

		if (success != other.success) return false
		if (failure != other.failure) return false

		return true
	}

	override fun hashCode(): Int {
		// A null list hashes as 0.
		var result = success?.hashCode() ?: 0
		result = 31 * result + (failure?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "AssetResumeResult(success=$success, failure=$failure)"
	}
}
