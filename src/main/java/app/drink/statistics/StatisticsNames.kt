package app.drink.statistics

import androidx.lifecycle.ViewModelProvider

/** The week view model of the statistics screen (the fragment's own, from its ViewModelStore). */
val DrinkStatisticsFragment.vm: WeekViewModel get() = ViewModelProvider(this)[WeekViewModel::class.java]
