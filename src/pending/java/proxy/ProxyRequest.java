/*
 * Parcelable request holding a url, an integer method, a timeout in milliseconds, a body, extras
 * and a version. toString gives a short label from the url and method, and writeToParcel writes
 * numbered fields between beginHeader and finishHeader; CREATOR is an IndexedCreator built with
 * 22.
 */
package proxy;

import analytics.AnalyticsUtils;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import creators.IndexedCreator;

import images.ImageResources;

import parcel.BaseParcelable;

public final class ProxyRequest extends BaseParcelable {
   public final int version;
   public final String url;
   public final int method;
   public final long timeoutMillis;
   public final byte[] body;
   public final Bundle extras;
   @NonNull
   public static final Parcelable.Creator<ProxyRequest> CREATOR = new IndexedCreator(22);

   public ProxyRequest(int version, String url, int method, long timeoutMillis, byte[] body, Bundle extras) {
      super(0);
      this.version = version;
      this.url = url;
      this.method = method;
      this.timeoutMillis = timeoutMillis;
      this.body = body;
      this.extras = extras;
   }

   @Override
   public String toString() {
      String url = this.url;
      int method = this.method;
      // The label is assembled by AnalyticsUtils.buildLabel from the method, the url and fixed
      // text pieces; body, extras and timeout are left out.
      return AnalyticsUtils.buildLabel(method, "ProxyRequest[ url: ", url, ", method: ", " ]");
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      int start = ImageResources.beginHeader(20293, out);
      ImageResources.writeString(out, 1, this.url, false);
      ImageResources.writeHeader(out, 2, 4);
      out.writeInt(this.method);
      // The timeout gets a width-8 header because it is written as a long.
      ImageResources.writeHeader(out, 3, 8);
      out.writeLong(this.timeoutMillis);
      ImageResources.writeByteArray(out, 4, this.body, false);
      ImageResources.writeBundle(out, 5, this.extras, false);
      // Version goes last under field number 1000, as in PendingRequest.
      ImageResources.writeHeader(out, 1000, 4);
      out.writeInt(this.version);
      ImageResources.finishHeader(start, out);
   }
}
