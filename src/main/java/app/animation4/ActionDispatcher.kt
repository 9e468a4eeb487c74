/*
 * Runs one of many unrelated actions chosen by the integer kind, treating target as whatever type
 * that action needs. The actions invalidate text and draw nodes, show dialog fragments with
 * argument bundles and log Crashlytics messages, dismiss dialogs, build Retrofit APIs over newly
 * configured OkHttp clients, and fetch per-scope stores and option files. Others read HTTP bodies
 * as text, wake a recomposer frame awaiter, or combine timer settings flows into a StateFlow. The
 * class holds no state beyond its two constructor values, so each call repeats the same action on
 * the same target. Results differ by branch: Unit for side effects, true for node refreshes,
 * otherwise the object built.
 */
package app.animation4

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import android.os.Bundle
import android.util.Base64
import bundles.BundleBuilder
import callbacks.PendingCallback
import app.period.Badge
import app.period.ChallengeConfig
import app.period.ChallengeItemData
import alarm.schedule.dao.ActionQueryHelper
import app.challenge.ChallengeBadgeFragment as AchievementFragment
import challengeui.ChallengeFragments
import configclient.ConfigClient
import coroutinecore.Cancellations
import dialogs.InfoDialog
import logging.EventMessages
import androidx.compose.ui.node.DrawModifierNode
import eventmaps.EventMaps
import eventtrack.EventTracker
import httpresults.HttpErrorResult
import httpresults.HttpRawResult
import app.pridetro.CloudPrideTroStore
import app.pridetro.IssueRenewInfoStore
import app.pridetro.NewGodEtInfoStore
import app.pridetro.UsingChanceStore
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import life.enerjoy.alarm.main.library.mood.db.MoodDataBase_Impl
import life.enerjoy.alarm.module.challenge.db.ChallengeDataBase_Impl
import life.enerjoy.alarm.routine.data.configs.DiscoverVideo
import ralvora.RalvoRaDao
import navigation.DialogNavigator
import nodeupdates.NodeUpdates
import notices.NoticeDialog
import observing.NodeDefaults
import observing.NodeHolder
import observing.ObservedScope
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import options.OptionsFile
import optionsstore.OptionsStore
import overview.OverviewDialog
import pomodoro.ui.TimerViewModel
import predicates.EntryFilter
import quitflow.QuitDialog
import quitflow.QuitEvent
import remoteconfig.RemoteConfigApi
import remoteconfig.RemoteConfigRequest
import retrofit2.Retrofit
import app.actions.RoutineItemFragment as RoutineSortFragment
import runtime.CompositionScheduler
import androidx.compose.runtime.Recomposer
import signing.SignedApi
import signing.SignedEndpoint
import signing.SigningInterceptor
import stats.StatsRecorder
import app.pridetro.StoreRegistry
import streams.CombinedStream
import kotlinx.coroutines.flow.Flow
import textnodes.AnnotatedTextNode
import textnodes.TextLayoutNode
import androidx.lifecycle.viewModelScope

