package app.dispatch4

// The compiled callbacks read a fragment's `by viewModels()` field as the Lazy it holds
// (`fragment.viewModel.value`); the Kotlin property already hands out the view model itself.

/** The view model itself (a `by` delegate field read as its Lazy). */
internal val app.discover.AddEditListViewModel.value: app.discover.AddEditListViewModel get() = this

/** The remote config itself, as the callbacks read it (RemoteConfig.instance). */
internal val config.RemoteConfig.instance: config.RemoteConfig get() = this

/** The id of an assistant message: its creation time (ChatViewModel.pendingValue holds the same). */
internal val ai.chat3.AssistantMessageData.messageId: Long get() = createTime

/** What the assistant message shows (its type). */
internal val ai.chat3.AssistantMessageData.state: ai.chat3.AssistantMessageType get() = type

/** The waiting state of an assistant message: the reply to the last request is still coming. */
internal val ai.chat3.ChatLimitState.Busy: ai.chat3.AssistantMessageType get() = ai.chat3.ChatLimitState

/** Sends [text] as a chat request (the compiled form passes an unused continuation). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun SendChatRequest(viewModel: ai.chat2.ChatViewModel, text: String, continuation: kotlin.coroutines.Continuation<*>?) =
    ai.chat2.SendChatRequest(viewModel, text)
