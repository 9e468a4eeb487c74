// Stands for the backend's account endpoints (part of the local stand-in server, LocalServer):
// bp/user/login (anonymous and third-party login, answered as the app's LoginResponse JSON), and the
// account calls of SyncApi (api/account/token/unbind, api/account/migrate, api/account/language).
package server

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

object AccountService {
    fun install() {
        LocalServer.route("bp/user/login", "POST", ::login)
        LocalServer.route("api/account/token/unbind", "POST") { call ->
            call.withUser { call.token?.let(Users::dropToken); Reply.json(JsonObject()) }
        }
        LocalServer.route("api/account/migrate", "POST") { call ->
            call.withUser { user ->
                // Moves what the old user stored to the signed-in user.
                val old = call.jsonObject().get("old_user_id")?.takeIf { it.isJsonPrimitive }?.asString
                val from = old?.let(Users::byUid) ?: return@withUser Reply.error(404, "no such user: $old")
                Store.moveAll(from.uid, user.uid)
                Reply.json(JsonObject())
            }
        }
        LocalServer.route("api/account/language", "POST") { call ->
            call.withUser { user ->
                val language = call.jsonObject().get("language") ?: return@withUser Reply.error(400, "language missing")
                user.profile["language"] = language
                Reply.json(JsonObject())
            }
        }
    }

    /**
     * The login key is the third-party/account id when the body names one, else the anonymous
     * local_uid, else the cuid: the same key finds the same user again.
     */
    private fun login(call: ServerCall): Reply {
        val body = call.jsonObject()
        val anonymity = body.getAsJsonObject("anonymity")
        val cuid = body.get("cuid")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val thirdParty = listOf("google", "facebook", "apple", "email").firstNotNullOfOrNull { kind ->
            body.get(kind)?.let { "$kind:$it" }
        }
        val key = thirdParty
            ?: anonymity?.get("local_uid")?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotEmpty() }?.let { "anonymous:$it" }
            ?: cuid.takeIf { it.isNotEmpty() }?.let { "cuid:$it" }
            ?: return Reply.error(400, "no login id")
        val user = Users.login(key)
        if (cuid.isNotEmpty()) user.profile["cuid"] = JsonPrimitive(cuid)
        body.get("segment_id")?.let { user.profile["segment_id"] = it }
        val token = Users.newToken(user)
        return Reply.json(mapOf("user" to userJson(user, token)))
    }

    /** The user as the app's account.login.model.UserInfo reads it. */
    fun userJson(user: Users.User, token: String): Map<String, Any?> = mapOf(
        "create_time" to user.createTime,
        "uid" to user.uid,
        "name" to (user.profile["name"]?.asString ?: ""),
        "is_new_user" to user.isNewUser,
        "session" to mapOf("session_token" to token),
        "social_accounts" to emptyList<Any>(),
        "cuid" to (user.profile["cuid"]?.asString ?: ""),
    )
}
