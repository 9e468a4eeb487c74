package app.edits

/** The preferences edit that back-fills missing habit records up to a day (DbQueryFunction type 20). */
typealias EditAction = alarm.habit.edit.DbQueryFunction
