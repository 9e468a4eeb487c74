/*
 * Click callback for a pure image item in the routine article detail. Kind 0 opens a full-screen
 * preview of the cover image. Any other kind opens the habit editor, passing the image's first
 * habit, its first tag and its routine id in one bundle. Both paths show their dialog through
 * BaseDialogFragment.show2 and return Unit.
 */
package app.routine.detail;

import items.PureImageItem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.routine.data.configs.ImageTextData;
import life.enerjoy.alarm.routine.data.configs.PureImage;

import app.compat.Bundles;
import app.dialog.BaseDialogFragment;
import app.discover.DiscoverHabitEditFragment2;
import gallery.ImagePreviewFragment;

public final class RoutineImageClickHandler implements Function0 {
    public final int kind;
    public final PureImageItem item;

    public RoutineImageClickHandler(PureImageItem pureImageItem, int i) {
        this.kind = i;
        this.item = pureImageItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        PureImageItem pureImageItem = this.item;
        switch (i) {
            case 0:
                int i2 = DiscoverArticleDetailFragment.DEFAULT_PAGE;
                ImagePreviewFragment fullScreenImageDialog = new ImagePreviewFragment();
                BaseDialogFragment.show2(fullScreenImageDialog, Bundles.bundleOf(new Pair("url", pureImageItem.data.getCoverUrl())), 6);
                return unit;
            default:
                int i3 = DiscoverArticleDetailFragment.DEFAULT_PAGE;
                PureImage pureImage = pureImageItem.data;
                // Only the first habit of the image is opened for editing
                ImageTextData.Habit habit = (ImageTextData.Habit) CollectionsKt.getOrNull(pureImage.getHabitList(), 0);
                // With an empty habit list getOrNull gives null, so no editor opens and the click
                // does nothing.
                if (habit != null) {
                    // firstOrNull puts null under KEY_TAG when the image has no tags.
                    BaseDialogFragment.show2(new DiscoverHabitEditFragment2(), Bundles.bundleOf(new Pair("KEY_IMAGE_TEXT", habit), new Pair("KEY_TAG", CollectionsKt.firstOrNull(pureImage.getTags())), new Pair("KEY_ROUTINE_ID", pureImage.getId())), 6);
                }
                return unit;
        }
    }
}
