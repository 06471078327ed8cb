/*
 * getAccountItems has an empty body, so it never calls the injected AccountInteractor or publishes
 * data.
 */
package com.elteto.ui.settings.account

import com.elteto.data.interactor.settings.AccountInteractor
import com.elteto.ui.base.BaseViewModel
import javax.inject.Inject

class AccountViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var interactor: AccountInteractor

    fun getAccountItems() {

    }
}
