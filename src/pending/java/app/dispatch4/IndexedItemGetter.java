package app.dispatch4;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.core2.MutableState;
import app.core2.MutableState2;
import app.model.extra.OpType;

/**
 * Two getters share this class, and the constructor's argument order sets $id. State first gives
 * 0, which wraps the index. List first gives 1, which uses the index as is.
 */
public final class IndexedItemGetter implements Function0 {
  public final int $id;
  
  public final List list;
  
  public final MutableState indexState;
  
  public IndexedItemGetter(List paramList, MutableState2 paramMutableState) {
    this.$id = 1;
    this.list = paramList;
    this.indexState = paramMutableState;
  }
  
  public IndexedItemGetter(MutableState2 paramMutableState, List paramList) {
    this.$id = 0;
    this.indexState = paramMutableState;
    this.list = paramList;
  }
  
  @Override
  public final Object invoke() {
    switch (this.$id) {
      case 0: {
        int index = ((Number)this.indexState.getValue()).intValue();
        // Negative indices wrap around from the end of the list
        if (index < 0) {
          int negativeIndex = ((Number)this.indexState.getValue()).intValue();
          // The list must not be empty, since size 0 makes % throw ArithmeticException. Example:
          // size 5, index -2 gives item 3, and index -7 also gives item 3.
          return (CarouselItem)this.list.get(Math.floorMod(negativeIndex, this.list.size()));
        } 
        // Example: size 5, index 7 gives item 2.
        return (CarouselItem)this.list.get(((Number)this.indexState.getValue()).intValue() % this.list.size());
      }
      default: {
        int index = ((Number)this.indexState.getValue()).intValue();
        // No wrapping here, so the index must already lie within 0..size-1.
        return (OpType)this.list.get(index);
      }
    } 
  }
}
