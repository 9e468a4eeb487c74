/*
 * Holds the editable state of the drink-water rule as state flows: body weight, gender, climate,
 * activity, weight unit, volume unit, daily amount and reminder window. The screen changes them
 * through the setters. setRule fills them from a stored rule, at construction and on reload.
 * saveRule builds a RoomProcessRule from the current values. When a token is stored, it first
 * sends that rule to ProcessRepository, as a full create or as a patch of the changed fields. Only
 * after that succeeds does it write the rule to DrinkDataManager, signal changeNotifier and load
 * the saved rule back into the flows.
 */
package app.dispatch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHelper
import app.barcode.BarcodeWriter
import debug.DebugFlags
import app.core.GsonHolder
import app.coroutine2.ProcessRepository
import app.drink.ActivityArg
import app.drink.CreateDrinkData
import app.drink.DrinkAmountCalculator
import app.drink.DrinkExtraInfo
import app.drink.ExInfo
import app.drink.GenderArg
import app.drink.MetricUnits
import app.drink.WeatherArg
import app.drink.WeightUnit
import app.drink.process.RuleMapper
import app.progress2.DrinkDataManager
import alarm.schedule.repeat.RepeatConfig
import app.common.AppResources
import app.util3.DateUtils
import app.util3.SoundManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R
import life.enerjoy.alarm.module.drink.db.RoomProcessRule
import process.api.ProcessRequestBody
import analytics.EventLogger

/**
 * Several flows are exposed under two names, such as goal and weight, genderSelection and gender,
 * or saving and isSaving. Both names refer to the same flow, so a write through one is seen
 * through the other.
 */
class DrinkSettingsViewModel : ViewModel() {
    private val _genderState = MutableStateFlow(GenderArg.Female)
    val genderSelection: MutableStateFlow<GenderArg> = _genderState

    /**
     * This flow is the body weight, not the daily amount, which lives in _amountState.
     * updateWeight and setRule write it, and recommendedGoal reads it. It starts at 67500 and may
     * become null when a rule's extra info has no weight.
     */
    private val _goalState = MutableStateFlow<Int?>(67500)
    val goal: MutableStateFlow<Int?> = _goalState

    private val _activityState = MutableStateFlow(ActivityArg.Medium)
    val activityLevel = _activityState

    private val _climateState = MutableStateFlow(WeatherArg.Warm)
    val climate = _climateState

    /**
     * Read once at construction. updateRule compares it with unitSystem to tell whether the volume
     * unit was changed on this screen.
     */
    val defaultSettings = DrinkDataManager.currentUnit

    /**
     * valueOf throws for a stored name that matches no constant. Both that case and a null name
     * fall back to LBS. The value is fixed for the ViewModel's life, and updateRule compares it
     * with unitSelection to report a weight-unit change.
     */
    val unit: WeightUnit = try {
        WeightUnit.valueOf(DrinkDataManager.weightUnit ?: WeightUnit.LBS.name)
    } catch (e: Exception) {
        WeightUnit.LBS
    }

    private val _unitState = MutableStateFlow(unit)
    val unitSelection = _unitState

    private val _unitSystemState = MutableStateFlow(DrinkDataManager.currentUnit)
    val unitSystem = _unitSystemState

    /**
     * The daily target. getAmountText treats it as millilitres. setRule replaces this starting
     * value with the rule's target.
     */
    private val _amountState = MutableStateFlow(1920)
    val amount = _amountState

    /**
     * getAmountText reads unitSystem and amount, so this initializer must stay below both. If it
     * moves above them, those fields are still unset when it runs.
     */
    private val _amountTextState = MutableStateFlow(getAmountText())
    val amountText = _amountTextState

    private val _savingState = MutableStateFlow(false)
    val saving = _savingState

    /**
     * Replaced by setRule. updateRule copies the id, weight, start and end dates and createdAt
     * from it, so it must be the rule being edited.
     */
    private var currentRule: RoomProcessRule = DrinkDataManager.createDefaultRule()

    /**
     * Depends on currentRule above, so it must stay below that field.
     */
    private val _reminderState = MutableStateFlow(
        CreateDrinkData(currentRule.startTime, currentRule.duration, currentRule.interval, currentRule.reminder)
    )
    val reminder = _reminderState

