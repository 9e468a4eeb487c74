/*
 * Drives a Compose MutableState from a coroutine, choosing its behaviour by the variant number
 * given at construction. invoke forwards to blink, and blink's branch either toggles a numeric
 * value forever or waits a fixed delay and writes a single value. The label is the only other
 * input, and only variants 7, 16 and 17 read it. Whatever reads the state in composition sees each
 * write as it happens.
 */
package animation

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.challenge.ChallengeBadgeManager
import app.period.ChallengeType
import androidx.compose.runtime.MutableState
import app.util.Helpers
import kotlinx.coroutines.delay
import kotlin.math.min

@Suppress("UNCHECKED_CAST")
class StatusBlinkCoroutine(
    private var label: Int,
    private val state: MutableState<Any>,
    private val variant: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * Starts label at 0, so variant 7 then writes 0 and variants 16 and 17 write min(goal, 0).
     */
    constructor(state: MutableState<Any>, variant: Int) : this(0, state, variant)

    /** The lowered form's constructor: the continuation slot is unused (the block is started by launch). */
    constructor(state: MutableState<*>, completion: kotlin.coroutines.Continuation<*>?, variant: Int) :
        this(0, state as MutableState<Any>, variant)

    /**
     * The scope argument is ignored. Cancelling the launching scope is what ends the endless
     * variants, at their delay calls.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = blink()

    // Each variant is a separate delayed state update; variants 0 and 1 toggle the value forever.
    suspend fun blink() {
        when (variant) {
            0 -> {
                while(true){
                    // The value must hold a Number or the cast throws. 1f becomes 0f and anything
                    // else, including 0 or 0.5, becomes 1f, so the value alternates every 500 ms.
                    state.value = if ((state.value as Number).toFloat() == 1f) 0f else 1f
                    delay(500)
                }

            }
            1 -> {
                while(true){
                    state.value = if ((state.value as Number).toFloat() == 1f) 0f else 1f
                    delay(500)
                }
            }
            // Writing false and then true 100 ms later forces a visible flip even when the value
            // was already true.
            2, 3, 4, 5 -> {
                state.value = false
                delay(100)
                state.value = true
            }
            6 -> {
                delay(100)
                state.value = false
            }
            7 -> {
                state.value = label
            }
            8 -> {
                delay(3100)
                state.value = true
            }
            9 -> {
                delay(1*1000)
                state.value = false
            }
            10, 11 -> {
                // Variant 10 waits 200 ms and variant 11 waits 800 ms.
                delay(if (variant == 10) 200L else 800L); state.value = true
            }
            12 -> {
                delay(5000)
                state.value = true
                // After writing true, this builds a "WhiteScreen_Happened" event message for the
                // welcome page and passes it to the Crashlytics instance.
                val params = mapOf(Pair("PageName","Welcome_Page"))
                val message = Helpers.buildEventMessage("WhiteScreen_Happened", "event: ", "WhiteScreen_Happened", "message", params)
                FirebaseCrashlytics.getInstance().a.b(message)
            }
            13 -> {
                delay(1*1450)
                state.value = false
            }
            14 -> {
                delay(1*1700)
                state.value = true
            }
            15 -> {
                delay(100)
                state.value = true
            }
            16 -> {
                // Caps label at the goal count. For example, goal 5 with label 8 writes 5, and
                // label 3 writes 3.
                state.value = min(with(ChallengeBadgeManager) { ChallengeType.PrivaTro.getGoalCount() }, label)
            }
            17 -> {
                state.value = min(with(ChallengeBadgeManager) { ChallengeType.GreenPrescription.getGoalCount() }, label)
            }
            18 -> {
                delay(200)
                state.value = true
            }
            19 -> {
                delay(1*2400)
                state.value = true
            }
            20 -> {
                delay(1*2416)
                state.value = true
            }
            21 -> {
                delay(100)
                state.value = true
            }
            22 -> {
                delay(500)
                state.value = true
            }
            23 -> {
                delay(1000)
                state.value = true
            }
            24 -> {
                delay(1*2400)
                state.value = true
            }
            else -> {
                delay(5000)
                state.value = true
            }
        }
    }
}
