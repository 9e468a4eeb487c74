// Stand-in for the Play Core in-app review ReviewManager (com.google.android.play:review), which
// is not rebuilt here: there is no Play Store to ask, so a review flow cannot be had.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {

    ReviewManager() {
    }

    /** Fails: the in-app review needs the Play Store. */
    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forException(new UnsupportedOperationException("In-app review is not available"));
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return Tasks.forException(new UnsupportedOperationException("In-app review is not available"));
    }
}
