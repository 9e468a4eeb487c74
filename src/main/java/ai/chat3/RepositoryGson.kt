package ai.chat3

import app.habit3.HabitRoutineRepository
import com.google.gson.Gson

/** The routine repository's Gson, under the getter name the AI chat parsers call. */
fun HabitRoutineRepository.getGson(): Gson = getGson()
