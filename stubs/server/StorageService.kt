// Stands for the backend's per-user content storage (part of the local stand-in server, LocalServer):
// bp/user/me/storage/{key}, read by the app's ContentFetcher (ContentStorageApi). A PUT or POST stores
// the body under the key for the signed-in user; a GET answers what was stored, 404 when nothing was.
package server

import com.google.gson.JsonPrimitive

object StorageService {
    private const val COLLECTION = "storage"

    fun install() {
        LocalServer.route("bp/user/me/storage/{key}", "GET") { call ->
            call.withUser { user ->
                val stored = Store.of(user.uid, COLLECTION)[call.param("key")] ?: return@withUser Reply.error(404, "nothing stored")
                Reply.text(stored.asString, contentType = "application/json; charset=utf-8")
            }
        }
        for (method in listOf("PUT", "POST")) {
            LocalServer.route("bp/user/me/storage/{key}", method) { call ->
                call.withUser { user ->
                    Store.of(user.uid, COLLECTION)[call.param("key")] = JsonPrimitive(call.body)
                    Reply.json(mapOf("key" to call.param("key")))
                }
            }
        }
        LocalServer.route("bp/user/me/storage/{key}", "DELETE") { call ->
            call.withUser { user ->
                Store.of(user.uid, COLLECTION).remove(call.param("key")) ?: return@withUser Reply.error(404, "nothing stored")
                Reply.json(mapOf("key" to call.param("key")))
            }
        }
    }

    /** Stores [content] under [key] for [uid], as a PUT from that user would. */
    fun put(uid: String, key: String, content: String) {
        Store.of(uid, COLLECTION)[key] = JsonPrimitive(content)
    }
}
