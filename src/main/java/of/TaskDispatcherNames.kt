@file:Suppress("ClassName")

package of

/** The merged no-argument action (first-commit TaskDispatcher; kind 18 closes the timer statistics). */
typealias t = pomodoro.ui.TaskDispatcher
