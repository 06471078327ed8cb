/*
 * Supplies the two interactors the login flow needs. Neither provider is scoped, so every request
 * builds a fresh LoginInteractor or EnvironmentInteractor.
 */
package com.elteto.common.di.module.login

import com.elteto.data.interactor.EnvironmentInteractor
import com.elteto.data.interactor.LoginInteractor

import dagger.Module
import dagger.Provides

@Module
class LoginModule {

    @Provides
    fun provideLoginInteractor(): LoginInteractor {
        return LoginInteractor()
    }

    @Provides
    fun provideEnvironmentInteractor(): EnvironmentInteractor {
        return EnvironmentInteractor()
    }
}
