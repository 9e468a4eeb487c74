/*
 * Runs one unit of startup or page work, selected by the integer stage fixed at construction and
 * carried out when run() is called. Most stages send page-view events to BrinoTor,
 * AnalyticsHelper, or both. Others clear and reload the reflection database, prefetch help-center
 * videos, parse bundled YAML and JSON assets, choose VIP data from a file or from assets, push
 * currency balances, or refresh challenge badges. Instances hold no state beyond stage. Most
 * stages return Unit, but two hand back a value.
 */
package app.ui.callbacks

import androidx.room.RoomDatabase
import android.view.Choreographer
import app.alarm.vip.AlarmVipManager
import app.core.GsonHolder
import app.core.VideoCache
import app.core.downloadVideo
import app.brinotor.BrinoTor
import app.challenge.ChallengeBadgeManager
import app.helpcenter.AlarmHelpSectionFive
import app.helpcenter.AlarmHelpSectionFour
import app.helpcenter.AlarmHelpSectionOne
import app.helpcenter.AlarmHelpSectionSeven
import app.helpcenter.AlarmHelpSectionSix
import app.helpcenter.AlarmHelpSectionThree
import app.helpcenter.AlarmHelpSectionTwo
import app.helpcenter.GeneralHelpSection
import app.helpcenter.ItemListBase
import app.helpcenter.QuestionItem
import app.helpcenter.TimerHelpSection
import app.helpcenter.VideoAnswer
import app.helpcenter.VideoItem
import app.habit3.HabitRoutineRepository
import timber.log.Timber
import app.period.ChallengeType
import app.progress2.DrinkDataManager
import app.util2.AppUtils
import app.util3.Logger2
import app.context.AppContext
import analytics.AnalyticsHelper
import asset.currency.CurrencyStore
import errors.IteratorErrors
import debug.DebugFlags
import observers.ObserverRegistry
import routine.configs.EmojiDataTypeToken
import routine.configs.RoutineDataStore
import life.enerjoy.alarm.R
import life.enerjoy.alarm.routine.data.configs.EmojiData
import org.yaml.snakeyaml.Yaml
import java.io.File
import java.io.InputStream

/**
 * Runs one of several background tasks, selected by [stage].
 */
