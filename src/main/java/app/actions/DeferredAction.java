package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util6.AppHelpers;

/**
 * Fragment action selected by kind. Every kind closes the dialog first.
 */
public final class DeferredAction implements Function0 {
    public final int kind;
    public final OnboardingFragment fragment;

    public DeferredAction(OnboardingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        OnboardingFragment onboardingFragment = this.fragment;
        switch (kind) {
            case 0: {
                int initialState = OnboardingFragment.INITIAL_STATE;
                // Only kind 0 also opens the permission settings for the fragment's activity,
                // after closing it. Kinds 1 and above, and negative kinds, only close it.
                onboardingFragment.dismissAllowingStateLoss();
                AppHelpers.openPermissionSettings(onboardingFragment.getActivity());
                return Unit.INSTANCE;
            }
            case 1: {
                int initialState = OnboardingFragment.INITIAL_STATE;
                onboardingFragment.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
            default: {
                int initialState = OnboardingFragment.INITIAL_STATE;
                onboardingFragment.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        }
    }
}
