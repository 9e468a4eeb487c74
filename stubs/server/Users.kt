// Stands for the backend's user and session records and its per-user data store (part of the local
// stand-in server, LocalServer): users made at login, session tokens that name them, and what each
// user's requests stored, all in memory.
package server

import com.google.gson.JsonElement
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object Users {
    class User(val uid: String, val createTime: Long) {
        /** The keys the user was found by at login (anonymous local_uid, cuid, third-party id...). */
        val logins = HashSet<String>()
        val tokens = HashSet<String>()
        var isNewUser = true
        /** Account fields set by the app (name, avatar, bio, language, ...). */
        val profile = ConcurrentHashMap<String, JsonElement>()
    }

    private val users = ConcurrentHashMap<String, User>()
    private val byLogin = ConcurrentHashMap<String, User>()
    private val byToken = ConcurrentHashMap<String, User>()

    fun all(): Collection<User> = users.values

    fun byUid(uid: String): User? = users[uid]

    fun byToken(token: String): User? = byToken[token]

    /** The user logged in under [loginKey] before, or null. */
    fun byLogin(loginKey: String): User? = byLogin[loginKey]

    /** The user logged in under [loginKey] before, else a new one (isNewUser stays true only on its first login). */
    @Synchronized
    fun login(loginKey: String): User {
        val known = byLogin[loginKey]
        if (known != null) {
            known.isNewUser = false
            return known
        }
        val user = User(UUID.randomUUID().toString().replace("-", "").take(24), System.currentTimeMillis() / 1000)
        user.logins.add(loginKey)
        users[user.uid] = user
        byLogin[loginKey] = user
        return user
    }

    /** A new session token for [user]. */
    fun newToken(user: User): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        user.tokens.add(token)
        byToken[token] = user
        return token
    }

    /** Ends the session [token] (its user stays). */
    fun dropToken(token: String) {
        byToken.remove(token)?.tokens?.remove(token)
    }

    fun clear() {
        users.clear(); byLogin.clear(); byToken.clear()
    }
}

/** What each user's requests stored: named collections of JSON documents, per uid. */
object Store {
    private val data = ConcurrentHashMap<String, ConcurrentHashMap<String, MutableMap<String, JsonElement>>>()

    /** The collection [name] of user [uid] (id -> document), made on first use. */
    fun of(uid: String, name: String): MutableMap<String, JsonElement> =
        data.getOrPut(uid) { ConcurrentHashMap() }.getOrPut(name) { java.util.Collections.synchronizedMap(LinkedHashMap()) }

    /** The names of the collections user [uid] has. */
    fun names(uid: String): Set<String> = data[uid]?.keys?.toSet() ?: emptySet()

    fun clear() = data.clear()
}

/** Moves every collection of user [from] into user [to] (documents of [to] with the same id stay). */
fun Store.moveAll(from: String, to: String) {
    for (name in names(from)) {
        val target = of(to, name)
        of(from, name).forEach { (id, doc) -> target.putIfAbsent(id, doc) }
        of(from, name).clear()
    }
}
