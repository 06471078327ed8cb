/*
 * Registers Dagger Android injectors for the two home fragments, letting each be member-injected
 * through its own generated subcomponent, which adds no extra modules.
 */
package com.elteto.common.di.module.home

import com.elteto.ui.home.HomeContainerFragment
import com.elteto.ui.home.HomeFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class HomeFragmentModule {

    @ContributesAndroidInjector
    abstract fun homeContainerFragment(): HomeContainerFragment

    @ContributesAndroidInjector
    abstract fun homeFragment(): HomeFragment
}
