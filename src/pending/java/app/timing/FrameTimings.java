/*
 * Groups five TimeStamp fields for successive screen lifecycle stages and renders them as one
 * string. Each value stays zero until its TimeStamp is marked; TimingRegistry.obtain checks
 * preDrawTime to decide whether to reuse an instance or start a new one.
 */
package app.timing;

import app.analytics.AnalyticsUtils;
import com.appsflyer.internal.j_2;

public final class FrameTimings {

    public final TimeStamp createTime = new TimeStamp(0);
    public final TimeStamp createViewTime = new TimeStamp(0);
    public final TimeStamp viewCreatedTime = new TimeStamp(0);
    public final TimeStamp resumeTime = new TimeStamp(0);
    public final TimeStamp preDrawTime = new TimeStamp(0);

    /**
     * Reads all five values first, then appends them in lifecycle order. Unmarked stages print as
     * 0, for example "{ createTime: 0, …".
     */
    public final String toString() {
        long createMillis = this.createTime.value;
        long createViewMillis = this.createViewTime.value;
        long viewCreatedMillis = this.viewCreatedTime.value;
        long resumeMillis = this.resumeTime.value;
        long preDrawMillis = this.preDrawTime.value;
        StringBuilder builder = AnalyticsUtils.concatLongs("{ createTime: ", ",  createViewTime: ", createMillis);
        builder.append(createViewMillis);
        j_2.w(builder, ",  viewCreatedTime: ", viewCreatedMillis, ",  resumeTime: ");
        builder.append(resumeMillis).append(",  preDrawTime: ").append(preDrawMillis).append("  }");
        return builder.toString();
    }

}
