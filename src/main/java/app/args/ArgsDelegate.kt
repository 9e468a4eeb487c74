package app.args

import androidx.fragment.app.Fragment
import app.habit.GoalTimerArgs
import kotlin.reflect.KProperty

/** Reads a screen's arguments from its fragment's bundle; kind 0 is the goal timer's ([GoalTimerArgs]). */
class ArgsDelegate(val kind: Int) {
    operator fun getValue(fragment: Fragment, property: KProperty<*>): GoalTimerArgs =
        GoalTimerArgs(fragment.arguments?.getString("source"))
}
