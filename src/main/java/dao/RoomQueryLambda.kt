/*
 * Packs many unrelated one-argument callbacks into a single Function1, with the constructor's
 * arity value choosing which branch invoke runs. Several branches run Room SQL on a
 * SQLiteConnection: they either read every row of a table into a list of entities or delete all
 * rows. Other branches build view models, set navigation options, pick grid spans, transform
 * graphics layers, fill lazy lists or convert between Offset and AnimationVector2D. Because arity
 * is fixed at construction, each instance always runs the same branch. The login and
 * challenge-click branches act on global objects instead of only on their argument.
 */
package dao

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import Q.items
import androidx.lifecycle.createSavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import app.session.LoginState
import g4.ScreenHost
import billing.asset.LocalAssetStore
import app.challenge.ChallengeLogger
import app.challenge.ChallengeScreens
import app.animation4.LazyItemRenderer
import h4.StateViewModel
import app.challenge.ui.ComposeIndexLambda
import app.coroutine4.OffsetVectors
import app.period.ChallengeType
import app.period.Fortnight
import app.period.FortnightLabeled
import app.period.ApexStreakBadge
import app.period.Month
import app.period.MonthLabeled
import app.period.StreakChallengeBadge
import app.period.ThreeDays
import app.period.ThreeDaysLabeled
import app.period.ThreeWeeks
import app.period.ThreeWeeksLabeled
import app.period.TwoMonths
import app.period.TwoMonthsLabeled
import app.period.Week
import app.period.WeekLabeled
import life.enerjoy.alarm.feature.assets.db.ExchangeRecord
import life.enerjoy.alarm.feature.assets.db.QuestClaimRecord
import life.enerjoy.testsolution.room.entity.IssueRenewInfo
import life.enerjoy.testsolution.room.entity.NewGodEtInfo
import p1.TableRecord
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Each branch casts the single argument to the type it expects. A caller passing any other type
 * gets a ClassCastException from that cast.
 */
