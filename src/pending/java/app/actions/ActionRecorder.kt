/*
 * Maps a numeric id to one of thirty behaviours behind a single function type taking and returning
 * Any?, so one class can serve as many different callbacks. The branches fall into groups: sync
 * triggers that read and write shared fields on HabitSyncManager, small UI helpers for a context
 * check, a dashed-stroke draw and a layer update, database routines that read, count or delete
 * rows in the action tables, and billing handlers on BillingRepository. No state lives in the
 * instance besides id, so callbacks built with the same id behave the same, and any ordering comes
 * from the shared singletons they touch.
 */
package app.actions

import android.content.Context
import android.graphics.DashPathEffect
import androidx.compose.ui.platform.LocalContext
import app.barcode.BarcodeWriter
import app.billing2.BillingRepository
import app.jobs.SessionJob
import app.purchase.PurchaseCancelled
import app.purchase.PurchaseOutcome
import app.session.LoginState
import app.sync.HabitSyncJob
import app.sync.HabitSyncManager
import com.bumptech.glide.f_2
import gdpr.consent.ConsentStatus
import gdpr.consent.GdprConsent
import life.enerjoy.alarm.module.drink.db.RoomProcessRecordAction
import life.enerjoy.alarm.module.drink.db.RoomProcessRuleAction
import life.enerjoy.alarm.schedule.sync.db.RoomHabitAction
import life.enerjoy.alarm.schedule.sync.db.RoomMoodAction
import life.enerjoy.alarm.schedule.sync.db.RoomReflectionAction
import z4.a_2

// Shared implementation of several small lambdas; [id] selects which one runs.
public class ActionRecorder(public val id: Int) : (Any?) -> Any? {

