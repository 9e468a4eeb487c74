package app.webbridge

import android.os.Parcelable

/**
 * What a web page reports when it is shown: analytics params, a bare tracker event, or a
 * help-center issue.
 */
sealed class WebEvent : Parcelable
