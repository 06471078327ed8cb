/*
 * Shows the screen that follows a password change and, when its login button is tapped, navigates
 * to the login screen, passing this fragment's own arguments along.
 */
package com.elteto.ui.register.changepasswordsuccess

import android.support.v7.widget.AppCompatButton
import com.elteto.R
import com.elteto.ui.base.BaseFragment

class CompleteChangePasswordFragment : BaseFragment() {

    override fun initView() {
        view!!.findViewById<AppCompatButton>(R.id.btnLogin).setOnClickListener {
            goToLoginScreen()
        }
    }

    private fun goToLoginScreen() {
        // If the parent activity or its navController is null, the tap does nothing.
        getParentActivity()?.navController?.navigate(R.id.action_completeChangePasswordFragment_to_loginFragment, arguments)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_password_success
    }
}
