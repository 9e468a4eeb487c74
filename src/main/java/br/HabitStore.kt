package br

/** The habit repository (habit database: habits and their day records). */
typealias HabitStore = app.habit3.HabitRoutineRepository
