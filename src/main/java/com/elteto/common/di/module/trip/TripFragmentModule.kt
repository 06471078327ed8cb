/*
 * Registers Dagger Android injectors for the report, trip and driving score fragments. For each
 * abstract method marked ContributesAndroidInjector, Dagger generates a subcomponent and an
 * injector for the returned fragment type. The methods are never called directly, and the module
 * has to be installed in a component for the injection to take place.
 */
package com.elteto.common.di.module.trip

import com.elteto.ui.report.ReportContainerFragment
import com.elteto.ui.report.score.DrivingScoreContainerFragment
import com.elteto.ui.report.score.DrivingScoreFragment
import com.elteto.ui.report.trip.TripContainerFragment
import com.elteto.ui.report.trip.TripDetailsFragment
import com.elteto.ui.report.trip.TripHistoryFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class TripFragmentModule {

    @ContributesAndroidInjector
    abstract fun reportContainerFragment() : ReportContainerFragment

    @ContributesAndroidInjector
    abstract fun tripContainerFragment() : TripContainerFragment

    @ContributesAndroidInjector
    abstract fun tripHistoryFragment() : TripHistoryFragment

    @ContributesAndroidInjector
    abstract fun tripDetailsFragment() : TripDetailsFragment

    @ContributesAndroidInjector
    abstract fun drivingScoreContainerFragment() : DrivingScoreContainerFragment

    @ContributesAndroidInjector
    abstract fun drivingScoreFragment() : DrivingScoreFragment
}
