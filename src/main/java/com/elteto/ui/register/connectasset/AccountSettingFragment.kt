/*
 * Collects a first name, last name, unit and time zone as one page of the connect-asset flow, and
 * redraws itself from the states a shared ConnectAssetViewModel posts. The positive button sends
 * the four inputs to the view model. Results come back through accountSettingStateLiveData to
 * onChangeState, which toggles between the input form, field errors and a success layout. The time
 * zone choices arrive separately through loadedTimeZoneLiveData as a list plus a preselected
 * index. Either the constructor or onAttach must supply the view model before any of this runs.
 */
package com.elteto.ui.register.connectasset

import android.content.Context
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatSpinner
import android.view.View
import android.view.ViewStub
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.elteto.R
import com.elteto.common.extension.afterTextChanged
import com.elteto.common.extension.gone
import com.elteto.common.extension.hideKeyBoard
import com.elteto.common.extension.observe
import com.elteto.common.extension.showKeyBoard
import com.elteto.common.extension.visible
import com.elteto.ui.base.BaseFragment

class AccountSettingFragment : BaseFragment {

    /**
     * Set either by the one-argument constructor or in onAttach; reading it before either has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ConnectAssetViewModel

    constructor() : super()

    /**
     * The pager builds each page with the container's view model.
     */
    constructor(viewModel: ConnectAssetViewModel) : this() {
        this.viewModel = viewModel
    }

    /**
     * A page that the system recreates comes back through the no-argument constructor, so it
     * takes the container's view model here, before initLiveData reads it.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (!::viewModel.isInitialized) {
            // The cast throws if this page is not hosted inside a ConnectAssetContainerFragment,
            // and also when parentFragment is null.
            viewModel = (parentFragment as ConnectAssetContainerFragment).viewModel
        }
    }

    override fun initLiveData() {
        observe(viewModel.accountSettingStateLiveData, ::onChangeState)
        observe(viewModel.loadedTimeZoneLiveData, ::onTimeZoneLoaded)
    }

    override fun initView() {
        // The unit choices come from a string array resource; the chosen item is upper-cased
        // before it is sent.
        val genderAdapter = ArrayAdapter.createFromResource(context, R.array.register_array_unit, R.layout.item_spinner_unit)
        view!!.findViewById<AppCompatSpinner>(R.id.spinnerUnit).adapter = genderAdapter

        view!!.findViewById<AppCompatButton>(R.id.btnPositive).setOnClickListener {
            // Names are trimmed of surrounding whitespace before sending, so a name typed as only
            // spaces arrives as an empty string.
            val firstName = view!!.findViewById<TextInputEditText>(R.id.etFirstName).text?.trim().toString()
            val lastName = view!!.findViewById<TextInputEditText>(R.id.etLastName).text?.trim().toString()
            val unit = view!!.findViewById<AppCompatSpinner>(R.id.spinnerUnit).selectedItem.toString().toUpperCase()
            val timeZone = view!!.findViewById<AppCompatSpinner>(R.id.spinnerTimeZone).selectedItem.toString()

            viewModel.onClickPositiveButtonAccountSetting(firstName, lastName, unit, timeZone)
        }

        // Typing in a field clears that field's error, so a mark set by ErrorInvalidInput lasts
        // only until the user edits the field.
        view!!.findViewById<TextInputEditText>(R.id.etFirstName).afterTextChanged {
            view!!.findViewById<TextInputLayout>(R.id.layoutInputFirstName).isErrorEnabled = false
        }
        view!!.findViewById<TextInputEditText>(R.id.etLastName).afterTextChanged {
            view!!.findViewById<TextInputLayout>(R.id.layoutInputLastName).isErrorEnabled = false
        }
        view!!.findViewById<TextInputEditText>(R.id.etFirstName).showKeyBoard()

    }

    override fun initData() {
        // The time zone spinner stays empty until loadedTimeZoneLiveData emits and
        // onTimeZoneLoaded gives it an adapter.
        viewModel.initDataAccountSetting()
    }

    /**
     * Initial shows the input form, Success replaces it with the success layout, and
     * ErrorInvalidInput marks empty name fields. Each state also sets the button label, except
     * ErrorInvalidInput, which leaves the label unchanged.
     */
    sealed class State {
        object Initial: State()
        object Success: State()
        object ErrorInvalidInput: State()
    }

