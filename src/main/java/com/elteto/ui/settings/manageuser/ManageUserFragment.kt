/*
 * Settings fragment built on BaseFragment that overrides getLayoutId.
 */
package com.elteto.ui.settings.manageuser

import com.elteto.ui.base.BaseFragment

class ManageUserFragment : BaseFragment(){

    override fun getLayoutId(): Int {
        TODO("not implemented")
    }
}
