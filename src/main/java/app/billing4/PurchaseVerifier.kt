/*
 * Filters a list of Play Billing purchases down to the ones whose signature checks out against a
 * public key read from remote config, keeping their input order. Each purchase's original JSON and
 * signature go through ComposeUiHelpers.parsePublicKey and verifySignature. An empty input or an
 * IOException leaves that purchase out. Verified purchases may also be handed to ReceiptSaver on
 * BillingRepository's coroutine scope, depending on the login state. Logging happens only while
 * DebugFlags.enabled is set.
 */
package app.billing4

import android.text.TextUtils
import app.billing.ReceiptSaver
import app.billing2.BillingRepository
import app.util3.Logger2
import debug.DebugFlags
import app.session.AccountManager
import app.session.LoginState
import app.ui.common2.ComposeUiHelpers
import com.android.billingclient.api.Purchase
import remoteconfig.RemoteConfigReader
import java.io.IOException
import kotlinx.coroutines.launch

 object PurchaseVerifier : PurchaseValidator {

    /** Verifies and lists individual valid receipts.  */
     override suspend fun verifyPurchases(originalPurchaseList: ArrayList<Purchase>): ArrayList<Purchase> {
        if (DebugFlags.enabled) {
            Logger2.forTag("Billing").d("verifyPurchases")
        }
        val validPurchaseList = ArrayList<Purchase>()
        for (purchase in originalPurchaseList) {
            val json = (purchase).originalJson
            val signature = (purchase).signature
            var isPurchaseSigValid = false
            // The key is fetched inside the loop, once for each purchase.
            val pubKey = RemoteConfigReader.getString("Framework", "IAP", "VerifyPassword")
            // If the JSON, the key or the signature is empty, the flag stays false and the
            // purchase is dropped.
            if (!TextUtils.isEmpty(json) && !TextUtils.isEmpty(pubKey) && !TextUtils.isEmpty(signature)) {
                try {
                    isPurchaseSigValid = ComposeUiHelpers.verifySignature(
                        ComposeUiHelpers.parsePublicKey(pubKey!!), json, signature)
                } catch (e: IOException) {
                    if (DebugFlags.enabled) {
                        Logger2.forTag("Billing").e(e.message)
                    }
                }
            } else {
                if (DebugFlags.enabled) {
                    Logger2.forTag("Billing").e("verifyPurchases: empty data, key or signature")
                }
            }
            if (DebugFlags.enabled) {
                Logger2.forTag("Billing").i(purchase.originalJson)
            }
            var validPurchase: Purchase? = null
            if (isPurchaseSigValid) {
                    validPurchase = purchase
                // Receipts are only saved here while the user is not logged in
                if (AccountManager.loginState.value !== LoginState.Login) {
                    val onFinish: () -> Unit = {}
                    // The save is launched and not joined, so the list is returned without waiting
                    // for it, and the empty onFinish does nothing.
                    BillingRepository.scope.launch {
                        ReceiptSaver.appendReceipt(purchase, onFinish)
                    }
                }
            }
            if (validPurchase != null) {
                validPurchaseList.add(validPurchase)
            }
        }
        // For example, with three purchases where the second has an empty signature and the others
        // verify, the result holds the first and third.
        return validPurchaseList
    }
}
