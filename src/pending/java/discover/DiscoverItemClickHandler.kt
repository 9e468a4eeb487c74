package discover

import A5.Outlines
import Ib.CoroutineBuilders
import Ib.CoroutineScope
import Rg.ContentEvents
import Uc.RemoteConfig
import Ug.MessageFlowHolder
import V4.Bundles
import W2.EventMaps
import Zc.BaseDialogFragment
import galmetor.promo.MentalTherapyTracker
import galmetor.promo.TestScene
import app.webbridge.ParamsEvent
import app.webbridge.WebPageEvent
import com.bumptech.glide.Logs
import app.galmetor.QuizType
import items.CommonItem
import items.DiscoverEntry
import items.DiscoverItem
import items.ImageItem
import items.LongGraphItem
import items.WebTestItem
import life.enerjoy.alarm.routine.discover.DiscoverDetailDialog
import life.enerjoy.alarm.web.WebDialog
import app.core2.ConfigResult
import org.json.JSONObject

// Click handler for discover entries; kind 0 and the other kinds differ in the launch variant
// and in whether the web dialog captures back presses.
class DiscoverItemClickHandler(
    val scope: CoroutineScope,
    val callback: MessageFlowHolder,
    val host: ConfigResult,
    val kind: Int
) : Function1<DiscoverEntry, Unit> {
    /**
     * Dispatches on kind first, then on entry type. The two kind branches differ only in the last
     * DiscoverItemLaunch argument (0 or 2) and in "capture_back" on the web dialog.
     */
    override fun invoke(entry: DiscoverEntry) {
            when (kind) {
                0 -> {
                    when (entry) {
                        is ImageItem -> {
                            // Logged before the launch, so the event is sent whatever the launched
                            // work does later.
                            val map = EventMaps.paramsOf("routineID", entry.data.id, "Discovery_Cover_Clicked", "name")
                            val message = Outlines.eventMessage(
                                "Discovery_Cover_Clicked",
                                "event: ",
                                "Discovery_Cover_Clicked",
                                "message",
                                map
                            )
                            Logs.instance().logger.log(message)
                            // Runs in the handler's own scope. The last DiscoverItemLaunch
                            // argument is 0 here and 2 in the other kind branch.
                            CoroutineBuilders.launch(
                                scope,
                                null,
                                null,
                                DiscoverItemLaunch(entry, callback, host, scope, null, 0),
                                3
                            )
                        }
                        is DiscoverItem -> {
                            // This when is used as a value with no else, so it compiles only while
                            // LongGraphItem and CommonItem are the only DiscoverItem subtypes.
                            val title = when (entry) {
                                is LongGraphItem -> entry.data.title
                                is CommonItem -> entry.data.title
                            }
                            val map = EventMaps.paramsOf("Name", title, "Discover_Article_Clicked", "name")
                            val message = Outlines.eventMessage(
                                "Discover_Article_Clicked",
                                "event: ",
                                "Discover_Article_Clicked",
                                "message",
                                map
                            )
                            Logs.instance().logger.log(message)
                            // The whole entry goes into the bundle under "image_text"; no other
                            // arguments are passed.
                            BaseDialogFragment.show(
                                DiscoverDetailDialog(),
                                Bundles.bundleOf("image_text" to entry)
                            )
                        }
                        is WebTestItem -> {
                            val data = entry.data
                            // A web test click logs the same cover event as an image click, keyed
                            // by data.id.
                            val map = EventMaps.paramsOf("routineID", data.id, "Discovery_Cover_Clicked", "name")
                            val message = Outlines.eventMessage(
                                "Discovery_Cover_Clicked",
                                "event: ",
                                "Discovery_Cover_Clicked",
                                "message",
                                map
                            )
                            Logs.instance().logger.log(message)
                            // Page params are fixed to appType "android" plus the routine id. For
                            // id 7 the string holds appType "android" and routineID 7.
                            val jSONObject = JSONObject().apply {
                                put("appType", "android")
                                put("routineID", data.id)
                            }
                            val jSONObjectS = jSONObject.toString()
                            // The match ignores case, the first matching entry wins, and an
                            // unknown nameKey gives null.
                            val type = QuizType.entries.find {
                                data.nameKey.equals(
                                    it.nameKey,
                                    true
                                )
                            }
                            // A null type, ordinal 0 and any ordinal above 2 all fall back to
                            // DiscoverDepression.
                            val scene = when (type?.ordinal) {
                                2 -> TestScene.DiscoverTrauma
                                1 -> TestScene.DiscoverToxic
                                else -> TestScene.DiscoverDepression
                            }
                            // Extra tracking needs both a name match and an exact, case-sensitive
                            // URL match. Without them the dialog still opens, just without this
                            // tracking. A matched entry with an ordinal above 2 throws here,
                            // before the dialog is shown.
                            if (type != null && type.quizUrl == data.quizUrl) {
                                // ordinal 1 is the toxic test, ordinal 2 the trauma test
                                when (type.ordinal) {
                                    0 -> {
                                        MentalTherapyTracker.trackTestClicked("Discover")
                                    }
                                    1 -> {
                                        // RemoteConfig falls back to "", so the event is still
                                        // sent when the value is absent.
                                        val map2 = EventMaps.paramsOf(
                                            "testcase",
                                            RemoteConfig.getString(
                                                "issue-923wj3lqy",
                                                "testcase",
                                                ""
                                            ),
                                            "Cross_MentalTherapy_ToxicTest_Clicked",
                                            "name"
                                        )
                                        val message2 = Outlines.eventMessage(
                                            "Cross_MentalTherapy_ToxicTest_Clicked",
                                            "event: ",
                                            "Cross_MentalTherapy_ToxicTest_Clicked",
                                            "message",
                                            map2
                                        )
                                        Logs.instance().logger.log(message2)
                                    }
                                    2 -> {
                                        val map3 = EventMaps.paramsOf(
                                            "testcase",
                                            RemoteConfig.getString(
                                                "issue-923wj3lqy",
                                                "testcase",
                                                ""
                                            ),
                                            "Cross_MentalTherapy_TraumaTest_Clicked",
                                            "name"
                                        )
                                        val message3 = Outlines.eventMessage(
                                            "Cross_MentalTherapy_TraumaTest_Clicked",
                                            "event: ",
                                            "Cross_MentalTherapy_TraumaTest_Clicked",
                                            "message",
                                            map3
                                        )
                                        Logs.instance().logger.log(message3)
                                    }
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                            // Opens for every WebTestItem, whether or not it matched. The
                            // page-view event name is the same for all scenes, and the JSON params
                            // go in as a string. This branch does not set "capture_back".
                            BaseDialogFragment.show(
                                WebDialog(),
                                Bundles.bundleOf(
                                    "url" to data.quizUrl,
                                    "params" to jSONObjectS,
                                    "event" to WebPageEvent(
                                        "TraumaTest_QuizPage_Viewed",
                                        ParamsEvent(mapOf("QuizID" to data.id))
                                    ),
                                    "scene" to scene.name
                                )
                            )
                            // Logged once per web test click, after the dialog is shown. Image and
                            // article clicks do not log it.
                            ContentEvents.log("content_view")
                        }
                    }
                }
                else -> {
                    // Same handling as the kind 0 branch, apart from the two differences below.
                    when (entry) {
                        is ImageItem -> {
                            val map = EventMaps.paramsOf("routineID", entry.data.id, "Discovery_Cover_Clicked", "name")
                            val message = Outlines.eventMessage(
                                "Discovery_Cover_Clicked",
                                "event: ",
                                "Discovery_Cover_Clicked",
                                "message",
                                map
                            )
                            Logs.instance().logger.log(message)
                            // Identical to the kind 0 image path except for the last
                            // DiscoverItemLaunch argument, which is 2.
                            CoroutineBuilders.launch(scope, null, null, DiscoverItemLaunch(entry, callback, host, scope, null, 2), 3)
                        }
                        is DiscoverItem -> {
                            val title = when (entry) {
                                is LongGraphItem -> entry.data.title
                                is CommonItem -> entry.data.title
                            }
                            val map = EventMaps.paramsOf("Name", title, "Discover_Article_Clicked", "name")
                            val message = Outlines.eventMessage(
                                "Discover_Article_Clicked",
                                "event: ",
                                "Discover_Article_Clicked",
                                "message",
                                map
                            )
                            Logs.instance().logger.log(message)
                            BaseDialogFragment.show(
                                DiscoverDetailDialog(),
                                Bundles.bundleOf("image_text" to entry)
                            )
                        }
                        is WebTestItem -> {
                            val data = entry.data
                            val map = EventMaps.paramsOf("routineID", data.id, "Discovery_Cover_Clicked", "name")
                            val message = Outlines.eventMessage(
                                "Discovery_Cover_Clicked",
                                "event: ",
                                "Discovery_Cover_Clicked",
                                "message",
                                map
                            )
                            Logs.instance().logger.log(message)
                            val jSONObject = JSONObject().apply {
                                put("appType", "android")
                                put("routineID", data.id)
                            }
                            val jSONObjectS = jSONObject.toString()
                            val type = QuizType.entries.find {
                                data.nameKey.equals(it.nameKey, true)
                            }
                            val scene = when (type?.ordinal) {
                                2 -> TestScene.DiscoverTrauma
                                1 -> TestScene.DiscoverToxic
                                else -> TestScene.DiscoverDepression
                            }
                            // Same tracking rule as the kind 0 branch: the name and the exact URL
                            // must both match.
                            if (type != null && type.quizUrl == data.quizUrl) {
                                // ordinal 1 is the toxic test, ordinal 2 the trauma test
                                when (type.ordinal) {
                                    0 -> {
                                        MentalTherapyTracker.trackTestClicked("Discover")
                                    }
                                    1 -> {
                                        val map4 = EventMaps.paramsOf(
                                            "testcase",
                                            RemoteConfig.getString("issue-923wj3lqy", "testcase", ""),
                                            "Cross_MentalTherapy_ToxicTest_Clicked",
                                            "name"
                                        )
                                        val message4 = Outlines.eventMessage(
                                            "Cross_MentalTherapy_ToxicTest_Clicked",
                                            "event: ",
                                            "Cross_MentalTherapy_ToxicTest_Clicked",
                                            "message",
                                            map4
                                        )
                                        Logs.instance().logger.log(message4)
                                    }
                                    2 -> {
                                        val map5 = EventMaps.paramsOf(
                                            "testcase",
                                            RemoteConfig.getString("issue-923wj3lqy", "testcase", ""),
                                            "Cross_MentalTherapy_TraumaTest_Clicked",
                                            "name"
                                        )
                                        val message5 = Outlines.eventMessage(
                                            "Cross_MentalTherapy_TraumaTest_Clicked",
                                            "event: ",
                                            "Cross_MentalTherapy_TraumaTest_Clicked",
                                            "message",
                                            map5
                                        )
                                        Logs.instance().logger.log(message5)
                                    }
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                            // The only difference from the kind 0 web path is "capture_back" set
                            // to false.
                            BaseDialogFragment.show(
                                WebDialog(),
                                Bundles.bundleOf(
                                    "url" to data.quizUrl,
                                    "params" to jSONObjectS,
                                    "event" to WebPageEvent(
                                        "TraumaTest_QuizPage_Viewed",
                                        ParamsEvent(mapOf("QuizID" to data.id))
                                    ),
                                    "scene" to scene.name,
                                    "capture_back" to false
                                )
                            )
                            ContentEvents.log("content_view")
                        }
                    }
                }
            }
    }
}
