package life.enerjoy.alarm.subscribe

import app.billing2.BillingRepository
import app.guide.GuideStorage
import app.session.AccountManager
import app.session.LoginState
import com.android.billingclient.api.Purchase
import gdpr.consent.GdprConsent
import kotlinx.coroutines.runBlocking
import life.enerjoy.alarm.AppStart
import life.enerjoy.alarm.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Store
import server.Users

/** A purchase the store reports for a signed-in user goes to the server for verification (bp/asset/buy keeps its receipt) and the user owns it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class PurchaseVerificationTest {
    @Test
    fun storePurchaseOfASignedInUserIsVerifiedByTheServer() {
        GuideStorage.isGuideFinish = true
        GdprConsent.setGrantedState(true)
        AppStart.launch().get()
        Screen.idle()
        // a signed-in account, as an earlier e-mail sign-in left it
        val user = Users.login("ann@example.com")
        AccountManager.saveLogin(1, user.uid, "ann@example.com", Users.newToken(user))
        AccountManager.updateLoginState(LoginState.Login)
        Screen.idle()
        // the test plays the store (in a run the billing stand-in sells nothing): it tells the app's listener of a purchase
        val billing = BillingRepository.billingDataSource
        val ok = runBlocking { billing.queryPurchases() }.first
        val purchase = Purchase("""{"orderId":"GPA.1","productId":"alarma.premium.year.tier3","purchaseToken":"token-1","purchaseState":1,"acknowledged":false}""", "")
        billing.onPurchasesUpdated(ok, listOf(purchase))
        val end = System.currentTimeMillis() + 10_000
        while (!BillingRepository.hasActivePurchase() && System.currentTimeMillis() < end) {
            Screen.idle()
            Thread.sleep(20)
        }
        assertTrue(BillingRepository.hasActivePurchase())
        assertEquals("alarma.premium.year.tier3", Store.of(user.uid, "assets")["token-1"]?.asJsonObject?.get("product_id")?.asString)
    }

    @After
    fun close() = AppStart.close()
}
