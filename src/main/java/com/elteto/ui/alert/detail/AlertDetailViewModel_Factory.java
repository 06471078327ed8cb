/*
 * Builds AlertDetailViewModel objects for Dagger: provideInstance calls the no-argument
 * constructor and then injects an AddressUtils from the provider through
 * AlertDetailViewModel_MembersInjector, so every view model returned by get has addressUtils set.
 */
package com.elteto.ui.alert.detail;

import com.elteto.common.utils.AddressUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertDetailViewModel_Factory implements Factory<AlertDetailViewModel> {
  private final Provider<AddressUtils> addressUtilsProvider;

  public AlertDetailViewModel_Factory(Provider<AddressUtils> addressUtilsProvider) {
    this.addressUtilsProvider = addressUtilsProvider;
  }

  @Override
  public AlertDetailViewModel get() {
    return provideInstance(addressUtilsProvider);
  }

  public static AlertDetailViewModel provideInstance(Provider<AddressUtils> addressUtilsProvider) {
    AlertDetailViewModel instance = new AlertDetailViewModel();
    AlertDetailViewModel_MembersInjector.injectAddressUtils(
        instance, addressUtilsProvider.get());
    return instance;
  }

  public static AlertDetailViewModel_Factory create(Provider<AddressUtils> addressUtilsProvider) {
    return new AlertDetailViewModel_Factory(addressUtilsProvider);
  }

  /**
   * Returns a bare view model whose addressUtils field is left unset; callers must inject it
   * themselves.
   */
  public static AlertDetailViewModel newAlertDetailViewModel() {
    return new AlertDetailViewModel();
  }
}
