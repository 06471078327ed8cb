/*
 * Dagger factory that builds EnvironmentUtils by calling the held UtilsModule's
 * provideEnvironmentUtils with the Context taken from contextProvider. Nothing is cached: every
 * get() fetches the Context again and asks the module again. A null return stops at checkNotNull,
 * which throws a NullPointerException with the message below.
 */
package com.elteto.common.di.module;

import android.content.Context;

import com.elteto.common.utils.EnvironmentUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideEnvironmentUtilsFactory implements Factory<EnvironmentUtils> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideEnvironmentUtilsFactory(UtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EnvironmentUtils get() {
    return provideInstance(module, contextProvider);
  }

  public static EnvironmentUtils provideInstance(UtilsModule module,
      Provider<Context> contextProvider) {
    return proxyProvideEnvironmentUtils(module, contextProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same module instance and provider.
   */
  public static UtilsModule_ProvideEnvironmentUtilsFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvideEnvironmentUtilsFactory(module, contextProvider);
  }

  public static EnvironmentUtils proxyProvideEnvironmentUtils(UtilsModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideEnvironmentUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
