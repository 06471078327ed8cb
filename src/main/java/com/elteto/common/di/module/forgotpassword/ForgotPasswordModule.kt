/*
 * Supplies ForgotPasswordInteractor unscoped, so each injection builds a separate instance through
 * its no-argument constructor.
 */
package com.elteto.common.di.module.forgotpassword

import com.elteto.data.interactor.ForgotPasswordInteractor

import dagger.Module
import dagger.Provides

@Module
class ForgotPasswordModule {
    @Provides
    fun provideForgotPasswordInteractor(): ForgotPasswordInteractor {
        return ForgotPasswordInteractor()
    }
}
