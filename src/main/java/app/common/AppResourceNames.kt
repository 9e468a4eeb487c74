package app.common

/** The app string [resId] (getStringRes), under the short name some callers use. */
fun AppResources.string(resId: Int): String = getStringRes(resId)
