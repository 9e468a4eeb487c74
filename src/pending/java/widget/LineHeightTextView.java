/*
 * Text view that reapplies a line height whenever a text appearance is set, if a boolean theme
 * attribute allows it. setTextAppearance reads the appearance's line-height attributes and
 * getFirstDimension picks the first usable pixel size among them.
 */
package widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import styles.Attributes;

import app.ui.AppUtils;

public final class LineHeightTextView extends AppCompatTextView {
   // Returns the first non-negative dimension among the given indices, resolving theme attribute references.
   public static int getFirstDimension(Context context, TypedArray array, int... names) {
      int result = -1;
      int i = 0;
      // Stops at the first non-negative size; with no indices, or none set, the result stays -1.
      while(i < names.length && result < 0) {
         int name = names[i];
         TypedValue value = new TypedValue();
         // Type 2 is TypedValue.TYPE_ATTRIBUTE, so data holds an attribute id that the current
         // theme resolves; the temporary array is recycled right after.
         if (array.getValue(name, value) && value.type == 2) {
            TypedArray themed = context.getTheme().obtainStyledAttributes(new int[]{value.data});
            result = themed.getDimensionPixelSize(0, -1);
            themed.recycle();
         } else {
            result = array.getDimensionPixelSize(name, -1);
         }

         ++i;
      }

      return result;
   }

   public LineHeightTextView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   @Override
   public final void setTextAppearance(Context context, int resId) {
      super.setTextAppearance(context, resId);
      if (AppUtils.getBooleanThemeAttribute(context, 2130969884, true)) {
         TypedArray attrs = context.getTheme().obtainStyledAttributes(resId, Attributes.lineHeightStyleable);
         Context ctx = this.getContext();
         // Index 1 is tried before 2: if 1 is unset and 2 resolves to 24, the line height becomes
         // 24 pixels.
         int lineHeight = getFirstDimension(ctx, attrs, 1, 2);
         attrs.recycle();
         // A negative result means neither attribute gave a size, so the current line height is
         // kept.
         if (lineHeight < 0) {
         } else {
            this.setLineHeight(lineHeight);
         }
      }
   }
}
