package account.settings.ui;

import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.module.account.settings.AccountSettingsFragment;

public final class FragmentCallback implements Function0 {
    public final int kind;
    public final AccountSettingsFragment fragment;
     public FragmentCallback(AccountSettingsFragment accountSettingsFragment, int i) {
        this.kind=i;
        this.fragment=accountSettingsFragment;
     }

    /**
     * Only kind 0 is distinguished: it returns the fragment's view model factory. Any other value
     * returns its view model creation extras.
     */
    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.fragment;
        return i==0?((AccountSettingsFragment) obj).getDefaultViewModelProviderFactory():((AccountSettingsFragment) obj).getDefaultViewModelCreationExtras();
    }
}
