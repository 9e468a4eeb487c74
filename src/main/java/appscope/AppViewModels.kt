package appscope

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel

/** A view model shared by all screens of the activity (one instance per activity). */
inline fun <reified VM : ViewModel> Fragment.appViewModels(): Lazy<VM> = activityViewModels<VM>()
