/*
 * Replays one of two composable calls with arguments captured at creation: id 0 calls e_2.c and
 * any other id calls f_2.e, both with the same modifier, hint, imageUrl, caption and onClick.
 * invoke expects a Composer as its first argument and an Integer as its second. The Integer is
 * only unboxed, so a null or non-Integer value throws, and the call flags come from the stored
 * flags.
 */
package app.dispatch4;

import app.ui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core2.Composer;
import app.core2.Updater;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;

public final class ComposeContentLambda implements Function2 {
  public final int $id;
  
  public final Modifier2 modifier;
  
  public final String hint;
  
  public final String imageUrl;
  
  public final String caption;
  
  public final Function1 onClick;
  
  public final int flags;
  
  public ComposeContentLambda(Modifier2 paramModifier2, String paramString1, String paramString2, String paramString3, Function1 paramFunction1, int paramInt, int paramInt1) {
    this.$id = paramInt1;
    this.modifier = paramModifier2;
    this.hint = paramString1;
    this.imageUrl = paramString2;
    this.caption = paramString3;
    this.onClick = paramFunction1;
    this.flags = paramInt;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2) {
    int i = this.$id;
    int j = this.flags;
    switch (i) {
      default:
        ((Integer)paramObject2).intValue();
        // Bit 0 of the stored flags is set before Updater.updateFlags; for example 6 becomes 7.
        // Both branches derive their flags this way.
        int paramInt = Updater.updateFlags(j | 0x1);
        f_2.e(this.modifier, this.hint, this.imageUrl, this.caption, this.onClick, (Composer)paramObject1, paramInt);
        return Unit.INSTANCE;
      case 0:
        break;
    } 
    ((Integer)paramObject2).intValue();
    int paramInt = Updater.updateFlags(j | 0x1);
    e_2.c(this.modifier, this.hint, this.imageUrl, this.caption, this.onClick, (Composer)paramObject1, paramInt);
    return Unit.INSTANCE;
  }
}
