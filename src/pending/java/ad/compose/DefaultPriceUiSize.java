/*
 * Holds five dimension values for a price layout and gives them value semantics. equals compares
 * each field through DimensionUnits.equalsValue, hashCode folds all five into one int, and
 * toString prints them by name.
 */
package ad.compose;

import builders.BuilderAppender;

import helpers.DataClassHelpers;

import unit.DimensionUnits;

public final class DefaultPriceUiSize {
   public final float height;
   public final float topHeight;
   public final float bottomHeight;
   public final float priceTop1;
   public final float priceTop2;

   public DefaultPriceUiSize(float height, float topHeight, float bottomHeight, float priceTop1, float priceTop2) {
      this.height = height;
      this.topHeight = topHeight;
      this.bottomHeight = bottomHeight;
      this.priceTop1 = priceTop1;
      this.priceTop2 = priceTop2;
   }

   /**
    * Identity returns true at once. Any object that is not a DefaultPriceUiSize, including null,
    * gives false, since instanceof is false for null.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof DefaultPriceUiSize) {
            DefaultPriceUiSize size = (DefaultPriceUiSize)other;
            if (DimensionUnits.equalsValue(this.height, size.height)
               && DimensionUnits.equalsValue(this.topHeight, size.topHeight)
               && DimensionUnits.equalsValue(this.bottomHeight, size.bottomHeight)
               && DimensionUnits.equalsValue(this.priceTop1, size.priceTop1)
               && DimensionUnits.equalsValue(this.priceTop2, size.priceTop2)) {
               return true;
            }
         }

         return false;
      }
   }

   public int hashCode() {
      // The hash of height is multiplied by 31 and passed, together with each of the next three
      // fields, to mixHash. The hash of priceTop2 is added last with no further multiply.
      int hash = Float.hashCode(this.height) * 31;
      int withTop = DataClassHelpers.mixHash(this.topHeight, hash, 31);
      int withBottom = DataClassHelpers.mixHash(this.bottomHeight, withTop, 31);
      int withPriceTop1 = DataClassHelpers.mixHash(this.priceTop1, withBottom, 31);
      return Float.hashCode(this.priceTop2) + withPriceTop1;
   }

   public String toString() {
      // Each value is formatted first, then labels and values are appended in field order. The
      // builder, the priceTop2 text and the closing ")" go to the last call.
      String heightText = DimensionUnits.format(this.height);
      String topHeightText = DimensionUnits.format(this.topHeight);
      String bottomHeightText = DimensionUnits.format(this.bottomHeight);
      String priceTop1Text = DimensionUnits.format(this.priceTop1);
      String priceTop2Text = DimensionUnits.format(this.priceTop2);
      StringBuilder builder = DataClassHelpers.startBuilder("DefaultPriceUiSize(height=", heightText, ", topHeight=", topHeightText, ", bottomHeight=");
      BuilderAppender.appendPairs(builder, bottomHeightText, ", priceTop1=", priceTop1Text, ", priceTop2=");
      return com.appsflyer.internal.j_2.q(builder, priceTop2Text, ")");
   }
}
