package sqltasks

import androidx.sqlite.SQLiteStatement
import kotlin.coroutines.Continuation

/** Binds [value] (as parameter 1) to [statement] and steps it. [kind] tells the callers apart. */
class QueryStep(val statement: SQLiteStatement, val value: Long?, completion: Continuation<*>?, val kind: Int) {
    fun run(): Boolean {
        if (value == null) statement.bindNull(1) else statement.bindLong(1, value)
        return statement.step()
    }
}

/** Runs [step] on a writer connection. [kind] tells the callers apart. */
class WriteStep(val step: QueryStep, completion: Continuation<*>?, val kind: Int) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = step.run()
}
