/*
 * Gives each listed activity its own Dagger-generated subcomponent and injector, so each can have
 * its fields injected at runtime. The class stays abstract because Dagger generates everything
 * from these declarations.
 */
package com.elteto.common.di.module

import com.elteto.ui.alert.detail.AlertDetailActivity
import com.elteto.ui.login.LoginActivity
import com.elteto.ui.main.HomeActivity
import com.elteto.ui.report.trip.TripDetailsActivity
import com.elteto.ui.settings.PrivacyPolicyActivity
import com.elteto.ui.settings.main.SettingsActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Use this module to create/provide any activities from the application.
 */
@Module
abstract class ActivityModule {

    /**
     * The return type picks the activity that gets injected. To add an activity, add one more
     * method like this that returns that activity.
     */
    @ContributesAndroidInjector
    abstract fun loginActivity(): LoginActivity

    @ContributesAndroidInjector
    abstract fun mainActivity(): HomeActivity

    @ContributesAndroidInjector
    abstract fun tripDetailsActivity(): TripDetailsActivity

    @ContributesAndroidInjector
    abstract fun settingsActivity(): SettingsActivity

    @ContributesAndroidInjector
    abstract fun privacyPolicyActivity(): PrivacyPolicyActivity

    @ContributesAndroidInjector
    abstract fun alertDetailsActivity(): AlertDetailActivity

}
