/*
 * Holds the state of the chat screen: the message list, the input text, the tags and the flags
 * read by SendChatRequest and ChatResponseCallback. startRequest launches SendChatRequest in
 * viewModelScope, which appends messages and later has ChatResponseCallback replace the last one.
 * dialogRef links back to the AIChatDialog for habit selection and routine results.
 */
package ai.chat2

import ai.chat3.ChatMessage
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import debug.DebugFlags
import app.billing3.EventLiveData
import app.ui.common.DialogHolder
import app.util3.Logger2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import life.enerjoy.alarm.feature.ai.AIChatDialog

class ChatViewModel : ViewModel() {
    /**
     * Cleared in onCleared so the cleared view model no longer refers to the dialog.
     */
    var dialogRef: DialogHolder? = null
    /**
     * Lets SendChatRequest add to AiChatPrefs.chatTimes only once per view model.
     */
    var usageCounted: Boolean = false
    var pendingValue: Long = 0L

    /** The quick reply options shown under the chat input. */
    val quickOptions = MutableStateFlow<List<ai.chat3.QuickOption>>(emptyList())

    /** Id of the assistant message the options were last built for. */
    val selectedTime = MutableStateFlow(0L)

    val tagState = MutableStateFlow<List<String>>(emptyList())
    val tagFlow: StateFlow<List<String>> = tagState.asStateFlow()

    val textFieldState = MutableStateFlow(TextFieldValue(""))
    val textFieldFlow: StateFlow<TextFieldValue> = textFieldState.asStateFlow()

    @JvmField
    val enabledState = MutableStateFlow(true)
    val enabledFlow: StateFlow<Boolean> = enabledState.asStateFlow()

    /** Whether the quick reply options may show; a limit or error reply hides them (ClickAction2 2). */
    val optionsVisible = MutableStateFlow(true)

    @JvmField
    val messages: SnapshotStateList<ChatMessage> = SnapshotStateList()
    val pendingChecks: EventLiveData<Unit> = EventLiveData()
    @JvmField
    val pendingSaves: EventLiveData<Unit> = EventLiveData()
    val pendingDeletes: EventLiveData<Unit> = EventLiveData()
    val cache: LinkedHashMap<String, Any> = LinkedHashMap()
    var chatId: String = ""

    override fun onCleared() {
        dialogRef = null
    }

    /**
     * With no dialog the request always starts; with a dialog it starts only when a habit is
     * selected and addSelectedHabits returns true, and otherwise returns false.
     */
    fun startRequest(): Boolean {
        val disabled = dialogRef?.let { holder ->
            val vm = (holder.owner as AIChatDialog).promptViewModelDelegate.value
            val selected = vm.habitsFlow.value
            val anySelected = selected.any { it.isSelected }
            if (anySelected) { !vm.addSelectedHabits(null) { } } else true
        } ?: false
        if (disabled) { return false }
        pendingValue = 0L
        // The trimmed text is read here, before SendChatRequest clears the field.
        viewModelScope.launch(block = SendChatRequest(this, textFieldState.value.text.trim()))
        return true
    }

    fun clearTags() {
        if (DebugFlags.enabled) {
            val logger = Logger2.instance
            logger::class.java
        }
        tagState.value = emptyList()
    }

    fun setTextField(textField: TextFieldValue, forceClear: Boolean) {
        // With forceClear false the value is stored unchanged, keeping the caller's selection.
        val field = if (forceClear) {
            // Places the cursor after the last character
            val len = textField.text.length
            textField.copy(selection = TextRange(len, len))
        } else textField
        textFieldState.value = field
    }
}
