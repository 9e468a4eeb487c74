/*
 * Parcelable snapshot that carries one int, the behavior's field h, after the superclass state.
 * The parcel constructor reads fields in the same order writeToParcel writes them, superclass data
 * first and then the int. CREATOR is a SavedStateCreator built with 6.
 */
package sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import parcel.SavedStateCreator;

import savedstate.BaseSavedState;

public final class SideSheetSavedState extends BaseSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SavedStateCreator(6);
    public final int state;

    public SideSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Must come after super so that the int is read past the superclass data, matching the
        // write order.
        this.state = source.readInt();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.state);
    }

    public SideSheetSavedState(SideSheetBehavior<?> sideSheetBehavior) {
        // Starts from AbsSavedState.EMPTY_STATE, so no parent view state is chained in.
        super(AbsSavedState.EMPTY_STATE);
        this.state = sideSheetBehavior.h;
    }
}
