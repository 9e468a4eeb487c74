package app.dispatch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHelper
import app.barcode.BarcodeWriter
import app.common.FlashableScreen
import app.core.GsonHolder
import app.coroutine2.ProcessRepository
import app.drink.ActivityArg
import app.drink.CreateDrinkData
import app.drink.DrinkAmountCalculator
import app.drink.DrinkExtraInfo
import app.drink.ExInfo
import app.drink.GenderArg
import app.drink.WeatherArg
import app.drink.WeightUnit
import app.drink.process.RuleMapper
import app.logging.AnalyticsLogger
import app.progress2.DrinkDataManager
import alarm.schedule.repeat.RepeatConfig
import app.common.AppResources
import app.util3.DateUtils
import app.util3.RecordTracker
import app.util4.UnitLabels
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R
import life.enerjoy.alarm.module.drink.db.RoomProcessRule
import process.api.ProcessRequestBody

/**
 * Holds the drink settings screen state as flows. Saving writes the rule to the local store and,
 * when a token is stored, to the server first.
 */
class DrinkSettingsViewModel : ViewModel() {
    private val _genderState = MutableStateFlow(GenderArg.Female)
    val genderSelection: MutableStateFlow<GenderArg> = _genderState

    private val _goalState = MutableStateFlow<Int?>(67500)
    val goal: MutableStateFlow<Int?> = _goalState

    private val _activityState = MutableStateFlow(ActivityArg.Medium)
    val activityLevel = _activityState

    private val _climateState = MutableStateFlow(WeatherArg.Warm)
    val climate = _climateState

    /**
     * This is the volume unit read at construction. updateRule compares against it to report
     * whether the unit changed.
     */
    val defaultSettings = DrinkDataManager.volumeUnit

    /**
     * Falls back to LBS when the stored preference is null or is not a WeightUnit name, because
     * valueOf throws for unknown names.
     */
    val unit: WeightUnit = try {
        WeightUnit.valueOf(DrinkDataManager.weightUnitPref ?: WeightUnit.LBS.name)
    } catch (e: Exception) {
        WeightUnit.LBS
    }

    private val _unitState = MutableStateFlow(WeightUnit.LBS)
    val unitSelection = _unitState

    private val _unitSystemState = MutableStateFlow(DrinkDataManager.volumeUnit)
    val unitSystem = _unitSystemState

    private val _amountState = MutableStateFlow(1920)
    val amount = _amountState

    /**
     * Properties initialise in order, so this must stay below amount and unitSystem, which it
     * reads. After construction it is recomputed only in reload(), not by setAmount or
     * setAmountUnit.
     */
    private val _amountTextState = MutableStateFlow(getAmountText())
    val amountText = _amountTextState

    private val _savingState = MutableStateFlow(false)
    val saving = _savingState

    /**
     * A default rule is used so the reminder state below has values before init swaps in the
     * stored rule.
     */
    private var currentRule: RoomProcessRule = DrinkDataManager.createDefaultRule()

    private val _reminderState = MutableStateFlow(
        CreateDrinkData(currentRule.startTime, currentRule.duration, currentRule.interval, currentRule.reminder)
    )
    val reminder = _reminderState

    init {
        DrinkDataManager.rule?.let { setRule(it) }
    }

    suspend fun saveRule(): Boolean = if (DrinkDataManager.hasRule()) updateRule() else createRule()

