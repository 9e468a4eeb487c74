/*
 * Packs three unrelated jobs into one Function1 that dispatches on kind, so it can be handed to
 * code that runs blocks with a single input. Database kinds expect a SQLiteConnection as input,
 * while the draw kind expects a DrawScope. The two secondary constructors decide which arguments
 * fill firstArg and secondArg.
 */
package app.habit3

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.sqlite.SQLiteConnection
import app.canvas.DrawBlockArgument

// Kind 0 deletes older actions, kind 1 reads their highest version,
// kind 2 fills the canvas with the color held in [limit] before running the draw block.
class DbActionBlock private constructor(
    val kind: Int,
    val limit: Long,
    val firstArg: Any,
    val secondArg: Any,
) : Function1<Any, Any> {

    /**
     * Database form: kind must be 0 or 1. Any other kind falls to the draw branch, whose casts
     * fail on these String arguments.
     */
    constructor(kind: Int, limit: Long, actionType: String, relatedId: String) : this(
        kind = kind,
        limit = limit,
        firstArg = actionType,
        secondArg = relatedId,
    )

    /**
     * Draw form always sets kind 2. Here limit carries the packed color bits that the draw branch
     * turns into a Color.
     */
    constructor(limit: Long, block: DrawScope.(DrawBlockArgument) -> Unit, context: DrawBlockArgument) : this(
        kind = 2,
        limit = limit,
        firstArg = block,
        secondArg = context,
    )

    override fun invoke(input: Any): Any {
        return when (kind) {
            0 -> {
                val actionType = firstArg as String
                val relatedId = secondArg as String
                val limitValue = limit
                val db = input as SQLiteConnection
                val statement = db.prepare(
                    "DELETE FROM Action WHERE action_type = ? AND related_id = ? AND action_id < ?"
                )
                // The statement is closed in finally, so a failing bind or step still releases it.
                try {
                    statement.bindText(1, actionType)
                    statement.bindText(2, relatedId)
                    // The comparison is strict: with limit 10, rows with action_id 1 to 9 for this
                    // type and related_id are deleted and row 10 is kept.
                    statement.bindLong(3, limitValue)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            1 -> {
                val actionType = firstArg as String
                val relatedId = secondArg as String
                val limitValue = limit
                val db = input as SQLiteConnection
                val statement = db.prepare(
                    "SELECT MAX(version) FROM Action WHERE action_type = ? AND related_id = ? AND action_id <= ?"
                )
                try {
                    statement.bindText(1, actionType)
                    statement.bindText(2, relatedId)
                    statement.bindLong(3, limitValue)
                    // If step() reports no row, the result is 0. Otherwise the Long column is
                    // narrowed to Int.
                    if (statement.step()) {
                        statement.getLong(0).toInt()
                    } else {
                        0
                    }
                } finally {
                    statement.close()
                }
            }

            else -> {
                val block = firstArg as Function2<
                    DrawScope,
                    DrawBlockArgument,
                    Unit,
                >
                val context = secondArg as DrawBlockArgument
                val drawScope = input as DrawScope
                val width = drawScope.size.width
                val height = drawScope.size.height
                // Taking the scope's full width and height makes the rectangle cover the whole
                // canvas.
                val rectSize = Size(width, height)
                drawScope.drawRect(
                    color = Color(limit.toULong()),
                    size = rectSize,
                )
                // The block runs after the rectangle, so whatever it draws appears on top of the
                // fill.
                block.invoke(drawScope, context)
                Unit
            }
        }
    }
}
