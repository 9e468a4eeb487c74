/*
 * Either builds a Media3 PlayerView bound to a controller's player or runs a parameterized update
 * of one habit's goal columns on a SQLite connection. invoke ignores its input in the player mode
 * and requires a SQLiteConnection in the update mode. The private constructor stores a variant
 * tag, and each public constructor fills the shared fields with its own values, so the field names
 * describe only the player mode.
 */
package app.ui.player

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.media3.ui.PlayerView
import androidx.sqlite.SQLiteConnection
import app.image.VideoController
import androidx.room.util.getTotalChangedRows

class PlayerViewFactory private constructor(
    val variant: Int,
    val useController: Boolean,
    val context: Any?,
    val host: Any?,
    val resizeMode: Int,
    val shutterColor: Long
) : (Any) -> Any {

    /**
     * Update mode (variant 1) stores goalSwitch in useController, goalType in context, goalUnit in
     * host, goalTarget in resizeMode and habitId in shutterColor.
     */
    constructor(goalTarget: Int, habitId: Long, goalType: String?, goalUnit: String?, goalSwitch: Boolean) :
        this(1, goalSwitch, goalType, goalUnit, goalTarget, habitId)

    constructor(context: Context, useController: Boolean, shutterColor: Long, resizeMode: Int, host: VideoController) :
        this(0, useController, context, host, resizeMode, shutterColor)

    override fun invoke(input: Any): Any {
        return when (variant) {
            0 -> {
                val context = this.context as Context
                val host = this.host as VideoController
                PlayerView(context).apply {
                    this.useController = this@PlayerViewFactory.useController
                    // Keeps the displayed content visible when the player is reset instead of
                    // falling back to the shutter.
                    this.setKeepContentOnPlayerReset(true)
                    // shutterColor holds a packed Compose color value, which is converted to an
                    // ARGB int for the view.
                    this.setShutterBackgroundColor(Color(shutterColor.toULong()).toArgb())
                    this.resizeMode = this@PlayerViewFactory.resizeMode
                    this.player = host.player
                }
            }
            else -> {
                // Updates the goal settings of one habit and returns the number of changed rows
                val goalSwitch = useController
                val goalType = context as String?
                val goalUnit = host as String?
                val goalTarget = resizeMode
                val habitId = shutterColor
                val connection = input as SQLiteConnection
                val statement = connection.prepare("UPDATE TaskList SET goalSwitch = ?, goalType = ?, goalUnit = ?, goalTarget = ? WHERE habitID = ?")
                try {
                    // The boolean is stored as 1 or 0.
                    statement.bindLong(1, if (goalSwitch) 1L else 0L)
                    // Absent text values are bound as SQL NULL rather than as text.
                    if (goalType == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, goalType)
                    }
                    if (goalUnit == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, goalUnit)
                    }
                    statement.bindLong(4, goalTarget.toLong())
                    statement.bindLong(5, habitId)
                    statement.step()
                    // The result is the changed-row count that Room's helper reads from the
                    // connection after the single step, e.g. 0 when no row has that habitID.
                    androidx.room.util.getTotalChangedRows(connection)
                } finally {
                    // The statement is closed even when binding or stepping throws.
                    statement.close()
                }
            }
        }
    }
}
