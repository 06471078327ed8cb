package com.elteto.common.di.component

import com.elteto.MainApplication
import com.elteto.common.di.module.ActivityModule
import com.elteto.common.di.module.AppModule
import com.elteto.common.di.module.ViewModelModule
import com.elteto.common.di.module.alert.AlertFragmentModule
import com.elteto.common.di.module.forgotpassword.ForgotPasswordFragmentModule
import com.elteto.common.di.module.home.HomeFragmentModule
import com.elteto.common.di.module.login.LoginFragmentModule
import com.elteto.common.di.module.register.RegisterFragmentModule
import com.elteto.common.di.module.settings.SettingsFragmentModule
import com.elteto.common.di.module.trip.TripFragmentModule
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * The application graph; DaggerAppComponent is its committed generated implementation.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        ActivityModule::class,
        LoginFragmentModule::class,
        RegisterFragmentModule::class,
        ForgotPasswordFragmentModule::class,
        HomeFragmentModule::class,
        TripFragmentModule::class,
        AlertFragmentModule::class,
        SettingsFragmentModule::class,
        ViewModelModule::class
    ]
)
interface AppComponent : AndroidInjector<MainApplication> {

    @Component.Builder
    abstract class Builder : AndroidInjector.Builder<MainApplication>()
}
