/*
 * Runs one age-signal query through ValvoLixClient, suspends until its Task settles, and turns the
 * result into a ValvoLixPayload of JSON and label strings that sendDevEvent forwards to
 * BrinoTor.trackEvent. The Task is either already failed or completed through a
 * TaskCompletionSource given to the service. Each result field is read separately, so a missing
 * field becomes an empty string.
 */
package valvoLix

import android.content.Context
import android.os.Build
import app.brinotor.BrinoTor
import com.google.android.gms.internal.playcore_age_signals.zzr
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.agesignals.AgeSignalsException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import playsignals.ValvoLixCallbackAdapter
import playsignals.ValvoLixClient
import playsignals.ValvoLixResultHolder
import registry.ScopeRegistry
import requests.AgeCheckRequest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.resume

object ValvoLixChecker {
    @Volatile
    var initialized: Boolean = false

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Null gives an empty string; otherwise the day is taken in UTC, so the device's time zone
     * never shifts the date.
     */
    fun formatApprovalDate(date: Date?): String {
        if (date == null) {
            return ""
        }
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }

    /**
     * Keys follow payload position, so the argument order in checkValvoLix decides which key each
     * value lands under.
     */
    fun sendDevEvent(payload: ValvoLixPayload) {
        val setOf = mapOf(
            "type" to "SB2420Test",
            "msg" to payload.msg,
            "msg2" to payload.msg2,
            "msg3" to payload.msg3,
            "msg4" to payload.msg4,
            "msg5" to payload.msg5
        )
        BrinoTor.trackEvent("DevEvent", setOf)
    }

    /**
     * A failed Task makes the suspension throw, so the field reads below run only after success.
     */
    suspend fun checkValvoLix(context: Context): ValvoLixPayload {
        val valvoLixClient = ValvoLixClient(context)
        ScopeRegistry(3)
        val request = AgeCheckRequest()
        val service = valvoLixClient.service
        val task: Task<ValvoLixResultHolder>
        // No service fails with code -2; with a service, zzr.zza(context) below 82380000 fails
        // with -6.
        if (service != null) {
            if (zzr.zza(context) < 82380000) {
                ValvoLixClient.logger.zza("onError(%d)", -6)
                task = Tasks.forException(AgeSignalsException(-6))
            } else {
                // The awaited Task is source.task, so it settles only when a holder of source sets
                // a result or exception.
                val source = TaskCompletionSource<ValvoLixResultHolder>()
                service.zzt(ValvoLixCallbackAdapter(valvoLixClient, source, source, request), source)
                task = source.task
            }
        } else {
            ValvoLixClient.logger.zza("onError(%d)", -2)
            task = Tasks.forException(AgeSignalsException(-2))
        }

        // Failure goes through CoroutineTaskListener.onFailure, which resumes with the exception.
        val result2 = suspendCancellableCoroutine<ValvoLixResultHolder> { continuation ->
            task.addOnSuccessListener { value -> continuation.resume(value) }
            task.addOnFailureListener(CoroutineTaskListener(continuation))
        }

        // Each field is read on its own; a failing read becomes null.
        val status: Int? = runCatching { result2.userStatus }.getOrNull()
        val ageLower: Int? = runCatching { result2.ageLower }.getOrNull()
        val ageUpper: Int? = runCatching { result2.ageUpper }.getOrNull()
        val approvalDate: Date? = runCatching { result2.mostRecentApprovalDate }.getOrNull()
        val installId: String? = runCatching { result2.installId }.getOrNull()

        // Any other non-null code is kept as its number, e.g. 7 gives "7"; null gives "".
        val str3: String = when (status) {
            0 -> "VERIFIED"
            5 -> "DECLARED"
            1 -> "SUPERVISED"
            2 -> "SUPERVISED_APPROVAL_PENDING"
            3 -> "SUPERVISED_APPROVAL_DENIED"
            4 -> "UNKNOWN"
            else -> status?.toString() ?: ""
        }

        // Lower 13 with no upper gives "13+", upper 17 alone gives "0-17", both give "13-17".
        val str4: String = if (ageLower == null && ageUpper == null) {
            ""
        } else if (ageLower != null && ageUpper == null) {
            "$ageLower+"
        } else if (ageLower == null) {
            "0-$ageUpper"
        } else {
            "$ageLower-$ageUpper"
        }

        // Missing values are stored as empty strings, not JSON null.
        val obj38 = JSONObject().put("userStatus", str3)
            .put("userStatusRaw", status?.toString() ?: "")
            .put("ageLower", ageLower?.toString() ?: "")
            .put("ageUpper", ageUpper?.toString() ?: "")
            .put("mostRecentApprovalDate", formatApprovalDate(approvalDate))
            .toString()

        // installId itself is not stored, only whether it is non-blank and its length, e.g. null
        // gives "false" and "0".
        val obj44 = JSONObject().put("trigger", "appactive")
            .put("sdk", "PlayValvoLix")
            .put("availability", "available")
            .put("isFakeResult", false)
            .put("systemVersion", Build.VERSION.RELEASE)
            .put("sdkInt", Build.VERSION.SDK_INT)
            .put("userStatus", str3)
            .put("userStatusRaw", status?.toString() ?: "")
            .put("ageLower", ageLower?.toString() ?: "")
            .put("ageUpper", ageUpper?.toString() ?: "")
            .put("ageRangeLabel", str4)
            .put("mostRecentApprovalDate", formatApprovalDate(approvalDate))
            .put("installIdPresent", (!installId.isNullOrBlank()).toString())
            .put("installIdLength", (installId?.length ?: 0).toString())
            .toString()

        val availability = "available"
        // obj44 becomes msg, availability msg2, the status label msg3, the range label msg4 and
        // obj38 msg5.
        return ValvoLixPayload(obj44, availability, str3, str4, obj38)
    }
}
