/*
 * Decides when to ask the user for an app rating and starts the ask, keeping its counters in the
 * "rate_manager" preference store. A caller passes a timing to tryShowRateDialog, which checks
 * canShow and then either shows RateAlertDialog or, through a visible fragment, calls
 * requestReview for the in-app review flow. requestReview falls back to openStorePage once its
 * request cap is reached. canShow has two rule sets switched by a remote flag. The flagged set
 * reads todayShowTimes, totalShowTimes and lastShowTimeStamp, which are public and not written
 * here. The other set reads showTimesWithoutFilter and lastShowDayInt, which only recordShow
 * advances.
 */
package app.rating

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import app.context.AppContext
import app.core.WeakHolder
import app.dialog.BaseDialogFragment
import app.event.BlockingEventMap
import app.prefs.IntPref
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.booleanPreference as boolean
import app.prefs.dailyBoolean
import app.prefs.intPreference as int
import app.prefs.longPreference as long
import app.dialog.BaseDialogFragment.Companion.show2
import app.ratelimit.PreAlertTiming
import app.ratelimit.RateConfig
import app.util3.DateUtils
import com.google.android.play.core.review.ReviewManagerFactory
import config.RemoteConfig
import life.enerjoy.alarm.module.rating.RateAlertDialog
import kotlin.reflect.KProperty

object RateManager : SettingsProvider {
	override fun getSettings(): PreferenceStore = PreferenceStore.of("rate_manager")

	val taskQueue = BlockingEventMap(4)
	/** A moment that earned a rating prompt, waiting for a screen to show it (tryShowRateDialog). */
	val pendingTrigger = kotlinx.coroutines.flow.MutableStateFlow<PreAlertTiming?>(null)
	private var hasSubmit by boolean("hasSubmit", false)    // 是否已提交评分
	var totalShowTimes by int("totalShowTimes", 0)   // 总计弹出次数
	var todayShowTimes by IntPref("todayShowTimes", 0)    // 当天弹出评分框的次数
	var lastShowTimeStamp by long("LastShowTimeStamp", 0L)   // 上次弹出评分弹窗的时间戳
	private var todayHasAppOpen by dailyBoolean("todayHasAppOpen", false)  // 当天是否打开过App

	/**
	 * Counts review-flow requests made by requestReview; once it reaches 200, no more requests are
	 * made.
	 */
	private var inappRateCount by int("InappRateCount", 0)  // 应用内评分请求的总次数
	/**
	 * Day index from DateUtils.getTodayIndex at the last counted prompt; canShow's unflagged path
	 * needs a gap of 30 from it.
	 */
	private var lastShowDayInt by int("LastShowDayInt", 0)
	/**
	 * Prompts counted by recordShow; canShow's unflagged path refuses once this reaches 2.
	 */
	private var showTimesWithoutFilter by int("ShowTimesWithoutFilter", 0)
	/** For Java callers: a delegate of the same daily key as todayHasAppOpen, and the delegated properties in declaration order. */
	@JvmField
	val todayHasAppOpenDelegate = dailyBoolean("todayHasAppOpen", false)
	@JvmField
	val delegatedProperties: Array<KProperty<*>> = arrayOf(::hasSubmit, ::totalShowTimes, ::todayShowTimes, ::lastShowTimeStamp,
		::todayHasAppOpen, ::inappRateCount, ::lastShowDayInt, ::showTimesWithoutFilter)

	private val shouldFilterWhenExist: Boolean
		get() = RemoteConfig.getBoolean("issue-9ngo4wkt7", "filter_if_exist", false)

	/**
	 * On the capped path, showRateDialog becomes openStorePage's countShow, and needCheckHas
	 * decides whether the store opens at all. With inappRateCount at 200 and needCheckHas false, a
	 * call does nothing.
	 */
	fun requestReview(fragment: Fragment, showRateDialog: Boolean, needCheckHas: Boolean = true) {
		// 限制最多请求200次
		if (inappRateCount < 200) {
			// This is incremented before the activity check, so a fragment with no activity still
			// uses one of the 200 requests.
			inappRateCount++
			fragment.activity?.let {
				val manager = ReviewManagerFactory.create(it.applicationContext ?: it)
				val request = manager.requestReviewFlow()
				request.addOnCompleteListener(ReviewCompleteListener(it, needCheckHas, showRateDialog, manager, fragment))
			}
		}
		else if (needCheckHas)
			openStorePage(fragment.activity, showRateDialog)
	}

