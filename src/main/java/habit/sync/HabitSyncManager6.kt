/*
 * Pushes locally queued habit record edits to the server page by page, and pulls server records
 * back while keeping sync tokens in preferences. pushActions asks the caller's collector for a
 * page of RoomAction rows and turns their JSON into a RecordPushData upload. After a successful
 * upload it deletes the sent rows, stores conflicting records and applies the versions the server
 * accepted. pullData checks the server's sync token, then pulls records newer than the stored
 * token until the reported remaining count reaches zero, allowing one retry. Before each request,
 * both directions check for a session and an available network.
 */
package habit.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.habit2.HabitPullRequestBody
import app.habit2.HabitRecordPullBody.Data as RecordPullData
import app.habit2.RecordEditRequestBody
import app.habit2.RecordPushData
import app.habit2.RecordPushResponseBody
import app.habit.sync.HabitRecordColumnSync
import app.http.ServerError
import app.http.SuccessResult
import app.core.GsonHolder
import app.habit3.ActionDao
import app.habit3.HabitRoutineRepository
import com.google.gson.reflect.TypeToken
import app.prefs.PreferenceStore
import app.util4.AppHelpers.getCachedInstance as getSettings
import app.prefs.longPreference
import app.sync.ServerApi
import app.sync.api.SyncApi
import app.util3.DateUtils
import app.brinotor.BrinoTor
import app.prefs.SettingsProvider
import kotlinx.coroutines.delay
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.schedule.db.RoomAction
import okhttp3.RequestBody.Companion.toRequestBody

