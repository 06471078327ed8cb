/*
 * Dagger factory that supplies Resources from the static AppModule.provideAppResources. Unlike the
 * Companion variant, it holds no module instance, only the Context provider. Each get() fetches
 * the Context again and calls the static method. A null result makes checkNotNull throw a
 * NullPointerException.
 */
package com.elteto.common.di.module;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(contextProvider);
  }

  public static Resources provideInstance(Provider<Context> contextProvider) {
    return proxyProvideAppResources(contextProvider.get());
  }

  public static AppModule_ProvideAppResourcesFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAppResourcesFactory(contextProvider);
  }

  public static Resources proxyProvideAppResources(Context context) {
    return Preconditions.checkNotNull(AppModule.provideAppResources(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
