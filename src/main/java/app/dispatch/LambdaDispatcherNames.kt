package app.dispatch

import androidx.fragment.app.Fragment
import androidx.compose.runtime.MutableState

/** The context of the fragment (requireContext). */
fun Fragment.r() = requireContext()

/** The content type of a list row ([kind] picks it): the row item's class. */
class ItemTypeLambda(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass
}

/** A composable of [state] ([kind] picks it). */
class StateContentLambda(val kind: Int, val state: MutableState<Any?>?)

/** The edit command handler of a text field's session. */
class EditCommandLambda(val processor: Any?, val onValueChange: Any?, val sessionRef: Any?, val kind: Int)

/** The value of a captured Int (Ref.IntRef.element). */
var kotlin.jvm.internal.Ref.IntRef.a: Int
    get() = element
    set(value) { element = value }

/** Kotlin's string helpers in their compiled static form. */
object StringsKt {
    /** Whether [a] equals [b] ([ignoreCase]: ignoring case). */
    @JvmStatic
    fun z(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}

/** The event line of an analytics event (LogFormat.eventMessage). */
fun logging.LogFormat.describe(event: String, prefix: String, name: String, label: String, params: Map<String, Any?>?): String =
    eventMessage(event, prefix, name, label, params)

/** A colour from its red, green, blue and alpha parts (0-255) as a packed Compose colour. */
fun colors.Colors.rgba(red: Int, green: Int, blue: Int, alpha: Int): Long =
    androidx.compose.ui.graphics.Color(red, green, blue, alpha).value.toLong()

/** The crash log, where event lines go. */
val com.google.firebase.crashlytics.FirebaseCrashlytics.tracker: com.google.firebase.crashlytics.FirebaseCrashlytics get() = this

/** The result of the avatar clip (the clip events). */
val life.enerjoy.alarm.module.account.settings.UserAvatarClipFragment.clipResult get() = ClipResult(resultHolder)

/** The avatar clip's results, observed for a composable's owner. */
class ClipResult(private val events: androidx.lifecycle.LiveData<Any>) {
    fun observe(owner: androidx.lifecycle.LifecycleOwner?, observer: androidx.lifecycle.Observer<Any?>) =
        events.observe(owner!!, observer)
}

/** The id of a habit ([RoomHabit.habitID]). */

/** Records an action of the user (util.ActionCounter.onAction). */
fun util.ActionCounter.record(name: String) = onAction(name)

/** Observes the live value with [observer] for as long as it is not removed (LiveData.observeForever). */
@Suppress("UNCHECKED_CAST")
fun androidx.lifecycle.LiveData<*>.f(observer: androidx.lifecycle.Observer<*>) =
    (this as androidx.lifecycle.LiveData<Any?>).observeForever(observer as androidx.lifecycle.Observer<Any?>)
