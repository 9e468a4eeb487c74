package app.navigation

import androidx.navigation.NavDeepLink

/** A navigation deep link for a uri pattern, with an optional action and mime type. */
fun DeepLink(uriPattern: String, action: String?, mimeType: String?): NavDeepLink =
    NavDeepLink.Builder().setUriPattern(uriPattern).apply {
        if (!action.isNullOrEmpty()) setAction(action)
        if (mimeType != null) setMimeType(mimeType)
    }.build()
