/*
 * Declares a binder interface whose descriptor replaces every '$' with '.'.
 */
package support.notify;

import android.os.IInterface;

public interface NotificationSideChannel extends IInterface {

    String descriptor = "android$support$v4$app$INotificationSideChannel".replace('$', '.');
}
