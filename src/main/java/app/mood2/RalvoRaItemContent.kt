/*
 * Draws one section of a mood record as the body of a lazy list item, with the section chosen by
 * type: 0 shows the mood name, 1 the description, 2 the reason, each under a title and followed by
 * a spacer, and any other type only the feeling text. The three arguments arrive untyped and are
 * cast to LazyItemScope, Composer and Int, so a wrong type throws ClassCastException.
 */
package app.mood2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import runtime.shouldExecute
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import ralvora.parseMood
import uiutil.ImageResources
import android.support.v4.media.session.AppUtils
import app.ui.login.stringResource
import life.enerjoy.alarm.R

/**
 * Both the record and the section type are fixed at construction; one instance draws only that
 * section.
 */
class RalvoRaItemContent(private val item: RalvoRa, private val type: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, composerArg: Any?, changedArg: Any?): Any {
        itemScope as LazyItemScope
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // Each branch skips its content when recomposition is not needed
        when (type) {
            0 -> {
                // Passes bit 0 of changed and whether bits 0 and 4 differ from bit 4 alone:
                // changed = 16 gives false, changed = 17 gives true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ImageResources.sectionTitle(AppUtils.stringResource(R.string.mood_detail_mood, composer), composer, 0)
                    ImageResources.sectionText(com.bumptech.glide.moodName(item.parseMood()), composer, 0)
                    ImageResources.sectionSpacer(0, composer)
                } else {
                    // Skips the rest of this group, so the content already composed stays as it
                    // was.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ImageResources.sectionTitle(AppUtils.stringResource(R.string.mood_detail_description, composer), composer, 0)
                    ImageResources.sectionText(item.description, composer, 0)
                    ImageResources.sectionSpacer(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ImageResources.sectionTitle(AppUtils.stringResource(R.string.mood_reason_title_not_great, composer), composer, 0)
                    // comment is the record's reasons (the title is the reason page's), note its other feelings.
                    ImageResources.sectionText(item.reason, composer, 0)
                    ImageResources.sectionSpacer(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Covers type 3 and any other value, negatives included; this section has no title
                // or spacer.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    ImageResources.sectionText(item.feeling, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // The declared return type is Any, so Unit is returned explicitly.
        return Unit
    }
}
