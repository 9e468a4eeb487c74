// Stands for the backend's AI chat (POST bp/ai/chat, the app's chat.ChatRepository / ChatApi), which
// forwards the chat to a language model that can't be had here. This stand-in reads the user's last
// message as a routine request and plans it: every part of the message ("read at 9pm for 20 min,
// run every Monday and Friday") becomes one routine in the JSON the app asks for (response_format
// json_object: {"routine": [{Title, Day, StartTime, Duration, Repeat, Every, Reminder, Color, ...}]}),
// with the day, time, length and repeat read from that part and the request's parameters (Today,
// Weekday). A message with nothing to plan gets a text reply ({"response": ...}) naming what to send.
// Tokens are counted as words; each chat (chat_id) keeps its messages.
package server

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object ChatService {
    /** The messages of each chat, oldest first (user and assistant). */
    val chats = ConcurrentHashMap<String, MutableList<String>>()

    private val colors = listOf("Blue", "Green", "Orange", "Purple", "Red", "Yellow")
    private val weekdays = listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")
    private val yyMMdd = DateTimeFormatter.ofPattern("yyMMdd")

    fun install() {
        LocalServer.route("bp/ai/chat", "POST") { call -> Reply.json(answer(call.jsonObject())) }
    }

    fun clear() = chats.clear()

    fun answer(request: JsonObject): Map<String, Any?> {
        val parameters = request.getAsJsonObject("parameters") ?: JsonObject()
        val texts = request.getAsJsonArray("messages")?.map { message ->
            // each message is {"role", "content": [{"type": "text", "text"}]} (or a plain content string)
            val content = message.asJsonObject.get("content")
            if (content == null || content.isJsonNull) "" else if (content.isJsonArray) {
                content.asJsonArray.joinToString(" ") { part -> part.asJsonObject.get("text")?.asString.orEmpty() }
            } else content.asString
        }.orEmpty()
        val chatId = request.get("chat_id")?.asString.orEmpty().ifEmpty { UUID.randomUUID().toString() }
        val history = chats.getOrPut(chatId) { mutableListOf() }
        history.addAll(texts)
        val today = parameters.get("Today")?.asString?.let { runCatching { LocalDate.parse(it, yyMMdd) }.getOrNull() } ?: LocalDate.now()
        val routines = texts.lastOrNull().orEmpty().split(Regex(",|;|\\n|\\band then\\b|\\bthen\\b|\\band\\b(?=\\s+\\D)"))
            .mapNotNull { plan(it, today) }
            .mapIndexed { i, routine -> routine + ("Color" to colors[i % colors.size]) }
        val reply = JsonObject()
        if (routines.isNotEmpty()) {
            reply.add("routine", Reply.gson.toJsonTree(routines))
        } else {
            val name = parameters.get("UserName")?.asString.orEmpty()
            val day = parameters.get("Weekday")?.asString ?: today.dayOfWeek.getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH)
            reply.addProperty("response", "${if (name.isEmpty()) "Hi" else "Hi $name"}! Which activities should I plan for $day? " +
                "Name each one, with a time or a length if you like (\"read at 9pm for 20 min\").")
        }
        val content = reply.toString()
        history.add(content)
        val promptTokens = history.dropLast(1).sumOf { words(it) }
        val completionTokens = words(content)
        return mapOf(
            "chat_id" to chatId,
            "current_count" to history.size / 2,
            "current_total_count" to chats.values.sumOf { it.size / 2 },
            "user_surplus_count" to 0,
            "reply" to mapOf("role" to "assistant", "content" to content),
            "tokens" to mapOf("prompt_tokens" to promptTokens, "completion_tokens" to completionTokens, "total_tokens" to promptTokens + completionTokens),
            "asset" to emptyList<Any>(),
        )
    }

    private fun words(text: String) = text.split(Regex("\\W+")).count { it.isNotEmpty() }

    /** One routine from one part of the message, or null when no activity is named in it. */
    private fun plan(part: String, today: LocalDate): Map<String, Any>? {
        var text = " " + part.lowercase(Locale.ENGLISH) + " "
        fun take(regex: Regex): MatchResult? = regex.find(text)?.also { text = text.replaceRange(it.range, " ") }

        val time = take(Regex("\\b(?:at|from|around)?\\s*(\\d{1,2})(?::(\\d{2}))?\\s*(am|pm)\\b|\\b(?:at|from|around)\\s+(\\d{1,2})(?::(\\d{2}))?\\b"))
        val startTime = time?.let { m ->
            val g = m.groupValues
            var hour = (g[1].ifEmpty { g[4] }).toInt()
            val minute = (g[2].ifEmpty { g[5] }).ifEmpty { "0" }.toInt()
            if (g[3] == "pm" && hour < 12) hour += 12
            if (g[3] == "am" && hour == 12) hour = 0
            if (hour > 23 || minute > 59) null else "%02d%02d".format(hour, minute)
        }.orEmpty()
        val length = take(Regex("\\b(?:for\\s+)?(\\d+)\\s*(minutes?|mins?|hours?|hrs?|h)\\b"))
        val duration = length?.let { m -> m.groupValues[1].toInt() * (if (m.groupValues[2].startsWith("h")) 60 else 1) }
        val days = weekdays.filter { Regex("\\b${it}s?\\b").containsMatchIn(text) }
        days.forEach { day -> take(Regex("\\b${day}s?\\b")) }
        val daily = take(Regex("\\b(every\\s*day|daily|each day)\\b")) != null
        val tomorrow = take(Regex("\\btomorrow\\b")) != null
        val (repeat, dayList) = when {
            days.isNotEmpty() -> "weekly" to days.map { it.replaceFirstChar(Char::uppercase) }
            daily -> "daily" to listOf(today.format(yyMMdd))
            tomorrow -> "doItOnce" to listOf(today.plusDays(1).format(yyMMdd))
            else -> "doItOnce" to listOf(today.format(yyMMdd))
        }
        val title = text.replace(Regex("\\b(hi|hello|hey|thanks|thank you|ok|okay|yes|no)\\b"), " ")
            .replace(Regex("\\b(every|on|at|for|and|please|i want to|i'd like to|i would like to|help me|plan|remind me to|to)\\b"), " ")
            .replace(Regex("[^\\p{L}\\p{N}' ]"), " ").trim().replace(Regex("\\s+"), " ")
        if (title.isEmpty() || title.none { it.isLetter() }) return null
        return mapOf(
            "Title" to title.replaceFirstChar(Char::uppercase),
            "Day" to dayList,
            "StartTime" to startTime,
            "Duration" to (duration?.toString() ?: ""),
            "Repeat" to repeat,
            "Every" to "1",
            "EndDate" to "",
            "Reminder" to if (startTime.isEmpty()) "Off" else "On",
            "Subtask" to emptyList<String>(),
            "Icon" to "",
        )
    }
}
