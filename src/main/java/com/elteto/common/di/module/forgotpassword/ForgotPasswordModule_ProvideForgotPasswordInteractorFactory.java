/*
 * Supplies ForgotPasswordInteractor from ForgotPasswordModule. The instance get() and the static
 * provideInstance both end in proxyProvideForgotPasswordInteractor. That method calls the module's
 * provider and passes the result through Preconditions.checkNotNull, so a null result throws a
 * NullPointerException with the given message instead of reaching the code that asked for an
 * interactor.
 */
package com.elteto.common.di.module.forgotpassword;

import com.elteto.data.interactor.ForgotPasswordInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgotPasswordModule_ProvideForgotPasswordInteractorFactory implements Factory<ForgotPasswordInteractor> {
  /**
   * The factory holds this module from construction onward, and every get() calls this same
   * instance.
   */
  private final ForgotPasswordModule module;

  public ForgotPasswordModule_ProvideForgotPasswordInteractorFactory(ForgotPasswordModule module) {
    this.module = module;
  }

  @Override
  public ForgotPasswordInteractor get() {
    return provideInstance(module);
  }

  public static ForgotPasswordInteractor provideInstance(ForgotPasswordModule module) {
    // Every get() makes a fresh call to the module method.
    return proxyProvideForgotPasswordInteractor(module);
  }

  /**
   * Gives the same result as calling the constructor directly.
   */
  public static ForgotPasswordModule_ProvideForgotPasswordInteractorFactory create(
      ForgotPasswordModule module) {
    return new ForgotPasswordModule_ProvideForgotPasswordInteractorFactory(module);
  }

  /**
   * Static, so a caller that holds the module can get the null-checked value without making a
   * factory.
   */
  public static ForgotPasswordInteractor proxyProvideForgotPasswordInteractor(
      ForgotPasswordModule instance) {
    return Preconditions.checkNotNull(instance.provideForgotPasswordInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
