/*
 * Supplies TripListInteractor to Dagger; with no scope annotation, every injection gets a fresh
 * instance.
 */
package com.elteto.common.di.module.trip

import com.elteto.data.interactor.TripListInteractor

import dagger.Module
import dagger.Provides

@Module
class TripModule{

    @Provides
    fun provideTripListInteractor() = TripListInteractor()
}
