package me

/** The mood treatment dialog under the name the compiled lambdas cast to. */
typealias MoodTreatmentFragment = life.enerjoy.alarm.main.library.mood.galmetor.MoodTreatmentDialog
