package app.guide2

import app.model.extra.SingleOp
import life.enerjoy.alarm.R

/**
 * The first-habit choices of the extend guide's "choose a routine" page. Ids 0 to 4 each have a
 * habit template and a video (GuideViewModel.habitTagOf / getVideoForRoute); id 5 is the general
 * "do one thing" habit.
 */
object ExtendRoutineOptions {
    val options: List<SingleOp> = listOf(
        SingleOp(0, R.string.guide_extend_routine_deep_breath, R.drawable.guide_option_emoji_1, "extendguide_routine_deep_breath_clicked", null),
        SingleOp(1, R.string.guide_extend_routine_brush_teeth, R.drawable.guide_option_emoji_2, "extendguide_routine_brush_teeth_clicked", null),
        SingleOp(2, R.string.guide_extend_routine_wash_face, R.drawable.guide_option_emoji_3, "extendguide_routine_wash_face_clicked", null),
        SingleOp(3, R.string.guide_extend_routine_stretch, R.drawable.guide_option_emoji_4, "extendguide_routine_stretch_clicked", null),
        SingleOp(4, R.string.guide_extend_routine_get_out_of_bed, R.drawable.guide_option_emoji_5, "extendguide_routine_get_out_of_bed_clicked", null),
        SingleOp(5, R.string.guide_extend_routine_do_one_thing, R.drawable.guide_option_emoji_1, "extendguide_routine_do_one_thing_clicked", null),
    )
}
