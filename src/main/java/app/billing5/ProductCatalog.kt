/*
 * Defines the subscription products the billing code can offer and maps alias keys to them. When
 * the object is first used, the init block reads the App/IAP/ProductInfo remote config map into
 * productsByAlias. If that map is empty, it fills productsByAlias with the four built-in products
 * instead. findByAlias uses that map only to get a product id, then returns the repository's
 * current product for that id. When any step yields nothing, it returns a built-in product chosen
 * by alias prefix. The built-in products and allProducts sit above the init block because Kotlin
 * runs object initializers in text order.
 */
package app.billing5

import app.billing2.BillingRepository
import app.util3.Logger2
import debug.DebugFlags
import app.billing.model.PricePhase
import app.billing.model.Product
import app.billing.model.ProductOffer
import remoteconfig.RemoteConfigReader

object ProductCatalog {

    // 预留产品
    val yearPlanTier3 = Product(
        "1year29-p",
        "alarma.premium.year.tier3",
        ProductOffer(
            "AUj/Yhj5QzP0TNPY00o5hKVheXtiIBx9JVV9o7HN8+LTj3OIg2G9AnSmoi0TSAOUlY/QmB42QPxjth+u0neXyboVja00fslKfglx/t0Pkw==",
            listOf(
                PricePhase(29.99f, "P1Y", "USD", "$29.99")
            )
        )
    )

    /**
     * Product arguments run alias, product id, offer. This offer has a free one-week phase (P1W)
     * before a yearly 39.99 USD phase, and findByAlias returns it for any alias that matches no
     * other prefix rule.
     */
    val yearPlanTier1 = Product(
        "7f1year39-p",
        "alarma.premium.year.tier1",
        ProductOffer(
            "AUj/Yhj6ivloePf+hB7rPmqG+uFTdhgkI8gleqfV0b6n3fNLQ0qDW5J77rWCg8QORhxeM8OuIV+8jDRKcY9hbLMffTcMgFCrHZaNf620Gg==",
            listOf(
                PricePhase(0.00f, "P1W", "USD", "$0"),
                PricePhase(39.99f, "P1Y", "USD", "$39.99")
            )
        )
    )

    val threeMonthPlan = Product(
        "3month19-p",
        "alarma.premium.3months.tier1",
        ProductOffer(
            "AUj/Yhi+ATbhquC7dQbyJGQoS23HjGYBNXZbcjKPKOufzYGRkH+TxBYiqpn41Z0RPJp/+AwlHUNou/+M4Vsq3YuEFDWRR7kMfGSwhwwlBA==",
            listOf(PricePhase(19.99f, "P3M", "USD", "$19.99"))
        )
    )

    val monthPlan = Product(
        "1month9-p",
        "alarma.premium.month.tier2",
        ProductOffer(
            "AUj/YhioPU7lPZfdzr8CfoT21skbdAo2KWxjgV7YUX5aMhbuHWKxzPU/2nIPgY8jDHNs7ZXARUTXYU2EZ7BuCrqQ6QzNziDhSPFG/PgJWQ==",
            listOf(PricePhase(9.99f, "P1M", "USD", "$9.99"))
        )
    )

    /**
     * getProducts returns this list, in this order, when productsByAlias is empty, and the init
     * block seeds the map from it.
     */
    val allProducts = listOf(yearPlanTier3, yearPlanTier1, threeMonthPlan, monthPlan)

    /**
     * Keyed by alias and filled by the init block. Config entries replace the built-in set rather
     * than merging with it, so an alias absent from a non-empty config has no entry.
     */
    val productsByAlias = HashMap<String, Product>()


    /**
     * Always yields a Product. For example, "monthly-x" with no map entry matches neither "1month"
     * nor "3month" and is not "1year29-p", so it resolves to yearPlanTier1.
     */
    fun findByAlias(aliasKey: String): Product {
        // 步骤1：获取 Alias → ProductId
        val productInfo = productsByAlias[aliasKey]

        // 步骤2：拿 ProductId 去查商品信息
        val pid = productInfo?.productId
        // The mapped entry contributes only its productId. The returned product is whatever the
        // billing repository holds for that id, not the entry itself.
        val result = if (productInfo != null && pid != null) {
            val liveData = BillingRepository.productLiveData(pid)
            if (liveData == null) {
                if (DebugFlags.BILLING_LOG_ENABLED) {
                    Logger2.forTag("ProductManager").warn(
                        "productLiveData is null for aliasKey=$aliasKey, pid=$pid"
                    )
                }
                null
            } else {
                // The live data can exist and still hold null, and that case also falls through to
                // the prefix-based default.
                val p = liveData.value
                if (p == null && DebugFlags.BILLING_LOG_ENABLED) {
                    Logger2.forTag("ProductManager").warn(
                        "Product not found for aliasKey=$aliasKey, pid=$pid"
                    )
                }
                p
            }
        } else {
            if (DebugFlags.BILLING_LOG_ENABLED) {
                Logger2.forTag("ProductManager").warn(
                    "productsByAlias has no entry for aliasKey=$aliasKey"
                )
            }
            null
        }

        if (result != null) {
            if (DebugFlags.BILLING_LOG_ENABLED) {
                Logger2.forTag("ProductManager").info(
                    "Returning product from productsByAlias for aliasKey=$aliasKey, product=${result}"
                )
            }
            return result
        }

        // 步骤3：缓存没查到，返回默认 fallback
        val fallback = when {
            // Checks run in order and ignore case. "1MONTH9-p" gives monthPlan and "3month19-p"
            // gives threeMonthPlan. Only the exact alias "1year29-p" gives yearPlanTier3, and
            // anything else, including "7f1year39-p" or an empty key, gives yearPlanTier1.
            aliasKey.startsWith("1month", ignoreCase = true) -> monthPlan
            aliasKey.startsWith("3month", ignoreCase = true) -> threeMonthPlan
            aliasKey.equals("1year29-p", ignoreCase = true) -> yearPlanTier3
            else -> yearPlanTier1
        }

        if (DebugFlags.BILLING_LOG_ENABLED) {
            Logger2.forTag("ProductManager").info(
                "Returning fallback product for aliasKey=$aliasKey, fallbackAlias=$fallback"
            )
        }

        return fallback
    }


