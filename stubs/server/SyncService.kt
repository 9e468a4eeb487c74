// Stands for the backend's data-sync endpoints (part of the local stand-in server, LocalServer): the
// pushes of app.sync.ServerApi (api/habit/push, api/mood/push, api/reflection/push, api/item), the per-kind
// pushes of habit.sync.HabitSyncManager / HabitSyncManager2 / HabitSyncManager3 (api/weaknet/habit/push, api/weaknet/mood/push,
// api/weaknet/reflection/push), the habit
// pull of habit.sync.HabitSyncManager.pullHabits (api/weaknet/habit/pull), the mood pull of
// habit.sync.HabitSyncManager2.pullMoods (api/weaknet/mood/pull), the reflection pull of
// habit.sync.HabitSyncManager3.pullReflection (api/weaknet/reflection/pull), the focus-timer push and pull of
// habit.sync.HabitSyncManager4 (api/weaknet/focus/push, api/weaknet/focus/pull), the per-kind pushes and pulls of
// habit tags, habit records and focus tags (api/weaknet/{habit_tag,habit_record,focus_tag}/{push,pull}: HabitTagSyncManager,
// HabitSyncManager6, TimerTagSyncManager) and of challenges (api/challenge/{push,pull}: HabitSyncManager5; api/challenge/participant: ServerApi.fetchItems), the
// drink-process calls of app.coroutine2.ProcessApi (api/process/*), and the last-sync queries. Each
// user's documents are kept by their ids; every change gets the server's sync stamp (updated_at, ms),
// and a pull answers the documents changed after the stamp it names, a page at a time.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.concurrent.atomic.AtomicLong

object SyncService {
    /** Documents answered by one pull. */
    const val PAGE_SIZE = 100

    /** The id fields of each collection's documents (a delete names them, or the single id). */
    private val keys = mapOf(
        "habit" to listOf("habit_id"),
        "habit_record" to listOf("habit_id", "day"),
        "mood" to listOf("record_id"),
        "reflection" to listOf("record_id"),
        "process" to listOf("process_id"),
        "process_record" to listOf("process_id", "day"),
        "focus" to listOf("start_time", "record_start_time"),
        "habit_tag" to listOf("type", "value"),
        "focus_tag" to listOf("value"),
        "challenge" to listOf("challenge_id"),
        "challenge_badge" to listOf("badge_id"),
    )

    private val clock = AtomicLong()

