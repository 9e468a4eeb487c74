package alarm.habit.edit

import app.context.AppContext
import life.enerjoy.alarm.R

/** The toast of a refused record delete (app.ui.Toasts in the first commit's imports). */
internal object Toasts {
    fun showDeleteFailed() = app.toast.Toasts.show(AppContext.get().getString(R.string.delete_failed))
}
