/*
 * Hosts the reminder editor as a full-screen dialog whose body is built in Compose. onCreateView
 * wraps ReminderEditContent in a compose view and passes dismiss as its close action. The content
 * reads reminder settings from a view model scoped to the activity, so other screens of that
 * activity share the same state. The companion's formatTime turns a LocalTime into display text
 * that follows the device's 12 or 24 hour setting.
 */
package app.dispatch

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import app.dialog.BaseDialogFragment
import java.time.LocalTime
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import java.time.format.DateTimeFormatter
import java.util.Locale
import life.enerjoy.alarm.app.AlarmApplication
import app.barcode.BarcodeWriter.Companion.createComposeView
import life.enerjoy.alarm.R

/**
 * Dialog fragment for editing the reminder settings.
 */
class ReminderEditFragment(
) : BaseDialogFragment() {
    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the getScreenName
     * override below, which returns this same value.
     */
    @get:JvmName("screenNameValue")
    val screenName = "ReminderEdit"
    /**
     * activityViewModels shares one instance with the host activity and its other fragments; it
     * can only be read once the fragment is attached.
     */
    val viewModel: ReminderSettingsViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        // The close action dismisses this dialog; ReminderEditContent does not call it itself but
        // passes it on to the header.
        return createComposeView(context) {
            ReminderEditContent(onClose = { dismiss() })
        }
    }

    override fun getScreenName(): String = screenName

    override fun getThemeResId(): Int = R.style.FullScreenDialogTheme

    @Composable
    fun ReminderEditContent(
        modifier: Modifier = Modifier,
        onClose: () -> Unit,
    ) {
        // collectAsState recomposes this content whenever the view model publishes new settings.
        val settings = viewModel.reminderSettings.collectAsState()
        val isFirstPanelOpen = remember { mutableStateOf(true) }
        val isSecondPanelOpen = remember { mutableStateOf(true) }
        val reminder = remember { derivedStateOf { settings.value } }
        // Sheet with rounded top corners
        Box(
            modifier = modifier.fillMaxSize().statusBarsPadding()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
                // Kind 0 draws the header close image, so tapping it dismisses the dialog; that
                // kind ignores the item scope passed as this.
                item { ReminderComposables(0, onClose)(this) }
            }
        }
    }

    companion object {
        @JvmStatic
        fun formatTime(time: LocalTime): String {
            // Reads the system 12/24 hour preference through the application instance, so this
            // works without a fragment or activity context.
            val is24Hour = DateFormat.is24HourFormat(AlarmApplication.instance)
            var foundLocale =
                Locale.getDefault()
            // Only the language is compared, and the country of the default locale is dropped. For
            // example, a default of de_AT yields Locale.GERMAN, and an unlisted language such as
            // it yields Locale.ENGLISH.
            val language =
                foundLocale.language
            foundLocale =
                when (language) {
                    "de" -> {
                        Locale.GERMAN
                    }
                    "fr" -> {
                        Locale.FRENCH
                    }
                    "es" -> {
                        Locale("es", "ES")
                    }
                    "pt" -> {
                        Locale("pt", "PT")
                    }
                    else -> {
                        Locale.ENGLISH
                    }
                }
            // In 12 hour mode the locale decides the AM/PM marker text. For 19:05, 24 hour mode
            // gives 19:05, and 12 hour mode in English gives 07:05 PM. Hours before ten keep their
            // leading zero in both patterns.
            val formatter =
                if (is24Hour) {
                    DateTimeFormatter.ofPattern(
                        "HH:mm",
                        foundLocale,
                    )
                } else {
                    DateTimeFormatter.ofPattern(
                        "hh:mm a",
                        foundLocale,
                    )
                }
            return time.format(formatter)
        }

    }

}
