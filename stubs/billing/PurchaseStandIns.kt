// Stand-ins for the Facebook SDK's in-app-purchase logging (InAppPurchaseUtils / the purchase logger;
// analytics SDK not rebuilt here): it reads purchases through the Play billing service, which is not
// bound here, so every purchase list is empty and nothing is logged.
package billing

import android.content.Context
import java.lang.reflect.Method

object BillingReflection {
    /** The class [name] of the app's class loader, or null. */
    @JvmStatic
    fun loadClass(context: Context, name: String): Class<*>? =
        try {
            context.classLoader.loadClass(name)
        } catch (e: ClassNotFoundException) {
            null
        }

    /** The public method [name] of [type], or null. */
    @JvmStatic
    fun findMethod(type: Class<*>, name: String): Method? = type.methods.firstOrNull { it.name == name }

    /** The current in-app purchases (JSON strings); none without a billing service. */
    @JvmStatic
    fun getPurchases(context: Context, billingService: Any?): ArrayList<String> = ArrayList()

    /** The purchase history (JSON strings); none without a billing service. */
    @JvmStatic
    fun getPurchaseHistory(context: Context, billingService: Any?): ArrayList<String> = ArrayList()

    /** Purchases of [type] ("inapp" or "subs"); none without a billing service. */
    @JvmStatic
    fun queryPurchases(context: Context, billingService: Any?, type: String): ArrayList<String> = ArrayList()

    /** The purchases not logged yet. */
    @JvmStatic
    fun filterPurchases(purchases: ArrayList<String>): ArrayList<String> = ArrayList(purchases)
}

object PurchaseLogger {
    /** The bound billing service; none here. */
    @JvmStatic
    val billingService: Any? = null

    /** Logs [purchases] ([subscription]: subscription purchases); nothing is sent without the SDK. */
    @JvmStatic
    fun logPurchases(context: Context, purchases: ArrayList<String>?, subscription: Boolean) = Unit
}