    private fun onChangeState(state: State) {
        when (state) {
            is State.Initial -> {
                view!!.findViewById<LinearLayout>(R.id.layoutInputInfo).visible()
                view!!.findViewById<TextInputLayout>(R.id.layoutInputFirstName).isErrorEnabled = false
                view!!.findViewById<TextInputLayout>(R.id.layoutInputLastName).isErrorEnabled = false

                // This is a safe call because layoutRegisterSuccessfully exists only after the
                // stub has been inflated, so on a first Initial it is null.
                view!!.findViewById<RelativeLayout>(R.id.layoutRegisterSuccessfully)?.gone()

                view!!.findViewById<AppCompatButton>(R.id.btnPositive).setText(R.string.connect_asset_button_finish_setup)
            }

            is State.Success -> {
                view!!.findViewById<LinearLayout>(R.id.layoutInputInfo).gone()
                view!!.findViewById<TextInputLayout>(R.id.layoutInputFirstName).isErrorEnabled = false
                view!!.findViewById<TextInputLayout>(R.id.layoutInputLastName).isErrorEnabled = false

                // The stub is gone from the hierarchy once it has been inflated
                if (view!!.findViewById<ViewStub>(R.id.viewStubRegisterSuccessfully) == null) {
                    view!!.findViewById<RelativeLayout>(R.id.layoutRegisterSuccessfully)?.visible()
                } else {
                    // Making a ViewStub visible inflates it and replaces the stub with its layout,
                    // so a later Success finds no stub and takes the branch above.
                    view!!.findViewById<ViewStub>(R.id.viewStubRegisterSuccessfully).visible()
                }

                view!!.findViewById<AppCompatButton>(R.id.btnPositive).setText(R.string.connect_asset_button_login)
            }

            is State.ErrorInvalidInput -> {
                // The check reads the raw field text, so only a field with zero characters is
                // flagged. Each field is judged on its own: an empty first name with a filled last
                // name flags only the first.
                if (view!!.findViewById<TextInputEditText>(R.id.etFirstName).text?.length == 0) {
                    view!!.findViewById<TextInputLayout>(R.id.layoutInputFirstName).isErrorEnabled = true
                    view!!.findViewById<TextInputLayout>(R.id.layoutInputFirstName).error = getString(R.string.connect_asset_error_invalid_first_name)
                } else {
                    view!!.findViewById<TextInputLayout>(R.id.layoutInputFirstName).isErrorEnabled = false
                }
                if (view!!.findViewById<TextInputEditText>(R.id.etLastName).text?.length == 0) {
                    view!!.findViewById<TextInputLayout>(R.id.layoutInputLastName).isErrorEnabled = true
                    view!!.findViewById<TextInputLayout>(R.id.layoutInputLastName).error = getString(R.string.connect_asset_error_invalid_last_name)
                } else {
                    view!!.findViewById<TextInputLayout>(R.id.layoutInputLastName).isErrorEnabled = false
                }
            }
        }
    }

    /**
     * The pair holds the list of labels first and the index to preselect second. For example,
     * (["A","B","C"], 2) shows the three labels with "C" selected.
     */
    private fun onTimeZoneLoaded(timeZoneData: Pair<List<String>, Int>) {
        val timeZone = timeZoneData.first
        val pos = timeZoneData.second
        val timeZoneAdapter = ArrayAdapter(context!!, R.layout.item_spinner_timezone, timeZone)
        view!!.findViewById<AppCompatSpinner>(R.id.spinnerTimeZone).adapter = timeZoneAdapter

        view!!.findViewById<AppCompatSpinner>(R.id.spinnerTimeZone).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The qualified this is needed because the callback's own view parameter shadows
                // the fragment's view.
                this@AccountSettingFragment.view!!.findViewById<TextInputEditText>(R.id.etFirstName).hideKeyBoard(true)
                this@AccountSettingFragment.view!!.findViewById<TextInputEditText>(R.id.etLastName).hideKeyBoard(true)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // pos must be a valid index into the list just given to the adapter.
        view!!.findViewById<AppCompatSpinner>(R.id.spinnerTimeZone).setSelection(pos)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_account_setting
    }
}
