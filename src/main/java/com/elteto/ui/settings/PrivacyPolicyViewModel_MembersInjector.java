/*
 * Sets the settingInteractor field of an existing PrivacyPolicyViewModel from a held Provider. Its
 * static setter is also what PrivacyPolicyViewModel_Factory uses after constructing the view
 * model.
 */
package com.elteto.ui.settings;

import com.elteto.data.interactor.settings.SettingsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyPolicyViewModel_MembersInjector implements MembersInjector<PrivacyPolicyViewModel> {
    private final Provider<SettingsInteractor> settingInteractorProvider;

    public PrivacyPolicyViewModel_MembersInjector(Provider<SettingsInteractor> provider) {
        this.settingInteractorProvider = provider;
    }

    public static MembersInjector<PrivacyPolicyViewModel> create(Provider<SettingsInteractor> provider) {
        return new PrivacyPolicyViewModel_MembersInjector(provider);
    }

    @Override
    public void injectMembers(PrivacyPolicyViewModel privacyPolicyViewModel) {
        // Pulls a new value from the provider each time, so a repeated injection may swap the
        // interactor.
        injectSettingInteractor(privacyPolicyViewModel, this.settingInteractorProvider.get());
    }

    /**
     * Direct field write, so settingInteractor cannot be private. A null value is stored as given.
     */
    public static void injectSettingInteractor(PrivacyPolicyViewModel privacyPolicyViewModel, SettingsInteractor settingsInteractor) {
        privacyPolicyViewModel.settingInteractor = settingsInteractor;
    }
}
