package app.widget.compose

/** The compose string helpers (getPluralString) under the name the challenge screen uses. */
typealias ComposeWidgetUtils = android.support.v4.media.session.AppUtils
