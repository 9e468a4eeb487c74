// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package inputs;

import android.os.Parcel;
import android.os.Parcelable;

/** An issue input that names a class name. */
public final class ClassInput implements Parcelable {
  public final String value;

  public ClassInput(String value) {
    this.value = value;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(value);
  }

  public static final Creator<ClassInput> CREATOR = new Creator<ClassInput>() {
    @Override
    public ClassInput createFromParcel(Parcel in) {
      return new ClassInput(in.readString());
    }

    @Override
    public ClassInput[] newArray(int size) {
      return new ClassInput[size];
    }
  };
}
