/*
 * Registers Dagger Android injectors for the four alert screens. Each @ContributesAndroidInjector
 * method makes Dagger generate a subcomponent and injector factory for the returned fragment type,
 * so that fragment can be member-injected when it asks for injection.
 */
package com.elteto.common.di.module.alert

import com.elteto.ui.alert.AlertContainerFragment
import com.elteto.ui.alert.detail.AlertDetailFragment
import com.elteto.ui.alert.filter.AlertFilterFragment
import com.elteto.ui.alert.main.AlertFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AlertFragmentModule {

    @ContributesAndroidInjector
    abstract fun alertContainerFragment(): AlertContainerFragment

    @ContributesAndroidInjector
    abstract fun alertFragment(): AlertFragment

    @ContributesAndroidInjector
    abstract fun alertDetailFragment(): AlertDetailFragment

    @ContributesAndroidInjector
    abstract fun alertFilterFragment(): AlertFilterFragment
}
