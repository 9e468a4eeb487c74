package ai.chat2;

import Ib.D_2;

import Lb.h0_2;

import ai.chat3.UserMessage;
import ai.chat3.AssistantMessage;
import ai.chat3.AssistantMessageData;
import ai.chat3.ChatErrorState;
import messages.ChatGreetingState;

import app.common.AppResources;
import prefs.BooleanPreference;
import counters.Counter;
import debug.DebugFlags;
import app.util3.Logger2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 appends an error exchange and then sets enabledState to true. Any other kind appends a
 * single greeting.
 */
public final class ViewModelLoadCoroutine extends pb.i_2 implements Function2 {
    public final int kind;
    public final ChatViewModel viewModel;

    public ViewModelLoadCoroutine(ChatViewModel chatViewModel, nb.c_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = chatViewModel;
    }

    @Override // pb.i_2
    public final nb.c_2 create(Object obj, nb.c_2 continuation) {
        switch (this.kind) {
            case 0:
                return new ViewModelLoadCoroutine(this.viewModel, continuation, 0);
            default:
                return new ViewModelLoadCoroutine(this.viewModel, continuation, 1);
        }
    }

    @Override // pb.i_2
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ob.a_2 coroutineSingletons = ob.a_2.COROUTINE_SUSPENDED;
                m6.g_2.V(obj);
                ChatViewModel chatViewModel = this.viewModel;
                // clearTags runs first. The user message is added before the assistant reply, so
                // they appear in that order.
                chatViewModel.clearTags();
                y0.r_2 messages = chatViewModel.messages;
                messages.add(new UserMessage(AppResources.getStringRes(2131952098)));
                messages.add(new AssistantMessage(new AssistantMessageData(AppResources.getStringRes(2131952099), ChatErrorState.INSTANCE)));
                h0_2 mutableStateFlow = chatViewModel.enabledState;
                Boolean bool = Boolean.TRUE;
                mutableStateFlow.getClass();
                // enabledState becomes true only after both messages are in the list.
                mutableStateFlow.j(null, bool);
                return Unit.INSTANCE;
            default:
                ob.a_2 coroutineSingletons2 = ob.a_2.COROUTINE_SUSPENDED;
                m6.g_2.V(obj);
                if (DebugFlags.enabled) {
                    Logger2.INSTANCE.getClass();
                }
                ChatViewModel chatViewModel2 = this.viewModel;
                AiChatPrefs aiChatPrefs = AiChatPrefs.INSTANCE;
                aiChatPrefs.getClass();
                BooleanPreference booleanPreference = AiChatPrefs.showFirstGreeting;
                Eb.j_2[] properties = AiChatPrefs.delegatedProperties;
                String stringRes;
                // While the first-greeting flag is set, a fixed opening text is used. The flag is
                // cleared below, so later loads rotate through the list.
                if (booleanPreference.getValue(aiChatPrefs, properties[0])) {
                    stringRes = AppResources.getStringRes(2131952110);
                } else {
                    // The position in these ten entries is stored in greetingIndex and so persists
                    // across loads.
                    List list = kotlin.collections.z_2.i(new Integer[]{new Integer(2131952100),
                            new Integer(2131952102), new Integer(2131952103), new Integer(2131952104),
                            new Integer(2131952105), new Integer(2131952106), new Integer(2131952107),
                            new Integer(2131952108), new Integer(2131952109), new Integer(2131952101)});
                    Counter greetingIndex = AiChatPrefs.greetingIndex;
                    int intValue = ((Number) list.get(Db.p_2.d(greetingIndex.getValue(aiChatPrefs, properties[3]), 0, kotlin.collections.z_2.h(list))))
                            .intValue();
                    // advance to the next greeting, wrapping around the list
                    int next = (greetingIndex.getValue(aiChatPrefs, properties[3]).intValue() + 1) % list.size();
                    greetingIndex.setValue(aiChatPrefs, properties[3], next);
                    stringRes = AppResources.getStringRes(intValue);
                }
                chatViewModel2.messages.add(new AssistantMessage(new AssistantMessageData(stringRes, ChatGreetingState.INSTANCE)));
                // Cleared on both paths, after the message is added, so the opening text appears
                // only once.
                booleanPreference.setValue(aiChatPrefs, properties[0], false);
                return Unit.INSTANCE;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((ViewModelLoadCoroutine) create((D_2) obj, (nb.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ViewModelLoadCoroutine) create((D_2) obj, (nb.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
