package dao

import app.challenge.ChallengeLogger
import app.period.ChallengeType
import billing.asset.LocalAssetStore
import brivirio.AssetData

// Names that the branches of RoomQueryLambda use for the app's objects.

/** The streak challenge badges, as the compiled code reads their instances. */
val ThreeDays: app.period.ThreeDays get() = app.period.ThreeDays.INSTANCE
val Week: app.period.Week get() = app.period.Week.INSTANCE
val Fortnight: app.period.Fortnight get() = app.period.Fortnight.INSTANCE
val ThreeWeeks: app.period.ThreeWeeks get() = app.period.ThreeWeeks.INSTANCE
val Month: app.period.Month get() = app.period.Month.INSTANCE
val TwoMonths: app.period.TwoMonths get() = app.period.TwoMonths.INSTANCE
val ThreeDaysLabeled: app.period.ThreeDaysLabeled get() = app.period.ThreeDaysLabeled.INSTANCE
val WeekLabeled: app.period.WeekLabeled get() = app.period.WeekLabeled.INSTANCE
val FortnightLabeled: app.period.FortnightLabeled get() = app.period.FortnightLabeled.INSTANCE
val ThreeWeeksLabeled: app.period.ThreeWeeksLabeled get() = app.period.ThreeWeeksLabeled.INSTANCE
val MonthLabeled: app.period.MonthLabeled get() = app.period.MonthLabeled.INSTANCE
val TwoMonthsLabeled: app.period.TwoMonthsLabeled get() = app.period.TwoMonthsLabeled.INSTANCE

/** The stored assets (an empty list before any). */
var LocalAssetStore.assets: List<AssetData>
    get() = localAssetList ?: emptyList()
    set(value) {
        localAssetList = value
    }

/** Told when the stored assets change. */
fun interface AssetsListener {
    fun onAssetsChanged(assets: List<AssetData>)
}

/** Updates whether the user holds a live asset from the stored assets. */
val LocalAssetStore.assetsListener: AssetsListener
    get() = AssetsListener { hasAssetsLiveData.value = isSubscribed() }

/** Logs a tap on a challenge's progress. */
fun ChallengeLogger.logChallengeProgressClicked(type: ChallengeType) =
    analytics.AnalyticsHelper.logEvent("challenge_progress_clicked", mapOf("challenge" to type.typeId))