class ActionDispatcher(
  val target: Any,
  val kind: Int,
) : () -> Any? {
  /**
   * Kinds 0 through 28 each have their own branch, and any other value falls to the TimerViewModel
   * branch; a target that is not of the type its branch casts to throws ClassCastException.
   */
  override fun invoke(): Any? =
    when (kind) {
      3 -> {
        val block = target as AnnotatedTextNode
        // The cached layout is dropped before semantics, layout and draw are invalidated, so
        // cachedLayout is null when those refreshes run; kind 2 does the same for a
        // TextLayoutNode.
        block.cachedLayout = null
        NodeUpdates.refreshSemantics(block)
        NodeUpdates.refreshLayout(block)
        NodeUpdates.refreshDraw(block)
        true
      }
      // Returns a new iterator over the array on each call; kind 19 does the same for any
      // Iterable.
      18 -> (target as Array<*>).iterator()
      6 -> {
        val badge = target as Badge
        val fragment = AchievementFragment().apply {
          arguments = Bundle().apply {
            // The badge identifier is passed under the key "badge", while kind 5 opens the same
            // fragment type with a "challenge" key instead.
            putString("badge", badge.identifier)
          }
        }
        DialogNavigator.show(fragment, null, 7)
        Unit
      }
      // Kinds 8 to 11 all look up the store registered under the target's scope name; the !!
      // throws NullPointerException when scope is null.
      10 -> StoreRegistry.storeFor((target as NewGodEtInfoStore).scope!!.name).newGodEtInfos()
      11 -> StoreRegistry.storeFor((target as UsingChanceStore).scope!!.name).usingChances()
      1 -> {
        val req = target as RemoteConfigRequest
        // A new OkHttpClient is built on every call, with the config client's interceptor and
        // 15-second connect, read and write timeouts.
        val client =
          OkHttpClient.Builder()
            .apply {
              addInterceptor(ConfigClient.interceptor.value)
              connectTimeout(15L, TimeUnit.SECONDS)
              readTimeout(15L, TimeUnit.SECONDS)
              writeTimeout(15L, TimeUnit.SECONDS)
            }.build()
        // Base URL is the scheme and host only; URLs without a path part yield no client
        val parts = req.remoteConfigDownloadUrl.split("://")
        val baseUrl =
          if (parts.size == 2) {
            val host = parts[1].substringBefore('/')
            if (host.isNotEmpty() && host != parts[1]) parts[0] + "://" + host else null
          } else {
            null
          }
        // Returns null when no base URL was derived, otherwise a RemoteConfigApi created by
        // Retrofit over the client above.
        baseUrl?.let { url ->
          Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .build()
            .create(RemoteConfigApi::class.java)
        }
      }
      7 -> {
        val data = target as ChallengeItemData
        // The fragment is shown first, and the Challenge_Entrance_Clicked message keyed by the
        // config's type id is logged afterwards.
        DialogNavigator.show(
          ChallengeFragments.newInstance(com.bumptech.glide.challengeTypeOf(data.config.typeId)),
          null,
          7,
        )
        val key = data.config.typeId
        val params = EventMaps.paramsOf("Name", key, "Challenge_Entrance_Clicked", "name")
        val message =
          EventMessages.build(
            "Challenge_Entrance_Clicked",
            "event: ",
            "Challenge_Entrance_Clicked",
            "message",
            params,
          )
        // FirebaseCrashlytics.log adds the text to the logs attached to crash reports rather than
        // sending an analytics event.
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message)
        Unit
      }
      14 -> {
        val store = target as OptionsStore
        val scopeName = store.scope!!.name
        val cache = OptionsStore.optionsByScope
        // The cache is read once without the lock, so a scope that already has an options file
        // skips synchronization.
        var options = cache[scopeName]
        // Double-checked creation of the per-scope options file
        if (options == null) {
          synchronized(OptionsStore.lock) {
            // Re-reading under OptionsStore.lock keeps the second check and the insert together,
            // so two callers racing on the same new scope name do not both store a file in this
            // block.
            options = cache[scopeName]
            if (options == null) {
              val bytes = scopeName.toByteArray(Charsets.UTF_8)
              // The scope name goes into the file name as URL-safe Base64 of its UTF-8 bytes,
              // which uses '-' and '_' in place of '+' and '/'.
              val fileName = "ts_separate_" + Base64.encodeToString(bytes, Base64.URL_SAFE) + ".options"
              val created = OptionsFile(fileName)
              cache[scopeName] = created
              options = created
            }
          }
        }
        // Non-null here: either the cached entry or the one just created.
        options
      }
      20 -> {
        (target as InfoDialog).dismiss()
        Unit
      }
      // Returns the error body read as text, or "" when there is no error body or the read yields
      // null.
      25 -> (target as HttpErrorResult).response.errorBody()?.let {
        com.bumptech.glide.readBodyText(it)
      } ?: ""
      26 -> (target as HttpRawResult).body.let {
        // A ResponseBody is read as text; any other body value is converted with toString.
        if (it is ResponseBody) com.bumptech.glide.readBodyText(it) else it.toString()
      }
      21 -> {
        // Only the draw pass is invalidated here, unlike kinds 2 and 3, which also refresh
        // semantics and layout.
        NodeUpdates.refreshDraw(target as DrawModifierNode)
        Unit
      }
      0 -> {
        val video = target as DiscoverVideo
        val page = DiscoverVideoFragment()
        // The video id is passed as "enterId" and then logged as routineID in the
        // Discover_Videocover_Clicked message.
        DialogNavigator.show(page, BundleBuilder.bundleOf("enterId" to video.id), 6)
        val params = EventMaps.paramsOf("routineID", video.id, "Discover_Videocover_Clicked", "name")
        val message =
          EventMessages.build(
            "Discover_Videocover_Clicked",
            "event: ",
            "Discover_Videocover_Clicked",
            "message",
            params,
          )
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message)
        Unit
      }
      17 -> {
        val req = target as SignedEndpoint
        val client =
          OkHttpClient.Builder().apply {
            // Same shape as kind 1, but requests are signed by a SigningInterceptor built from the
            // endpoint's key and secret, and every timeout is 60 seconds.
            addInterceptor(SigningInterceptor(req.key, req.secret))
            connectTimeout(60L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
            writeTimeout(60L, TimeUnit.SECONDS)
          }.build()
        // Base URL is the scheme and host only; URLs without a path part yield no client
        val parts = req.url.split("://")
        val baseUrl =
          if (parts.size == 2) {
            val host = parts[1].substringBefore('/')
            if (host.isNotEmpty() && host != parts[1]) parts[0] + "://" + host else null
          } else {
            null
          }
        // Null when no base URL was derived, otherwise a SignedApi implementation.
        baseUrl?.let { url ->
          Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .build()
            .create(SignedApi::class.java)
        }
      }
      28 -> {
        (target as OverviewDialog).dismiss()
        Unit
      }
      16 -> {
        val positionRef = target as Ref.ObjectRef<*>
        EventTracker.logEvent("Routine_More_Clicked", null)
        val sortFragment = RoutineSortFragment()
        // The ref's element is read at call time, so the bundle carries its current value;
        // Routine_More_Clicked is logged before the fragment is shown, and Sort_Clicked and the
        // stats record come after.
        DialogNavigator.show(sortFragment, BundleBuilder.bundleOf("position" to positionRef.element), 6)
        EventTracker.logEvent("Sort_Clicked", null)
        StatsRecorder.record("sort_clicked")
        Unit
      }
      23 -> {
        val recomposer = target as CompositionScheduler
        val awaiter =
          synchronized(recomposer.stateLock) {
            val pending = recomposer.takeFrameAwaiter()
            // The comparison is at most 0 for ShuttingDown and ShutDown, the states ordered at or
            // before it in Recomposer.State; in those states a CancellationException carrying
            // closeCause is thrown instead of resuming.
            if (recomposer.state.value.compareTo(Recomposer.State.ShuttingDown) <= 0) {
              throw Cancellations.cancellationException(
                "Recomposer shutdown; frame clock awaiter will never resume",
                recomposer.closeCause,
              )
            }
            pending
          }
        if (awaiter != null) {
          // The awaiter is resumed only after the synchronized block exits, and only when one was
          // pending.
          awaiter.resumeWith(Result.success(Unit))
        }
        Unit
      }
      9 -> StoreRegistry.storeFor(
        (target as IssueRenewInfoStore).scope!!.name,
      ).issueRenewInfos()
      12 -> (target as NodeHolder).node().then(NodeDefaults.empty)
      15 -> ActionQueryHelper(target as ChallengeDataBase_Impl)
      19 -> (target as Iterable<*>).iterator()
      2 -> {
        val fragment = target as TextLayoutNode
        fragment.cachedLayout = null
        NodeUpdates.refreshSemantics(fragment)
        NodeUpdates.refreshLayout(fragment)
        NodeUpdates.refreshDraw(fragment)
        true
      }
      4 -> {
        (target as PendingCallback).invoke()
        Unit
      }
      // A new DAO wrapping the database implementation is created on every call, as kind 15 does
      // with ActionQueryHelper.
      27 -> RalvoRaDao(target as MoodDataBase_Impl)
      24 -> {
        val fragment2 = target as QuitDialog
        // The dialog is dismissed before CancelQuit is posted to QuitDialog.events.
        fragment2.dismiss()
        QuitDialog.events.post(QuitEvent.CancelQuit)
        Unit
      }
      22 -> {
        (target as NoticeDialog).dismiss()
        Unit
      }
      8 -> StoreRegistry.storeFor(
        (target as CloudPrideTroStore).scope!!.name,
      ).cloudIssueChances()
      5 -> {
        val config = target as ChallengeConfig
        // Only the derived challenge type's name is passed on, under the "challenge" key.
        val challengeType = com.bumptech.glide.challengeTypeOf(config.getName())
        val fragment = AchievementFragment().apply {
          arguments = Bundle().apply {
            putString("challenge", challengeType.name)
          }
        }
        DialogNavigator.show(fragment, null, 7)
        Unit
      }
      13 -> {
        val value = target as ObservedScope
        // A scope without an owner is left untouched. Otherwise, entries matching EntryFilter(7)
        // are removed, and the handle is released from its registry only when both the handle and
        // the registry are non-null.
        if (value.owner != null) {
          value.entries.removeAll(EntryFilter(7))
          val handle = value.handle
          if (handle != null) {
            val registry = handle.registry
            if (registry != null) {
              registry.release(handle, null)
            }
          }
        }
        Unit
      }
      else ->
        (target as TimerViewModel).let { presenter ->
          val sources =
            arrayOf<Flow<Any?>>(
              presenter.timerReminderEnabledStateFlow,
              presenter.timerLiveActivityEnabledStateFlow,
              presenter.pomodoroReminderEnabledStateFlow,
              presenter.pomodoroLiveActivityEnabledStateFlow,
              presenter.pomodoroCycleStateFlow,
              presenter.shortBreakMinutesStateFlow,
            )
          // Six settings flows are combined and shared eagerly in viewModelScope, with true as the
          // value until the first combined result; each call creates a new StateFlow.
          CombinedStream(7, sources, presenter).stateIn(
            presenter.viewModelScope,
            SharingStarted.Eagerly,
            true,
          )
        }
    }
}
