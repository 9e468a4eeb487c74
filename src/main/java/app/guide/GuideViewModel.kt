/*
 * Holds the onboarding guide's answers as state flows, which are seeded from GuideStorage once
 * when the ViewModel is built. Multiple-choice answers change only through setAnswers, which
 * writes storage first and then the flow, and toggleAnswer decides the new set from the question
 * kind. The companion steps the guide route: it compares the stored route with a requested item
 * and, if allowed, moves to the item just before it in getAllItems and persists that choice.
 * shouldShowOption reads stored single answers directly from GuideStorage on every call. The
 * discount flag lives in this class's own "app_guide" store, apart from the guide answers.
 */
package app.guide

import androidx.lifecycle.ViewModel
import app.billing3.EventLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import app.model.extra.EmojiOp
import app.model.extra.OpType
import options.OptionId
import options.OptionKind
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.fade.GuideHomeChoice
import app.fade.InfluencerInputChoice
import app.fade.Label
import app.fade.getAllItems
import app.fade.isPinnable
import app.fade.itemsByKey
import app.fade.StatementGroup
import app.fade.WelcomeChoice
import app.prefs.booleanPreference
import life.enerjoy.alarm.R

class GuideViewModel : ViewModel(), SettingsProvider {

    /**
     * A different store from GuideStorage's, which holds the answers and routes.
     */
    private val settings: PreferenceStore = PreferenceStore.getCachedInstance("app_guide")

    override fun getSettings(): PreferenceStore = settings

    var needsRefresh = false
    @JvmField
    var isLoaded = false
    val routeCache = EventLiveData<Label>(4)
    /**
     * Seeded once at construction; nothing in this class writes or reloads these single-choice
     * flows.
     */
    val sleepTimeOption = MutableStateFlow(GuideStorage.getSelectedGuideOption(OptionId.SleepTime))
    val getUpTimeOption = MutableStateFlow(GuideStorage.getSelectedGuideOption(OptionId.GetUpTime))
    val energyOption = MutableStateFlow(GuideStorage.getSelectedGuideOption(OptionId.Energy))
    val lifestyleOption = MutableStateFlow(GuideStorage.getSelectedGuideOption(OptionId.Lifestyle))
    val betterLifeOption = MutableStateFlow(GuideStorage.getSelectedGuideOption(OptionId.BetterLife))
    val becomeOrganizedOption = MutableStateFlow(GuideStorage.getSelectedGuideOption(OptionId.BecomeOrganized))
    val distractOption = MutableStateFlow(GuideStorage.getSelectedGuideOption(OptionId.Distract))
    val procrastinateOption = MutableStateFlow(GuideStorage.getSelectedGuideOption(OptionId.Procrastinate))
    val motivateOption = MutableStateFlow(GuideStorage.getSelectedGuideOption(OptionId.Motivate))
    val supportSystemOption = MutableStateFlow(GuideStorage.getSelectedGuideOption(OptionId.SupportSystem))
    /**
     * Multiple-choice flows, kept in step with storage by setAnswers.
     */
    val primaryGoalOption = MutableStateFlow(GuideStorage.getSelectedEmojis(OpType.PrimaryGoal))
    val satisfactionOption = MutableStateFlow(GuideStorage.getSelectedEmojis(OpType.HowSatisfiedAreYou))
    val influencedOption = MutableStateFlow(GuideStorage.getSelectedEmojis(OpType.WhatInfluencedOrganized))

    /**
     * Persisted under use_influence_discount, false until set.
     */
    var useInfluencerDiscount by booleanPreference("use_influence_discount", false)

    /** [useInfluencerDiscount] under the name the guide option clicks and the paywall read. */
    var useInfluenceDiscount: Boolean
        get() = useInfluencerDiscount
        set(value) {
            useInfluencerDiscount = value
        }

    /** The selected answers of a multiple-choice question. */
    fun selectedAnswers(question: OpType): MutableStateFlow<Set<EmojiOp>> = when (question) {
        OpType.PrimaryGoal -> primaryGoalOption
        OpType.HowSatisfiedAreYou -> satisfactionOption
        OpType.WhatInfluencedOrganized -> influencedOption
    }

    /** Stores and shows answers as the selection of question. */
    fun setAnswers(question: OpType, answers: Set<EmojiOp>) {
        // Storage is written before the flow, so a collector reacting to the new value already
        // finds it stored.
        GuideStorage.saveSelectedEmojis(question, answers)
        selectedAnswers(question).value = answers
    }

