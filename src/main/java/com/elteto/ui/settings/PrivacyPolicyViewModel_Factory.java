/*
 * Builds PrivacyPolicyViewModel instances. get() passes the held provider to provideInstance,
 * which calls the no-arg constructor and then sets settingInteractor through
 * PrivacyPolicyViewModel_MembersInjector. The interactor is therefore only present after
 * construction has finished.
 */
package com.elteto.ui.settings;

import com.elteto.data.interactor.settings.SettingsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPolicyViewModel_Factory implements Factory<PrivacyPolicyViewModel> {
    private final Provider<SettingsInteractor> settingInteractorProvider;

    public PrivacyPolicyViewModel_Factory(Provider<SettingsInteractor> provider) {
        this.settingInteractorProvider = provider;
    }

    @Override
    public PrivacyPolicyViewModel get() {
        return provideInstance(this.settingInteractorProvider);
    }

    public static PrivacyPolicyViewModel provideInstance(Provider<SettingsInteractor> provider) {
        PrivacyPolicyViewModel privacyPolicyViewModel = new PrivacyPolicyViewModel();
        // The provider is read once per created view model. Code in the constructor cannot use
        // settingInteractor because it is not yet assigned.
        PrivacyPolicyViewModel_MembersInjector.injectSettingInteractor(privacyPolicyViewModel, provider.get());
        return privacyPolicyViewModel;
    }

    public static PrivacyPolicyViewModel_Factory create(Provider<SettingsInteractor> provider) {
        return new PrivacyPolicyViewModel_Factory(provider);
    }

    /**
     * Returns an instance for which this method does not set settingInteractor.
     */
    public static PrivacyPolicyViewModel newPrivacyPolicyViewModel() {
        return new PrivacyPolicyViewModel();
    }
}
