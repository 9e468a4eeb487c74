// Stands for the backend's asset service (part of the local stand-in server, LocalServer), which can't be had:
// bp/asset/buy records the Google Play purchase the app reports (product id and purchase token) as a
// subscription asset of the signed-in user and answers it (a token recorded before answers
// receipt_already_exist); bp/asset/me lists the user's assets; bp/asset/resume answers them as restored.
// It asks Google about no receipt; in a run the store stand-in sells nothing, so only a test reports a purchase.
package server

import com.google.gson.JsonObject

object AssetService {
    private const val COLLECTION = "assets"

    fun install() {
        LocalServer.route("bp/asset/buy", "POST") { call ->
            call.withUser { user ->
                val google = call.jsonObject().getAsJsonObject("google") ?: JsonObject()
                val product = google.get("product_id")?.asString.orEmpty()
                val token = google.get("purchase_token")?.asString.orEmpty()
                if (product.isEmpty() || token.isEmpty()) return@withUser Reply.error(400, "no purchase")
                val assets = Store.of(user.uid, COLLECTION)
                if (assets.containsKey(token)) return@withUser Reply.error(400, "receipt_already_exist", "receipt_already_exist")
                val asset = JsonObject().apply {
                    addProperty("name", product)
                    addProperty("type", "subscription")
                    addProperty("quantity", 1)
                    addProperty("product_id", product)
                    addProperty("platform", "google")
                    addProperty("is_auto_renewable", true)
                }
                assets[token] = asset
                Reply.json(mapOf("asset" to asset))
            }
        }
        LocalServer.route("bp/asset/me", "GET") { call ->
            call.withUser { user -> Reply.json(mapOf("assets" to Store.of(user.uid, COLLECTION).values.toList())) }
        }
        LocalServer.route("bp/asset/resume", "POST") { call ->
            call.withUser { user -> Reply.json(mapOf("success" to Store.of(user.uid, COLLECTION).values.toList(), "failure" to emptyList<Any>())) }
        }
    }
}