    init {
        // ========= 从配置初始化 =========
        val parsedMap = RemoteConfigReader.getMapPath("App", "IAP", "ProductInfo")
        // Only an empty map seeds the built-in products. If the map is non-empty but every entry
        // is malformed, productsByAlias stays empty, so findByAlias always uses the prefix default
        // and getProducts returns allProducts.
        if (parsedMap.isEmpty()) {
            if (DebugFlags.BILLING_LOG_ENABLED) {
                Logger2.forTag("ProductManager")
                    .warn("Remote ProductInfo map is empty")
            }
            allProducts.forEach { p -> productsByAlias[p.alias] = p }
        } else {
            // Each config key becomes the alias. Each value must be a map with a ProductId string
            // and a SubscribeOffer map holding OfferToken and PricePhases, and any missing or
            // mistyped field skips the whole entry.
            for ((aliasKey, value) in parsedMap) {
                val productMap = value as? Map<*, *> ?: run {
                    if (DebugFlags.BILLING_LOG_ENABLED) {
                        Logger2.forTag("ProductManager").error(
                            "Invalid product config format for key=$aliasKey"
                        )
                    }
                    continue
                }

                // ProductId
                val productId = productMap["ProductId"] as? String
                if (productId == null) {
                    if (DebugFlags.BILLING_LOG_ENABLED) {
                        Logger2.forTag("ProductManager").error(
                            "ProductId is missing for key=$aliasKey"
                        )
                    }
                    continue
                }

                // SubscribeOffer
                val offerMap = productMap["SubscribeOffer"] as? Map<*, *> ?: run {
                    if (DebugFlags.BILLING_LOG_ENABLED) {
                        Logger2.forTag("ProductManager").error(
                            "SubscribeOffer is missing for key=$aliasKey"
                        )
                    }
                    continue
                }

                val offerToken = offerMap["OfferToken"] as? String
                if (offerToken == null) {
                    if (DebugFlags.BILLING_LOG_ENABLED) {
                        Logger2.forTag("ProductManager").error(
                            "OfferToken is missing for key=$aliasKey"
                        )
                    }
                    continue
                }

                val pricePhasesList = offerMap["PricePhases"] as? List<*> ?: run {
                    if (DebugFlags.BILLING_LOG_ENABLED) {
                        Logger2.forTag("ProductManager").error(
                            "PricePhases is missing for key=$aliasKey"
                        )
                    }
                    continue
                }

                // A bad phase drops only that phase. The product is still built even if no phase
                // survives and the list ends up empty.
                val pricePhases = pricePhasesList.mapNotNull { phaseAny ->
                    val phaseMap = phaseAny as? Map<*, *> ?: run {
                        if (DebugFlags.BILLING_LOG_ENABLED) {
                            Logger2.forTag("ProductManager").error(
                                "PricePhase is not a map for key=$aliasKey"
                            )
                        }
                        return@mapNotNull null
                    }

                    // Any numeric type is accepted. An integer 0 or a double 39.99 both become
                    // Float, losing any precision beyond Float.
                    val price = (phaseMap["Price"] as? Number)?.toFloat() ?: run {
                        if (DebugFlags.BILLING_LOG_ENABLED) {
                            Logger2.forTag("ProductManager").error(
                                "PricePhase.Price is missing for key=$aliasKey"
                            )
                        }
                        return@mapNotNull null
                    }

                    val period = phaseMap["Period"] as? String ?: run {
                        if (DebugFlags.BILLING_LOG_ENABLED) {
                            Logger2.forTag("ProductManager").error(
                                "PricePhase.Period is missing for key=$aliasKey"
                            )
                        }
                        return@mapNotNull null
                    }

                    val currencyCode = phaseMap["PriceCurrencyCode"] as? String ?: run {
                        if (DebugFlags.BILLING_LOG_ENABLED) {
                            Logger2.forTag("ProductManager").error(
                                "PricePhase.PriceCurrencyCode is missing for key=$aliasKey"
                            )
                        }
                        return@mapNotNull null
                    }

                    val formattedPrice = phaseMap["FormattedPrice"] as? String ?: run {
                        if (DebugFlags.BILLING_LOG_ENABLED) {
                            Logger2.forTag("ProductManager").error(
                                "PricePhase.FormattedPrice is missing for key=$aliasKey"
                            )
                        }
                        return@mapNotNull null
                    }

                    PricePhase(price, period, currencyCode, formattedPrice)
                }

                val productOffer = ProductOffer(offerToken, pricePhases)
                val product = Product(aliasKey, productId, productOffer)

                if (DebugFlags.BILLING_LOG_ENABLED) {
                    Logger2.forTag("ProductManager").info(
                        "Parsed product for key=$aliasKey"
                    )
                }
                productsByAlias[aliasKey] = product
            }
        }
    }

    /**
     * Returns a copied list in HashMap iteration order, not config order. allProducts order
     * applies only when the map is empty.
     */
    fun getProducts(): List<Product> {
        val values = productsByAlias.values.toList()
        return if (values.isNotEmpty()) values else allProducts
    }

}