    /** The next sync stamp: the time in ms, always larger than the last one. */
    fun stamp(): Long = clock.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) }

    fun install() {
        // {"habit": {"create": [...], "delete": [ids]}, "habit_record": {"create": [...], "delete": [{habit_id, day}]}}
        LocalServer.route("api/habit/push", "POST") { call ->
            call.withUser { user -> applyChangeSets(user, call.jsonObject()); Reply.json(JsonObject()) }
        }
        // {"create": [...], "delete": [record ids]}
        for (name in listOf("mood", "reflection")) {
            LocalServer.route("api/$name/push", "POST") { call ->
                call.withUser { user -> applyChanges(user, name, call.jsonObject()); Reply.json(JsonObject()) }
            }
        }
        LocalServer.route("api/habit/last_sync", "GET") { call -> call.withUser { user -> lastSync(user, "habit") } }
        LocalServer.route("api/habit/habit_record/last_sync", "GET") { call -> call.withUser { user -> lastSync(user, "habit_record") } }
        // The user's item settings (ItemDataBody): a POST replaces the fields it names.
        LocalServer.route("api/item", "GET") { call ->
            call.withUser { user -> Reply.json(JsonObject().apply { add("data", items(user)) }) }
        }
        LocalServer.route("api/item", "POST") { call ->
            call.withUser { user ->
                val sent = call.jsonObject().let { if (it.has("data") && it.get("data").isJsonObject) it.getAsJsonObject("data") else it }
                val stored = items(user)
                for ((key, value) in sent.entrySet()) stored.add(key, value)
                Reply.json(JsonObject())
            }
        }
        // {"last_sync": stamp}: the habits (moods, reflections) changed after it, oldest first, a page at a time (deleted
        // ones with their deleted_at): {"data": {"last_count": rest, "habit_list" ("record_list"): [...]}}
        for ((name, list) in listOf("habit" to "habit_list", "mood" to "record_list", "reflection" to "record_list")) LocalServer.route("api/weaknet/$name/pull", "POST") { call ->
            call.withUser { user ->
                val after = call.jsonObject().get("last_sync")?.asLong ?: 0L
                val changed = Store.of(user.uid, name).values.map { it.asJsonObject }
                    .filter { it.get("updated_at").asLong > after }.sortedBy { it.get("updated_at").asLong }
                val page = changed.take(PAGE_SIZE)
                Reply.json(JsonObject().apply {
                    add("data", JsonObject().apply {
                        addProperty("last_count", changed.size - page.size)
                        add(list, JsonArray().apply { page.forEach { add(public(it)) } })
                    })
                })
            }
        }
        // The per-kind pushes of habit.sync.HabitSyncManager.pushActions ({"habit_list": [...]}) and
        // HabitSyncManager3.syncReflection ({"reflection_list": [...]}), stored as the other kinds' pushes (pushDocuments):
        // {"data": {<error list>: [], "version": [{id, version}], <list>: [newer server copies]}}
        for ((name, sent, answered, errors) in listOf(
            listOf("habit", "habit_list", "habit_list", "err_habit"),
            listOf("reflection", "reflection_list", "record_list", "err_reflection_record"),
            listOf("mood", "mood_list", "record_list", "err_mood_record"),
        )) {
            LocalServer.route("api/weaknet/$name/push", "POST") { call ->
                call.withUser { user ->
                    val (versions, conflicts) = pushDocuments(user, name, call.jsonObject().getAsJsonArray(sent))
                    Reply.json(JsonObject().apply {
                        add("data", JsonObject().apply { add(errors, JsonArray()); add("version", versions); add(answered, conflicts) })
                    })
                }
            }
        }
        installProcess()
        installKinds()
    }

    // ---- the per-kind weaknet pushes and pulls (habit tags, habit records, focus tags, focus records) and the challenges ----

    /** Each kind's collection, the list field of its push body and pull answer, and its push answer's error field. */
    private val weaknetKinds = listOf(
        Triple("habit_tag", "habit_tag_list", "err_habit_tag"),
        Triple("habit_record", "record_list", "err_habit_record"),
        Triple("focus_tag", "focus_tag_list", "err_focus_tag"),
        Triple("focus", "focus_record_list", "err_focus_record"),
    )

    private fun installKinds() {
        for ((name, list, errors) in weaknetKinds) {
            // {list: [...]}: {"data": {errors: [], "version": [{id fields, version}], list: [newer server copies]}}
            LocalServer.route("api/weaknet/$name/push", "POST") { call ->
                call.withUser { user ->
                    val (versions, conflicts) = pushDocuments(user, name, call.jsonObject().getAsJsonArray(list))
                    Reply.json(JsonObject().apply {
                        add("data", JsonObject().apply { add(errors, JsonArray()); add("version", versions); add(list, conflicts) })
                    })
                }
            }
            // {"last_sync": stamp}: {"data": {"last_count", list: [documents changed after it]}}
            LocalServer.route("api/weaknet/$name/pull", "POST") { call ->
                call.withUser { user -> Reply.json(JsonObject().apply { add("data", changedPage(user, name, list, call.jsonObject())) }) }
            }
        }
        // {"challenges": [...]}: {"version": [{"id", "version"}], "ans": [newer server copies]} (no "data" wrapper)
        LocalServer.route("api/challenge/push", "POST") { call ->
            call.withUser { user ->
                val (versions, conflicts) = pushDocuments(user, "challenge", call.jsonObject().getAsJsonArray("challenges"))
                versions.forEach { it.asJsonObject.add("id", it.asJsonObject.remove("challenge_id")) }
                Reply.json(JsonObject().apply { add("version", versions); add("ans", conflicts) })
            }
        }
        // {"badges": [...]}: {"version": [{"id", "version"}], "ans": [newer server copies]}
        LocalServer.route("api/challenge/badge/push", "POST") { call ->
            call.withUser { user ->
                val (versions, conflicts) = pushDocuments(user, "challenge_badge", call.jsonObject().getAsJsonArray("badges"))
                versions.forEach { it.asJsonObject.add("id", it.asJsonObject.remove("badge_id")) }
                Reply.json(JsonObject().apply { add("version", versions); add("ans", conflicts) })
            }
        }
        // {"last_sync": stamp}: {"last_count", "list": [challenges changed after it]}
        LocalServer.route("api/challenge/pull", "POST") { call ->
            call.withUser { user -> Reply.json(changedPage(user, "challenge", "list", call.jsonObject())) }
        }
        // ?challenge_id=..&challenge_id=..&limit=n: {"data": [{"challenge_id", "all_count", "participants": [up to n
        // users who joined it (status in_progress or completed), newest first: user_id, name, avatar, email, current, joined_at]}]}
        LocalServer.route("api/challenge/participant", "GET") { call ->
            call.withUser { _ ->
                val limit = call.query("limit")?.toIntOrNull() ?: PAGE_SIZE
                val data = JsonArray()
                for (id in call.query["challenge_id"].orEmpty()) {
                    val joined = Users.all().mapNotNull { user ->
                        documents(user.uid, "challenge").firstOrNull {
                            it.get("challenge_id")?.asString == id && it.get("status")?.asString in listOf("in_progress", "completed")
                        }?.let { user to it }
                    }.sortedByDescending { it.second.get("challenge_joined_at")?.asLong ?: 0L }
                    data.add(JsonObject().apply {
                        addProperty("challenge_id", id)
                        addProperty("all_count", joined.size)
                        add("participants", JsonArray().apply {
                            joined.take(limit).forEach { (user, doc) ->
                                add(JsonObject().apply {
                                    addProperty("user_id", user.uid)
                                    for (field in listOf("name", "avatar", "email")) addProperty(field, user.profile[field]?.takeIf { it.isJsonPrimitive }?.asString ?: "")
                                    addProperty("current", doc.get("current")?.asInt ?: 0)
                                    addProperty("joined_at", doc.get("challenge_joined_at")?.asLong ?: 0L)
                                })
                            }
                        })
                    })
                }
                Reply.json(JsonObject().apply { add("data", data) })
            }
        }
    }

    /**
     * Stores each pushed document unless the server holds a newer version (that copy is answered as a
     * conflict); a stored one takes the next version. A document with deleted_at or delete_all set is
     * stored deleted. Answers the new versions (id fields + version) and the conflicts.
     */
    private fun pushDocuments(user: Users.User, name: String, items: JsonArray?): Pair<JsonArray, JsonArray> {
        val versions = JsonArray()
        val conflicts = JsonArray()
        for (item in items ?: JsonArray()) {
            val doc = item.asJsonObject
            val stored = Store.of(user.uid, name)[key(name, doc)]?.asJsonObject
            val sent = doc.get("version")?.takeIf { !it.isJsonNull }?.asInt ?: 0
            val current = stored?.get("version")?.asInt ?: 0
            if (current > sent) {
                conflicts.add(public(stored!!))
                continue
            }
            val next = doc.deepCopy().apply { addProperty("version", current + 1) }
            val deleted = (doc.get("deleted_at")?.takeIf { !it.isJsonNull }?.asLong ?: 0L) > 0L ||
                doc.get("delete_all")?.takeIf { !it.isJsonNull }?.asBoolean == true
            if (deleted) {
                put(user, name, next)
                delete(user, name, next)
            } else {
                put(user, name, next)
            }
            versions.add(JsonObject().apply {
                (keys[name] ?: listOf("id")).forEach { add(it, doc.get(it)) }
                addProperty("version", current + 1)
            })
        }
        return versions to conflicts
    }

    /** The documents of [name] changed after the request's last_sync, oldest first, a page: {"last_count", list}. */
    private fun changedPage(user: Users.User, name: String, list: String, request: JsonObject): JsonObject {
        val after = request.get("last_sync")?.asLong ?: 0L
        val changed = Store.of(user.uid, name).values.map { it.asJsonObject }
            .filter { it.get("updated_at").asLong > after }.sortedBy { it.get("updated_at").asLong }
        val page = changed.take(PAGE_SIZE)
        return JsonObject().apply {
            addProperty("last_count", changed.size - page.size)
            add(list, JsonArray().apply { page.forEach { add(public(it)) } })
        }
    }

    private fun items(user: Users.User): JsonObject =
        Store.of(user.uid, "item").getOrPut("data") { JsonObject() }.asJsonObject

    private fun lastSync(user: Users.User, name: String): Reply {
        val last = Store.of(user.uid, name).values.maxOfOrNull { it.asJsonObject.get("updated_at")?.asLong ?: 0L } ?: 0L
        return Reply.json(mapOf("last_sync" to last))
    }

    // ---- the drink processes (rules and their day records) ----

    private fun installProcess() {
        // {"process": {"create": [...], "delete": [ids]}, "process_record": {"create": [...], "delete": [{process_id, day}]}}
        LocalServer.route("api/process/push", "POST") { call ->
            call.withUser { user -> applyChangeSets(user, call.jsonObject()); Reply.json(JsonObject()) }
        }
        // {"process_list": [...]}: answers each process's weight and its stored records
        for (action in listOf("create", "update")) {
            LocalServer.route("api/process/$action", "POST") { call ->
                call.withUser { user ->
                    val processes = Store.of(user.uid, "process")
                    val errors = JsonArray()
                    val saved = JsonArray()
                    val records = JsonArray()
                    for (item in call.jsonObject().getAsJsonArray("process_list") ?: JsonArray()) {
                        var process = item.asJsonObject
                        val id = key("process", process)
                        if (action == "update" && processes[id]?.asJsonObject?.has("deleted_at_server") != false) {
                            errors.add(JsonObject().apply {
                                add("process_id", process.get("process_id")); addProperty("code", 404); addProperty("msg", "no such process")
                            })
                            continue
                        }
                        // an update names only the fields that changed
                        if (action == "update") process = processes[id]!!.asJsonObject.deepCopy().apply { item.asJsonObject.entrySet().forEach { add(it.key, it.value) } }
                        put(user, "process", process)
                        saved.add(JsonObject().apply { add("process_id", process.get("process_id")); add("weight", process.get("weight") ?: JsonPrimitive(0)) })
                        Store.of(user.uid, "process_record").values.filter { key("process", it.asJsonObject) == id && !it.asJsonObject.has("deleted_at_server") }
                            .forEach { records.add(it) }
                    }
                    Reply.json(JsonObject().apply {
                        add("data", JsonObject().apply { add("err_process", errors); add("process_list", saved); add("record_list", records) })
                    })
                }
            }
        }
        LocalServer.route("api/process/delete", "POST") { call ->
            call.withUser { user ->
                for (item in call.jsonObject().getAsJsonArray("delete_process_list") ?: JsonArray()) delete(user, "process", item)
                Reply.json(JsonObject())
            }
        }
        // One record (record_time, progress) added to a process's day; answers the whole day.
        LocalServer.route("api/process/record/add", "POST") { call ->
            call.withUser { user ->
                val sent = call.jsonObject()
                val day = Store.of(user.uid, "process_record")[key("process_record", sent)]?.asJsonObject?.takeIf { !it.has("deleted_at_server") }
                val list = day?.getAsJsonArray("record_list")?.deepCopy() ?: JsonArray()
                sent.getAsJsonArray("record_list")?.forEach { list.add(it) }
                val merged = sent.deepCopy().apply { add("record_list", list) }
                // a record that carries no target takes the process's (as the app sets today's), else keeps the day's
                if ((merged.get("target")?.asInt ?: 0) <= 0) merged.add("target", Store.of(user.uid, "process")[key("process", sent)]?.asJsonObject?.get("target") ?: day?.get("target"))
                Reply.json(JsonObject().apply { add("data", put(user, "process_record", merged)) })
            }
        }
        // {process_id, day, delete_record, record_list}: the whole day, or the records listed
        LocalServer.route("api/process/record/delete", "POST") { call ->
            call.withUser { user ->
                val sent = call.jsonObject()
                val id = key("process_record", sent)
                val day = Store.of(user.uid, "process_record")[id]?.asJsonObject ?: return@withUser Reply.error(404, "no such record")
                if (sent.get("delete_record")?.asBoolean == true) {
                    delete(user, "process_record", sent)
                } else {
                    val gone = (sent.getAsJsonArray("record_list") ?: JsonArray()).map { it.asJsonObject.get("record_time") }.toSet()
                    val left = JsonArray().apply { day.getAsJsonArray("record_list")?.filter { it.asJsonObject.get("record_time") !in gone }?.forEach { add(it) } }
                    put(user, "process_record", day.deepCopy().apply { add("record_list", left) })
                }
                Reply.json(JsonObject())
            }
        }
        // {"last_sync": stamp}: the processes changed after it, oldest first, each with its day records.
        LocalServer.route("api/process/pull", "POST") { call ->
            call.withUser { user ->
                val after = call.jsonObject().get("last_sync")?.asLong ?: 0L
                val changed = Store.of(user.uid, "process").values.map { it.asJsonObject }
                    .filter { it.get("updated_at").asLong > after }.sortedBy { it.get("updated_at").asLong }
                val page = changed.take(PAGE_SIZE)
                val records = Store.of(user.uid, "process_record").values.map { it.asJsonObject }
                val info = JsonArray()
                for (process in page) {
                    val id = key("process", process)
                    info.add(JsonObject().apply {
                        add("process", public(process))
                        add("record", JsonArray().apply { records.filter { key("process", it) == id }.forEach { add(public(it)) } })
                    })
                }
                Reply.json(JsonObject().apply {
                    add("data", JsonObject().apply { addProperty("last_count", changed.size - page.size); add("sync_info", info) })
                })
            }
        }
    }

    // ---- storing ----

    /** Applies every {"create": [...], "delete": [...]} member of [body] to the collection of its name. */
    fun applyChangeSets(user: Users.User, body: JsonObject) {
        for ((name, changes) in body.entrySet()) if (changes.isJsonObject) applyChanges(user, name, changes.asJsonObject)
    }

    fun applyChanges(user: Users.User, name: String, changes: JsonObject) {
        changes.getAsJsonArray("create")?.forEach { if (it.isJsonObject) put(user, name, it.asJsonObject) }
        changes.getAsJsonArray("delete")?.forEach { delete(user, name, it) }
    }

    /** Stores [doc] under its id with a new sync stamp; answers the stored document. */
    fun put(user: Users.User, name: String, doc: JsonObject): JsonObject {
        val stored = doc.deepCopy()
        val stamp = stamp()
        if (!stored.has("created_at")) stored.addProperty("created_at", Store.of(user.uid, name)[key(name, doc)]?.asJsonObject?.get("created_at")?.asLong ?: stamp)
        stored.addProperty("deleted_at", 0L)
        stored.addProperty("updated_at", stamp)
        Store.of(user.uid, name)[key(name, doc)] = stored
        return stored
    }

    /** Marks the document [id] (its id, or an object of its id fields) deleted, with a new stamp. */
    fun delete(user: Users.User, name: String, id: JsonElement) {
        val key = if (id.isJsonObject) key(name, id.asJsonObject) else id.asString
        val collection = Store.of(user.uid, name)
        val stamp = stamp()
        val doc = collection[key]?.asJsonObject?.deepCopy() ?: JsonObject().apply {
            val fields = keys[name] ?: listOf("id")
            if (id.isJsonObject) fields.forEach { add(it, id.asJsonObject.get(it)) } else add(fields.first(), id)
        }
        doc.addProperty("updated_at", stamp)
        doc.addProperty("deleted_at", stamp)
        doc.addProperty("deleted_at_server", true)
        collection[key] = doc
    }

    /** The live (not deleted) documents of collection [name] of user [uid]. */
    fun documents(uid: String, name: String): List<JsonObject> =
        Store.of(uid, name).values.map { it.asJsonObject }.filter { !it.has("deleted_at_server") }

    private fun key(name: String, doc: JsonObject): String =
        (keys[name] ?: listOf("id")).joinToString("/") { field -> doc.get(field)?.takeIf { !it.isJsonNull }?.asString ?: "" }

    private fun public(doc: JsonObject): JsonObject = doc.deepCopy().apply { remove("deleted_at_server") }
}
