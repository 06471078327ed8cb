/*
 * Supplies the registration interactors with no scope. Each request constructs a new
 * RegisterInteractor or EnvironmentInteractor, so no state is shared between injection points
 * through these providers.
 */
package com.elteto.common.di.module.register

import com.elteto.data.interactor.EnvironmentInteractor
import com.elteto.data.interactor.RegisterInteractor

import dagger.Module
import dagger.Provides

@Module
class RegisterModule {
    @Provides
    fun provideRegisterInteractor(): RegisterInteractor {
        return RegisterInteractor()
    }

    @Provides
    fun provideEnvironmentInteractor(): EnvironmentInteractor{
        return EnvironmentInteractor()
    }
}
