/*
 * Overloads of ViewModelFactory, each returning a ViewModelProvider.Factory that builds one fixed
 * ViewModel type from a captured argument. Kotlin picks the overload by the argument's type:
 * ChallengeType, DisplayStyle, GoalCountUnit or GoalSettings.
 */
package subscribe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.alarm.edit.GoalCountUnit
import app.alarm.edit.GoalSettings
import app.alarm.edit.TimerSettingsViewModel
import app.alarm.edit.UnitPickerViewModel
import app.challenge.ChallengeViewModel
import app.period.ChallengeType
import app.subscription.DisplayStyle

fun ViewModelFactory(type: ChallengeType): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
        /**
         * create ignores modelClass, so callers must request this ViewModel or a supertype. The
         * unchecked cast only fails where the result is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ChallengeViewModel(type) as T
    }
}

fun ViewModelFactory(style: DisplayStyle): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
        /**
         * Every create call captures the same style, so each new ProductViewModel reads the same
         * remote-config field.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ProductViewModel(style) as T
    }
}

fun ViewModelFactory(initUnit: GoalCountUnit): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            UnitPickerViewModel(initUnit) as T
    }
}

fun ViewModelFactory(initSettings: GoalSettings): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            TimerSettingsViewModel(initSettings) as T
    }
}
