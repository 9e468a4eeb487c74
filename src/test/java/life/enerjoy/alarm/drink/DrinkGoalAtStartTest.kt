package life.enerjoy.alarm.drink

import androidx.test.core.app.ApplicationProvider
import app.progress2.DrinkDataManager
import life.enerjoy.alarm.app.AlarmApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * AlarmApplication's OfferManager lines, which load the drink rule: the app's start
 * takes up the drink goal an earlier run stored, so the hydration tracker keeps it after a restart.
 */
@RunWith(RobolectricTestRunner::class)
class DrinkGoalAtStartTest {
    @Test
    fun theStartLoadsTheStoredDrinkGoal() {
        val app = ApplicationProvider.getApplicationContext<AlarmApplication>()
        // the goal an earlier run stored; that run's process, which held it in memory, is gone
        val rule = DrinkDataManager.createDefaultRule().copy(target = 2400)
        DrinkDataManager.store().insertRule(rule)
        DrinkDataManager.rule = null
        // the next start
        app.onCreate()
        assertEquals(2400, DrinkDataManager.rule?.target)
    }

    /** The drink store outlives the test: leave it empty for the next. */
    @After
    fun clear() = DrinkDataManager.reset()
}
