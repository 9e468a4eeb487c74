package app.ui.action

/** The click action of a Glance node (ActionModifier). */
typealias ActionItem = androidx.glance.action.ActionModifier

/** A Glance action. */
typealias ActionGroup = androidx.glance.action.Action
