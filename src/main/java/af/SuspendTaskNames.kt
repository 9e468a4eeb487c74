@file:Suppress("ClassName")

package af

/** The merged suspend lambda of the settings and statistics screens (first-commit SuspendTaskLambda). */
typealias m_2 = account.settings.ui.SuspendTaskLambda
