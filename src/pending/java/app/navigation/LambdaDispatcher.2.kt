// More of class app.navigation.LambdaDispatcher (src/main/java/app/navigation/LambdaDispatcher.kt): the kinds
// nothing in the build constructs (the first commit constructs it only with kinds 15 and 25, in pending
// app/audio/ItemLookupFunction.kt and Se/ComposeLambda.kt) and whose names are not in the build. Move each branch
// back into the class's when (type) with its callers.
package app.navigation

import ads.identifier.CustomerUserIdResult
import analytics.Analytics
import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.createSavedStateHandle
import animation.TransitionScope
import animation.Transitions
import animcore.AnimationSpecs
import app.audio.IconSpec
import galmetor.promo.MentalTherapyTracker
import galmetor.PromoCategory
import ai.chat2.CreateTaskEntranceFragment
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.AppHelpers
import com.bumptech.glide.AppUtils
import com.bumptech.glide.LogHub
import app.compat.Bundles
import compose.ComposeDestination
import compose.EntryStateViewModel
import config.RemoteConfig
import core.AppContexts
import dialog.BaseDialogFragment
import app.discover.AddEditListContentData
import app.discover.DiscoverHabitEditFragment
import events.EventParams
import graphics.GraphicsLayerScope
import items.DiscoverEntry
import items.DiscoverItem
import items.ImageItem
import items.WebTestItem
import pager.LazyListScope
import life.enerjoy.alarm.R
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.feature.ai.AIChatDialog
import life.enerjoy.alarm.module.galmetor.GalmeTorDetailDialog
import life.enerjoy.alarm.routine.discover.DiscoverDetailDialog
import life.enerjoy.alarm.routine.discover.group.DiscoverGroupSearchDialog
import life.enerjoy.alarm.web.WebDialog
import life.enerjoy.testsolution.room.entity.AppForeverIssueChance
import life.enerjoy.testsolution.room.entity.EtInfo
import life.enerjoy.testsolution.room.entity.IssueMeta
import navutil.Hierarchies
import org.json.JSONObject
import relay.RelayValue
import settings.ConfigResult
import sqlite.DbConnection
import tests.MentalTestType
import text.StringHelpers
import tracking.UsageEvents
import vibration.VibrationController
import viewmodel.CreationExtras
import app.webbridge.ParamsEvent
import app.webbridge.WebPageEvent
import widget.ContentView
import java.lang.ref.WeakReference
import java.util.Date

/**
 * Lambda函数分发器
 * 按类型编号分发缓存的Lambda函数
 */
