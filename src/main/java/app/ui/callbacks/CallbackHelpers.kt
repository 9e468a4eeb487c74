package app.ui.callbacks

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.compose.runtime.State
import android.support.v4.media.session.a_2
import app.dialog.BaseDialogFragment

/** The live data's current value. */
fun <T> LiveData<T>.current(): T? = value

/** Shows [dialog] with [args] ([mask] is the compiled default-argument mask). */
fun BaseDialogFragment.Companion.showWithArgs(dialog: BaseDialogFragment, args: Bundle?, mask: Int): Boolean =
    show2(dialog, args, mask)

/** A number state read as an Int (R8 `t`). */
fun a_2.t(state: State<Any?>): Int = (state.value as Number).toInt()

/** Adds one migration to the database builder. */
fun <T : androidx.room.RoomDatabase> androidx.room.RoomDatabase.Builder<T>.addMigration(migration: androidx.room.migration.Migration): androidx.room.RoomDatabase.Builder<T> =
    addMigrations(migration)
