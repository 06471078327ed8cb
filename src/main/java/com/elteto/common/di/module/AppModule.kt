/*
 * Binds the application instance as the @ApplicationContext Context and provides its Resources as
 * a singleton. Wherever this module is installed, UtilsModule's bindings come with it.
 */
package com.elteto.common.di.module

import android.content.Context
import android.content.res.Resources

import com.elteto.MainApplication
import com.elteto.common.di.annotation.ApplicationContext

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [(UtilsModule::class)])
abstract class AppModule {

    @Binds
    @ApplicationContext
    abstract fun provideApplicationContext(myApplication: MainApplication): Context

    @Module
    companion object {

        @Provides
        @Singleton
        @JvmStatic
        fun provideAppResources(context: Context): Resources {
            return context.resources
        }
    }
}