	/**
	 * 尝试显示评分弹窗
	 * 展示了评分前置弹窗时返回其类别
	 * 否则返回 null
	 */
	fun tryShowRateDialog(timing: PreAlertTiming?, prepareLog: Bundle?): String? {
		// Only the flagged path returns a name. Requesting the in-app review, a refused timing and
		// finding no fragment all return null.
		if (timing != null && canShow(timing)) {
			if (shouldFilterWhenExist) {
				RateAlertDialog().show2(prepareLog)
				return "RateAlertDialog"
			}
			else {
				// Uses the primary navigation fragment if there is one, otherwise the first
				// visible fragment.
				val fragment = WeakHolder.instance?.get()?.supportFragmentManager?.let {
					// 优先 primaryNavigationFragment
					it.primaryNavigationFragment
					?: it.fragments.find { it.isVisible }
				}
				if (fragment != null)
					// Profile gets showRateDialog false and needCheckHas true, so past the cap it
					// opens the store without counting a prompt. Every other timing is the
					// reverse: past the cap it does nothing.
					requestReview(fragment, timing != PreAlertTiming.Profile, timing == PreAlertTiming.Profile)
			}
		}
		return null
	}

	/**
	 * 是否可以展示评分弹窗
	 */
	fun canShow(timing: PreAlertTiming?): Boolean = when(timing) {
		null -> false
		// Profile skips every other check, including hasSubmit, the remote timing list and the
		// caps.
		PreAlertTiming.Profile  -> true
		else -> when {
			// ordinal 为 11 的时机不受远程配置的时机列表限制
			timing.ordinal != 11 && timing.eventName !in RemoteConfig.getList("issue-9ngo4wkt7", "timing", StringListTypeToken(),
				listOf("enter_mainpage_2", "enter_mainpage_4", "enter_mainpage_6",
					"inspire_stay_10s", "first_task_manually", "second_task_completed",
					"routine_plan_added_success", "second_ai_chat_completed",
					"inspire_video_task_added", "mainpage_tools_used", "first_mood_recorded",
					"pomodoro_used")) as List<*> -> false
			hasSubmit -> false
			else -> when {
				// Refuses when today's count reaches dailyMaxTimes, the total reaches maxTimes, or
				// the last show falls within interval minutes. With interval 30, a show 20 minutes
				// ago gives 1,200,000 ≤ 1,800,000 ms, so this returns false.
				shouldFilterWhenExist -> when {
					(todayShowTimes >= RemoteConfig.getObject(RateConfig::class.java, "issue-8rfpxw7r6", "config").dailyMaxTimes || totalShowTimes >= RemoteConfig.getObject(RateConfig::class.java, "issue-8rfpxw7r6", "config").maxTimes)
							|| (System.currentTimeMillis() - lastShowTimeStamp) <= RemoteConfig.getObject(RateConfig::class.java, "issue-8rfpxw7r6", "config").interval * 60000 -> false
					else -> true
				}
				else -> {
					when {
						showTimesWithoutFilter >= 2 -> false
						// With lastShowDayInt 100 and today at 125, the gap is 25, so prompts are
						// refused until day 130.
						DateUtils.getTodayIndex() - lastShowDayInt < 30 -> false
						else -> {
							val connMgr = AppContext.mainContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
							// A missing or unavailable network, or an exception while reading it,
							// refuses the prompt.
							val info = try { connMgr.activeNetworkInfo } catch (e: Exception) { e.printStackTrace(); null }
							if (info == null || !info.isAvailable) false
							else true
						}
					}
				}
			}
		}
	}

	/**
	 * Tries the Play Store app with the package name as the id query parameter, then the web URL.
	 * A prompt is recorded only when one of them starts and countShow is true.
	 */
	fun openStorePage(context: Activity?, countShow: Boolean) {
		context ?: return
		val pkgName = context.packageName
		val uri = "https://play.google.com/store/apps/details".toUri().buildUpon().appendQueryParameter("id", pkgName).build()
		val uriWeb = "https://play.google.com/store/apps/details?id=$pkgName".toUri()
		try {
			val intent = Intent(Intent.ACTION_VIEW)
			intent.data = uri
			intent.setPackage("com.android.vending")
			if (intent.resolveActivity(context.packageManager) != null) {
				context.startActivity(intent)
			}
			else {
				val intent2 = Intent(Intent.ACTION_VIEW)
				intent2.data = uriWeb
				if (intent2.resolveActivity(context.packageManager) != null)
					context.startActivity(intent2)
				else return
			}
			if (!countShow) return
		} catch (e: ActivityNotFoundException) {
			return
		}
		recordShow()
	}

	fun recordShow() {
		showTimesWithoutFilter++
		lastShowDayInt = DateUtils.getTodayIndex()
	}
}