    /** Body weight in grams (the profile's "Weight"). */
    val weight: MutableStateFlow<Int?> get() = _goalState
    val weightUnit: MutableStateFlow<WeightUnit> get() = _unitState
    val gender: MutableStateFlow<GenderArg> get() = _genderState
    val activity: MutableStateFlow<ActivityArg> get() = _activityState
    val weather: MutableStateFlow<WeatherArg> get() = _climateState
    val volumeUnit: MutableStateFlow<DrinkAmountCalculator> get() = _unitSystemState
    /** The daily goal as text with its unit, e.g. "64 oz". */
    val extraText: MutableStateFlow<String> get() = _amountTextState
    val reminderSettings: MutableStateFlow<CreateDrinkData> get() = _reminderState

    /**
     * With no cached rule, the flows keep their starting values and currentRule keeps the default
     * rule.
     */
    init {
        DrinkDataManager.rule?.let { setRule(it) }
    }

    /**
     * An existing stored rule is patched. Otherwise a new one is created.
     */
    suspend fun saveRule(): Boolean = if (DrinkDataManager.hasRule()) updateRule() else createRule()

    suspend fun createRule(): Boolean {
        // A new rule starts today and is stored with endDate 0.
        val targetDate = DateUtils.getTodayIndex()

        val amountValue = amount.value
        val interval = reminder.value.interval
        val duration = reminder.value.duration
        val startTime = reminder.value.startTime
        val reminderEnabled = reminder.value.reminder

        val exInfo = ExInfo(
            DrinkExtraInfo(
                weight = goal.value,
                gender = genderSelection.value?.name,
                weather = climate.value?.name,
                activity = activityLevel.value?.name
            )
        )

        // weight is set to one past the number of rules already in the store. When a token is
        // stored, the server's result replaces it below.
        val entity = RoomProcessRule(
            id = 946707492L,
            name = "DrinkWater",
            icon = "droplet",
            color = "Blue",
            weight = DrinkDataManager.store().count() + 1,
            target = amountValue,
            startDate = targetDate,
            endDate = 0,
            startTime = startTime,
            duration = duration,
            interval = interval,
            reminder = reminderEnabled,
            repeatRule = GsonHolder.gson.toJson(RepeatConfig(6)),
            exInfo = GsonHolder.gson.toJson(exInfo),
            processType = "drink",
            createdAt = 0L
        )

        // With a stored token the rule is created on the server, which returns the weight to use
        val finalId =
            if (BarcodeWriter.hasStoredToken()) {
                // The saving flag is true only for the duration of the server call.
                _savingState.emit(true)
                val (success, id) = ProcessRepository.createProcess(with(RuleMapper) { entity.toDomainRule() })
                _savingState.emit(false)
                // Returning here happens before any local write, so the store,
                // DrinkDataManager.rule and the flows stay as they were.
                if (!success) return false
                id
            } else {
                entity.weight
            }

        // Every other field of the saved rule is the one built above.
        val rule = entity.copy(weight = finalId)

        // These five steps match the end of updateRule, and both run only after the server step
        // has succeeded or been skipped.
        DrinkDataManager.store().insertRule(rule)
        DrinkDataManager.rule = rule
        DrinkDataManager.removeTargetRecord()
        DrinkDataManager.changeNotifier.tryEmit(Unit)
        DrinkDataManager.recordCache.clear()

        AnalyticsHelper.logEvent("routine_add_success")
        EventLogger.logEvent("Task_Add_Success", null)

        // Loads the saved rule back into the flows and currentRule, so a later updateRule diffs
        // against what was stored.
        setRule(entity.copy(weight = finalId))

        SoundManager.playSound(R.raw.create_record)

        return true
    }

