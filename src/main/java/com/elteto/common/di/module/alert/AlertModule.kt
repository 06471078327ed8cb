/*
 * Supplies AlertListInteractor with no scope, so every injection point gets a newly constructed
 * instance.
 */
package com.elteto.common.di.module.alert

import com.elteto.data.interactor.AlertListInteractor

import dagger.Module
import dagger.Provides

@Module
class AlertModule {

    @Provides
    fun provideAlertListInteractor(): AlertListInteractor {
        return AlertListInteractor()
    }
}
