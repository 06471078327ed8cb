package com.elteto.common.di.module.home

import com.elteto.data.interactor.HomeInteractor

import dagger.Module
import dagger.Provides

@Module
class HomeModule {
    /**
     * Unscoped. The argument is not read, and a new HomeInteractor is built each time.
     */
    @Provides
    fun provideHomeInteractor(interactor: HomeInteractor): HomeInteractor {
        return HomeInteractor()
    }
}
