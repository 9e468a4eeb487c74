/*
 * Holds five float measurements as an immutable value with equality, hash and text form. equals
 * compares each field with w1.f_2.a and toString formats each with w1.f_2.b. hashCode combines the
 * fields with Float.hashCode and Helpers.hashFloat using the multiplier 31.
 */
package ad.compose;

import text.BuilderAppender;
import app.util.Helpers;

public final class RiskPriceUiSize {
    public final float height;
    public final float topHeight;
    public final float bottomHeight;
    public final float priceTop1;
    public final float priceTop2;

    public RiskPriceUiSize(float height, float topHeight, float bottomHeight, float priceTop1, float priceTop2) {
        this.height = height;
        this.topHeight = topHeight;
        this.bottomHeight = bottomHeight;
        this.priceTop1 = priceTop1;
        this.priceTop2 = priceTop2;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise obj must be a RiskPriceUiSize and all
        // five fields must match under w1.f_2.a, checked in order and stopping at the first
        // mismatch.
        if (this != obj) {
            if (obj instanceof RiskPriceUiSize) {
                RiskPriceUiSize riskPriceUiSize = (RiskPriceUiSize) obj;
                if (w1.f_2.a(this.height, riskPriceUiSize.height) && w1.f_2.a(this.topHeight, riskPriceUiSize.topHeight) && w1.f_2.a(this.bottomHeight, riskPriceUiSize.bottomHeight) && w1.f_2.a(this.priceTop1, riskPriceUiSize.priceTop1) && w1.f_2.a(this.priceTop2, riskPriceUiSize.priceTop2)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Float.hashCode(height) times 31. It folds in topHeight, bottomHeight and
        // priceTop1 through Helpers.hashFloat with 31, then adds Float.hashCode(priceTop2) last.
        return Float.hashCode(this.priceTop2) + Helpers.hashFloat(this.priceTop1, Helpers.hashFloat(this.bottomHeight, Helpers.hashFloat(this.topHeight, Float.hashCode(this.height) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        String heightText = w1.f_2.b(this.height);
        String topHeightText = w1.f_2.b(this.topHeight);
        String bottomHeightText = w1.f_2.b(this.bottomHeight);
        String priceTop1Text = w1.f_2.b(this.priceTop1);
        String priceTop2Text = w1.f_2.b(this.priceTop2);
        // The result reads RiskPriceUiSize(height=..., topHeight=..., bottomHeight=...,
        // priceTop1=..., priceTop2=...), each value formatted by w1.f_2.b.
        StringBuilder builder = Helpers.concatFiveStrings("RiskPriceUiSize(height=", heightText, ", topHeight=", topHeightText, ", bottomHeight=");
        BuilderAppender.appendAll(builder, bottomHeightText, ", priceTop1=", priceTop1Text, ", priceTop2=");
        return com.appsflyer.internal.j_2.q(builder, priceTop2Text, ")");
    }
}
