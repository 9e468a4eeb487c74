package app.crash

import reflect.TypeToken

/**
 * Subclassing keeps CrashInfo as a runtime type argument for crashInfoStorage.
 */
internal class CrashInfoTypeToken : TypeToken<CrashInfo>()
