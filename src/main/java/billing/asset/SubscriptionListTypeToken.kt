/*
 * Supplies the AssetQueryMeResponse type that queryActiveSubscriptions passes to Gson.
 */
package billing.asset

import brivirio.AssetQueryMeResponse
import com.google.gson.reflect.TypeToken

internal class SubscriptionListTypeToken : TypeToken<AssetQueryMeResponse>()
