/*
 * Value object carrying four dimension measurements for the three-price discount layout: height,
 * labelHeight, monthNumberTopHeight and priceSpacing, all fixed at construction. Equality compares
 * each measurement with Dimensions.areEqual, hashCode folds the same four fields in that order,
 * and toString prints each through Dimensions.format.
 */
package app.ui.callbacks2;

import app.util.Helpers;

import text.AnalyticsUtils;

import units.Dimensions;

public final class ThreePriceDiscountUiSize {
    public final float height;
    public final float labelHeight;
    public final float monthNumberTopHeight;
    public final float priceSpacing;

    public ThreePriceDiscountUiSize(float height, float labelHeight, float monthNumberTopHeight, float priceSpacing) {
        this.height = height;
        this.labelHeight = labelHeight;
        this.monthNumberTopHeight = monthNumberTopHeight;
        this.priceSpacing = priceSpacing;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once; null or any object that is not a
        // ThreePriceDiscountUiSize is unequal, and otherwise all four fields must match.
        if (this != obj) {
            if (obj instanceof ThreePriceDiscountUiSize) {
                ThreePriceDiscountUiSize threePriceDiscountUiSize = (ThreePriceDiscountUiSize) obj;
                if (Dimensions.areEqual(this.height, threePriceDiscountUiSize.height) && Dimensions.areEqual(this.labelHeight, threePriceDiscountUiSize.labelHeight) && Dimensions.areEqual(this.monthNumberTopHeight, threePriceDiscountUiSize.monthNumberTopHeight) && Dimensions.areEqual(this.priceSpacing, threePriceDiscountUiSize.priceSpacing)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from height's hash times 31, folds in labelHeight and then monthNumberTopHeight
        // through hashFloat with multiplier 31, and adds priceSpacing's hash last.
        return Float.hashCode(this.priceSpacing) + Helpers.hashFloat(this.monthNumberTopHeight, Helpers.hashFloat(this.labelHeight, Float.hashCode(this.height) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        String heightText = Dimensions.format(this.height);
        String labelHeightText = Dimensions.format(this.labelHeight);
        String monthNumberTopHeightText = Dimensions.format(this.monthNumberTopHeight);
        String priceSpacingText = Dimensions.format(this.priceSpacing);
        // Produces text of the form ThreePriceDiscountUiSize(height=A, labelHeight=B,
        // monthNumberTopHeight=C, priceSpacing=D); one helper joins the first five pieces and the
        // rest are appended.
        return AnalyticsUtils.concatToString(Helpers.concatFiveStrings("ThreePriceDiscountUiSize(height=", heightText, ", labelHeight=", labelHeightText, ", monthNumberTopHeight="), monthNumberTopHeightText, ", priceSpacing=", priceSpacingText, ")");
    }
}
