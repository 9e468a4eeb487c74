package life.enerjoy.alarm.main

import androidx.lifecycle.ViewModelProvider
import shared.SharedViewModel

/** The activity's shared view model. */
fun MainActivity.sharedModel(): SharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]