public class RoomQueryLambda(
  public val arity: Int,
) : Function1<Any?, Any?> {
  /**
   * Any arity not matched below, such as 29 or -1, falls into the last branch and is treated as an
   * AnimationVector2D to convert.
   */
  override fun invoke(value: Any?): Any? {
    when (arity) {
      0 -> {
        val _tmp_1: SQLiteConnection = value as SQLiteConnection
        val _stmt: SQLiteStatement =
            _tmp_1.prepare("SELECT * FROM issue_renew_infos")
        // The finally block closes the statement even when getColumnIndexOrThrow fails on a
        // missing column or a row read throws. Every query branch below follows the same pattern.
        try {
          val _columnIndexOfIdIssue: Int = getColumnIndexOrThrow(_stmt, "id_issue")
          val _columnIndexOfIdChance: Int = getColumnIndexOrThrow(_stmt, "id_chance")
          val _columnIndexOfRenewOkTime: Int = getColumnIndexOrThrow(_stmt, "renew_ok_time")
          val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "is_default")
          val _result: MutableList<IssueRenewInfo> = mutableListOf()
          // Each step() advances one row, so an empty table skips the loop and returns an empty
          // list.
          while (_stmt.step()) {
            val _item: IssueRenewInfo
            val _tmpIdIssue: String
            _tmpIdIssue = _stmt.getText(_columnIndexOfIdIssue)
            val _tmpIdChance: String
            _tmpIdChance = _stmt.getText(_columnIndexOfIdChance)
            val _tmpRenewOkTime: Long
            _tmpRenewOkTime = _stmt.getLong(_columnIndexOfRenewOkTime)
            val _tmpIsDefault: Boolean
            val _tmp: Int
            // The flag is stored as an integer and any nonzero value counts as true. For example,
            // 2 gives true and 0 gives false.
            _tmp = _stmt.getLong(_columnIndexOfIsDefault).toInt()
            _tmpIsDefault = _tmp != 0
            _item = IssueRenewInfo(_tmpIdIssue,_tmpIdChance,_tmpRenewOkTime,_tmpIsDefault)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      1 -> {
        val _tmp_1: SQLiteConnection = value as SQLiteConnection
        val _stmt: SQLiteStatement =
            _tmp_1.prepare("SELECT * FROM new_god_et_infos")
        try {
          val _columnIndexOfRecordID: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfIdEt: Int = getColumnIndexOrThrow(_stmt, "id_et")
          val _columnIndexOfBroken: Int = getColumnIndexOrThrow(_stmt, "broken")
          val _columnIndexOfEtKey: Int = getColumnIndexOrThrow(_stmt, "et_key")
          val _columnIndexOfEtInput: Int = getColumnIndexOrThrow(_stmt, "et_input")
          val _columnIndexOfEtMode: Int = getColumnIndexOrThrow(_stmt, "et_mode")
          val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
          val _columnIndexOfIdSen: Int = getColumnIndexOrThrow(_stmt, "id_sen")
          val _columnIndexOfEtIssues: Int = getColumnIndexOrThrow(_stmt, "et_issues")
          val _columnIndexOfArgs: Int = getColumnIndexOrThrow(_stmt, "args")
          val _columnIndexOfArgsEdition: Int = getColumnIndexOrThrow(_stmt, "args_edition")
          val _columnIndexOfIdLogin: Int = getColumnIndexOrThrow(_stmt, "id_login")
          val _result: MutableList<NewGodEtInfo> = mutableListOf()
          while (_stmt.step()) {
            val _item: NewGodEtInfo
            val _tmpRecordID: Int?
            if (_stmt.isNull(_columnIndexOfRecordID)) {
              _tmpRecordID = null
            } else {
              val _tmp: Long
              _tmp = _stmt.getLong(_columnIndexOfRecordID)
              // toInt keeps only the low 32 bits. For example, a stored id of 4294967297 (2^32 +
              // 1) becomes 1.
              _tmpRecordID = _tmp.toInt()
            }
            val _tmpIdEt: String?
            if (_stmt.isNull(_columnIndexOfIdEt)) {
              _tmpIdEt = null
            } else {
              _tmpIdEt = _stmt.getText(_columnIndexOfIdEt)
            }
            val _tmpBroken: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfBroken).toInt()
            _tmpBroken = _tmp_1 != 0
            val _tmpEtKey: String
            _tmpEtKey = _stmt.getText(_columnIndexOfEtKey)
            val _tmpEtInput: Double?
            if (_stmt.isNull(_columnIndexOfEtInput)) {
              _tmpEtInput = null
            } else {
              _tmpEtInput = _stmt.getDouble(_columnIndexOfEtInput)
            }
            val _tmpEtMode: String
            _tmpEtMode = _stmt.getText(_columnIndexOfEtMode)
            val _tmpTime: Long
            _tmpTime = _stmt.getLong(_columnIndexOfTime)
            val _tmpIdSen: String?
            if (_stmt.isNull(_columnIndexOfIdSen)) {
              _tmpIdSen = null
            } else {
              _tmpIdSen = _stmt.getText(_columnIndexOfIdSen)
            }
            val _tmpEtIssues: String
            _tmpEtIssues = _stmt.getText(_columnIndexOfEtIssues)
            val _tmpArgs: String
            _tmpArgs = _stmt.getText(_columnIndexOfArgs)
            val _tmpArgsEdition: Int
            _tmpArgsEdition = _stmt.getLong(_columnIndexOfArgsEdition).toInt()
            val _tmpIdLogin: String?
            if (_stmt.isNull(_columnIndexOfIdLogin)) {
              _tmpIdLogin = null
            } else {
              _tmpIdLogin = _stmt.getText(_columnIndexOfIdLogin)
            }
            _item = NewGodEtInfo(_tmpRecordID,_tmpIdEt,_tmpBroken,_tmpEtKey,_tmpEtInput,_tmpEtMode,_tmpTime,_tmpIdSen,_tmpEtIssues,_tmpArgs,_tmpArgsEdition,_tmpIdLogin)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      2 -> {
        val _tmp_2: SQLiteConnection = value as SQLiteConnection
        val _stmt: SQLiteStatement =
            _tmp_2.prepare("DELETE FROM new_god_et_infos")
        try {
          // A single step runs the whole DELETE.
          _stmt.step()
          // The changed-row count comes from the connection rather than the statement, so it must
          // be read here, before any other statement runs on this connection.
          return androidx.room.util.getTotalChangedRows(_tmp_2)
        } finally {
          _stmt.close()
        }
      }
      3 -> {
        // This branch, and branches 4, 5, 11 and 27, only check the argument's type by casting it
        // and then return Unit.
        val v = value as Long
        return Unit as Any
      }
      4 -> {
        val v = value as List<*>
        return Unit as Any
      }
      5 -> {
        val v = value as TableRecord
        return Unit as Any
      }
      6 -> {
        val v = value as Pair<*, *>
        // Returns the pair's first element. A non-String first element throws at this cast.
        return v.first as String
      }
      7 -> {
        val it = value as CreationExtras
        // The CreationExtras are not used; the view model is built with no arguments.
        return ScreenHost.ScreenViewModel()
      }
      8 -> {
        val it = value as LoginState
        // Any other login state leaves the assets untouched.
        if (it == LoginState.NotLogin) {
          // The list is replaced before the listener is notified, so the listener receives the new
          // empty list read back from the store.
          LocalAssetStore.assets = listOf()
          LocalAssetStore.assetsListener.onAssetsChanged(LocalAssetStore.assets)
        }
        return Unit as Any
      }
      9 -> {
        val v = value as Int
        // Returns the Int unchanged, as branch 14 also does.
        return v
      }
      10 -> {
        val node = value as LazyGridItemSpanScope
        // Requesting maxLineSpan makes the item fill a whole row of the grid, as branch 13 also
        // does.
        return GridItemSpan(node.maxLineSpan)
      }
      11 -> {
        val it = value as ChallengeType
        return Unit as Any
      }
      12 -> {
        val it = value as ChallengeType
        // The click is logged before navigation starts, so it is recorded even if opening the
        // route throws.
        ChallengeLogger.logChallengeProgressClicked(it)
        screens.ScreenHost.open(ChallengeScreens.routeOf(it), null, 7)
        return Unit as Any
      }
      13 -> {
        val node = value as LazyGridItemSpanScope
        return GridItemSpan(node.maxLineSpan)
      }
      14 -> {
        val v = value as Int
        return v
      }
      15 -> {
        val it = value as CreationExtras
        // A SavedStateHandle is derived from the extras so the view model can read saved or
        // navigation state.
        return StateViewModel(it.createSavedStateHandle())
      }
      16 -> {
        val e = value as NavBackStackEntry
        // Returns the destination's numeric id, which can serve as a key identifying which screen
        // an entry shows.
        return e.destination.id
      }
      17 -> {
        val it = value as NavOptionsBuilder
        // launchSingleTop keeps navigation from stacking a second copy of a destination that is
        // already on top of the back stack.
        it.launchSingleTop = true
        return Unit as Any
      }
      18 -> {
        val e = value as NavBackStackEntry
        // Returns the parent graph only when this entry's destination is that graph's start
        // destination. It returns null when there is no parent or when the destination is some
        // other child. Branch 19 is identical.
        return e.destination.parent?.takeIf { it.startDestinationId == e.destination.id }
      }
      19 -> {
        val e = value as NavBackStackEntry
        return e.destination.parent?.takeIf { it.startDestinationId == e.destination.id }
      }
      20 -> {
        val _tmp_3: SQLiteConnection = value as SQLiteConnection
        val _stmt: SQLiteStatement =
            _tmp_3.prepare("DELETE FROM CurrencyRecord")
        try {
          _stmt.step()
        } finally {
          _stmt.close()
        }
        return Unit as Any
      }
      21 -> {
        val _tmp_4: SQLiteConnection = value as SQLiteConnection
        val _stmt: SQLiteStatement =
            _tmp_4.prepare("SELECT * FROM RedemptionRecord")
        try {
          // The resource_id column fills the entity's first constructor argument.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "resource_id")
          val _columnIndexOfResourceType: Int = getColumnIndexOrThrow(_stmt, "resource_type")
          val _columnIndexOfRedemptionDiamond: Int = getColumnIndexOrThrow(_stmt, "redemption_diamond_cost")
          val _columnIndexOfRedemptionDay: Int = getColumnIndexOrThrow(_stmt, "redemption_day")
          val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
          val _columnIndexOfAssetType: Int = getColumnIndexOrThrow(_stmt, "asset_type")
          val _result: MutableList<ExchangeRecord> = mutableListOf()
          while (_stmt.step()) {
            val _item: ExchangeRecord
            val _tmpResourceID: String
            _tmpResourceID = _stmt.getText(_columnIndexOfId)
            val _tmpResourceType: String
            _tmpResourceType = _stmt.getText(_columnIndexOfResourceType)
            val _tmpRedemptionDiamondCost: Int
            _tmpRedemptionDiamondCost = _stmt.getLong(_columnIndexOfRedemptionDiamond).toInt()
            val _tmpRedemptionDay: Int
            _tmpRedemptionDay = _stmt.getLong(_columnIndexOfRedemptionDay).toInt()
            val _tmpVersion: Int
            _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
            val _tmpAssetType: String
            _tmpAssetType = _stmt.getText(_columnIndexOfAssetType)
            _item = ExchangeRecord(_tmpResourceID,_tmpResourceType,_tmpRedemptionDiamondCost,_tmpRedemptionDay,_tmpVersion,_tmpAssetType)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      22 -> {
        val _tmp_5: SQLiteConnection = value as SQLiteConnection
        val _stmt: SQLiteStatement =
            _tmp_5.prepare("SELECT * FROM QuestClaimRecord")
        try {
          // Each row becomes one QuestClaimRecord in table order. The integer columns are narrowed
          // to Int with toInt.
          val _columnIndexOfQuestID: Int = getColumnIndexOrThrow(_stmt, "quest_id")
          val _columnIndexOfQuestDay: Int = getColumnIndexOrThrow(_stmt, "quest_day")
          val _columnIndexOfClaimStatus: Int = getColumnIndexOrThrow(_stmt, "claim_status")
          val _columnIndexOfDiamondCount: Int = getColumnIndexOrThrow(_stmt, "diamond_count")
          val _columnIndexOfRewardType: Int = getColumnIndexOrThrow(_stmt, "reward_type")
          val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
          val _result: MutableList<QuestClaimRecord> = mutableListOf()
          while (_stmt.step()) {
            val _item: QuestClaimRecord
            val _tmpQuestId: String
            _tmpQuestId = _stmt.getText(_columnIndexOfQuestID)
            val _tmpQuestDay: Int
            _tmpQuestDay = _stmt.getLong(_columnIndexOfQuestDay).toInt()
            val _tmpClaimStatus: Int
            _tmpClaimStatus = _stmt.getLong(_columnIndexOfClaimStatus).toInt()
            val _tmpDiamondCount: Int
            _tmpDiamondCount = _stmt.getLong(_columnIndexOfDiamondCount).toInt()
            val _tmpRewardType: String
            _tmpRewardType = _stmt.getText(_columnIndexOfRewardType)
            val _tmpVersion: Int
            _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
            _item = QuestClaimRecord(_tmpQuestId,_tmpQuestDay,_tmpClaimStatus,_tmpDiamondCount,_tmpRewardType,_tmpVersion)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      23 -> {
        val it = value as GraphicsLayerScope
        // rotationZ is in degrees, so the layer tilts 25 degrees counterclockwise and is drawn at
        // one and a half times its size. Branch 24 applies the same transform.
        it.rotationZ = -25f
        it.scaleX = 1.5f
        it.scaleY = 1.5f
        return Unit as Any
      }
      24 -> {
        val it = value as GraphicsLayerScope
        it.rotationZ = -25f
        it.scaleX = 1.5f
        it.scaleY = 1.5f
        return Unit as Any
      }
      25 -> {
        val scope = value as LazyListScope
        // The six badges are emitted in this list order, from ThreeDays through TwoMonths.
        val list = listOf<StreakChallengeBadge>(ThreeDays.INSTANCE, Week.INSTANCE, Fortnight.INSTANCE, ThreeWeeks.INSTANCE, Month.INSTANCE, TwoMonths.INSTANCE)
        val size = list.size
        // The count comes from the same list that both lambdas receive, so every index from 0 to 5
        // has a matching badge.
        scope.items(
            size,
            null,
            ComposeIndexLambda(1, list),
            composableLambdaInstance(802480018, true, LazyItemRenderer(1, list))
        )
        return Unit as Any
      }
      26 -> {
        val scope = value as LazyListScope
        // Same layout as branch 25, but with the labeled badge objects; the lambdas are given
        // arity 2 instead of 1.
        val list = listOf<ApexStreakBadge>(
            ThreeDaysLabeled.INSTANCE,
            WeekLabeled.INSTANCE,
            FortnightLabeled.INSTANCE,
            ThreeWeeksLabeled.INSTANCE,
            MonthLabeled.INSTANCE,
            TwoMonthsLabeled.INSTANCE
        )
        val size = list.size
        scope.items(
            size,
            null,
            ComposeIndexLambda(2, list),
            composableLambdaInstance(802480018, true, LazyItemRenderer(2, list))
        )
        return Unit as Any
      }
      27 -> {
        val it = value as Boolean
        return Unit as Any
      }
      28 -> {
        val packedValue = value as androidx.compose.ui.geometry.Offset
        val bits = packedValue.packedValue
        // The masked pattern marks an unspecified offset (both halves NaN).
        return if ((0x7fffffff7fffffffL and bits) != 9205357640488583168L) {
          // x comes from the high 32 bits and y from the low 32 bits. For example, Offset(1f, 2f)
          // packs as 0x3F80000040000000, which unpacks to 1f and 2f.
          AnimationVector2D(
              java.lang.Float.intBitsToFloat((bits shr 32).toInt()),
              java.lang.Float.intBitsToFloat((packedValue.packedValue and 0xffffffffL).toInt())
          )
        } else {
          OffsetVectors.unspecified
        }
      }
      else -> {
        // Reverses branch 28 by packing v1 into the high half and v2 into the low half of the
        // Offset's 64-bit value.
        val float2 = (value as AnimationVector2D)
        return androidx.compose.ui.geometry.Offset(run {
        val intBits1 = java.lang.Float.floatToRawIntBits(float2.v1)
        val intBits2 = java.lang.Float.floatToRawIntBits(float2.v2)
        (intBits1.toLong() shl 32) or (intBits2.toLong() and 0xFFFFFFFFL)
      })
      }
    }
  }
}
