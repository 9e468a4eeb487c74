/*
 * Parcelable request carrying a request type, a PendingIntent, a result code, extras, a byte array
 * and a version. writeToParcel places numbered fields between beginHeader and finishHeader, and
 * CREATOR, an IndexedCreator built with 23, serves the reverse direction.
 */
package proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import creators.IndexedCreator;

import images.ImageResources;

import parcel.BaseParcelable;

public final class PendingRequest extends BaseParcelable {
   public final int version;
   public final int requestType;
   public final PendingIntent pendingIntent;
   public final int resultCode;
   public final Bundle extras;
   public final byte[] data;
   @NonNull
   public static final Parcelable.Creator<PendingRequest> CREATOR = new IndexedCreator(23);

   /**
    * The options argument is stored as resultCode.
    */
   public PendingRequest(int version, int requestType, PendingIntent pendingIntent, int options, Bundle extras, byte[] data) {
      super(0);
      this.version = version;
      this.requestType = requestType;
      this.resultCode = options;
      this.extras = extras;
      this.data = data;
      this.pendingIntent = pendingIntent;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      int start = ImageResources.beginHeader(20293, out);
      // Each int is preceded by a header carrying its field number and width 4, matching the four
      // bytes writeInt emits.
      ImageResources.writeHeader(out, 1, 4);
      out.writeInt(this.requestType);
      ImageResources.writeParcelable(out, 2, this.pendingIntent, flags, false);
      ImageResources.writeHeader(out, 3, 4);
      out.writeInt(this.resultCode);
      ImageResources.writeBundle(out, 4, this.extras, false);
      ImageResources.writeByteArray(out, 5, this.data, false);
      // The version is written last under field number 1000, apart from the content fields 1 to 5.
      ImageResources.writeHeader(out, 1000, 4);
      out.writeInt(this.version);
      ImageResources.finishHeader(start, out);
   }
}
