package habitlog

import app.util3.Logger2

/** The habit editor's debug log. */
@JvmField
val editLogger: Logger2.Log = Logger2.Log("HabitEdit")
