/*
 * Describes one owned asset as read by Gson, with value equality across all twenty-one mapped
 * fields and one check, isNotExpired, that decides validity from the two expiry strings and
 * ServerTimeSync. Gson fills the fields through the no-argument constructor, so any key missing
 * from the JSON keeps the empty, zero or false default shown. Only type, validSeconds and platform
 * are readable from outside; the rest feed equals, hashCode and toString.
 */
package brivirio

import com.google.gson.annotations.SerializedName
import app.time.ServerTimeSync
import java.io.Serializable
import java.time.Instant
import kotlin.math.max

/**
 * Implements Serializable for Java serialization; every field is a String, Int, Long or Boolean.
 */
class AssetData : Serializable {
	@SerializedName("name")
	private val name: String = ""

	@SerializedName("type")
	val type: String = ""

	@SerializedName("quantity")
	private val quantity = 0

	@SerializedName("total_quantity")
	private val totalQuantity = 0

	@SerializedName("is_limited")
	private val isLimited = false

	/**
	 * Acts as a gate in isNotExpired: zero or a negative value means the asset is never reported
	 * as unexpired, whatever the expiry strings hold.
	 */
	@SerializedName("valid_seconds")
	val validSeconds = 0L

	@SerializedName("expire_time")
	private val expireTime = ""

	/**
	 * Second expiry candidate; isNotExpired uses whichever of this and expireTime is later.
	 */
	@SerializedName("custom_expire_time")
	private val customExpireTime = ""

	@SerializedName("is_auto_renewable")
	private val isAutoRenewable = false

	@SerializedName("is_trial_period")
	private val isTrialPeriod = false

	@SerializedName("platform")
	val platform: String = ""

	@SerializedName("is_consumable")
	private val isConsumable = false

	@SerializedName("product_id")
	private val productId: String = ""

	@SerializedName("sub_canceled")
	private val subCanceled = false

	@SerializedName("sub_canceled_time")
	private val subCanceledTime = ""

	@SerializedName("sub_canceled_ts")
	private val subCanceledTs = 0L

	@SerializedName("bp_product_id")
	private val bpProductId: String = ""

	@SerializedName("origin")
	private val origin: String = ""

	@SerializedName("receipt_id")
	private val receiptId: String = ""

	@SerializedName("is_refund")
	private val isRefund = false

	@SerializedName("refund_time")
	private val refundTime: String = ""

	// Expire times are ISO-8601 instants; unparsable values count as 0.
	fun isNotExpired(): Boolean {
		// Both parse attempts and the clock read are skipped entirely when validSeconds is not
		// positive.
		if (validSeconds > 0) {
			val expTime =
				try {
					Instant.parse(expireTime).toEpochMilli()
				} catch (e: Exception) {
					0L
				}
			val exp2 =
				try {
					Instant.parse(customExpireTime).toEpochMilli()
				} catch (e: Exception) {
					0L
				}
			// Example: an expireTime at 5000 ms and an unparsable customExpireTime give maxTime
			// 5000; the asset counts as unexpired only while ServerTimeSync.currentTime() is below
			// 5000, and an equal time already returns false.
			val maxTime = max(expTime, exp2)
			// If expire time in future, still valid.
			if (maxTime > ServerTimeSync.currentTime()) {
				return true
			}
		}
		return false
	}

	/**
	 * Compares every mapped field, private ones included, so two records that differ only in, say,
	 * receiptId are unequal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AssetData) return false

		if (name != other.name) return false
		if (type != other.type) return false
		if (quantity != other.quantity) return false
		if (totalQuantity != other.totalQuantity) return false
		if (isLimited != other.isLimited) return false
		if (validSeconds != other.validSeconds) return false
		if (expireTime != other.expireTime) return false
		if (customExpireTime != other.customExpireTime) return false
		if (isAutoRenewable != other.isAutoRenewable) return false
		if (isTrialPeriod != other.isTrialPeriod) return false
		if (platform != other.platform) return false
		if (isConsumable != other.isConsumable) return false
		if (productId != other.productId) return false
		if (subCanceled != other.subCanceled) return false
		if (subCanceledTime != other.subCanceledTime) return false
		if (subCanceledTs != other.subCanceledTs) return false
		if (bpProductId != other.bpProductId) return false
		if (origin != other.origin) return false
		if (receiptId != other.receiptId) return false
		if (isRefund != other.isRefund) return false
		if (refundTime != other.refundTime) return false

		return true
	}

	/**
	 * Folds the same fields in the same order as equals; quantity and totalQuantity are Ints and
	 * are added directly instead of through hashCode.
	 */
	override fun hashCode(): Int {
		var result = name.hashCode()
		result = 31 * result + type.hashCode()
		result = 31 * result + quantity
		result = 31 * result + totalQuantity
		result = 31 * result + isLimited.hashCode()
		result = 31 * result + validSeconds.hashCode()
		result = 31 * result + expireTime.hashCode()
		result = 31 * result + customExpireTime.hashCode()
		result = 31 * result + isAutoRenewable.hashCode()
		result = 31 * result + isTrialPeriod.hashCode()
		result = 31 * result + platform.hashCode()
		result = 31 * result + isConsumable.hashCode()
		result = 31 * result + productId.hashCode()
		result = 31 * result + subCanceled.hashCode()
		result = 31 * result + subCanceledTime.hashCode()
		result = 31 * result + subCanceledTs.hashCode()
		result = 31 * result + bpProductId.hashCode()
		result = 31 * result + origin.hashCode()
		result = 31 * result + receiptId.hashCode()
		result = 31 * result + isRefund.hashCode()
		result = 31 * result + refundTime.hashCode()
		return result
	}

	override fun toString(): String {
		return "AssetData(name=$name, type=$type, quantity=$quantity, totalQuantity=$totalQuantity, isLimited=$isLimited, validSeconds=$validSeconds, expireTime=$expireTime, customExpireTime=$customExpireTime, isAutoRenewable=$isAutoRenewable, isTrialPeriod=$isTrialPeriod, platform=$platform, isConsumable=$isConsumable, productId=$productId, subCanceled=$subCanceled, subCanceledTime=$subCanceledTime, subCanceledTs=$subCanceledTs, bpProductId=$bpProductId, origin=$origin, receiptId=$receiptId, isRefund=$isRefund, refundTime=$refundTime)"
	}
}
