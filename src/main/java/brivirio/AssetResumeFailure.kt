/*
 * Describes one failed item of a resume response: an error type, an error string, the product ID
 * and an original transaction ID, each an empty string when Gson finds no key for it.
 */
package brivirio

import com.google.gson.annotations.SerializedName

class AssetResumeFailure {
	@SerializedName("error_type")
	private val errorType: String = ""

	/**
	 * The only field readable from outside the class.
	 */
	@SerializedName("error")
	val error: String = ""

	@SerializedName("product_id")
	private val productId: String = ""

	/**
	 * The JSON key is spelled original_transactionid, with no underscore before id, and must match
	 * the incoming JSON exactly.
	 */
	@SerializedName("original_transactionid")
	private val originalTransactionId: String = ""

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AssetResumeFailure) return false

		if (errorType != other.errorType) return false
		if (error != other.error) return false
		if (productId != other.productId) return false
		if (originalTransactionId != other.originalTransactionId) return false

		return true
	}

	override fun hashCode(): Int {
		var result = errorType.hashCode()
		result = 31 * result + error.hashCode()
		result = 31 * result + productId.hashCode()
		result = 31 * result + originalTransactionId.hashCode()
		return result
	}

	override fun toString(): String {
		return "AssetResumeFailure(errorType=$errorType, error=$error, productId=$productId, originalTransactionId=$originalTransactionId)"
	}
}