    suspend fun createRule(): Boolean {
        val targetDate = DateUtils.getTodayIndex()

        val amountValue = amount.value
        val interval = reminder.value.interval
        val duration = reminder.value.duration
        val startTime = reminder.value.startTime
        val reminderEnabled = reminder.value.reminder

        val exInfo = ExInfo(
            DrinkExtraInfo(
                goal = goal.value,
                gender = genderSelection.value?.name,
                weather = climate.value?.name,
                activityLevel = activityLevel.value?.name
            )
        )

        val entity = RoomProcessRule(
            id = 946707492L,
            name = "DrinkWater",
            icon = "droplet",
            color = "Blue",
            weight = DrinkDataManager.store().ruleDao.maxWeight() + 1,
            target = amountValue,
            startDate = targetDate,
            endDate = 0,
            startTime = startTime,
            duration = duration,
            interval = interval,
            reminder = reminderEnabled,
            repeat = GsonHolder.gson.toJson(RepeatConfig(6)),
            exInfo = GsonHolder.gson.toJson(exInfo),
            category = "drink",
            createTime = 0L
        )

        // With a stored token the rule is created on the server, which returns the weight to use
        val finalId =
            if (BarcodeWriter.hasStoredToken()) {
                _savingState.emit(true)
                val (success, id) = ProcessRepository.createProcess(RuleMapper.toDomainRule(entity))
                _savingState.emit(false)
                // On failure nothing is stored locally. The saving flag is reset before returning.
                if (!success) return false
                id
            } else {
                entity.weight
            }

        // The weight is the server-returned id, or the local max weight plus one when no token is
        // stored.
        val rule = entity.copy(weight = finalId)

        DrinkDataManager.store().saveRule(rule)
        DrinkDataManager.rule = rule
        // Drops the target record and cached records, and notifies listeners so they reload from
        // the new rule.
        DrinkDataManager.removeTargetRecord()
        DrinkDataManager.changeNotifier.tryEmit(Unit)
        DrinkDataManager.recordCache.clear()

        AnalyticsHelper.logEvent("routine_add_success")
        AnalyticsLogger.logEvent("Task_Add_Success", null)

        setRule(entity.copy(weight = finalId))

        RecordTracker.trackEvent("create_record")

        return true
    }

    suspend fun updateRule(): Boolean {
        val oldRule = currentRule
        val amountValue = amount.value

        val exInfo = ExInfo(
            DrinkExtraInfo(
                goal = goal.value,
                gender = genderSelection.value?.name,
                weather = climate.value?.name,
                activityLevel = activityLevel.value?.name
            )
        )

        val newRule = RoomProcessRule(
            id = oldRule.id,
            name = "DrinkWater",
            icon = "droplet",
            color = "Blue",
            weight = oldRule.weight,
            target = amountValue,
            startDate = oldRule.startDate,
            endDate = oldRule.endDate,
            startTime = reminder.value.startTime,
            duration = reminder.value.duration,
            interval = reminder.value.interval,
            reminder = reminder.value.reminder,
            repeat = GsonHolder.gson.toJson(RepeatConfig(6)),
            exInfo = GsonHolder.gson.toJson(exInfo),
            category = "drink",
            createTime = oldRule.createTime
        )

        var patchBody: ProcessRequestBody? = null
        if (BarcodeWriter.hasStoredToken()) {
            // updateRule uses the old id for the new rule. In debug builds a mismatch throws;
            // otherwise the save reports failure.
            if (oldRule.id != newRule.id) {
                if (FlashableScreen.instance.isDebug()) throw IllegalArgumentException("The id of the two rules is different")
                return false
            }

            // Only the fields that differ from the old rule are sent
            val oldDomain = RuleMapper.toDomainRule(oldRule)
            val newDomain = RuleMapper.toDomainRule(newRule)
            // Each field equal to the old rule becomes null, so only changed fields are sent. For
            // example, if only the target changed, every listed field is null except target.
            patchBody = newDomain.copy(
                name = newDomain.name.takeIf { it != oldDomain.name },
                icon = newDomain.icon.takeIf { it != oldDomain.icon },
                color = newDomain.color.takeIf { it != oldDomain.color },
                weight = newDomain.weight.takeIf { it != oldDomain.weight },
                target = newDomain.target.takeIf { it != oldDomain.target },
                startDate = newDomain.startDate.takeIf { it != oldDomain.startDate },
                endDate = newDomain.endDate.takeIf { it != oldDomain.endDate },
                startTime = newDomain.startTime.takeIf { it != oldDomain.startTime },
                duration = newDomain.duration.takeIf { it != oldDomain.duration },
                interval = newDomain.interval.takeIf { it != oldDomain.interval },
                reminder = newDomain.reminder.takeIf { it != oldDomain.reminder },
                repeatRule = newDomain.repeatRule.takeIf { it != oldDomain.repeatRule },
                exInfo = newDomain.exInfo.takeIf { it != oldDomain.exInfo }
            )
        }

        // Without a token patchBody stays null, and the save succeeds locally only.
        val patchSuccess = if (patchBody != null) {
            _savingState.emit(true)
            val success = ProcessRepository.updateProcess(patchBody)
            _savingState.emit(false)
            // A server failure returns before the local save and before analytics, so local and
            // server state are not diverged by this call.
            if (!success) return false
            success
        } else {
            true
        }

        val volumeChange = if (defaultSettings != unitSystem.value) unitSystem.value.unitLabel() else "false"
        // The reminder value is minutes formatted as hour:minute with no zero padding. For
        // startTime 480 and duration 720 it gives "8:0-20:0-720".
        val customProperties = mapOf(
            "if_goal_changed" to
                    if (oldRule.target == amountValue) {
                        "${unitSystem.value.format(amountValue)} ${unitSystem.value.unitLabel()} " +
                                (if (exInfo.extraInfo?.goal == null) "custom" else "suggest")
                    } else {
                        "false"
                    },
            "if_reminder_changed" to
                    if (reminder.value.reminder) {
                        "${reminder.value.startTime / 60}:${reminder.value.startTime % 60}-" +
                                "${(reminder.value.startTime + reminder.value.duration) / 60}:" +
                                "${(reminder.value.startTime + reminder.value.duration) % 60}-" +
                                "${reminder.value.duration}"
                    } else {
                        "false"
                    },
            "if_unit_changed" to
                    if (unit != unitSelection.value) {
                        "$volumeChange ${UnitLabels.weightUnitLabel(unitSelection.value)}"
                    } else {
                        volumeChange
                    }
        )
        AnalyticsLogger.logEvent("Hydration_tracker_settings_change_success", customProperties)

        DrinkDataManager.store().saveRule(newRule)
        DrinkDataManager.rule = newRule
        DrinkDataManager.removeTargetRecord()
        DrinkDataManager.changeNotifier.tryEmit(Unit)
        DrinkDataManager.recordCache.clear()

        setRule(newRule)
        return patchSuccess
    }

