package app.drink.statistics

import androidx.lifecycle.ViewModelProvider
import java.time.LocalDate

/** The week view model of the statistics screen (the fragment's own, from its ViewModelStore). */
val DrinkStatisticsFragment.vm: WeekViewModel get() = ViewModelProvider(this)[WeekViewModel::class.java]

/** Shows the week starting at [date]. */
fun WeekViewModel.selectWeek(date: LocalDate) = loadWeek(date)
