// Stands for the backend's account endpoints (part of the local stand-in server, LocalServer):
// bp/user/login (anonymous and third-party login, answered as the app's LoginResponse JSON), the e-mail
// account calls of app.network.AuthApi (account/signup, account/login, account/session), the password
// reset of app.auth.HttpClient (account/forgot_password), and the
// account calls of SyncApi (api/account/token/unbind, api/account/migrate, api/account/language).
package server

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

object AccountService {
    fun install() {
        LocalServer.route("bp/user/login", "POST", ::login)
        LocalServer.route("account/login", "POST", ::login)
        LocalServer.route("account/signup", "POST", ::signUp)
        // The password reset mail (HttpClient's account/forgot_password, a ForgotPasswordParam): sent
        // for a registered e-mail (kept in the user's "reset_mails" count), refused for an unknown one.
        LocalServer.route("account/forgot_password", "POST") { call ->
            val email = call.jsonObject().get("email")?.asString.orEmpty().trim().lowercase()
            if (!email.contains('@')) return@route Reply.error(400, "invalid e-mail", "account.email_invalid")
            val user = Users.byLogin("email:$email") ?: return@route Reply.error(404, "no account for this e-mail", "account.email_not_found")
            user.profile["reset_mails"] = JsonPrimitive((user.profile["reset_mails"]?.asInt ?: 0) + 1)
            Reply.json(JsonObject())
        }
        LocalServer.route("account/session", "GET") { call ->
            val token = call.header("Authorization")?.removePrefix("Bearer ")?.trim() ?: call.token
            val user = token?.let(Users::byToken) ?: return@route Reply.error(401, "invalid session", "invalid_session")
            Reply.json(mapOf("user" to userJson(user, token)))
        }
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
        body.getAsJsonObject("email_password")?.let { credentials ->
            val email = credentials.get("email")?.asString.orEmpty().trim().lowercase()
            val user = Users.byLogin("email:$email") ?: return Reply.error(404, "no account for this e-mail", "email_not_found")
            if (user.profile["password"]?.asString != hash(credentials.get("password")?.asString.orEmpty())) {
                return Reply.error(401, "wrong password", "wrong_password")
            }
            user.isNewUser = false
            return Reply.json(mapOf("user" to userJson(user, Users.newToken(user))))
        }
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

    /** A new e-mail account ({"email_password": {email, password}}); an e-mail already taken is refused. */
    private fun signUp(call: ServerCall): Reply {
        val credentials = call.jsonObject().getAsJsonObject("email_password") ?: return Reply.error(400, "email_password missing", "bad_request")
        val email = credentials.get("email")?.asString.orEmpty().trim().lowercase()
        val password = credentials.get("password")?.asString.orEmpty()
        if (!email.contains('@') || password.isEmpty()) return Reply.error(400, "e-mail and password needed", "bad_request")
        if (Users.byLogin("email:$email") != null) return Reply.error(409, "e-mail already registered", "email_exists")
        val user = Users.login("email:$email")
        user.profile["email"] = JsonPrimitive(email)
        user.profile["password"] = JsonPrimitive(hash(password))
        return Reply.json(mapOf("user" to userJson(user, Users.newToken(user))))
    }

    private fun hash(password: String): String =
        java.security.MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }

    /** The user as the app's account.login.model.UserInfo reads it. */
    fun userJson(user: Users.User, token: String): Map<String, Any?> = mapOf(
        "create_time" to user.createTime,
        "uid" to user.uid,
        "name" to (user.profile["name"]?.asString ?: ""),
        "is_new_user" to user.isNewUser,
        "session" to mapOf("session_token" to token),
        "social_accounts" to emptyList<Any>(),
        "cuid" to (user.profile["cuid"]?.asString ?: ""),
        "email" to user.profile["email"]?.let { mapOf("email_address" to it.asString, "verified" to false, "verified_time" to "") },
    )
}