class LambdaDispatcher(private val type: Int) : (Any?) -> Any? {
   /**
    * The type passed at construction picks the branch and p1 is cast to that branch's input type.
    * Any type with no branch of its own, including 11 to 13, negatives and anything above 28,
    * falls into the final else and reads issue_metas. So a mismatched argument shows up as a
    * ClassCastException on p1, not as an error about the type.
    */
   override fun invoke(p1: Any?): Any? {
      return when (type) {
         0 -> (p1 as Destination).parent
         1 -> {
            val destination = p1 as Destination
            // Only a DestinationGraph yields a node: it looks up the node whose id equals the
            // graph's own startId among its nodes. A plain Destination gives null.
            if (destination is DestinationGraph) {
               val nodes = destination.nodes
               nodes.findNode(nodes.startId)
            } else null
         }
         // The safe cast gives null when the parent is a ViewParent that is not a View, such as
         // the root of the hierarchy, instead of throwing.
         2 -> (p1 as View).parent as? View
         3 -> {
            val view = p1 as View
            // 标签中可能是弱引用，也可能直接是对象
            val tag = view.getTag(R.id.apng_stop_imageview)
            // A WeakReference whose referent has been collected gives null through get(), and a
            // tag of any other type also gives null, so callers must treat null as no context.
            when (tag) {
               is WeakReference<*> -> tag.get() as NavContext?
               is NavContext -> tag
               else -> null
            }
         }
         4 -> {
            val builder = p1 as TransitionBuilder
            // Sets the flag on the caller's builder in place and returns Unit, so this branch fits
            // as a builder configuration block.
            builder.singleTop = true
            Unit
         }
         5 -> {
            val configResult = p1 as ConfigResult
            // 处理配置结果的空实现
            Unit
         }
         6 -> {
            // 简单透传
            p1 as RelayValue
         }
         7 -> {
            // 向LazyColumn添加七个条目
            val scope = p1 as LazyListScope
            val text = GalmeTorDetailDialog.DEFAULT_VALUE
            // The items are added in order from cachedLambda1 to cachedLambda7, and that is the
            // order in which they appear in the list.
            scope.item(content = MentalTherapyTracker.cachedLambda1)
            scope.item(content = MentalTherapyTracker.cachedLambda2)
            scope.item(content = MentalTherapyTracker.cachedLambda3)
            scope.item(content = MentalTherapyTracker.cachedLambda4)
            scope.item(content = MentalTherapyTracker.cachedLambda5)
            scope.item(content = MentalTherapyTracker.cachedLambda6)
            scope.item(content = MentalTherapyTracker.cachedLambda7)
            Unit
         }
         8 -> {
            val date = p1 as Date
            // Lambda函数处理date参数，但当前为空实现
            Unit
         }
         9 -> {
            val context = p1 as Context
            // A new ContentView is built with the given context on every call. Nothing is cached
            // between calls.
            ContentView(context)
         }
         10 -> {
            val webView = p1 as WebView
            // The name must match the one the interface was registered under for the removal to
            // apply to it.
            webView.removeJavascriptInterface("WebBridge")
            Unit
         }
         14 -> {
            val layerOwnerId = p1 as Int
            layerOwnerId.toInt()
            layerOwnerId
         }
         15 -> {
            val iconSpec = p1 as IconSpec
            iconSpec.titleRes
         }
         16 -> {
            val customerUserIdResult = p1 as CustomerUserIdResult
            // Passes the result's customerUserId to the AppsFlyer singleton together with the
            // context from AppContexts.get(). The value returned is Unit.
            val appsFlyerLib = AppsFlyerLib.getInstance()
            val customerUserId = customerUserIdResult.customerUserId
            val application = AlarmApplication.instance
            appsFlyerLib.setCustomerIdAndLogSession(customerUserId, AppContexts.get())
            Unit
         }
         17 -> {
            // Each call builds a SavedStateHandle from the given creation extras and wraps it in a
            // new EntryStateViewModel, so every view model gets its own handle.
            val handle = (p1 as CreationExtras).createSavedStateHandle()
            EntryStateViewModel(handle)
         }
         18 -> {
            val keyframesSpec = p1 as TransitionScope
            // The enter transition is built from fixed tween arguments, and the scope passed in is
            // not read.
            Transitions.enter(AnimationSpecs.tween(700, 6, null), 2)
         }
         19 -> {
            // Both casts throw if initial() is not an AppFlags or if its destination is not a
            // ComposeDestination. The branch then returns null in every case.
            val appFlags = (p1 as TransitionScope).initial() as AppFlags
            val destination = appFlags.destination as ComposeDestination
            val defaultId = Destination.DEFAULT_ID
            // 遍历目标层级
            for (ancestor in Hierarchies.of(destination)) {
            }
            null
         }
         20 -> {
            val keyframesSpec = p1 as TransitionScope
            // Mirrors the enter branch with the same tween arguments and the same second argument,
            // but builds an exit transition.
            Transitions.exit(AnimationSpecs.tween(700, 6, null), 2)
         }
         21 -> {
            val appFlags = p1 as AppFlags
            // Maps an AppFlags to its id, which is useful as a key selector.
            appFlags.id
         }
         22 -> {
            val layerOwnerId = p1 as Int
            // Doubles the value, for example 5 gives 10. Ordinary Int arithmetic applies, so
            // inputs beyond half of Int.MAX_VALUE wrap around.
            layerOwnerId * 2
         }
         23 -> {
            val imageItem = p1 as ImageItem
            val imageText = imageItem.imageText
            // The first element must be a DiscoverEntry or the cast throws. The second may be
            // null, in which case null is passed as its id to StringHelpers.combine.
            val firstId = (imageText.first as DiscoverEntry).id()
            val second = imageText.second as DiscoverEntry?
            StringHelpers.combine(firstId, second?.id())
         }
         24 -> {
            (p1 as GraphicsLayerScope).setScale(0.9f)
            Unit
         }
         25 -> {
            // Every tapped entry vibrates first. The two type checks below are independent, so an
            // entry that is neither a DiscoverItem nor a WebTestItem only vibrates.
            val item = p1 as DiscoverEntry
            val searchValue = DiscoverGroupSearchDialog.DEFAULT_VALUE
            VibrationController.vibrate()
            if (item is DiscoverItem) {
               // A DiscoverItem opens DiscoverDetailDialog with the item itself stored under the
               // key "image_text".
               BaseDialogFragment.show(
                  DiscoverDetailDialog(), 
                  Bundles.of("image_text" to item), 
                  6
               )
            }
            if (item is WebTestItem) {
               val test = item.data
               // The cover click is logged with the test id as routineID, and the formatted text
               // is written to the LogHub writer.
               val logInfo = EventParams.build("routineID", test.id, "Discovery_Cover_Clicked", "name")
               val logger = Analytics.logger
               val logText = StringHelpers.format("Discovery_Cover_Clicked", "event: ", "Discovery_Cover_Clicked", "message", logInfo)
               LogHub.get().writer.write(logText)
               
               // prepare page params
               val json = JSONObject().apply {
                  put("appType", "android")
                  put("routineID", test.id)
               }.toString()
               // Matches the test to a MentalTestType by nameKey, ignoring case. The first match
               // wins, and null is returned when none matches.
               val provider = MentalTestType.entries.firstOrNull {
                  test.nameKey.equals(it.nameKey, ignoreCase = true)
               }
               // TRAUMA maps to DiscoverTrauma and TOXIC maps to DiscoverToxic. Everything else,
               // including DEPRESSION and no match at all, maps to DiscoverDepression.
               val newTabType = when (provider) {
                  MentalTestType.TRAUMA -> PromoCategory.DiscoverTrauma
                  MentalTestType.TOXIC -> PromoCategory.DiscoverToxic
                  else -> PromoCategory.DiscoverDepression
               }
               
               // event tracking
               if (provider != null && provider.url == test.quizUrl) {
                  // Tracking runs only when a type matched and its url equals the test's quizUrl.
                  // Otherwise no event is sent, but the dialog below still opens. Each of the
                  // three types logs its own event.
                  when (provider) {
                     MentalTestType.DEPRESSION -> {
                        MentalTherapyTracker.trackDepressionTestClick("Discover")
                     }
                     MentalTestType.TOXIC -> {
                        // The toxic and trauma events differ only in their event name. Both carry
                        // a testcase value read from RemoteConfig.
                        val params = EventParams.build("testcase", RemoteConfig.getString("issue-923wj3lqy", "testcase", ""), "Cross_MentalTherapy_ToxicTest_Clicked", "name")
                        val eventLogger = Analytics.logger
                        val eventText = StringHelpers.format("Cross_MentalTherapy_ToxicTest_Clicked", "event: ", "Cross_MentalTherapy_ToxicTest_Clicked", "message", params)
                        LogHub.get().writer.write(eventText)
                     }
                     MentalTestType.TRAUMA -> {
                        val params = EventParams.build("testcase", RemoteConfig.getString("issue-923wj3lqy", "testcase", ""), "Cross_MentalTherapy_TraumaTest_Clicked", "name")
                        val eventLogger = Analytics.logger
                        val eventText = StringHelpers.format("Cross_MentalTherapy_TraumaTest_Clicked", "event: ", "Cross_MentalTherapy_TraumaTest_Clicked", "message", params)
                        LogHub.get().writer.write(eventText)
                     }
                  }
               }
               
               // The web dialog receives the quiz url, the JSON params, a page-view event carrying
               // the test id as QuizID, and the chosen category's enum name as "scene", for
               // example "DiscoverToxic".
               BaseDialogFragment.show(WebDialog(), Bundles.of("url" to test.quizUrl, "params" to json, "event" to WebPageEvent("TraumaTest_QuizPage_Viewed", ParamsEvent(mapOf("QuizID" to test.id))), "scene" to newTabType.name), 6)

               // The content_view event is tracked only for WebTestItem entries, after the dialog
               // has been shown.
               UsageEvents.trackEvent("content_view")
            }
            Unit
         }
         26 -> {
            val statement = p1 as DbConnection
            // Reads every row of app_forever_issue_chances into a list. The column indices are
            // looked up by name once, before the row loop, and are then reused for every row.
            val tx2 = statement.prepare("SELECT * FROM app_forever_issue_chances")
            // The finally block closes the prepared statement whether the loop finishes or a read
            // throws, and the list is returned from the try block.
            try {
               val columnIndex = AppHelpers.getColumnIndexOrThrow(tx2, "id_issue")
               val columnIndex2 = AppHelpers.getColumnIndexOrThrow(tx2, "id_chance")
               val columnIndex3 = AppHelpers.getColumnIndexOrThrow(tx2, "chance_mode")
               val columnIndex4 = AppHelpers.getColumnIndexOrThrow(tx2, "parameters")
               val columnIndex5 = AppHelpers.getColumnIndexOrThrow(tx2, "is_default")
               val columnIndex6 = AppHelpers.getColumnIndexOrThrow(tx2, "asset_condition")
               val result = ArrayList<AppForeverIssueChance>()
               while (tx2.step()) {
                  val id = tx2.getText(columnIndex)
                  val id2 = tx2.getText(columnIndex2)
                  val id3 = tx2.getText(columnIndex3)
                  val parameters = tx2.getText(columnIndex4)
                  // is_default is stored as a number, and any nonzero value becomes true. For
                  // example, 0 gives false and 1 gives true.
                  val name5 = tx2.getLong(columnIndex5).toInt() != 0
                  result.add(AppForeverIssueChance(id, id2, id3, parameters, name5, tx2.getText(columnIndex6)))
               }
               result
            } finally {
               tx2.close()
            }
         }
         27 -> {
            val statement = p1 as DbConnection
            // Reads every row of et_infos. The columns id, id_et, et_input, id_sen and id_login
            // are checked with isNull and become null when empty. The other columns are read
            // directly.
            val tx2 = statement.prepare("SELECT * FROM et_infos")
            try {
               val columnIndex = AppHelpers.getColumnIndexOrThrow(tx2, "id")
               val columnIndex2 = AppHelpers.getColumnIndexOrThrow(tx2, "id_et")
               val columnIndex3 = AppHelpers.getColumnIndexOrThrow(tx2, "broken")
               val columnIndex4 = AppHelpers.getColumnIndexOrThrow(tx2, "et_key")
               val columnIndex5 = AppHelpers.getColumnIndexOrThrow(tx2, "et_input")
               val columnIndex6 = AppHelpers.getColumnIndexOrThrow(tx2, "et_mode")
               val columnIndex7 = AppHelpers.getColumnIndexOrThrow(tx2, "time")
               val columnIndex8 = AppHelpers.getColumnIndexOrThrow(tx2, "id_sen")
               val columnIndex9 = AppHelpers.getColumnIndexOrThrow(tx2, "et_issues")
               val columnIndex10 = AppHelpers.getColumnIndexOrThrow(tx2, "args")
               val columnIndex11 = AppHelpers.getColumnIndexOrThrow(tx2, "args_edition")
               val columnIndex12 = AppHelpers.getColumnIndexOrThrow(tx2, "id_login")
               val result = ArrayList<EtInfo>()
               while (tx2.step()) {
                  val id = if (tx2.isNull(columnIndex)) null else tx2.getLong(columnIndex).toInt()
                  val id2 = if (tx2.isNull(columnIndex2)) null else tx2.getText(columnIndex2)
                  // The broken column is stored as a number, and any nonzero value means true.
                  val z = tx2.getLong(columnIndex3).toInt() != 0
                  val id3 = tx2.getText(columnIndex4)
                  val input = if (tx2.isNull(columnIndex5)) null else tx2.getDouble(columnIndex5)
                  val mode = tx2.getText(columnIndex6)
                  val time = tx2.getLong(columnIndex7)
                  val id4 = if (tx2.isNull(columnIndex8)) null else tx2.getText(columnIndex8)
                  val id5 = tx2.getText(columnIndex9)
                  val args = tx2.getText(columnIndex10)
                  // args_edition is read as a Long and narrowed to Int for the EtInfo constructor.
                  val edition = tx2.getLong(columnIndex11).toInt()
                  val id6 = if (tx2.isNull(columnIndex12)) null else tx2.getText(columnIndex12)
                  result.add(EtInfo(id, id2, z, id3, input, mode, time, id4, id5, args, edition, id6))
               }
               result
            } finally {
               tx2.close()
            }
         }
         28 -> {
            val statement = p1 as DbConnection
            // The delete has no WHERE clause, so it removes every row of et_infos. A single step
            // runs it. The branch returns AppUtils.getChangedRowCount for the connection, for
            // example 5 when the table held five rows.
            val tx2 = statement.prepare("DELETE FROM et_infos")
            try {
               tx2.step()
               AppUtils.getChangedRowCount(statement)
            } finally {
               tx2.close()
            }
         }
         else -> {
            // The fallback reads every row of issue_metas as four text columns into a list of
            // IssueMeta. The statement is closed in finally, as in the other queries.
            val statement = p1 as DbConnection
            val tx2 = statement.prepare("SELECT * FROM issue_metas")
            try {
               val columnIndex = AppHelpers.getColumnIndexOrThrow(tx2, "id_issue")
               val columnIndex2 = AppHelpers.getColumnIndexOrThrow(tx2, "issue_mode")
               val columnIndex3 = AppHelpers.getColumnIndexOrThrow(tx2, "issue_key")
               val columnIndex4 = AppHelpers.getColumnIndexOrThrow(tx2, "issue_args")
               val result = ArrayList<IssueMeta>()
               while (tx2.step()) {
                  val id = tx2.getText(columnIndex)
                  val id2 = tx2.getText(columnIndex2)
                  val key = tx2.getText(columnIndex3)
                  val args = tx2.getText(columnIndex4)
                  result.add(IssueMeta(id, id2, key, args))
               }
               result
            } finally {
               tx2.close()
            }
         }
      }
   }
}