    /**
     * Selects or deselects option: a multiple-choice question toggles it in the selection, any
     * other question keeps only it.
     */
    fun toggleAnswer(question: OpType, option: EmojiOp) {
        val current = selectedAnswers(question).value
        // For example, with {A, B} selected, tapping B gives {A} and C gives {A, B, C}; without
        // hasSubtitle, tapping C gives {C}, and tapping C again keeps {C}.
        val answers = if (question.hasSubtitle) {
            if (option in current) current - option else current + option
        } else {
            setOf(option)
        }
        setAnswers(question, answers)
    }


    companion object {
        /**
         * Returns the next route and stores it, or returns null and leaves the stored route alone.
         * It moves only when the base key names a known item, the stored route is home or that
         * same item, the item is no WelcomeChoice, and it is pinnable.
         */
        fun findNextRoute(baseRouteString: String): Label? {
            val currentItem = itemsByKey[baseRouteString]
            if (currentItem != null && (getCurrentRoute() == GuideHomeChoice.GUIDE_HOME ||
                        getCurrentRoute() == currentItem) &&
                currentItem !is WelcomeChoice &&
                currentItem.isPinnable()
            ) {

                // The route runs backward through the list: "next" is the item before currentItem.
                // The first item gives -1, and an item missing from the list gives -2, so both
                // yield null.
                val index = getAllItems().indexOf(currentItem) - 1
                val nextItem = if (index >= 0) getAllItems()[index] else null
                // A WelcomeChoice target is allowed only when moving from INFLUENCER_INPUT, and a
                // StatementGroup never is; a rejected target ends the search rather than skipping
                // further.
                if (nextItem != null && (nextItem !is WelcomeChoice || currentItem == InfluencerInputChoice.INFLUENCER_INPUT) && nextItem !is StatementGroup) {
                    // Stored before returning, so a following call with nextItem's key passes the
                    // stored-route check and can chain on.
                    setCurrentRoute(nextItem)
                    return nextItem
                }
            }
            return null
        }

        /**
         * A stored key with no entry in itemsByKey falls back to GUIDE_HOME.
         */
        fun getCurrentRoute(): Label {
            val routeKey = GuideStorage.currentRoute
            return itemsByKey[routeKey] ?: GuideHomeChoice.GUIDE_HOME
        }

        fun setCurrentRoute(label: Label) {
            // Stores the key that getCurrentRoute looks up again in itemsByKey.
            GuideStorage.currentRoute = label.getKey()
        }

        // The option is hidden when one of the listed answer ids was selected.
        fun shouldShowOption(type: OptionKind): Boolean {
            // No else branch, so each OptionKind needs a case here. An unanswered question gives a
            // null title, which never equals a resource id, so the option shows.
            return when (type) {
                OptionKind.DISTRACTED -> {
                    val distract = GuideStorage.getSelectedGuideOption(OptionId.Distract)?.title
                    distract != R.string.guide_distract_option_2 && distract != R.string.guide_distract_option_4
                }

                OptionKind.obstacles ->
                    GuideStorage.getSelectedGuideOption(OptionId.BetterLife)?.title != R.string.guide_better_life_option_5 &&
                        GuideStorage.getSelectedGuideOption(OptionId.Distract)?.title != R.string.guide_distract_option_1 &&
                        GuideStorage.getSelectedGuideOption(OptionId.Distract)?.title != R.string.guide_distract_option_3

                OptionKind.PROCRASTINATE ->
                    GuideStorage.getSelectedGuideOption(OptionId.BetterLife)?.title != R.string.guide_better_life_option_2 &&
                        GuideStorage.getSelectedGuideOption(OptionId.Procrastinate)?.title != R.string.guide_procrastinate_option_4

                // Storage is read again for each comparison, so a changed answer takes effect on
                // the next call.
                OptionKind.ENERGY_HELP ->
                    GuideStorage.getSelectedGuideOption(OptionId.BetterLife)?.title != R.string.guide_better_life_option_1 &&
                        GuideStorage.getSelectedGuideOption(OptionId.Energy)?.title != R.string.guide_energy_option_4 &&
                        GuideStorage.getSelectedGuideOption(OptionId.Energy)?.title != R.string.guide_energy_option_3
            }
        }
    }
}
