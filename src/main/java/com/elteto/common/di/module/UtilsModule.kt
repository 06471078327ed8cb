/*
 * Supplies one shared instance of each of three utility classes, each built with the
 * @ApplicationContext Context bound in AppModule. Because the methods are @Singleton, each
 * instance lives as long as the component that installs this module.
 */
package com.elteto.common.di.module

import android.content.Context

import com.elteto.common.di.annotation.ApplicationContext
import com.elteto.common.utils.AddressUtils
import com.elteto.common.utils.CountryCodeUtils
import com.elteto.common.utils.EnvironmentUtils

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class UtilsModule {

    /**
     * The return types are inferred from the constructor calls, so each binding key is exactly
     * that utility class.
     */
    @Singleton
    @Provides
    fun provideCountryCodeUtils(@ApplicationContext context: Context) = CountryCodeUtils(context)

    @Singleton
    @Provides
    fun provideAddressUtils(@ApplicationContext context: Context) = AddressUtils(context)

    @Singleton
    @Provides
    fun provideEnvironmentUtils(@ApplicationContext context: Context) = EnvironmentUtils(context)

}
