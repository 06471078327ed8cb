/*
 * Collects the app's ViewModels into a Dagger multibound map from ViewModel class to
 * Provider<ViewModel>. It also exposes ViewModelFactory, which reads that map, as the
 * ViewModelProvider.Factory. Each @IntoMap method adds one entry: the key comes from @ViewModelKey
 * and the value yields the method's parameter type. Declaration order does not matter. Every
 * concrete ViewModel named here must itself be injectable, for instance through an @Inject
 * constructor, or the graph fails to compile.
 */
package com.elteto.common.di.module

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import com.elteto.common.di.annotation.ViewModelKey
import com.elteto.ui.alert.detail.AlertDetailViewModel
import com.elteto.ui.alert.filter.AlertFilterViewModel
import com.elteto.ui.alert.main.AlertViewModel
import com.elteto.ui.home.HomeViewModel
import com.elteto.ui.login.LoginViewModel
import com.elteto.ui.main.HomeActivityViewModel
import com.elteto.ui.register.accountverification.forgotpassword.AccountVerificationForgotPasswordViewModel
import com.elteto.ui.register.accountverification.register.AccountVerificationRegisterViewModel
import com.elteto.ui.register.connectasset.ConnectAssetViewModel
import com.elteto.ui.register.enteraccount.forgotpassword.EnterAccountForgotPasswordViewModel
import com.elteto.ui.register.enteraccount.register.EnterAccountRegisterViewModel
import com.elteto.ui.register.enterpassword.forgotpassword.EnterPasswordForgotPasswordViewModel
import com.elteto.ui.register.enterpassword.register.EnterPasswordRegisterViewModel
import com.elteto.ui.report.score.DrivingScoreViewModel
import com.elteto.ui.report.trip.TripDetailsViewModel
import com.elteto.ui.report.trip.TripHistoryViewModel
import com.elteto.ui.settings.PrivacyPolicyViewModel
import com.elteto.ui.settings.account.AccountViewModel
import com.elteto.ui.settings.alert.AlertSettingViewModel
import com.elteto.ui.settings.geofence.create.CreateGeoFenceViewModel
import com.elteto.ui.settings.geofence.detail.GeoFenceDetailViewModel
import com.elteto.ui.settings.geofence.list.GeofenceViewModel
import com.elteto.ui.settings.main.SettingsViewModel
import com.elteto.ui.settings.scheduleSecurePark.ScheduleSecureParkViewModel
import com.elteto.ui.settings.vehicle.VehicleSettingViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Use this Module when you need to create/provide instances for any ViewModel components.
 */
@Module
internal abstract class ViewModelModule {

    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @ViewModelKey(EnterAccountForgotPasswordViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindEnterAccountForgotPasswordViewModel(viewModel: EnterAccountForgotPasswordViewModel): ViewModel

    /**
     * Only the key and the parameter type matter for the map. Method names are never used for
     * lookup; this one, for example, binds the register variant.
     */
    @ViewModelKey(EnterAccountRegisterViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindEnterAccountViewModel(viewModel: EnterAccountRegisterViewModel): ViewModel

    @ViewModelKey(EnterPasswordForgotPasswordViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindEnterNewPasswordViewModel(viewModel: EnterPasswordForgotPasswordViewModel): ViewModel

    /**
     * The register and forgot-password variants get separate keys. ViewModelFactory then finds
     * each by exact match instead of falling back to its scan for a subclass of the requested
     * type.
     */
    @ViewModelKey(AccountVerificationRegisterViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindAccountVerificationViewModel(viewModel: AccountVerificationRegisterViewModel): ViewModel

    @ViewModelKey(AccountVerificationForgotPasswordViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindAccountVerificationForgotPasswordViewModel(viewModel: AccountVerificationForgotPasswordViewModel): ViewModel

    @ViewModelKey(EnterPasswordRegisterViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindEnterPasswordViewModel(viewModel: EnterPasswordRegisterViewModel): ViewModel

    @ViewModelKey(ConnectAssetViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindConnectAssetViewModel(viewModel: ConnectAssetViewModel): ViewModel

    @ViewModelKey(HomeViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindHomeViewModel(viewModel: HomeViewModel): ViewModel

    @ViewModelKey(DrivingScoreViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindDrivingScoreViewModel(viewModel: DrivingScoreViewModel): ViewModel

    @ViewModelKey(TripHistoryViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindTripHistoryViewModel(containerViewModel: TripHistoryViewModel): ViewModel

    @ViewModelKey(LoginViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

    @ViewModelKey(HomeActivityViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindHomeActivityViewModel(viewModel: HomeActivityViewModel): ViewModel

    @ViewModelKey(TripDetailsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindTripDetailsViewModel(containerViewModel: TripDetailsViewModel): ViewModel

    /**
     * If a ViewModel class carries no scope annotation, its provider builds a new instance on
     * every get(). Reuse across configuration changes comes from ViewModelProvider storing the
     * result, not from this module.
     */
    @ViewModelKey(SettingsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSettingsViewModel(viewModel: SettingsViewModel): ViewModel

    @ViewModelKey(PrivacyPolicyViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindPrivacyPolicyViewModel(viewModel: PrivacyPolicyViewModel): ViewModel

    @ViewModelKey(AccountViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindAccountViewModel(viewModel: AccountViewModel): ViewModel

    @ViewModelKey(GeofenceViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindGeofenceViewModel(viewModel: GeofenceViewModel): ViewModel

    @ViewModelKey(GeoFenceDetailViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindGeofenceDetailViewModel(viewModel: GeoFenceDetailViewModel): ViewModel

    @ViewModelKey(CreateGeoFenceViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindCreateGeofenceViewModel(viewModel: CreateGeoFenceViewModel): ViewModel

    @ViewModelKey(VehicleSettingViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindVehicleSettingViewModel(viewModel: VehicleSettingViewModel): ViewModel

    @ViewModelKey(ScheduleSecureParkViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindScheduleSecureParkViewModel(viewModel: ScheduleSecureParkViewModel): ViewModel

    @ViewModelKey(AlertViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindAlertViewModel(viewModel: AlertViewModel): ViewModel

    @ViewModelKey(AlertDetailViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindAlertDetailViewModel(viewModel: AlertDetailViewModel): ViewModel

    @ViewModelKey(AlertFilterViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindAlertFilterViewModel(viewModel: AlertFilterViewModel): ViewModel

    /**
     * Each new ViewModel needs a method like this one. Without it, ViewModelFactory finds no entry
     * for that class and throws IllegalArgumentException.
     */
    @ViewModelKey(AlertSettingViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindAlertSettingViewModel(viewModel: AlertSettingViewModel): ViewModel



}
