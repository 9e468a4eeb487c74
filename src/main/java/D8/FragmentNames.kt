@file:Suppress("ClassName")

package D8

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import app.compose.compose

/** Fragment helpers of the compiled fragments. */
object FragmentHelpers {
    /** BackHandler(enabled, onBack); [defaults] bit 1 leaves enabled at its default (true). */
    @JvmStatic
    fun backHandler(changed: Int, defaults: Int, onBack: () -> Unit, composer: androidx.compose.runtime.Composer, enabled: Boolean) {
        composer.compose {
            androidx.activity.compose.BackHandler(if (defaults and 1 != 0) true else enabled, onBack)
        }
    }

    /** The fragment's view model of [viewModelClass] from the store, extras and factory producers. */
    @JvmStatic
    fun <VM : ViewModel> viewModels(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> Any,
        extrasProducer: () -> Any,
        factoryProducer: () -> Any,
    ): Lazy<VM> = fragment.createViewModelLazy(
        viewModelClass,
        { storeProducer() as ViewModelStore },
        { extrasProducer() as CreationExtras },
        { factoryProducer() as ViewModelProvider.Factory },
    )

    /** A ComposeView showing [content] (a compiled composable lambda). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun composeView(context: Context, content: Any): ComposeView =
        ComposeView(context).apply { setContent(content as @Composable () -> Unit) }

    /** The same for a composable lambda written in source (`composeView(context) { Content() }`). */
    @JvmStatic
    fun composeView(context: Context, content: @Composable () -> Unit): ComposeView =
        ComposeView(context).apply { setContent(content) }
}
