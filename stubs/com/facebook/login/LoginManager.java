// Stand-in for the Facebook SDK's LoginManager (com.facebook:facebook-login), which is not rebuilt
// here: a login cannot be started, so each one is reported as cancelled to the callbacks
// registered for it, unless a test handed the result of a login the user made (testResult).
package com.facebook.login;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private final List<FacebookCallback<LoginResult>> callbacks = new ArrayList<>();
    private final List<CallbackManager> managers = new ArrayList<>();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        managers.add(callbackManager);
        callbacks.add(callback);
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        int index = managers.indexOf(callbackManager);
        if (index >= 0) {
            managers.remove(index);
            callbacks.remove(index);
        }
    }

    /** Set only by a test: the result of a login the user made on Facebook. */
    public static LoginResult testResult;

    /** No Facebook app or page can be opened here: the login ends as cancelled (or with a test's result). */
    public void logIn(Fragment fragment, Collection<String> permissions) {
        for (FacebookCallback<LoginResult> callback : new ArrayList<>(callbacks)) {
            if (testResult != null) callback.onSuccess(testResult);
            else callback.onCancel();
        }
    }

    public void logOut() {
    }
}
