// Stand-in for the Play Core in-app review ReviewInfo (com.google.android.play:review), which is
// not rebuilt here.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