    fun getAmountText(): String {
        // The Default unit formats the amount. Any other unit shows the raw amount with the
        // fluid-ounce label.
        return if (unitSystem.value == DrinkAmountCalculator.Default) "${unitSystem.value.format(amount.value)} ${AppResources.getStringRes(R.string.unit_of_fluid)}" else {
            "${amount.value} ${AppResources.getStringRes(R.string.unit_of_fluid_oz)}"
        }
    }

    /**
     * currentRule updates at once; the flows update later inside the coroutine. updateRule reads
     * currentRule as the old rule.
     */
    fun setRule(rule: RoomProcessRule) {
        currentRule = rule
        viewModelScope.launch {
            // fromJson may give null. In that case gender, goal, climate and activity keep their
            // values. Stored names must match enum constants for valueOf.
            val extraInfo = GsonHolder.gson.fromJson(rule.exInfo, ExInfo::class.java)?.extraInfo
            if (extraInfo != null) {
                extraInfo.gender?.let { _genderState.emit(GenderArg.valueOf(it)) }
                // Goal is emitted even when null, clearing any earlier goal.
                _goalState.emit(extraInfo.goal)
                extraInfo.weather?.let { _climateState.emit(WeatherArg.valueOf(it)) }
                extraInfo.activityLevel?.let { _activityState.emit(ActivityArg.valueOf(it)) }
            }
            _reminderState.emit(CreateDrinkData(rule.startTime, rule.duration, rule.interval, rule.reminder))
        }
    }

    fun reload() {
        DrinkDataManager.rule?.let { setRule(it) }
        viewModelScope.launch {
            // The unit is emitted first because getAmountText reads unitSystem.value.
            _unitSystemState.emit(DrinkDataManager.volumeUnit)
            _amountTextState.emit(getAmountText())
        }
    }

    fun setReminder(data: CreateDrinkData) {
        viewModelScope.launch {
            _reminderState.emit(data)
        }
    }

    fun setAmountUnit(unit: DrinkAmountCalculator) {
        viewModelScope.launch {
            _unitSystemState.emit(unit)
        }
    }

    fun setAmount(i: Int) {
        viewModelScope.launch {
            _amountState.emit(i)
        }
    }

    fun setUnit(unit: WeightUnit) {
        viewModelScope.launch {
            _unitState.emit(unit)
        }
    }
}
