package billing.asset

import brivirio.AssetQueryMeResponse
import reflection.TypeReference

internal class SubscriptionListTypeToken : TypeReference<AssetQueryMeResponse>()
