/*
 * Returns a value chosen by id. Most ids return a `ViewModelProvider.Factory`: the default factory
 * of the lazily resolved owner in `arg` if it has one, otherwise the factory of `host` cast to a
 * particular fragment or dialog. Ids 5 and 6 use `host` as a Context to open shared preferences or
 * a preferences DataStore file.
 */
package ui.viewmodel.factory

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.animation4.DiscoverVideoFragment
import app.debug.LoginFragment
import focus.TimerStatsFragment
import love.LoveDialog
import life.enerjoy.alarm.guide.GuideFragment
import life.enerjoy.alarm.guide.extend.GuideExtendAddTaskFragment
import life.enerjoy.alarm.guide.subscribe.GuideSubscribeFragment
import life.enerjoy.alarm.main.library.audio.meditation.MeditationDetailDialog
import life.enerjoy.alarm.main.library.audio.soundscape.SoundscapeDetailDialog

class DefaultFactoryLambda(
    private val id: Int,
    private val host: Any?,
    private val arg: Any?
) : () -> Any {

    // Factory of the lazily resolved owner, if it provides one
    @Suppress("UNCHECKED_CAST")
    private fun ownerFactory(): ViewModelProvider.Factory? =
        ((arg as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory

    /**
     * For the factory ids, `arg` must be a Lazy, because `ownerFactory` casts it and forces it
     * first. A `host` of the wrong type throws `ClassCastException`, but only when the owner
     * supplies no factory. Any id above 9 falls back to `GuideSubscribeFragment`.
     */
    override fun invoke(): Any = when (id) {
        0 -> ownerFactory() ?: (host as MeditationDetailDialog).defaultViewModelProviderFactory
        1 -> ownerFactory() ?: (host as DiscoverVideoFragment).defaultViewModelProviderFactory
        2 -> ownerFactory() ?: (host as SoundscapeDetailDialog).defaultViewModelProviderFactory
        3 -> ownerFactory() ?: (host as LoveDialog).defaultViewModelProviderFactory
        4 -> ownerFactory() ?: (host as GuideFragment).defaultViewModelProviderFactory
        // Here `arg` is the preferences name, opened in private mode, and no owner lookup happens.
        5 -> (host as Context).getSharedPreferences(arg as String, Context.MODE_PRIVATE)
        6 -> (host as Context).preferencesDataStoreFile((arg as q2.b).a)
        7 -> ownerFactory() ?: (host as GuideExtendAddTaskFragment).defaultViewModelProviderFactory
        8 -> ownerFactory() ?: (host as TimerStatsFragment).defaultViewModelProviderFactory
        9 -> ownerFactory() ?: (host as LoginFragment).defaultViewModelProviderFactory
        else -> ownerFactory() ?: (host as GuideSubscribeFragment).defaultViewModelProviderFactory
    }
}
