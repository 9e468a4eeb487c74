/*
 * Keeps two static fields: a shared TransformAction built with 18 and a weak FragmentActivity
 * reference that starts as null.
 */
package app.core;

import app.ui.callbacks.TransformAction;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public abstract class WeakHolder {
    public static final TransformAction slot = new TransformAction(18);
    public static WeakReference<FragmentActivity> instance = null;
}
