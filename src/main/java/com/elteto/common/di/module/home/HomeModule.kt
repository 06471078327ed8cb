package com.elteto.common.di.module.home

import com.elteto.data.interactor.HomeInteractor

import dagger.Module
import dagger.Provides

@Module
class HomeModule {
    /**
     * Unscoped. A new HomeInteractor is built each time.
     */
    @Provides
    fun provideHomeInteractor(): HomeInteractor {
        return HomeInteractor()
    }
}
