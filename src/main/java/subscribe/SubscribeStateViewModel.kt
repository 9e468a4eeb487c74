/*
 * Carries subscription UI events through EventLiveData channels: actionChannel requests the in-app
 * dialog and stateChannel turns loading on or off. enqueue emits a dialog request only when a
 * style exists. tryAddRoutine decides whether adding a routine proceeds directly or first triggers
 * that dialog, and postState holds back a quick hide of loading.
 */
package subscribe

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.base.SubscribeLoadingState
import app.billing3.EventLiveData
import app.billing5.SubscriptionState
import app.habit3.HabitRoutineRepository
import app.context.AppContext as MainHandler
import app.subscribe.SubscribeInappState
import app.subscription.DisplayStyle
import app.subscription.DisplayTiming
import app.subscription.SubscribeTiming
import app.util3.DateUtils
import java.time.LocalDate

class SubscribeStateViewModel : ViewModel() {
    val stateChannel = EventLiveData<SubscribeLoadingState>(4)
    val actionChannel = EventLiveData<SubscribeInappState>(4)
    val eventChannel = EventLiveData<Any>(2)
    /**
     * Time in milliseconds of the last loading-start post; it stays 0 until the first one.
     */
    private var lastPostTime = 0L

    /**
     * HomeInappListener assigns this when it shows a dialog request.
     */
    var timing: DisplayTiming = DisplayTiming.Unknown

    fun enqueue(timing: DisplayTiming) {
        // Uses the current SubscribeTiming.inappStyle, so a null style sends nothing.
        enqueue(SubscribeTiming.inappStyle, timing)
    }

    fun enqueue(style: DisplayStyle?, timing: DisplayTiming) {
        style?.let {
            actionChannel.send(
                SubscribeInappState(
                    style,
                    timing,
                )
            )
        }
    }

    /**
     * Runs addRoutineCallback unless every gate passes, in which case it enqueues the dialog with
     * AddRoutine timing instead. With a null activity it returns and does neither.
     */
    fun tryAddRoutine(activity: FragmentActivity?, addRoutineCallback: () -> Unit) {
        if (!SubscribeTiming.timing.addRoutine) {
            addRoutineCallback()
            return
        }
        // The leading 1 counts the routine being added. With two habits matching today, 1 + 2 = 3,
        // which is not below 3, so the checks continue; with none, 1 < 3 and the routine is added.
        val todayHabitCount =
            1 + HabitRoutineRepository.getHabitsForDay(DateUtils.getTodayIndex()).count {
                it.progress.matches(LocalDate.now())
            }
        if (todayHabitCount < 3) {
            addRoutineCallback()
            return
        }
        if (SubscribeTiming.isSuppressed()) {
            addRoutineCallback()
            return
        }
        if (SubscriptionState.isPremium()) {
            addRoutineCallback()
            return
        }
        if (activity == null) return
        val style = SubscribeTiming.inappStyle
        if (style == null) {
            addRoutineCallback()
            return
        }
        enqueue(style, DisplayTiming.AddRoutine)
    }

    /**
     * 记录上一次开始加载的时间，如果在1s内结束则延迟发送状态
     */
    fun postState(state: SubscribeLoadingState) {
        if (state.isLoading) {
            lastPostTime = System.currentTimeMillis()
            stateChannel.send(state)
        } else {
            // Example: loading starts at t=0 and ends at t=400. Since 400 < 1000, the hide is sent
            // at about t=1400, because the delay is a fixed 1000 ms rather than the remainder.
            if (System.currentTimeMillis() - lastPostTime < 1000L) {
                MainHandler.handler.postDelayed({
                    stateChannel.send(state)
                }, 1000L)
            } else {
                stateChannel.send(state)
            }
        }
    }
}
