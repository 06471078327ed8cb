/*
 * Dagger factory that builds AddressUtils by passing the Context from contextProvider to the held
 * UtilsModule's provideAddressUtils. Nothing is cached, so every get() fetches the Context again
 * and asks the module again; whether that returns the same object depends on the module. A null
 * result is rejected by checkNotNull with a NullPointerException.
 */
package com.elteto.common.di.module;

import android.content.Context;

import com.elteto.common.utils.AddressUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideAddressUtilsFactory implements Factory<AddressUtils> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideAddressUtilsFactory(UtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AddressUtils get() {
    return provideInstance(module, contextProvider);
  }

  public static AddressUtils provideInstance(UtilsModule module,
      Provider<Context> contextProvider) {
    return proxyProvideAddressUtils(module, contextProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same module instance and provider.
   */
  public static UtilsModule_ProvideAddressUtilsFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvideAddressUtilsFactory(module, contextProvider);
  }

  public static AddressUtils proxyProvideAddressUtils(UtilsModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAddressUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