    suspend fun updateRule(): Boolean {
        // The rule last passed to setRule. Its identity and date fields carry over unchanged into
        // newRule.
        val oldRule = currentRule
        val amountValue = amount.value

        val exInfo = ExInfo(
            DrinkExtraInfo(
                weight = goal.value,
                gender = genderSelection.value?.name,
                weather = climate.value?.name,
                activity = activityLevel.value?.name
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
            repeatRule = GsonHolder.gson.toJson(RepeatConfig(6)),
            exInfo = GsonHolder.gson.toJson(exInfo),
            processType = "drink",
            createdAt = oldRule.createdAt
        )

        // Without a stored token this stays null, and the update is only written locally.
        var patchBody: ProcessRequestBody? = null
        if (BarcodeWriter.hasStoredToken()) {
            if (oldRule.id != newRule.id) {
                if (DebugFlags.enabled) throw IllegalArgumentException("The id of the two rules is different")
                return false
            }

            // Only the fields that differ from the old rule are sent
            val oldDomain = with(RuleMapper) { oldRule.toDomainRule() }
            val newDomain = with(RuleMapper) { newRule.toDomainRule() }
            // Any field not named in this copy keeps newDomain's value.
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

        // The saving flag is raised only around the server call. A failed patch returns before
        // logging and before any local write.
        val patchSuccess = if (patchBody != null) {
            _savingState.emit(true)
            val success = ProcessRepository.updateProcess(patchBody)
            _savingState.emit(false)
            if (!success) return false
            success
        } else {
            true
        }

        // Holds the new volume unit's label when it differs from the one at construction, and
        // "false" otherwise.
        val volumeChange = if (defaultSettings != unitSystem.value) unitSystem.value.unitLabel() else "false"
        // Example: with reminders on, a startTime of 480 and a duration of 720 give
        // "8:0-20:0-720". The reminder entry is filled whenever reminders are on, even if they did
        // not change. The goal entry ends in "custom" when no body weight is set, and in "suggest"
        // otherwise.
        val customProperties = mapOf(
            "if_goal_changed" to
                    if (oldRule.target != amountValue) {
                        "${unitSystem.value.format(amountValue)} ${unitSystem.value.unitLabel()} " +
                                (if (exInfo.drink?.weight == null) "custom" else "suggest")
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
                        "$volumeChange ${unitSelection.value.name.lowercase()}"
                    } else {
                        // When only the weight unit changed, for example LBS to KG, the entry
                        // above reads "false kg".
                        volumeChange
                    }
        )
        // Logged after the server step and before the local write.
        EventLogger.logEvent("Hydration_tracker_settings_change_success", customProperties)

        DrinkDataManager.store().insertRule(newRule)
        DrinkDataManager.rule = newRule
        DrinkDataManager.removeTargetRecord()
        DrinkDataManager.changeNotifier.tryEmit(Unit)
        DrinkDataManager.recordCache.clear()

        setRule(newRule)
        return patchSuccess
    }

    /**
     * With DrinkAmountCalculator.Default, the amount is passed through format and shown with the
     * fluid-unit string. Any other unit shows the raw millilitre number with the ml string.
     */
    fun getAmountText(): String {
        return if (unitSystem.value == DrinkAmountCalculator.Default) "${unitSystem.value.format(amount.value)} ${AppResources.getStringRes(R.string.unit_of_fluid)}" else {
            "${amount.value} ${AppResources.getStringRes(R.string.unit_of_fluid_ml)}"
        }
    }

    /**
     * currentRule is set synchronously, while the flows are updated inside a coroutine on
     * viewModelScope.
     */
    fun setRule(rule: RoomProcessRule) {
        currentRule = rule
        viewModelScope.launch {
            val extraInfo = GsonHolder.gson.fromJson(rule.exInfo, ExInfo::class.java)?.drink
            if (extraInfo != null) {
                // The stored names come from .name in createRule and updateRule, so they must
                // match the enum constants for valueOf to succeed.
                extraInfo.gender?.let { _genderState.emit(GenderArg.valueOf(it)) }
                // This is emitted even when null, so a rule without a weight clears the body
                // weight.
                _goalState.emit(extraInfo.weight)
                extraInfo.weather?.let { _climateState.emit(WeatherArg.valueOf(it)) }
                extraInfo.activity?.let { _activityState.emit(ActivityArg.valueOf(it)) }
            }
            // The amount and reminder are always taken from the rule, even when its extra info is
            // missing.
            _amountState.emit(rule.target)
            _reminderState.emit(CreateDrinkData(rule.startTime, rule.duration, rule.interval, rule.reminder))
        }
    }

    /**
     * Restores the cached rule and reads the current volume unit from DrinkDataManager. The text
     * is rebuilt after that emit, so it uses the refreshed unit.
     */
    fun reload() {
        DrinkDataManager.rule?.let { setRule(it) }
        viewModelScope.launch {
            _unitSystemState.emit(DrinkDataManager.currentUnit)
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

    /**
     * This does not rebuild amountText. saveSettings and saveCustomGoal emit the text themselves.
     */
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

    /** True while the rule is being sent to the server. */
    val isSaving: MutableStateFlow<Boolean> get() = _savingState

    fun setActivityLevel(level: ActivityArg) {
        viewModelScope.launch { _activityState.emit(level) }
    }

    fun setClimate(weather: WeatherArg) {
        viewModelScope.launch { _climateState.emit(weather) }
    }

    fun setGender(gender: GenderArg) {
        viewModelScope.launch { _genderState.emit(gender) }
    }

    /**
     * [tenths] is the picked weight in tenths of the selected unit; the weight is kept in grams
     * (a tenth of a kilogram is 100 g, a tenth of a pound 45 g).
     */
    fun updateWeight(tenths: Int) {
        // Example: 705 tenths in KG gives 70500 g, and 1550 tenths in LBS gives 69750 g.
        val grams = if (unitSelection.value == WeightUnit.KG) tenths * 100 else tenths * 45
        viewModelScope.launch { _goalState.emit(grams) }
    }

    fun updateWeightUnit(unit: WeightUnit) = setUnit(unit)

    /**
     * Recommended daily goal in millilitres for the profile: 20 ml per kilogram of body weight
     * (25 for men), plus the weather and activity allowances, plus 300 ml when pregnant. Null
     * while the weight is unknown.
     */
    fun recommendedGoal(): Int? {
        val weight = goal.value ?: return null
        val gender = genderSelection.value
        // Example: with the starting 67500 g, Female, Warm and Medium, this gives 1350 + 630 + 480
        // = 2460 ml. Male gives 67500 × 25 / 1000 = 1687 (integer division) as the base.
        var goalMl = weight * (if (gender == GenderArg.Male) 25 else 20) / 1000
        // Both when blocks are expressions with no else, so a new enum constant must get a branch
        // here or the code will not compile.
        goalMl += when (climate.value) {
            WeatherArg.Cold -> 180
            WeatherArg.Temperate -> 380
            WeatherArg.Warm -> 630
            WeatherArg.Hot -> 880
        }
        goalMl += when (activityLevel.value) {
            ActivityArg.Low -> 180
            ActivityArg.Medium -> 480
            ActivityArg.High -> 880
        }
        // Pregnant is not Male, so the 300 ml is added on top of the 20 ml base.
        if (gender == GenderArg.Pregnant) goalMl += 300
        return goalMl
    }

    /** Takes the recommended goal as the daily amount and saves the rule. */
    suspend fun applyRecommended(): Boolean {
        // With no weight set, the current amount stays, but the text is rebuilt and the rule is
        // still saved.
        recommendedGoal()?.let { _amountState.emit(it) }
        _amountTextState.emit(getAmountText())
        return saveRule()
    }

    /** Saves the rule with the daily amount [goalMl] picked on the settings panel. */
    fun saveSettings(goalMl: Int) {
        // saveRule's result is ignored here, and the coroutine is cancelled if the ViewModel is
        // cleared.
        viewModelScope.launch {
            _amountState.emit(goalMl)
            _amountTextState.emit(getAmountText())
            saveRule()
        }
    }

    /** Drops the edits of the settings screen: the state goes back to the stored rule. */
    fun discardChanges() = reload()

    /**
     * The typed goal [text] as a number in [unit], capped at the unit's daily limit (30000 ml,
     * 1014 oz); text that is no number gives 0.
     */
    fun parseGoalInput(text: String, unit: DrinkAmountCalculator): Int {
        // Non-digit characters are dropped, so "1,500 ml" gives 1500. At most six digits are kept,
        // so "1234567" becomes 123456, which is then capped at 30000 for MetricUnits. Empty or
        // digit-free text gives 0.
        val value = text.filter { it.isDigit() }.take(6).toIntOrNull() ?: 0
        return value.coerceAtMost(if (unit == MetricUnits) 30000 else 1014)
    }

    /** Takes the typed goal [text] (in [unit]) as the daily amount. */
    fun saveCustomGoal(text: String, unit: DrinkAmountCalculator) {
        // The parsed number passes through unit.calculate before it becomes the amount. The rule
        // is not saved here.
        setAmount(unit.calculate(parseGoalInput(text, unit)))
        viewModelScope.launch { _amountTextState.emit(getAmountText()) }
    }
}
