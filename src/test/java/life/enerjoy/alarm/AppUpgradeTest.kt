package life.enerjoy.alarm

import alarmprefs.AlarmSettings
import androidx.test.core.app.ApplicationProvider
import java.io.File
import life.enerjoy.alarm.app.AlarmApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The first start after an update from version 168 (installed at 160), whose user's
 * consent is settled, flags the alarm settings migration and the legacy alarm notice and banner.
 * The process starts only after the test has put back what version 168 left on the phone.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppUpgradeTest {
    @Test
    fun anUpdateFromVersion168FlagsTheLegacyAlarm() {
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("life.enerjoy.alarm-dataDir").resolve("shared_prefs").toFile()
        prefs.mkdirs()
        fun launch(version: Int) = "{&quot;versionName&quot;:&quot;1.6&quot;,&quot;launchCount&quot;:4,&quot;versionCode&quot;:$version}"
        File(prefs, "launch_info.xml").writeText(
            """<map><string name="KEY_FIRST_LAUNCH_INFO">${launch(160)}</string><string name="KEY_LAST_LAUNCH_INFO">${launch(168)}</string></map>""",
        )
        // a phone outside the EEA: no consent needed
        File(prefs, "Gdpr.xml").writeText("""<map><int name="KEY_GDPR_USER_STATE" value="2" /></map>""")
        ApplicationProvider.getApplicationContext<AlarmApplication>()
        assertTrue(AlarmSettings.upgradeMigrationPending)
        assertTrue(AlarmSettings.legacyAlarmNotice && AlarmSettings.legacyAlarmBanner)
    }
}
