package app.billing4

import android.text.TextUtils
import app.billing.ReceiptSaver
import app.coroutines.AppScope
import app.debug.DebugLog
import app.logging.BillingLog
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
        if (DebugLog.enabled) {
            BillingLog.logger.v("verifyPurchases")
        }
        val validPurchaseList = ArrayList<Purchase>()
        for (purchase in originalPurchaseList) {
            val json = (purchase).originalJson
            val signature = (purchase).signature
            var isPurchaseSigValid = false
            // The key is read from remote config for every purchase. An empty key drops all
            // purchases.
            val pubKey = RemoteConfigReader.getString("Framework", "IAP", "VerifyPassword")
            // Missing data leaves the purchase invalid instead of throwing.
            if (!TextUtils.isEmpty(json) && !TextUtils.isEmpty(pubKey) && !TextUtils.isEmpty(signature)) {
                try {
                    isPurchaseSigValid = ComposeUiHelpers.verifySignature(
                        ComposeUiHelpers.parsePublicKey(pubKey!!), json, signature)
                } catch (e: IOException) {
                    if (DebugLog.enabled) {
                        BillingLog.logger.e(e.message)
                    }
                }
            } else {
                if (DebugLog.enabled) {
                    BillingLog.logger.e("verifyPurchases: empty data, key or signature")
                }
            }
            if (DebugLog.enabled) {
                BillingLog.logger.i(purchase.originalJson)
            }
            var validPurchase: Purchase? = null
            if (isPurchaseSigValid) {
                    validPurchase = purchase
                // Receipts are only saved here while the user is not logged in
                if (AccountManager.loginStatus.value !== LoginState.Login) {
                    val onFinish: () -> Unit = {}
                    // Saving is launched without waiting, so the list may return before the
                    // receipt is stored.
                    AppScope.launch {
                        ReceiptSaver.appendReceipt(purchase, onFinish)
                    }
                }
            }
            if (validPurchase != null) {
                validPurchaseList.add(validPurchase)
            }
        }
        return validPurchaseList
    }
}
