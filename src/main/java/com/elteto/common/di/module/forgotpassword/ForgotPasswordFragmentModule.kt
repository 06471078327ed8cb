/*
 * Registers Dagger Android injectors for the four forgot-password screens. Dagger generates one
 * subcomponent per method, keyed by the returned fragment class, so the method names themselves
 * carry no meaning.
 */
package com.elteto.common.di.module.forgotpassword

import com.elteto.ui.register.accountverification.forgotpassword.AccountVerificationForgotPasswordFragment
import com.elteto.ui.register.changepasswordsuccess.CompleteChangePasswordFragment
import com.elteto.ui.register.enteraccount.forgotpassword.EnterAccountForgotPasswordFragment
import com.elteto.ui.register.enterpassword.forgotpassword.EnterPasswordForgotPasswordFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ForgotPasswordFragmentModule {

    /**
     * No modules are listed on the annotation, so the generated subcomponent adds no bindings of
     * its own and the fragment can only receive what the enclosing component already provides.
     */
    @ContributesAndroidInjector
    abstract fun enterAccountforgotPasswordFragment(): EnterAccountForgotPasswordFragment

    @ContributesAndroidInjector
    abstract fun enterPasswordForgotPasswordFragment(): EnterPasswordForgotPasswordFragment

    @ContributesAndroidInjector
    abstract fun accountVerificationForgotPasswordFragment(): AccountVerificationForgotPasswordFragment

    @ContributesAndroidInjector
    abstract fun completeChangePasswordFragment(): CompleteChangePasswordFragment
}
