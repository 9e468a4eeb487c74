/*
 * Turns a routine name into an emoji string. It first checks the network, then asks ChatRepository
 * for a JSON reply keyed by the routine name, and keeps the emoji only if a matching icon file is
 * bundled under smallicon in the assets. Every early exit returns an empty string.
 */
package app.emoji

import android.net.ConnectivityManager
import android.widget.Toast

import app.common.AppResources
import app.util.ComposeHelpers

import chat.AIChatRequestBody
import chat.ChatRepository

import life.enerjoy.alarm.R
import life.enerjoy.alarm.app.AlarmApplication

import org.json.JSONObject

object EmojiIconResolver {

    suspend fun resolveIcon(routineName: String): String {
        // Check network availability
        AlarmApplication.instance
        val connectivityManager =
            ComposeHelpers.getApplicationInstance().getSystemService("connectivity") as ConnectivityManager
        // An exception while reading the network state is printed and treated the same as having
        // no network.
        val networkInfo = try { connectivityManager.activeNetworkInfo } catch (e: Exception) { e.printStackTrace(); null }

        if (networkInfo?.isAvailable != true) {
            Toast.makeText(
                ComposeHelpers.getApplicationInstance(),
                AppResources.getStringRes(R.string.offline),
                Toast.LENGTH_SHORT
            ).show()
            // The offline toast is the only feedback; the caller just sees an empty string.
            return ""
        }

        val reply = ChatRepository.fetchReply(
            "Ai_Routine_3.5_Emoji",
            emptyMap(),
            listOf(AIChatRequestBody.Message(content = routineName))
        )

        // The reply must be a String here; any other type makes the cast throw out of this method.
        val json = reply as String
        if (json.isEmpty()) {
            return ""
        }

        // The routine name itself is the JSON key. A missing key gives an empty string, but
        // malformed JSON makes the JSONObject constructor throw.
        val emoji = JSONObject(json).optString(routineName, "")
        if (emoji.isEmpty()) return ""

        // An emoji value X maps to the asset path smallicon/X.webp.
        val iconPath = "smallicon/$emoji.webp"
        AlarmApplication.instance

        // The icon is only usable when it is bundled in the assets
        return try {
            // The stream is opened and closed at once only to test that the file exists; any
            // failure to open it returns an empty string.
            ComposeHelpers.getApplicationInstance().assets.open(iconPath).close()
            emoji
        } catch (e: Exception) {
            ""
        }
    }
}
