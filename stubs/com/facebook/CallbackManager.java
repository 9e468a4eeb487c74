// Stand-in for the Facebook SDK's CallbackManager (com.facebook:facebook-core), not rebuilt here:
// no Facebook activity is ever started, so there is no result to route.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
