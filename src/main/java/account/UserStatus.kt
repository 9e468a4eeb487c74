package account

import app.util3.AppInfo
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** What the analytics events say about the user. */
object UserStatus {
    /** A user is new on the day the app was first installed. */
    fun isNewUser(): Boolean {
        val installed = AppInfo.getFirstInstallTime()
        if (installed <= 0L) return true
        val installDay = Instant.ofEpochMilli(installed).atZone(ZoneId.systemDefault()).toLocalDate()
        return !installDay.isBefore(LocalDate.now())
    }
}
