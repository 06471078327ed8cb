/*
 * Registers a Dagger Android injector so LoginFragment can be member-injected from the enclosing
 * component.
 */
package com.elteto.common.di.module.login

import com.elteto.ui.login.LoginFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class LoginFragmentModule {

    @ContributesAndroidInjector
    abstract fun loginFragment(): LoginFragment
}
