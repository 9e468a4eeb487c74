// Stand-in for the A/B-test SDK ("TestSolution") that TestSolutionProvider drives; the SDK is not
// rebuilt here. No server: nothing is fetched or sent, so no issue (experiment) is known.
package inputs;

import android.os.Parcel;
import android.os.Parcelable;

/** An issue input that names an asset path. */
public final class AssetInput implements Parcelable {
  public final String value;

  public AssetInput(String value) {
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

  public static final Creator<AssetInput> CREATOR = new Creator<AssetInput>() {
    @Override
    public AssetInput createFromParcel(Parcel in) {
      return new AssetInput(in.readString());
    }

    @Override
    public AssetInput[] newArray(int size) {
      return new AssetInput[size];
    }
  };
}
