/*
 * Sets the addressUtils field of an existing AlertDetailViewModel, either from the stored provider
 * in injectMembers or with a given value through the static injectAddressUtils, which
 * AlertDetailViewModel_Factory calls right after construction.
 */
package com.elteto.ui.alert.detail;

import com.elteto.common.utils.AddressUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertDetailViewModel_MembersInjector
    implements MembersInjector<AlertDetailViewModel> {
  private final Provider<AddressUtils> addressUtilsProvider;

  public AlertDetailViewModel_MembersInjector(Provider<AddressUtils> addressUtilsProvider) {
    this.addressUtilsProvider = addressUtilsProvider;
  }

  public static MembersInjector<AlertDetailViewModel> create(
      Provider<AddressUtils> addressUtilsProvider) {
    return new AlertDetailViewModel_MembersInjector(addressUtilsProvider);
  }

  @Override
  public void injectMembers(AlertDetailViewModel instance) {
    injectAddressUtils(instance, addressUtilsProvider.get());
  }

  public static void injectAddressUtils(
      AlertDetailViewModel instance, AddressUtils addressUtils) {
    // A direct field write, so the field must be visible to this package.
    instance.addressUtils = addressUtils;
  }
}
