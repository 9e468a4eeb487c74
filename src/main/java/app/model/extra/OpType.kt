package app.model.extra

import life.enerjoy.alarm.R

/**
 * The multiple-choice questions of the onboarding guide: their answers, and whether the question
 * shows the "choose all that apply" subtitle.
 */
enum class OpType(val hasSubtitle: Boolean, val answers: List<EmojiOp>) {
    PrimaryGoal(
        true,
        listOf(
            EmojiOp(0, R.string.guide_primary_goal_option_1, R.drawable.guide_option_emoji_1, "guide_primarygoal_option1_clicked"),
            EmojiOp(1, R.string.guide_primary_goal_option_2, R.drawable.guide_option_emoji_2, "guide_primarygoal_option2_clicked"),
            EmojiOp(2, R.string.guide_primary_goal_option_3, R.drawable.guide_option_emoji_3, "guide_primarygoal_option3_clicked"),
            EmojiOp(3, R.string.guide_primary_goal_option_4, R.drawable.guide_option_emoji_4, "guide_primarygoal_option4_clicked"),
            EmojiOp(4, R.string.guide_primary_goal_option_5, R.drawable.guide_option_emoji_5, "guide_primarygoal_option5_clicked"),
        )
    ),
    HowSatisfiedAreYou(
        false,
        listOf(
            EmojiOp(0, R.string.guide_satisfaction_option_1, R.drawable.guide_option_emoji_1, "guide_howsatisfiedareyou_option1_clicked"),
            EmojiOp(1, R.string.guide_satisfaction_option_2, R.drawable.guide_option_emoji_2, "guide_howsatisfiedareyou_option2_clicked"),
            EmojiOp(2, R.string.guide_satisfaction_option_3, R.drawable.guide_option_emoji_3, "guide_howsatisfiedareyou_option3_clicked"),
            EmojiOp(3, R.string.guide_satisfaction_option_4, R.drawable.guide_option_emoji_4, "guide_howsatisfiedareyou_option4_clicked"),
        )
    ),
    WhatInfluencedOrganized(
        true,
        listOf(
            EmojiOp(0, R.string.guide_influenced_option_1, R.drawable.guide_option_emoji_1, "guide_whatinfluencedorganized_option1_clicked"),
            EmojiOp(1, R.string.guide_influenced_option_2, R.drawable.guide_option_emoji_2, "guide_whatinfluencedorganized_option2_clicked"),
            EmojiOp(2, R.string.guide_influenced_option_3, R.drawable.guide_option_emoji_3, "guide_whatinfluencedorganized_option3_clicked"),
            EmojiOp(3, R.string.guide_influenced_option_4, R.drawable.guide_option_emoji_4, "guide_whatinfluencedorganized_option4_clicked"),
        )
    ),
}