class StartupTask(private val stage: Int) {
    /**
     * Stages 0 through 28 are matched explicitly, and any other number, negatives included, falls
     * to the else branch. Only stages 8 and 19 return early with a value; the rest reach the final
     * Unit. Stages 12 and 15 catch their exceptions, and stage 20 catches them unless
     * DebugFlags.isDebug is set. Every other stage lets exceptions reach the caller.
     */
    fun run(): Any? {
        when (stage) {
            0 -> {
                // Reading value forces the lazy, so the first stage-0 run creates the database.
                // The cast throws ClassCastException if the value is not a RoomDatabase.
                val reflectDb = ReflectionCache.databaseLazy.value
                (reflectDb as RoomDatabase).clearAllTables()
                // Records load only after every table has been cleared, so the load starts from
                // empty tables.
                ReflectionCache.loadRecords()
            }
            1 -> {
                BrinoTor.trackEvent("Hydration_tracker_page_viewed")
                AnalyticsHelper.logEvent("hydration_tracker_page_viewed")
            }
            2 -> {
                BrinoTor.trackEvent("Hydration_tracker_settings_page_viewed")
            }
            3 -> {
                // The guide events fire only when no drink rule exists yet. With a rule present,
                // this stage does nothing.
                val hasRule: Boolean = DrinkDataManager.hasRule()
                if (!hasRule) {
                    AnalyticsHelper.logEvent("hydration_guide_page_viewed")
                    BrinoTor.trackEvent("Hydration_guide_page_viewed")
                }
            }
            4 -> {
                // Nine sections are walked. The first eight come from each object's section
                // property, while GeneralHelpSection is passed itself.
                for (section in listOf(
                    AlarmHelpSectionOne.section,
                    AlarmHelpSectionTwo.section,
                    AlarmHelpSectionThree.section,
                    AlarmHelpSectionFour.section,
                    AlarmHelpSectionFive.section,
                    AlarmHelpSectionSix.section,
                    AlarmHelpSectionSeven.section,
                    TimerHelpSection.section,
                    GeneralHelpSection
                )) {
                    // A section matching neither type is skipped without any effect.
                    when (section) {
                        is ItemListBase -> {
                            for (item in section.itemList) {
                                // Non-video items are skipped, so one download starts per
                                // VideoItem in the list.
                                if (item !is VideoItem) continue
                                // The success callback is empty and the failure callback only
                                // prints the stack trace.
                                VideoCache.downloadVideo(
                                    "https://cdn.example/health/alarm-a/helpcenter/help_center_widget.mp4",
                                    false,
                                    {},
                                    { it.printStackTrace() }
                                )
                            }
                        }
                        is QuestionItem -> {
                            for (answer in section.answers) {
                                if (answer !is VideoAnswer) continue
                                // Each VideoAnswer is fetched from its own uri, with the same
                                // empty success and print-only failure callbacks.
                                VideoCache.downloadVideo(answer.uri, false, {}, { it.printStackTrace() })
                            }
                        }
                    }
                }
            }
            // Stages 5 and 6 both show the unknown-login-error string with duration argument 0 on
            // the main context.
            5 -> { app.util.showToast(R.string.login_error_unknown, 0, AppContext.getMainContext()) }
            6 -> { app.util.showToast(R.string.login_error_unknown, 0, AppContext.getMainContext()) }
            7 -> { }
            // Returns straight out of run, skipping the final Unit.
            8 -> { return AppUtils.loadAttribution() }
            9 -> { AnalyticsHelper.logEvent("streak_mainpage_viewed") }
            10 -> {
                AnalyticsHelper.logEvent("alltasks_page_viewed")
                BrinoTor.trackEvent("Alltasks_page_viewed")
            }
            11 -> { }
            12 -> {
                // Declared outside the try so that finally can close the stream whichever step
                // failed. It stays null if open itself threw, and the safe call covers that.
                var iS: InputStream? = null
                try {
                    iS = AppContext.getMainContext().assets.open("tt_config_mock.yaml")

                    // The parsed map is not kept. The stage only checks that the asset opens and
                    // parses, then logs success or the exception message.
                    Yaml().load<Map<String, Any>>(iS)
                    Timber.tag("AppTestSolution").d("init: success")
                } catch (e: Exception) {
                    HashMap<String, Any>()
                    Timber.tag("AppTestSolution").d("init: exception=" + e.message)
                } finally {
                    iS?.close()
                }
            }
            13 -> {
                AnalyticsHelper.logEvent("influencer_code_page_viewed")
                BrinoTor.trackEvent("Influencer_Code_Page_Viewed")
            }
            14 -> {
                BrinoTor.trackEvent("Spin_Rule_Page_Viewed")

                AnalyticsHelper.logEvent("spin_rule_page_viewed")
            }
            15 ->{ // Load VIP data, preferring the file copy unless it is older than the default
                try {
                    val configFile = File(AlarmVipManager.getConfigPath())
                    // A missing path or a directory counts as no file, which sends control to the
                    // asset-only branch.
                    val file = if (configFile.exists() && configFile.isFile) configFile else null
                    if (file != null) {
                        if (DebugFlags.enabled) {
                            Logger2.forTag("ALMDataManager")
                        }
                        val fileData = AlarmVipManager.loadVipDataFromFile(file)
                        val defaultData = AlarmVipManager.loadVipDataFromAssets()
                        // Ties go to the file. For example, file version 3 against asset version 3
                        // keeps the file copy, while 2 against 3 picks the asset data.
                        val useFileData = fileData.version >= defaultData.version
                        if (DebugFlags.enabled) {
                            Logger2.forTag("ALMDataManager")
                            fileData.version
                            defaultData.version
                        }
                        if (useFileData) {
                            if (DebugFlags.enabled) {
                                Logger2.forTag("ALMDataManager")
                            }
                            AlarmVipManager.vipData.set(fileData)
                        } else {
                            if (DebugFlags.enabled) {
                                Logger2.forTag("ALMDataManager")
                            }
                            AlarmVipManager.vipData.set(defaultData)
                        }
                    } else {
                        if (DebugFlags.enabled) {
                            Logger2.forTag("ALMDataManager")
                        }
                        AlarmVipManager.vipData.set(AlarmVipManager.loadVipDataFromAssets())
                        AlarmVipManager.loadVipDataFromAssets()
                    }
                    if (DebugFlags.enabled) {
                        Logger2.forTag("ALMDataManager")
                    }
                } catch (e: Exception) {
                    if (DebugFlags.enabled) {
                        Logger2.forTag("ALMDataManager")
                    }
                }
                // This runs after the try/catch, so observers see loading set to true even when
                // reading threw and vipData was left unchanged.
                AlarmVipManager.loading.postValue(true)
            }
            16 -> {
                BrinoTor.trackEvent("LoginRegistration_Page_Viewed")
            }
            17 -> {
                BrinoTor.trackEvent("Login_Page_Viewed")
            }
            18 ->{
                BrinoTor.trackEvent("EmailRegistration_Page_Viewed")
            }
            19 -> {
                // Returns the calling thread's Choreographer. getInstance throws if that thread
                // has no Looper.
                return Choreographer.getInstance()
            }
            20 ->{
                try {
                    // use closes the reader when the block ends, including when parsing throws.
                    AppContext.getMainContext().assets.open("Jsons/HabitIcon.json").bufferedReader().use { reader ->
                        var emojiData = EmojiData()
                        try {
                            // EmojiDataTypeToken supplies the generic type Gson needs. A null
                            // result, as Gson gives for empty input, keeps the empty default.
                            val parsed = GsonHolder.gson().fromJson<EmojiData>(reader, EmojiDataTypeToken().type)
                            if (parsed != null) {
                                emojiData = parsed
                            }
                        } catch (e: Exception) {
                            // Fall back to the empty default data
                        }
                        // Categories are always assigned, so a parse failure replaces any earlier
                        // categories with those of an empty EmojiData.
                        RoutineDataStore.emojiCategories = emojiData.categories
                    }
                } catch (e: Exception) {
                    // A failure to open or read the asset is rethrown only in debug. Otherwise the
                    // categories keep their previous value.
                    if (DebugFlags.isDebug) throw e
                }
            }
            21, 22, 23 -> {
                // Stages 21, 22 and 23 all run the same settings update.
                HabitRoutineRepository.updateSettings()
            }
            24 -> {
                // postValue lets this run off the main thread. Each balance is looked up once by
                // its key.
                CurrencyStore.diamondCount.postValue(CurrencyStore.balanceOf("diamond"))
                CurrencyStore.lotteryTicketCount.postValue(CurrencyStore.balanceOf("lottery_ticket"))
            }
            25 -> {
                AnalyticsHelper.logEvent("challenge_tab_viewed")

                BrinoTor.trackEvent("Challenge_Tab_Viewed")
            }
            26 ->{
                BrinoTor.trackEvent("Videopage_Readfullarticle_Viewed")
            }
            27 ->{
                // Any registered observer is treated as an error here
                val iterator = ObserverRegistry.observers.iterator()
                // Only whether a first element exists is checked. A non-empty registry throws, and
                // an empty one lets the stage finish with Unit.
                if (iterator.hasNext()) {
                    throw IteratorErrors.unexpectedElement(iterator)
                }
            }
            28 -> {
                // Stage 28 refreshes PrivaTro, while the else branch below refreshes CampusGlowup
                // for every unmatched stage.
                ChallengeBadgeManager.refreshChallenge(ChallengeType.PrivaTro)
            }
            else -> {
                ChallengeBadgeManager.refreshChallenge(ChallengeType.CampusGlowup)
            }
        }
        return Unit
    }
}
