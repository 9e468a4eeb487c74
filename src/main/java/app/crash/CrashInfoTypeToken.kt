/*
 * Captures the full CrashInfo type for Gson-based deserialization.
 */
package app.crash

import com.google.gson.reflect.TypeToken

internal class CrashInfoTypeToken : TypeToken<CrashInfo>()