class HabitSyncManager6(
  private val service: SyncApi,
  private val actionType: String
) : ActionType6, SettingsProvider {

  private val actionQueue = HabitRecordColumnSync()

  /**
   * Both tokens are kept in preferences. The default for lastRecordSyncToken is read from
   * lastSyncToken when the delegate is built, so lastSyncToken must stay declared above it.
   */
  private var lastSyncToken by longPreference("last_sync_token", 0L)
  private var lastRecordSyncToken
    by longPreference("last_record_sync_token", lastSyncToken)

  override suspend fun pushActions(
    collectActions: (MutableSet<Long>, MutableList<RoomAction>, String) -> Boolean,
    actionDao: () -> ActionDao,
    progressCallback: (Int, Int) -> Unit
  ): Boolean {
    // The largest remaining count seen so far is the progress total, so the total never shrinks.
    // For example, remaining counts of 40 then 25 report (40, 40) then (40, 25).
    var maxCount = 0
    while (true) {
      // These containers are fresh on each pass, and the collector fills them with one page of ids
      // and rows for actionType.
      val actionIds = LinkedHashSet<Long>()
      val actionRecords = ArrayList<RoomAction>()
      // true once the collector has handed out the last page
      val routineResult = collectActions(actionIds, actionRecords, actionType)

      val habitRecords = ArrayList<RecordEditRequestBody>()
      actionRecords.forEach { record ->
        val gson = GsonHolder.gson
        // Rows whose data is null, blank or invalid JSON give null and are left out of the upload,
        // but their ids stay in actionIds.
        val data = record.data
          ?.takeIf { value -> value.isNotBlank() }
          ?.let { json ->
            try {
              gson.fromJson<RecordEditRequestBody>(
                json,
                object : TypeToken<RecordEditRequestBody>() {}.type
              )
            } catch (result: Exception) {
              null
            }
          }
        // The row's own version and deleteAll flag replace whatever the JSON held. Any deleteAll
        // value above zero counts as true.
        val habitRecord = data?.copy(
          version = record.version,
          deleteAll = record.deleteAll > 0
        )
        if (habitRecord != null) {
          habitRecords.add(habitRecord)
        }
      }

      val lastScreenId = DateUtils.getTodayIndex()
      val requestBody = RecordPushData(
        checkDay = lastScreenId,
        recordList = habitRecords
      )

      // An empty page sends no request, but stored data is still cleared, and the loop ends only
      // when the collector returns true.
      if (actionRecords.size > 0) {
        BrinoTor.logEvent(
          "Push_Actions",
          mapOf(
            "Action_Type" to STAT_VALUE,
            "Total_Count" to actionRecords.size
          )
        )

        // A missing response or missing data aborts the whole push with false, so this page's rows
        // stay in the DAO.
        val response = uploadActions(requestBody) ?: return false
        val pushResult = response.data ?: return false
        BrinoTor.logEvent(
          "Push_Actions_Result",
          mapOf(
            "Action_Type" to STAT_VALUE,
            "Success_Count" to pushResult.success.size,
            "Fail_Count" to pushResult.fail.size,
            "Conflict_Count" to pushResult.conflict.size
          )
        )
        // Every collected id is deleted here, including rows skipped as unparseable, before
        // conflicts and versions are applied.
        actionDao().deleteByIds(actionIds.toList())
        // Conflicting records returned by the server are saved locally with reset off.
        HabitRoutineRepository.saveRecords(pushResult.conflict, false)
        HabitRoutineRepository.updateVersions(pushResult.success)
        for (item in pushResult.success) {
          actionDao().updateVersion(item.recordId, actionType, item.version.toString())
        }
        // The count left after this page drives the progress callback.
        val remaining = actionDao().countByType(actionType)
        maxCount = Math.max(remaining, maxCount)
        progressCallback(maxCount, remaining)
      }

      // This runs after every page, whether or not anything was sent.
      HabitRoutineRepository.clearStoredData()
      if (routineResult) {
        return true
      }
    }
  }

  /**
   * Returns the parsed body or null. Null is logged and returned when there is no session, no
   * available network, or an unrecognized result type.
   */
  private suspend fun uploadActions(requestBody: RecordPushData): RecordPushResponseBody? {
    if (!ServerApi.hasApiKey() && !ServerApi.hasStoredToken()) {
      BrinoTor.logEvent(
        "Push_Actions_Fail",
        mapOf(
          "Action_Type" to STAT_VALUE,
          "Error_Message" to "Invalid_Session"
        )
      )
      return null
    }

    val conMgr = AlarmApplication
      .instance
      .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo can throw, and any exception is handled the same as having no network.
    val networkInfo: NetworkInfo? = try {
      conMgr.activeNetworkInfo
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
    if (networkInfo == null || !networkInfo.isAvailable) {
      BrinoTor.logEvent(
        "Push_Actions_Fail",
        mapOf(
          "Action_Type" to STAT_VALUE,
          "Error_Message" to "No_Internet_Connection"
        )
      )
      return null
    }

    val uploadJson = GsonHolder.gson.toJson(requestBody)
    val requestJson = uploadJson.toRequestBody(ServerApi.jsonMediaType)

    val responseResult = service.pushHabitRecords(requestJson)

    // SuccessResult and ServerError are handled alike: the body is returned even when null, and a
    // missing body is logged with its HTTP code and message.
    return when (responseResult) {
      is SuccessResult -> {
        val response = responseResult.response
        if (response.body() == null) {
          val errorMsg = "${response.code()} ${response.message()}"
          BrinoTor.logEvent(
            "Push_Actions_Fail",
            mapOf(
              "Action_Type" to STAT_VALUE,
              "Error_Message" to errorMsg
            )
          )
        }
        response.body()
      }
      is ServerError -> {
        val response = responseResult.response
        if (response.body() == null) {
          val errorMsg = "${response.code()} ${response.message()}"
          BrinoTor.logEvent(
            "Push_Actions_Fail",
            mapOf(
              "Action_Type" to STAT_VALUE,
              "Error_Message" to errorMsg
            )
          )
        }
        response.body()
      }
      else -> {
        BrinoTor.logEvent(
          "Push_Actions_Fail",
          mapOf(
            "Action_Type" to STAT_VALUE,
            "Error_Message" to "Unknown_Error"
          )
        )
        null
      }
    }
  }

  /**
   * Returns a status code with the pulled data: 401 without a session, 403 without a network, and
   * 500 for any other result type. Both SuccessResult and ServerError give 200, with empty data
   * when the body or its data is null. pullData treats only 200 as success.
   */
  private suspend fun fetchPullData(token: Long): Pair<Int, RecordPullData> {
    if (!ServerApi.hasApiKey() && !ServerApi.hasStoredToken()) {
      return Pair(401, RecordPullData())
    }

    val connectivityManager = AlarmApplication
      .instance
      .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val networkInfo: NetworkInfo? = try {
      connectivityManager.activeNetworkInfo
    } catch (err: Exception) {
      err.printStackTrace()
      null
    }
    if (networkInfo == null || !networkInfo.isAvailable) {
      return Pair(403, RecordPullData())
    }

    val responses = GsonHolder.gson.toJson(
      HabitPullRequestBody(
        lastSync = token
      )
    )
    val requestBody = responses.toRequestBody(ServerApi.jsonMediaType)

    val result = service.pullHabitRecords(requestBody)
    return when (result) {
      is SuccessResult -> {
        val response = result.response
        val body = response.body()
        Pair(200, body?.data ?: RecordPullData())
      }
      is ServerError -> {
        val response = result.response
        val body = response.body()
        Pair(200, body?.data ?: RecordPullData())
      }
      else -> {
        Pair(500, RecordPullData())
      }
    }
  }

  override suspend fun pullData(
    progress: (Int, Int) -> Unit,
    actionDao: () -> ActionDao
  ): Boolean {
    // retryCount carries the attempt count between passes. Once it is 1, the token check is
    // skipped and the next failed pull returns false.
    var retryCount = 0
    var totalCount = 0
    do {
      var resetRecords = false
      var attempt = retryCount
      // Ask for the server's sync token; a smaller one than ours means local records are reset
      while (attempt < 1) {
        val serverToken = actionQueue.fetchSyncToken(lastRecordSyncToken)
        if (serverToken != null) {
          // A server token below the local one sets resetRecords for this pass's saveRecords call,
          // and the local token takes the server's value either way.
          resetRecords = serverToken < lastRecordSyncToken
          lastRecordSyncToken = serverToken
          break
        }
        attempt++
        delay(1000)
      }

      val responseResult = fetchPullData(lastRecordSyncToken)
      val pullResult = responseResult.second
      // Trace: if the token check succeeds (attempt 0) and the pull fails, retryCount becomes 1
      // and the pull is retried once after a second without a token check. A second failure
      // returns false. If the token check itself failed, attempt is already 1, so the first failed
      // pull returns false.
      if (responseResult.first != 200) {
        if (attempt >= 1) {
          BrinoTor.logEvent("Pull_Data_Fail", mapOf("type" to STAT_VALUE))
          return false
        }
        retryCount = attempt + 1
        delay(1000)
      } else {
        BrinoTor.logEvent(
          "Pull_Data_Count",
          mapOf(
            "Type" to STAT_VALUE,
            "Total_Count" to pullResult.data.size
          )
        )
        // saveRecords returns a token, and the stored token only moves forward, so a smaller
        // returned value is ignored.
        val responseModel = HabitRoutineRepository.saveRecords(pullResult.data, resetRecords)
        if (responseModel > lastRecordSyncToken) {
          lastRecordSyncToken = responseModel
        }

        // The largest lastCount seen becomes the progress total. The loop keeps pulling while
        // lastCount is above zero.
        totalCount = Math.max(pullResult.lastCount, totalCount)
        progress(totalCount, pullResult.lastCount)
        // attempt is kept, so after a recovered failure later passes still skip the token check
        // and allow no further retry.
        retryCount = attempt
      }
    } while (responseResult.first != 200 || pullResult.lastCount > 0)

    return true
  }

  /**
   * Supplies the PreferenceStore obtained for TAG.
   */
  override fun getSettings(): PreferenceStore
    = getSettings(TAG)

  companion object {
    private const val TAG = "HabitSyncManager"
    // This fixed value is sent as the type in every analytics event logged here.
    private const val STAT_VALUE = "Habit_Record"
  }
}
