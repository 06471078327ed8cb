/*
 * Creates AlertFilterViewModel objects that need no dependencies. Each call to get(),
 * provideInstance() or newAlertFilterViewModel() builds a new instance, while create() always
 * returns the single shared factory.
 */
package com.elteto.ui.alert.filter;

import dagger.internal.Factory;

public final class AlertFilterViewModel_Factory implements Factory<AlertFilterViewModel> {
  private static final AlertFilterViewModel_Factory INSTANCE = new AlertFilterViewModel_Factory();

  @Override
  public AlertFilterViewModel get() {
    return provideInstance();
  }

  public static AlertFilterViewModel provideInstance() {
    return new AlertFilterViewModel();
  }

  public static AlertFilterViewModel_Factory create() {
    return INSTANCE;
  }

  public static AlertFilterViewModel newAlertFilterViewModel() {
    return new AlertFilterViewModel();
  }
}
