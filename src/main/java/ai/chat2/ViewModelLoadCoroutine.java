/*
 * Coroutine body for the two chat view model loads, selected by kind. Kind 0 records a failed
 * exchange: it clears tags, appends a retry user message and an error reply, then sets
 * enabledState to true. Any other kind appends one assistant greeting, using a special first-chat
 * text once and otherwise rotating through ten texts whose position persists in AiChatPrefs.
 * Neither branch suspends, so each run finishes in one invokeSuspend call.
 */
package ai.chat2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import ai.chat3.UserMessage;
import ai.chat3.AssistantMessage;
import ai.chat3.AssistantMessageData;
import ai.chat3.ChatErrorState;
import ai.chat3.ChatGreetingState;

import app.common.AppResources;
import debug.DebugFlags;
import app.util3.Logger2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import life.enerjoy.alarm.R;

public final class ViewModelLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the error branch and every other value selects the greeting branch; create maps
     * non-zero kinds to 1.
     */
    public final int kind;
    public final ChatViewModel viewModel;

    public ViewModelLoadCoroutine(ChatViewModel chatViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = chatViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new ViewModelLoadCoroutine(this.viewModel, continuation, 0);
            default:
                return new ViewModelLoadCoroutine(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ChatViewModel chatViewModel = this.viewModel;
                chatViewModel.clearTags();
                SnapshotStateList messages = chatViewModel.messages;
                // The user line is added before the error reply, so the list reads as the retry
                // request followed by the failure message.
                messages.add(new UserMessage(AppResources.getStringRes(R.string.ai_chat_try_again)));
                messages.add(new AssistantMessage(new AssistantMessageData(AppResources.getStringRes(R.string.ai_chat_reply_failed), ChatErrorState.INSTANCE)));
                MutableStateFlow mutableStateFlow = chatViewModel.enabledState;
                Boolean bool = Boolean.TRUE;
                mutableStateFlow.getClass();
                // Set last, after both messages are in the list.
                mutableStateFlow.setValue(bool);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (DebugFlags.getEnabled()) {
                    Logger2.INSTANCE.getClass();
                }
                ChatViewModel chatViewModel2 = this.viewModel;
                AiChatPrefs aiChatPrefs = AiChatPrefs.INSTANCE;
                aiChatPrefs.getClass();
                String stringRes;
                // The first-chat text does not advance the rotation index, so the next greeting
                // starts at whatever index is stored.
                if (aiChatPrefs.isFirstChat()) {
                    stringRes = AppResources.getStringRes(R.string.ai_chat_hello_first);
                } else {
                    List list = CollectionsKt.listOf(new Integer[]{new Integer(R.string.ai_chat_hello_1),
                            new Integer(R.string.ai_chat_hello_2), new Integer(R.string.ai_chat_hello_3), new Integer(R.string.ai_chat_hello_4),
                            new Integer(R.string.ai_chat_hello_5), new Integer(R.string.ai_chat_hello_6), new Integer(R.string.ai_chat_hello_7),
                            new Integer(R.string.ai_chat_hello_8), new Integer(R.string.ai_chat_hello_9), new Integer(R.string.ai_chat_hello_10)});
                    // coerceIn clamps the stored index into 0..9 before the lookup, so a stored 15
                    // still shows hello_10 instead of throwing.
                    int intValue = ((Number) list.get(RangesKt.coerceIn(aiChatPrefs.getHelloTextIndex(), 0, CollectionsKt.getLastIndex(list))))
                            .intValue();
                    // advance to the next greeting, wrapping around the list
                    int next = (aiChatPrefs.getHelloTextIndex() + 1) % list.size();
                    // Example: a stored 9 shows hello_10 and saves 0; a stored 15 shows hello_10
                    // and saves 6, because the increment uses the unclamped value.
                    aiChatPrefs.setHelloTextIndex(next);
                    stringRes = AppResources.getStringRes(intValue);
                }
                chatViewModel2.messages.add(new AssistantMessage(new AssistantMessageData(stringRes, ChatGreetingState.INSTANCE)));
                // Cleared after the greeting is chosen, so only a run that saw isFirstChat true
                // shows the first-chat text, and every later run rotates.
                aiChatPrefs.setFirstChat(false);
                return Unit.INSTANCE;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Called with the scope and continuation; builds a fresh instance and runs its
                // body with Unit as the success result.
                return ((ViewModelLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ViewModelLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
