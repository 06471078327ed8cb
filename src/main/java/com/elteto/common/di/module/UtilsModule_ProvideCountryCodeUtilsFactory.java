/*
 * Dagger factory that builds CountryCodeUtils. get() calls provideInstance, which reads the
 * Context from contextProvider and hands it to the held UtilsModule's provideCountryCodeUtils.
 * There is no caching, so each get() repeats both steps. If the module returns null, checkNotNull
 * throws a NullPointerException instead of passing null on.
 */
package com.elteto.common.di.module;

import android.content.Context;

import com.elteto.common.utils.CountryCodeUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideCountryCodeUtilsFactory implements Factory<CountryCodeUtils> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideCountryCodeUtilsFactory(UtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CountryCodeUtils get() {
    return provideInstance(module, contextProvider);
  }

  public static CountryCodeUtils provideInstance(UtilsModule module,
      Provider<Context> contextProvider) {
    return proxyProvideCountryCodeUtils(module, contextProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same module instance and provider.
   */
  public static UtilsModule_ProvideCountryCodeUtilsFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvideCountryCodeUtilsFactory(module, contextProvider);
  }

  public static CountryCodeUtils proxyProvideCountryCodeUtils(UtilsModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideCountryCodeUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
