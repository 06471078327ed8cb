/*
 * Registers Dagger Android injectors for the eight registration screens, from account and password
 * entry through verification to the asset-connection fragments. Dagger generates one subcomponent
 * per method, keyed by the returned fragment type. No modules are listed on any annotation, so
 * these fragments receive only bindings from the component this module is installed in.
 */
package com.elteto.common.di.module.register

import com.elteto.ui.register.accountverification.register.AccountVerificationRegisterFragment
import com.elteto.ui.register.connectasset.AccountSettingFragment
import com.elteto.ui.register.connectasset.ConnectAssetContainerFragment
import com.elteto.ui.register.connectasset.EnterAssetManuallyFragment
import com.elteto.ui.register.connectasset.TurnOffAssetFragment
import com.elteto.ui.register.connectasset.TurnOnAssetFragment
import com.elteto.ui.register.enteraccount.register.EnterAccountRegisterFragment
import com.elteto.ui.register.enterpassword.register.EnterPasswordRegisterFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RegisterFragmentModule {

    /**
     * Dagger binds by return type, so the method name could change without effect, but two methods
     * returning the same fragment class would be a duplicate binding.
     */
    @ContributesAndroidInjector
    abstract fun enterAccountRegisterFragment(): EnterAccountRegisterFragment

    @ContributesAndroidInjector
    abstract fun enterPasswordRegisterFragment(): EnterPasswordRegisterFragment

    @ContributesAndroidInjector
    abstract fun accountVerificationRegisterFragment(): AccountVerificationRegisterFragment

    @ContributesAndroidInjector
    abstract fun connectAssetContainerFragment(): ConnectAssetContainerFragment

    @ContributesAndroidInjector
    abstract fun enterAssetManuallyFragment(): EnterAssetManuallyFragment

    @ContributesAndroidInjector
    abstract fun turnOnAssetFragment(): TurnOnAssetFragment

    @ContributesAndroidInjector
    abstract fun turnOffAssetFragment(): TurnOffAssetFragment

    /**
     * If a fragment's line is removed, the code still compiles, but injecting that fragment fails
     * at runtime because no injector factory is bound for its class.
     */
    @ContributesAndroidInjector
    abstract fun accountSettingFragment(): AccountSettingFragment
}
