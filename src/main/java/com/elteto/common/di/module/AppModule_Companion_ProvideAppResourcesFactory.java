/*
 * Dagger factory that supplies Resources by passing the Context from contextProvider to
 * AppModule.Companion.provideAppResources. Nothing is cached: every get() goes through
 * provideInstance, which fetches the Context again and calls the module again. Any single-instance
 * behaviour must therefore come from the component. If the module method returns null,
 * checkNotNull throws a NullPointerException with the message below.
 */
package com.elteto.common.di.module;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideAppResourcesFactory implements Factory<Resources> {
  private final AppModule.Companion module;

  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvideAppResourcesFactory(AppModule.Companion module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, contextProvider);
  }

  public static Resources provideInstance(AppModule.Companion module,
      Provider<Context> contextProvider) {
    return proxyProvideAppResources(module, contextProvider.get());
  }

  /**
   * Static alternative to the constructor; it takes the same module instance and provider that
   * provideInstance will use.
   */
  public static AppModule_Companion_ProvideAppResourcesFactory create(AppModule.Companion module,
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvideAppResourcesFactory(module, contextProvider);
  }

  public static Resources proxyProvideAppResources(AppModule.Companion instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAppResources(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
