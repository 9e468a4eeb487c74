package app.ui.callbacks

import androidx.lifecycle.MutableLiveData
import app.alarm.vip.AlarmVipManager
import life.enerjoy.alarm.routine.data.configs.AlarmVipData
import java.io.File

// StartupTask's calls under the names its compiled form uses.

/** Whether the VIP data has been loaded (AlarmVipManager.loading; stage 15 sets it). */
internal val AlarmVipManager.vipDataLoaded: MutableLiveData<Boolean> get() = loading

/** The downloaded VIP data file of the current language. */
internal fun AlarmVipManager.vipDataFilePath(): String = getConfigPath()

/** The VIP data read from [file]. */
internal fun AlarmVipManager.readVipData(file: File): AlarmVipData = loadVipDataFromFile(file)

/** The VIP data shipped in the app's assets. */
internal fun AlarmVipManager.defaultVipData(): AlarmVipData = loadVipDataFromAssets()

/* The help sections' shared instances, as StartupTask lists them. */
internal val AlarmHelpSectionOne get() = app.helpcenter.AlarmHelpSectionOne.section
internal val AlarmHelpSectionTwo get() = app.helpcenter.AlarmHelpSectionTwo.section
internal val AlarmHelpSectionThree get() = app.helpcenter.AlarmHelpSectionThree.section
internal val AlarmHelpSectionFour get() = app.helpcenter.AlarmHelpSectionFour.section
internal val AlarmHelpSectionFive get() = app.helpcenter.AlarmHelpSectionFive.section
internal val AlarmHelpSectionSix get() = app.helpcenter.AlarmHelpSectionSix.section
internal val AlarmHelpSectionSeven get() = app.helpcenter.AlarmHelpSectionSeven.section
internal val TimerHelpSection get() = app.helpcenter.TimerHelpSection.section