  /**
   * Each branch casts p1 to the type it expects, so a callback built with one id and handed
   * another argument type fails with ClassCastException; ids above 28 all fall into the final
   * purchase branch.
   */
  public override fun invoke(p1: Any?): Any? {
    when (id) {
      // Example: 5 gives -5; Int.MIN_VALUE gives itself back, because negation wraps around on
      // overflow.
      0 -> return -(p1 as Int)
      1 -> {
        val batteryAware = p1 as Boolean
        // Without accepted consent the branch returns before touching isActive, so a later call
        // after consent still sees the old flag.
        if (GdprConsent.status != ConsentStatus.ACCEPTED) return Unit
        // A sync is started only on a switch from inactive to active; a true argument while the
        // flag is already true does nothing. Example: isActive false, p1 true calls sync(false)
        // and sets the flag, and a second true call skips the sync.
        if (batteryAware && !HabitSyncManager.isActive) {
          HabitSyncManager.sync(false)
        }
        // Stored even when false, so a later true call counts as a new switch and syncs again.
        HabitSyncManager.isActive = batteryAware
        return Unit
      }
      2 -> {
        val loginState = p1 as LoginState
        val coroutineScope = HabitSyncManager.scope
        // Any state other than Login makes this branch a no-op.
        if (loginState == LoginState.Login) {
          HabitSyncManager.accountLiveData.i(HabitSyncManager.account)
          // The account value is published first, and the habit job is launched only while
          // BarcodeWriter.isEnabled() returns true.
          if (BarcodeWriter.isEnabled()) {
            Ib.G_2.B(coroutineScope, null, null, HabitSyncJob(2, null), 3)
          }
          // The SessionJob launch is not gated, so it runs on every Login state received.
          Ib.G_2.B(coroutineScope, null, null, SessionJob(2, 3, null), 3)
        }
        return Unit
      }
      3 -> {
        // Either a true argument or a pending request from BarcodeWriter is enough to start a
        // sync.
        if (p1 as Boolean || BarcodeWriter.isRequested()) {
          // The counter is cleared before sync is called, so sync starts from zero failed
          // attempts.
          HabitSyncManager.failedAttempts = 0
          HabitSyncManager.sync(false)
        }
        return Unit
      }
      4 -> {
        val time = p1 as Long
        // Keeps the largest time seen; equal or older values are ignored. Example: stored 1000, p1
        // 900 leaves 1000, p1 1200 stores 1200.
        if (time > HabitSyncManager.latestActionTime) {
          HabitSyncManager.latestActionTime = time
        }
        return Unit
      }
      5 -> {
        val context = n0.c_2.z(p1 as n0.n0_2, LocalContext) as Context
        // Leanback (TV) devices get the alternative value
        return if (!context.getPackageManager().hasSystemFeature("android.software.leanback")) K.b.c
            else K.e_2.b
      }
      // Ids 6, 7, 9, 11 and 14 do nothing and return Unit; id 8 returns true for any argument.
      6 -> return Unit
      7 -> return Unit
      8 -> return true
      9 -> return Unit
      // Returns false only when the field i equals 2, true for every other value.
      10 -> return (p1 as T0.q_2).i != 2
      11 -> return Unit
      12 -> {
        val drawScope = p1 as J0.d_2
        val color = H0.q_2.e(3430761976L)
        // The intervals alternate on and off lengths, giving dashes 15 long with gaps of 20,
        // starting at phase 0.
        val dashEffect = DashPathEffect(floatArrayOf(15.0f, 20.0f), 0.0f)
        val pathEffect = H0.k_2(dashEffect)
        val stroke = J0.g_2(6.0f, 0.0f, 0, 0, pathEffect, 14)
        // 40f has raw bits 0x42200000, so the packed value below is 0x4220000042200000, the same
        // radius in both halves; masking the low half with 0xffffffffL keeps a negative bit
        // pattern from sign-extending over the high half.
        val radius = 40f
        // Both corner radius components packed into one long
        val cornerRadius = (radius.toRawBits().toLong() shl 32) or
            (radius.toRawBits().toLong() and 0xffffffffL)
        J0.d_2.B0(drawScope, color, 0L, 0L, cornerRadius, stroke, 230)
        return Unit
      }
      13 -> {
        val graphicsLayer = p1 as H0.L_2
        // Writing only when the value differs means the flag bit in a is set only on a real
        // change, not on every call.
        if (graphicsLayer.K != 24) {
          // Flag the changed field before storing the new value
          graphicsLayer.a = graphicsLayer.a or 0x80000
          graphicsLayer.K = 24
        }
        return Unit
      }
      14 -> return Unit
      15 -> {
        val connection = p1 as a_2
        // Returns reflection actions in ascending actionID order, with 501L passed alongside index
        // 1 for the LIMIT placeholder.
        val statement = connection.Z("SELECT * FROM AnonymityReflectionAction ORDER BY actionID LIMIT ?")
        try {
          statement.b(1, 501L)
          val _cursorIndexOfActionID = f_2.C(statement, "actionID")
          val _cursorIndexOfRecordId = f_2.C(statement, "recordId")
          val _cursorIndexOfActionType = f_2.C(statement, "actionType")
          val _cursorIndexOfData = f_2.C(statement, "data")
          val _result = ArrayList<RoomReflectionAction>()
          // Column indices are computed once before the loop and reused for every row.
          while (statement.S()) {
            val _item: RoomReflectionAction
            // A null actionID column stays null in the entity rather than becoming 0.
            val _tmpActionID: Long?
            if (statement.isNull(_cursorIndexOfActionID)) {
              _tmpActionID = null
            } else {
              _tmpActionID = statement.getLong(_cursorIndexOfActionID)
            }
            val _tmpRecordId: String
            _tmpRecordId = statement.H(_cursorIndexOfRecordId)
            val _tmpActionType: Int
            // actionType is read as a long and narrowed with toInt, so values outside the Int
            // range would wrap.
            _tmpActionType = statement.getLong(_cursorIndexOfActionType).toInt()
            val _tmpData: String
            _tmpData = statement.H(_cursorIndexOfData)
            _item = RoomReflectionAction(actionType = _tmpActionType, actionID = _tmpActionID, recordId =
                _tmpRecordId, `data` = _tmpData)
            _result.add(_item)
          }
          return _result
        } finally {
          statement.close()
        }
      }
      16 -> {
        val connection = p1 as a_2
        // Same read as the reflection branch, but producing RoomMoodAction entities from
        // AnonymityMoodAction.
        val statement = connection.Z("SELECT * FROM AnonymityMoodAction ORDER BY actionID LIMIT ?")
        try {
          statement.b(1, 501L)
          val _cursorIndexOfActionID = f_2.C(statement, "actionID")
          val _cursorIndexOfRecordId = f_2.C(statement, "recordId")
          val _cursorIndexOfActionType = f_2.C(statement, "actionType")
          val _cursorIndexOfData = f_2.C(statement, "data")
          val _result = ArrayList<RoomMoodAction>()
          while (statement.S()) {
            val _item: RoomMoodAction
            val _tmpActionID: Long?
            if (statement.isNull(_cursorIndexOfActionID)) {
              _tmpActionID = null
            } else {
              _tmpActionID = statement.getLong(_cursorIndexOfActionID)
            }
            val _tmpRecordId: String
            _tmpRecordId = statement.H(_cursorIndexOfRecordId)
            val _tmpActionType: Int
            _tmpActionType = statement.getLong(_cursorIndexOfActionType).toInt()
            val _tmpData: String
            _tmpData = statement.H(_cursorIndexOfData)
            _item = RoomMoodAction(actionType = _tmpActionType, actionID = _tmpActionID, recordId =
                _tmpRecordId, `data` = _tmpData)
            _result.add(_item)
          }
          return _result
        } finally {
          statement.close()
        }
      }
      17 -> {
        val connection = p1 as a_2
        // Deletes every row of the table with no condition, and returns Unit whatever the outcome.
        val statement = connection.Z("DELETE FROM AnonymityMoodAction")
        try {
          statement.S()
        } finally {
          statement.close()
        }
        return Unit
      }
      18 -> {
        val connection = p1 as a_2
        val statement = connection.Z("DELETE FROM AnonymityRecordAction")
        try {
          statement.S()
        } finally {
          statement.close()
        }
        return Unit
      }
      19 -> {
        val connection = p1 as a_2
        // When S() returns false the count falls back to 0 rather than failing; the value is
        // narrowed from long to Int.
        val statement = connection.Z("SELECT COUNT(*) FROM AnonymityMoodAction")
        try {
          val _result: Int
          if (statement.S()) {
            _result = statement.getLong(0).toInt()
          } else {
            _result = 0
          }
          return _result
        } finally {
          statement.close()
        }
      }
      20 -> {
        val connection = p1 as a_2
        // Clears all habit actions; branches 17, 18 and 21 do the same for the mood, record and
        // reflection tables.
        val statement = connection.Z("DELETE FROM AnonymityHabitAction")
        try {
          statement.S()
        } finally {
          statement.close()
        }
        return Unit
      }
      21 -> {
        val connection = p1 as a_2
        val statement = connection.Z("DELETE FROM AnonymityReflectionAction")
        try {
          statement.S()
        } finally {
          statement.close()
        }
        return Unit
      }
      22 -> {
        val connection = p1 as a_2
        // Unlike the mood and reflection reads, each row carries a numeric habitID read as a long
        // instead of a string recordId.
        val statement = connection.Z("SELECT * FROM AnonymityHabitAction ORDER BY actionID LIMIT ?")
        try {
          statement.b(1, 501L)
          val _cursorIndexOfActionID = f_2.C(statement, "actionID")
          val _cursorIndexOfHabitID = f_2.C(statement, "habitID")
          val _cursorIndexOfActionType = f_2.C(statement, "actionType")
          val _cursorIndexOfData = f_2.C(statement, "data")
          val _result = ArrayList<RoomHabitAction>()
          while (statement.S()) {
            val _item: RoomHabitAction
            val _tmpActionID: Long?
            if (statement.isNull(_cursorIndexOfActionID)) {
              _tmpActionID = null
            } else {
              _tmpActionID = statement.getLong(_cursorIndexOfActionID)
            }
            val _tmpHabitID: Long
            _tmpHabitID = statement.getLong(_cursorIndexOfHabitID)
            val _tmpActionType: Int
            _tmpActionType = statement.getLong(_cursorIndexOfActionType).toInt()
            val _tmpData: String
            _tmpData = statement.H(_cursorIndexOfData)
            _item = RoomHabitAction(actionID = _tmpActionID, habitID = _tmpHabitID, actionType =
                _tmpActionType, `data` = _tmpData)
            _result.add(_item)
          }
          return _result
        } finally {
          statement.close()
        }
      }
      23 -> {
        val connection = p1 as a_2
        // Counts record actions; branches 19, 24 and 26 do the same for the mood, habit and
        // reflection tables.
        val statement = connection.Z("SELECT COUNT(*) FROM AnonymityRecordAction")
        try {
          val _result: Int
          if (statement.S()) {
            _result = statement.getLong(0).toInt()
          } else {
            _result = 0
          }
          return _result
        } finally {
          statement.close()
        }
      }
      24 -> {
        val connection = p1 as a_2
        val statement = connection.Z("SELECT COUNT(*) FROM AnonymityHabitAction")
        try {
          val _result: Int
          if (statement.S()) {
            _result = statement.getLong(0).toInt()
          } else {
            _result = 0
          }
          return _result
        } finally {
          statement.close()
        }
      }
      25 -> {
        val connection = p1 as a_2
        // Uses snake_case columns ordered by action_id, and each row also carries a day value
        // narrowed to Int.
        val statement = connection.Z("SELECT * FROM ProcessRecordAction ORDER BY action_id LIMIT ?")
        try {
          statement.b(1, 501L)
          val _cursorIndexOfActionId = f_2.C(statement, "action_id")
          val _cursorIndexOfProcessId = f_2.C(statement, "process_id")
          val _cursorIndexOfActionType = f_2.C(statement, "action_type")
          val _cursorIndexOfData = f_2.C(statement, "data")
          val _cursorIndexOfDay = f_2.C(statement, "day")
          val _result = ArrayList<RoomProcessRecordAction>()
          while (statement.S()) {
            val _item: RoomProcessRecordAction
            val _tmpActionId: Long?
            if (statement.isNull(_cursorIndexOfActionId)) {
              _tmpActionId = null
            } else {
              _tmpActionId = statement.getLong(_cursorIndexOfActionId)
            }
            val _tmpProcessId: Long
            _tmpProcessId = statement.getLong(_cursorIndexOfProcessId)
            val _tmpActionType: Int
            _tmpActionType = statement.getLong(_cursorIndexOfActionType).toInt()
            val _tmpData: String
            _tmpData = statement.H(_cursorIndexOfData)
            val _tmpDay: Int
            _tmpDay = statement.getLong(_cursorIndexOfDay).toInt()
            _item = RoomProcessRecordAction(processId = _tmpProcessId, actionId = _tmpActionId,
                actionType = _tmpActionType, `data` = _tmpData, day = _tmpDay)
            _result.add(_item)
          }
          return _result
        } finally {
          statement.close()
        }
      }
      26 -> {
        val connection = p1 as a_2
        val statement = connection.Z("SELECT COUNT(*) FROM AnonymityReflectionAction")
        try {
          val _result: Int
          if (statement.S()) {
            _result = statement.getLong(0).toInt()
          } else {
            _result = 0
          }
          return _result
        } finally {
          statement.close()
        }
      }
      27 -> {
        val connection = p1 as a_2
        // Same shape as the process record read without the day column, producing
        // RoomProcessRuleAction entities.
        val statement = connection.Z("SELECT * FROM ProcessRuleAction ORDER BY action_id LIMIT ?")
        try {
          statement.b(1, 501L)
          val _cursorIndexOfActionId = f_2.C(statement, "action_id")
          val _cursorIndexOfProcessId = f_2.C(statement, "process_id")
          val _cursorIndexOfActionType = f_2.C(statement, "action_type")
          val _cursorIndexOfData = f_2.C(statement, "data")
          val _result = ArrayList<RoomProcessRuleAction>()
          while (statement.S()) {
            val _item: RoomProcessRuleAction
            val _tmpActionId: Long?
            if (statement.isNull(_cursorIndexOfActionId)) {
              _tmpActionId = null
            } else {
              _tmpActionId = statement.getLong(_cursorIndexOfActionId)
            }
            val _tmpProcessId: Long
            _tmpProcessId = statement.getLong(_cursorIndexOfProcessId)
            val _tmpActionType: Int
            _tmpActionType = statement.getLong(_cursorIndexOfActionType).toInt()
            val _tmpData: String
            _tmpData = statement.H(_cursorIndexOfData)
            _item = RoomProcessRuleAction(actionId = _tmpActionId, processId = _tmpProcessId, actionType
                = _tmpActionType, `data` = _tmpData)
            _result.add(_item)
          }
          return _result
        } finally {
          statement.close()
        }
      }
      28 -> {
        // Ignores its argument and only triggers a refresh of the billing repository.
        BillingRepository.refresh()
        return Unit
      }
      else -> {
        // Reached for every id above 28, so the argument must be a PurchaseOutcome.
        val buyStatus = p1 as PurchaseOutcome
        // The cancelled flag is written before the callback runs, so code reacting to the result
        // already sees it; any outcome other than PurchaseCancelled sets it to false.
        BillingRepository.lastPurchaseCancelled = buyStatus is PurchaseCancelled
        BillingRepository.onPurchaseResult.invoke(buyStatus)
        return Unit
      }
    }
  }
}
