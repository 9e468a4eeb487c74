package appscope

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

/** The view model of the screen that shows this one (its parent fragment): an editor step shares its editor's. */
inline fun <reified VM : ViewModel> Fragment.appViewModels(): Lazy<VM> = viewModels<VM>({ requireParentFragment() })
