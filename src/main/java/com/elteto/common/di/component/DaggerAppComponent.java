/*
 * Builds the app's Dagger object graph and injects the MainApplication, its activities and its
 * support fragments. A caller gets a Builder from builder(), passes the application to
 * seedInstance and calls build; the private constructor then runs initialize, which sets every
 * provider field once. Injecting the application gives it dispatching injectors backed by a
 * class-to-builder map. When an activity or fragment is later injected, its class picks a
 * per-screen subcomponent builder, the subcomponent is built around that instance, and its inject
 * method sets the child-fragment injectors and, for screens that have one, a ViewModelFactory over
 * a class-to-provider map of view models. The three utils providers are wrapped in DoubleCheck, so
 * each of those objects is made once per component and shared by every view model that takes it.
 */
package com.elteto.common.di.component;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.elteto.MainApplication;
import com.elteto.common.di.module.ActivityModule_AlertDetailsActivity;
import com.elteto.common.di.module.ActivityModule_LoginActivity;
import com.elteto.common.di.module.ActivityModule_MainActivity;
import com.elteto.common.di.module.ActivityModule_PrivacyPolicyActivity;
import com.elteto.common.di.module.ActivityModule_SettingsActivity;
import com.elteto.common.di.module.ActivityModule_TripDetailsActivity;
import com.elteto.common.di.module.UtilsModule;
import com.elteto.common.di.module.UtilsModule_ProvideAddressUtilsFactory;
import com.elteto.common.di.module.UtilsModule_ProvideCountryCodeUtilsFactory;
import com.elteto.common.di.module.UtilsModule_ProvideEnvironmentUtilsFactory;
import com.elteto.common.di.module.ViewModelFactory;
import com.elteto.common.di.module.alert.AlertFragmentModule_AlertContainerFragment;
import com.elteto.common.di.module.alert.AlertFragmentModule_AlertDetailFragment;
import com.elteto.common.di.module.alert.AlertFragmentModule_AlertFilterFragment;
import com.elteto.common.di.module.alert.AlertFragmentModule_AlertFragment;
import com.elteto.common.di.module.forgotpassword.ForgotPasswordFragmentModule_AccountVerificationForgotPasswordFragment;
import com.elteto.common.di.module.forgotpassword.ForgotPasswordFragmentModule_CompleteChangePasswordFragment;
import com.elteto.common.di.module.forgotpassword.ForgotPasswordFragmentModule_EnterAccountforgotPasswordFragment;
import com.elteto.common.di.module.forgotpassword.ForgotPasswordFragmentModule_EnterPasswordForgotPasswordFragment;
import com.elteto.common.di.module.login.LoginFragmentModule_LoginFragment;
import com.elteto.common.di.module.register.RegisterFragmentModule_AccountSettingFragment;
import com.elteto.common.di.module.register.RegisterFragmentModule_AccountVerificationRegisterFragment;
import com.elteto.common.di.module.register.RegisterFragmentModule_ConnectAssetContainerFragment;
import com.elteto.common.di.module.register.RegisterFragmentModule_EnterAccountRegisterFragment;
import com.elteto.common.di.module.register.RegisterFragmentModule_EnterAssetManuallyFragment;
import com.elteto.common.di.module.register.RegisterFragmentModule_EnterPasswordRegisterFragment;
import com.elteto.common.di.module.register.RegisterFragmentModule_TurnOffAssetFragment;
import com.elteto.common.di.module.register.RegisterFragmentModule_TurnOnAssetFragment;
import com.elteto.common.di.module.settings.SettingsFragmentModule_AccountFragment;
import com.elteto.common.di.module.settings.SettingsFragmentModule_AlertSettingFragment;
import com.elteto.common.di.module.settings.SettingsFragmentModule_CreateGeofenceFragment;
import com.elteto.common.di.module.settings.SettingsFragmentModule_GeofenceDetailFragment;
import com.elteto.common.di.module.settings.SettingsFragmentModule_GeofenceFragment;
import com.elteto.common.di.module.settings.SettingsFragmentModule_ManageUserFragment;
import com.elteto.common.di.module.settings.SettingsFragmentModule_ScheduleSecurePark;
import com.elteto.common.di.module.settings.SettingsFragmentModule_SettingContainerModule;
import com.elteto.common.di.module.settings.SettingsFragmentModule_SettingsFragment;
import com.elteto.common.di.module.settings.SettingsFragmentModule_VehicleSettingFragment;
import com.elteto.common.di.module.trip.TripFragmentModule_DrivingScoreContainerFragment;
import com.elteto.common.di.module.trip.TripFragmentModule_DrivingScoreFragment;
import com.elteto.common.di.module.trip.TripFragmentModule_ReportContainerFragment;
import com.elteto.common.di.module.trip.TripFragmentModule_TripContainerFragment;
import com.elteto.common.di.module.trip.TripFragmentModule_TripDetailsFragment;
import com.elteto.common.di.module.trip.TripFragmentModule_TripHistoryFragment;
import com.elteto.common.utils.AddressUtils;
import com.elteto.common.utils.CountryCodeUtils;
import com.elteto.common.utils.EnvironmentUtils;
import com.elteto.data.interactor.AlertListInteractor_Factory;
import com.elteto.data.interactor.DrivingScoreInteractor_Factory;
import com.elteto.data.interactor.EnvironmentInteractor_Factory;
import com.elteto.data.interactor.ForgotPasswordInteractor_Factory;
import com.elteto.data.interactor.HomeInteractor_Factory;
import com.elteto.data.interactor.LoginInteractor_Factory;
import com.elteto.data.interactor.RegisterInteractor_Factory;
import com.elteto.data.interactor.TripListInteractor_Factory;
import com.elteto.data.interactor.settings.AccountInteractor_Factory;
import com.elteto.data.interactor.settings.AlertSettingInteractor_Factory;
import com.elteto.data.interactor.settings.GeofenceInteractor_Factory;
import com.elteto.data.interactor.settings.ScheduleSecureParkInteractor_Factory;
import com.elteto.data.interactor.settings.SettingsInteractor_Factory;
import com.elteto.data.interactor.settings.VehiclesSettingInteractor_Factory;
import com.elteto.ui.alert.AlertContainerFragment;
import com.elteto.ui.alert.detail.AlertDetailActivity;
import com.elteto.ui.alert.detail.AlertDetailFragment;
import com.elteto.ui.alert.detail.AlertDetailFragment_MembersInjector;
import com.elteto.ui.alert.detail.AlertDetailViewModel;
import com.elteto.ui.alert.detail.AlertDetailViewModel_Factory;
import com.elteto.ui.alert.filter.AlertFilterFragment;
import com.elteto.ui.alert.filter.AlertFilterFragment_MembersInjector;
import com.elteto.ui.alert.filter.AlertFilterViewModel;
import com.elteto.ui.alert.filter.AlertFilterViewModel_Factory;
import com.elteto.ui.alert.main.AlertFragment;
import com.elteto.ui.alert.main.AlertFragment_MembersInjector;
import com.elteto.ui.alert.main.AlertViewModel;
import com.elteto.ui.alert.main.AlertViewModel_Factory;
import com.elteto.ui.base.BaseActivity_MembersInjector;
import com.elteto.ui.home.HomeContainerFragment;
import com.elteto.ui.home.HomeFragment;
import com.elteto.ui.home.HomeFragment_MembersInjector;
import com.elteto.ui.home.HomeViewModel;
import com.elteto.ui.home.HomeViewModel_Factory;
import com.elteto.ui.login.LoginActivity;
import com.elteto.ui.login.LoginFragment;
import com.elteto.ui.login.LoginFragment_MembersInjector;
import com.elteto.ui.login.LoginViewModel;
import com.elteto.ui.login.LoginViewModel_Factory;
import com.elteto.ui.main.HomeActivity;
import com.elteto.ui.main.HomeActivityViewModel;
import com.elteto.ui.main.HomeActivityViewModel_Factory;
import com.elteto.ui.main.HomeActivity_MembersInjector;
import com.elteto.ui.register.accountverification.forgotpassword.AccountVerificationForgotPasswordFragment;
import com.elteto.ui.register.accountverification.forgotpassword.AccountVerificationForgotPasswordFragment_MembersInjector;
import com.elteto.ui.register.accountverification.forgotpassword.AccountVerificationForgotPasswordViewModel;
import com.elteto.ui.register.accountverification.forgotpassword.AccountVerificationForgotPasswordViewModel_Factory;
import com.elteto.ui.register.accountverification.register.AccountVerificationRegisterFragment;
import com.elteto.ui.register.accountverification.register.AccountVerificationRegisterFragment_MembersInjector;
import com.elteto.ui.register.accountverification.register.AccountVerificationRegisterViewModel;
import com.elteto.ui.register.accountverification.register.AccountVerificationRegisterViewModel_Factory;
import com.elteto.ui.register.changepasswordsuccess.CompleteChangePasswordFragment;
import com.elteto.ui.register.connectasset.AccountSettingFragment;
import com.elteto.ui.register.connectasset.ConnectAssetContainerFragment;
import com.elteto.ui.register.connectasset.ConnectAssetContainerFragment_MembersInjector;
import com.elteto.ui.register.connectasset.ConnectAssetViewModel;
import com.elteto.ui.register.connectasset.ConnectAssetViewModel_Factory;
import com.elteto.ui.register.connectasset.EnterAssetManuallyFragment;
import com.elteto.ui.register.connectasset.TurnOffAssetFragment;
import com.elteto.ui.register.connectasset.TurnOnAssetFragment;
import com.elteto.ui.register.enteraccount.forgotpassword.EnterAccountForgotPasswordFragment;
import com.elteto.ui.register.enteraccount.forgotpassword.EnterAccountForgotPasswordFragment_MembersInjector;
import com.elteto.ui.register.enteraccount.forgotpassword.EnterAccountForgotPasswordViewModel;
import com.elteto.ui.register.enteraccount.forgotpassword.EnterAccountForgotPasswordViewModel_Factory;
import com.elteto.ui.register.enteraccount.register.EnterAccountRegisterFragment;
import com.elteto.ui.register.enteraccount.register.EnterAccountRegisterFragment_MembersInjector;
import com.elteto.ui.register.enteraccount.register.EnterAccountRegisterViewModel;
import com.elteto.ui.register.enteraccount.register.EnterAccountRegisterViewModel_Factory;
import com.elteto.ui.register.enterpassword.forgotpassword.EnterPasswordForgotPasswordFragment;
import com.elteto.ui.register.enterpassword.forgotpassword.EnterPasswordForgotPasswordFragment_MembersInjector;
import com.elteto.ui.register.enterpassword.forgotpassword.EnterPasswordForgotPasswordViewModel;
import com.elteto.ui.register.enterpassword.forgotpassword.EnterPasswordForgotPasswordViewModel_Factory;
import com.elteto.ui.register.enterpassword.register.EnterPasswordRegisterFragment;
import com.elteto.ui.register.enterpassword.register.EnterPasswordRegisterFragment_MembersInjector;
import com.elteto.ui.register.enterpassword.register.EnterPasswordRegisterViewModel;
import com.elteto.ui.register.enterpassword.register.EnterPasswordRegisterViewModel_Factory;
import com.elteto.ui.report.ReportContainerFragment;
import com.elteto.ui.report.score.DrivingScoreContainerFragment;
import com.elteto.ui.report.score.DrivingScoreFragment;
import com.elteto.ui.report.score.DrivingScoreFragment_MembersInjector;
import com.elteto.ui.report.score.DrivingScoreViewModel;
import com.elteto.ui.report.score.DrivingScoreViewModel_Factory;
import com.elteto.ui.report.trip.TripContainerFragment;
import com.elteto.ui.report.trip.TripDetailsActivity;
import com.elteto.ui.report.trip.TripDetailsFragment;
import com.elteto.ui.report.trip.TripDetailsFragment_MembersInjector;
import com.elteto.ui.report.trip.TripDetailsViewModel;
import com.elteto.ui.report.trip.TripDetailsViewModel_Factory;
import com.elteto.ui.report.trip.TripHistoryFragment;
import com.elteto.ui.report.trip.TripHistoryFragment_MembersInjector;
import com.elteto.ui.report.trip.TripHistoryViewModel;
import com.elteto.ui.report.trip.TripHistoryViewModel_Factory;
import com.elteto.ui.settings.PrivacyPolicyActivity;
import com.elteto.ui.settings.PrivacyPolicyActivity_MembersInjector;
import com.elteto.ui.settings.PrivacyPolicyViewModel;
import com.elteto.ui.settings.PrivacyPolicyViewModel_Factory;
import com.elteto.ui.settings.SettingsContainerFragment;
import com.elteto.ui.settings.account.AccountFragment;
import com.elteto.ui.settings.account.AccountFragment_MembersInjector;
import com.elteto.ui.settings.account.AccountViewModel;
import com.elteto.ui.settings.account.AccountViewModel_Factory;
import com.elteto.ui.settings.alert.AlertSettingFragment;
import com.elteto.ui.settings.alert.AlertSettingFragment_MembersInjector;
import com.elteto.ui.settings.alert.AlertSettingViewModel;
import com.elteto.ui.settings.alert.AlertSettingViewModel_Factory;
import com.elteto.ui.settings.geofence.create.CreateGeoFenceFragment;
import com.elteto.ui.settings.geofence.create.CreateGeoFenceFragment_MembersInjector;
import com.elteto.ui.settings.geofence.create.CreateGeoFenceViewModel;
import com.elteto.ui.settings.geofence.create.CreateGeoFenceViewModel_Factory;
import com.elteto.ui.settings.geofence.detail.GeoFenceDetailFragment;
import com.elteto.ui.settings.geofence.detail.GeoFenceDetailFragment_MembersInjector;
import com.elteto.ui.settings.geofence.detail.GeoFenceDetailViewModel;
import com.elteto.ui.settings.geofence.detail.GeoFenceDetailViewModel_Factory;
import com.elteto.ui.settings.geofence.list.GeofenceFragment;
import com.elteto.ui.settings.geofence.list.GeofenceFragment_MembersInjector;
import com.elteto.ui.settings.geofence.list.GeofenceViewModel;
import com.elteto.ui.settings.geofence.list.GeofenceViewModel_Factory;
import com.elteto.ui.settings.main.SettingsActivity;
import com.elteto.ui.settings.main.SettingsFragment;
import com.elteto.ui.settings.main.SettingsFragment_MembersInjector;
import com.elteto.ui.settings.main.SettingsViewModel;
import com.elteto.ui.settings.main.SettingsViewModel_Factory;
import com.elteto.ui.settings.manageuser.ManageUserFragment;
import com.elteto.ui.settings.scheduleSecurePark.ScheduleSecureParkFragment;
import com.elteto.ui.settings.scheduleSecurePark.ScheduleSecureParkFragment_MembersInjector;
import com.elteto.ui.settings.scheduleSecurePark.ScheduleSecureParkViewModel;
import com.elteto.ui.settings.scheduleSecurePark.ScheduleSecureParkViewModel_Factory;
import com.elteto.ui.settings.vehicle.VehicleSettingFragment;
import com.elteto.ui.settings.vehicle.VehicleSettingFragment_MembersInjector;
import com.elteto.ui.settings.vehicle.VehicleSettingViewModel;
import com.elteto.ui.settings.vehicle.VehicleSettingViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent. The unchecked and rawtypes suppressions cover the raw (Provider) casts
 * in the two map builders, where each typed provider is stored under the wider
 * Provider<AndroidInjector.Factory<?>> or Provider<ViewModel> value type. The constructor runs
 * initialize before it returns, so every field is set before any inject call can read it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Holds the MainApplication given to the Builder. The three UtilsModule factories take it
  // through a raw cast as their second argument, so initialize must assign it before any of them.
  private Provider<MainApplication> seedInstanceProvider;

  // One CountryCodeUtils for the whole component, cached by DoubleCheck. It is read by the login,
  // enter-account register, enter-account forgot-password and connect-asset view model factories.
  private Provider<CountryCodeUtils> provideCountryCodeUtilsProvider;

  // One cached EnvironmentUtils. Its only reader is environmentInteractorProvider, which must
  // therefore be created after it.
  private Provider<EnvironmentUtils> provideEnvironmentUtilsProvider;

  // Interactor factory built on the cached EnvironmentUtils and not wrapped in DoubleCheck. It is
  // passed to the login, enter-account forgot-password and settings view model factories.
  private EnvironmentInteractor_Factory environmentInteractorProvider;

  // Stored as the concrete factory type. It is read only when the view model map is built, where
  // it becomes the value under LoginViewModel.class.
  private LoginViewModel_Factory loginViewModelProvider;

  // Provider whose get() makes a new builder. It becomes the class-map value under
  // LoginActivity.class, so the dispatcher reaches it when a LoginActivity asks to be injected.
  private Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_SettingsActivity.SettingsActivitySubcomponent.Builder> settingsActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_TripDetailsActivity.TripDetailsActivitySubcomponent.Builder> tripDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_AlertDetailsActivity.AlertDetailActivitySubcomponent.Builder> alertDetailActivitySubcomponentBuilderProvider;

  private Provider<LoginFragmentModule_LoginFragment.LoginFragmentSubcomponent.Builder> loginFragmentSubcomponentBuilderProvider;

  // Enter-account view model factory for the register flow. It takes the cached country-code utils
  // and its own RegisterInteractor factory.
  private EnterAccountRegisterViewModel_Factory enterAccountRegisterViewModelProvider;

  private AccountVerificationRegisterViewModel_Factory accountVerificationRegisterViewModelProvider;

  private EnterPasswordRegisterViewModel_Factory enterPasswordRegisterViewModelProvider;

  private Provider<RegisterFragmentModule_EnterPasswordRegisterFragment.EnterPasswordRegisterFragmentSubcomponent.Builder> enterPasswordRegisterFragmentSubcomponentBuilderProvider;

  private Provider<RegisterFragmentModule_AccountVerificationRegisterFragment.AccountVerificationRegisterFragmentSubcomponent.Builder> accountVerificationRegisterFragmentSubcomponentBuilderProvider;

  private Provider<RegisterFragmentModule_EnterAccountRegisterFragment.EnterAccountRegisterFragmentSubcomponent.Builder> enterAccountRegisterFragmentSubcomponentBuilderProvider;

  private Provider<RegisterFragmentModule_TurnOnAssetFragment.TurnOnAssetFragmentSubcomponent.Builder> turnOnAssetFragmentSubcomponentBuilderProvider;

  private Provider<RegisterFragmentModule_TurnOffAssetFragment.TurnOffAssetFragmentSubcomponent.Builder> turnOffAssetFragmentSubcomponentBuilderProvider;

  private Provider<RegisterFragmentModule_EnterAssetManuallyFragment.EnterAssetManuallyFragmentSubcomponent.Builder> enterAssetManuallyFragmentSubcomponentBuilderProvider;

  private Provider<RegisterFragmentModule_ConnectAssetContainerFragment.ConnectAssetContainerFragmentSubcomponent.Builder> connectAssetContainerFragmentSubcomponentBuilderProvider;

  private Provider<RegisterFragmentModule_AccountSettingFragment.AccountSettingFragmentSubcomponent.Builder> accountSettingFragmentSubcomponentBuilderProvider;

  private EnterAccountForgotPasswordViewModel_Factory enterAccountForgotPasswordViewModelProvider;

  private Provider<ForgotPasswordFragmentModule_AccountVerificationForgotPasswordFragment.AccountVerificationForgotPasswordFragmentSubcomponent.Builder> accountVerificationForgotPasswordFragmentSubcomponentBuilderProvider;

  private EnterPasswordForgotPasswordViewModel_Factory enterPasswordForgotPasswordViewModelProvider;

  private Provider<ForgotPasswordFragmentModule_CompleteChangePasswordFragment.CompleteChangePasswordFragmentSubcomponent.Builder> completeChangePasswordFragmentSubcomponentBuilderProvider;

  private AccountVerificationForgotPasswordViewModel_Factory accountVerificationForgotPasswordViewModelProvider;

  private Provider<ForgotPasswordFragmentModule_EnterPasswordForgotPasswordFragment.EnterPasswordForgotPasswordFragmentSubcomponent.Builder> enterPasswordForgotPasswordFragmentSubcomponentBuilderProvider;

  private Provider<ForgotPasswordFragmentModule_EnterAccountforgotPasswordFragment.EnterAccountForgotPasswordFragmentSubcomponent.Builder> enterAccountForgotPasswordFragmentSubcomponentBuilderProvider;

  // Takes the settings interactor factory together with environmentInteractorProvider. It is read
  // only when the view model map is built.
  private SettingsViewModel_Factory settingsViewModelProvider;

  private Provider<SettingsFragmentModule_SettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

  private Provider<SettingsFragmentModule_SettingContainerModule.SettingsContainerFragmentSubcomponent.Builder> settingsContainerFragmentSubcomponentBuilderProvider;

  // Third DoubleCheck-cached utility. It is shared by the trip-details, trip-history,
  // create-geofence and alert-detail view model factories.
  private Provider<AddressUtils> provideAddressUtilsProvider;

  private HomeViewModel_Factory homeViewModelProvider;

  private Provider<ActivityModule_MainActivity.HomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;

  // Fully qualified because the home module types are not imported by name. The same holds for the
  // home container builder provider below.
  private Provider<com.elteto.common.di.module.home.HomeFragmentModule_HomeFragment.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

  private Provider<com.elteto.common.di.module.home.HomeFragmentModule_HomeContainerFragment.HomeContainerFragmentSubcomponent.Builder> homeContainerFragmentSubcomponentBuilderProvider;

  // Builds HomeActivityViewModel from its own HomeInteractor factory. Although it uses the same
  // interactor type as homeViewModelProvider, no factory object is shared between the two.
  private HomeActivityViewModel_Factory homeActivityViewModelProvider;

  private TripHistoryViewModel_Factory tripHistoryViewModelProvider;

  private AccountViewModel_Factory accountViewModelProvider;

  private Provider<SettingsFragmentModule_AccountFragment.AccountFragmentSubcomponent.Builder> accountFragmentSubcomponentBuilderProvider;

  private Provider<SettingsFragmentModule_ManageUserFragment.ManageUserFragmentSubcomponent.Builder> manageUserFragmentSubcomponentBuilderProvider;

  private AlertSettingViewModel_Factory alertSettingViewModelProvider;

  private VehicleSettingViewModel_Factory vehicleSettingViewModelProvider;

  private Provider<SettingsFragmentModule_ScheduleSecurePark.ScheduleSecureParkFragmentSubcomponent.Builder> scheduleSecureParkFragmentSubcomponentBuilderProvider;

  private Provider<SettingsFragmentModule_GeofenceFragment.GeofenceFragmentSubcomponent.Builder> geofenceFragmentSubcomponentBuilderProvider;

  private Provider<SettingsFragmentModule_GeofenceDetailFragment.GeoFenceDetailFragmentSubcomponent.Builder> geoFenceDetailFragmentSubcomponentBuilderProvider;

  private GeofenceViewModel_Factory geofenceViewModelProvider;

  private GeoFenceDetailViewModel_Factory geoFenceDetailViewModelProvider;

  private CreateGeoFenceViewModel_Factory createGeoFenceViewModelProvider;

  private Provider<SettingsFragmentModule_CreateGeofenceFragment.CreateGeoFenceFragmentSubcomponent.Builder> createGeoFenceFragmentSubcomponentBuilderProvider;

  private ScheduleSecureParkViewModel_Factory scheduleSecureParkViewModelProvider;

  private Provider<SettingsFragmentModule_AlertSettingFragment.AlertSettingFragmentSubcomponent.Builder> alertSettingFragmentSubcomponentBuilderProvider;

  private Provider<SettingsFragmentModule_VehicleSettingFragment.VehicleSettingFragmentSubcomponent.Builder> vehicleSettingFragmentSubcomponentBuilderProvider;

  private PrivacyPolicyViewModel_Factory privacyPolicyViewModelProvider;

  private Provider<ActivityModule_PrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.Builder> privacyPolicyActivitySubcomponentBuilderProvider;

  private Provider<TripFragmentModule_TripContainerFragment.TripContainerFragmentSubcomponent.Builder> tripContainerFragmentSubcomponentBuilderProvider;

  private Provider<TripFragmentModule_ReportContainerFragment.ReportContainerFragmentSubcomponent.Builder> reportContainerFragmentSubcomponentBuilderProvider;

  private Provider<TripFragmentModule_TripHistoryFragment.TripHistoryFragmentSubcomponent.Builder> tripHistoryFragmentSubcomponentBuilderProvider;

  private ConnectAssetViewModel_Factory connectAssetViewModelProvider;

  private AlertViewModel_Factory alertViewModelProvider;

  private Provider<AlertFragmentModule_AlertContainerFragment.AlertContainerFragmentSubcomponent.Builder> alertContainerFragmentSubcomponentBuilderProvider;

  private Provider<TripFragmentModule_DrivingScoreFragment.DrivingScoreFragmentSubcomponent.Builder> drivingScoreFragmentSubcomponentBuilderProvider;

  private Provider<TripFragmentModule_DrivingScoreContainerFragment.DrivingScoreContainerFragmentSubcomponent.Builder> drivingScoreContainerFragmentSubcomponentBuilderProvider;

  private DrivingScoreViewModel_Factory drivingScoreViewModelProvider;

  private Provider<TripFragmentModule_TripDetailsFragment.TripDetailsFragmentSubcomponent.Builder> tripDetailsFragmentSubcomponentBuilderProvider;

  private Provider<AlertFragmentModule_AlertFragment.AlertFragmentSubcomponent.Builder> alertFragmentSubcomponentBuilderProvider;

  private TripDetailsViewModel_Factory tripDetailsViewModelProvider;

  private Provider<AlertFragmentModule_AlertDetailFragment.AlertDetailFragmentSubcomponent.Builder> alertDetailFragmentSubcomponentBuilderProvider;

  private Provider<AlertFragmentModule_AlertFilterFragment.AlertFilterFragmentSubcomponent.Builder> alertFilterFragmentSubcomponentBuilderProvider;

  private AlertDetailViewModel_Factory alertDetailViewModelProvider;

  // Private, so instances come only from Builder.build, which has already checked the seed.
  // initialize reads the module and seed from the builder, and the component keeps no reference to
  // the builder.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  // Each call returns a new, empty Builder. seedInstance must be called on it before build, or
  // build throws IllegalStateException.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new 41-entry map on every call, keyed by a concrete activity or support-fragment
  // class, with the provider of that screen's subcomponent builder as the value. A dagger.android
  // subcomponent Builder serves as the AndroidInjector.Factory for its class, which is why the raw
  // cast is sound. A screen class absent from this map makes the dispatcher's inject throw
  // IllegalArgumentException. A new screen therefore needs a put here, a field, and a provider
  // assignment in initialize.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
      ) {
    // The 41 given to newMapBuilder is the capacity hint and equals the number of put calls that
    // follow. Six keys are activities and the other thirty-five are support fragments.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41)
        .put(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(TripDetailsActivity.class, (Provider) tripDetailsActivitySubcomponentBuilderProvider)
        .put(AlertDetailActivity.class, (Provider) alertDetailActivitySubcomponentBuilderProvider)
        .put(SettingsActivity.class, (Provider) settingsActivitySubcomponentBuilderProvider)
        .put(PrivacyPolicyActivity.class, (Provider) privacyPolicyActivitySubcomponentBuilderProvider)
        .put(LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider)
        .put(EnterAccountRegisterFragment.class, (Provider) enterAccountRegisterFragmentSubcomponentBuilderProvider)
        .put(AccountVerificationRegisterFragment.class, (Provider) accountVerificationRegisterFragmentSubcomponentBuilderProvider)
        .put(EnterPasswordRegisterFragment.class, (Provider) enterPasswordRegisterFragmentSubcomponentBuilderProvider)
        .put(ConnectAssetContainerFragment.class, (Provider) connectAssetContainerFragmentSubcomponentBuilderProvider)
        .put(EnterAssetManuallyFragment.class, (Provider) enterAssetManuallyFragmentSubcomponentBuilderProvider)
        .put(TurnOnAssetFragment.class, (Provider) turnOnAssetFragmentSubcomponentBuilderProvider)
        .put(TurnOffAssetFragment.class, (Provider) turnOffAssetFragmentSubcomponentBuilderProvider)
        .put(AccountSettingFragment.class, (Provider) accountSettingFragmentSubcomponentBuilderProvider)
        .put(EnterAccountForgotPasswordFragment.class, (Provider) enterAccountForgotPasswordFragmentSubcomponentBuilderProvider)
        .put(AccountVerificationForgotPasswordFragment.class, (Provider) accountVerificationForgotPasswordFragmentSubcomponentBuilderProvider)
        .put(EnterPasswordForgotPasswordFragment.class, (Provider) enterPasswordForgotPasswordFragmentSubcomponentBuilderProvider)
        .put(CompleteChangePasswordFragment.class, (Provider) completeChangePasswordFragmentSubcomponentBuilderProvider)
        .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
        .put(HomeContainerFragment.class, (Provider) homeContainerFragmentSubcomponentBuilderProvider)
        .put(TripHistoryFragment.class, (Provider) tripHistoryFragmentSubcomponentBuilderProvider)
        .put(DrivingScoreContainerFragment.class, (Provider) drivingScoreContainerFragmentSubcomponentBuilderProvider)
        .put(DrivingScoreFragment.class, (Provider) drivingScoreFragmentSubcomponentBuilderProvider)
        .put(TripContainerFragment.class, (Provider) tripContainerFragmentSubcomponentBuilderProvider)
        .put(ReportContainerFragment.class, (Provider) reportContainerFragmentSubcomponentBuilderProvider)
        .put(TripDetailsFragment.class, (Provider) tripDetailsFragmentSubcomponentBuilderProvider)
        .put(AlertContainerFragment.class, (Provider) alertContainerFragmentSubcomponentBuilderProvider)
        .put(AlertFragment.class, (Provider) alertFragmentSubcomponentBuilderProvider)
        .put(AlertDetailFragment.class, (Provider) alertDetailFragmentSubcomponentBuilderProvider)
        .put(AlertFilterFragment.class, (Provider) alertFilterFragmentSubcomponentBuilderProvider)
        .put(SettingsContainerFragment.class, (Provider) settingsContainerFragmentSubcomponentBuilderProvider)
        .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider)
        .put(AccountFragment.class, (Provider) accountFragmentSubcomponentBuilderProvider)
        .put(ManageUserFragment.class, (Provider) manageUserFragmentSubcomponentBuilderProvider)
        .put(VehicleSettingFragment.class, (Provider) vehicleSettingFragmentSubcomponentBuilderProvider)
        .put(AlertSettingFragment.class, (Provider) alertSettingFragmentSubcomponentBuilderProvider)
        .put(ScheduleSecureParkFragment.class, (Provider) scheduleSecureParkFragmentSubcomponentBuilderProvider)
        .put(GeofenceFragment.class, (Provider) geofenceFragmentSubcomponentBuilderProvider)
        .put(GeoFenceDetailFragment.class, (Provider) geoFenceDetailFragmentSubcomponentBuilderProvider)
        .put(CreateGeoFenceFragment.class, (Provider) createGeoFenceFragmentSubcomponentBuilderProvider).build();
  }

  // Wraps a freshly built copy of the class map. When an Activity is injected, the dispatcher
  // looks up the activity's class, gets a builder from the provider, seeds it with the activity,
  // builds it and calls inject. The empty second map adds no entries.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  // Gets the same map as the other dispatchers, but every key in it is an activity or
  // support-fragment class. A lookup for any BroadcastReceiver therefore finds no entry.
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver(
      ) {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  // Typed for framework android.app.Fragment; every activity receives one as its framework
  // fragment injector. None of the map's fragment keys is a framework fragment, because each
  // fragment listed is injected through the support DaggerFragment members injector.
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  // Installed on the application as its Service injector. It holds the same 41 activity and
  // support-fragment keys as the rest.
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  // Installed on the application as its ContentProvider injector, over yet another freshly built
  // copy of the same map.
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider(
      ) {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  // Support-library dispatcher, and the most widely handed out: the application, every activity
  // and every fragment's child injector each receive a new instance. Each support fragment's own
  // injection is resolved through the keys of one of these instances.
  private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment2(
      ) {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  // Builds a new 25-entry map on each call, from view model class to the provider that makes it.
  // Most values are factory fields set in initialize, cast raw to Provider<ViewModel>. A view
  // model class with no entry here has nothing for the ViewModelFactory built over this map to
  // find.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
      ) {
    // AlertFilterViewModel is the only entry with no backing field.
    // AlertFilterViewModel_Factory.create() runs every time this map is built and takes no
    // arguments.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(25)
        .put(HomeViewModel.class, (Provider) homeViewModelProvider)
        .put(LoginViewModel.class, (Provider) loginViewModelProvider)
        .put(EnterAccountRegisterViewModel.class, (Provider) enterAccountRegisterViewModelProvider)
        .put(AccountVerificationRegisterViewModel.class, (Provider) accountVerificationRegisterViewModelProvider)
        .put(EnterPasswordRegisterViewModel.class, (Provider) enterPasswordRegisterViewModelProvider)
        .put(EnterPasswordForgotPasswordViewModel.class, (Provider) enterPasswordForgotPasswordViewModelProvider)
        .put(EnterAccountForgotPasswordViewModel.class, (Provider) enterAccountForgotPasswordViewModelProvider)
        .put(AccountVerificationForgotPasswordViewModel.class, (Provider) accountVerificationForgotPasswordViewModelProvider)
        .put(TripDetailsViewModel.class, (Provider) tripDetailsViewModelProvider)
        .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
        .put(AccountViewModel.class, (Provider) accountViewModelProvider)
        .put(AlertSettingViewModel.class, (Provider) alertSettingViewModelProvider)
        .put(VehicleSettingViewModel.class, (Provider) vehicleSettingViewModelProvider)
        .put(GeofenceViewModel.class, (Provider) geofenceViewModelProvider)
        .put(GeoFenceDetailViewModel.class, (Provider) geoFenceDetailViewModelProvider)
        .put(CreateGeoFenceViewModel.class, (Provider) createGeoFenceViewModelProvider)
        .put(ScheduleSecureParkViewModel.class, (Provider) scheduleSecureParkViewModelProvider)
        .put(PrivacyPolicyViewModel.class, (Provider) privacyPolicyViewModelProvider)
        .put(TripHistoryViewModel.class, (Provider) tripHistoryViewModelProvider)
        .put(ConnectAssetViewModel.class, (Provider) connectAssetViewModelProvider)
        .put(AlertViewModel.class, (Provider) alertViewModelProvider)
        .put(AlertFilterViewModel.class, (Provider) AlertFilterViewModel_Factory.create())
        .put(AlertDetailViewModel.class, (Provider) alertDetailViewModelProvider)
        .put(DrivingScoreViewModel.class, (Provider) drivingScoreViewModelProvider)
        .put(HomeActivityViewModel.class, (Provider) homeActivityViewModelProvider).build();
  }

  // Constructs a new ViewModelFactory over a newly built view model map on each call, so each
  // injected screen gets its own factory object. The providers inside are the shared fields, so
  // the cached utils behind them are still shared across screens.
  private ViewModelFactory getViewModelFactory() {
    return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  // Runs once from the constructor. The first block installs one anonymous provider per screen, 41
  // in all, and these read no other field, so their order does not matter. The second block builds
  // the utils and view model factories, where order does matter: each line reads fields set
  // earlier, and a field read before its assignment would be captured as null.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get() creates a new HomeActivitySubcomponentBuilder, so a builder and the seed it
    // stores are never shared between two HomeActivity injections. The activity builders come
    // first, six in total.
    this.homeActivitySubcomponentBuilderProvider = new Provider<ActivityModule_MainActivity.HomeActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_MainActivity.HomeActivitySubcomponent.Builder get() {
        return new HomeActivitySubcomponentBuilder();
      }
    }
    ;
    this.loginActivitySubcomponentBuilderProvider = new Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_LoginActivity.LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentBuilder();
      }
    }
    ;
    this.tripDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityModule_TripDetailsActivity.TripDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_TripDetailsActivity.TripDetailsActivitySubcomponent.Builder get() {
        return new TripDetailsActivitySubcomponentBuilder();
      }
    }
    ;
    this.alertDetailActivitySubcomponentBuilderProvider = new Provider<ActivityModule_AlertDetailsActivity.AlertDetailActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_AlertDetailsActivity.AlertDetailActivitySubcomponent.Builder get() {
        return new AlertDetailActivitySubcomponentBuilder();
      }
    }
    ;
    this.settingsActivitySubcomponentBuilderProvider = new Provider<ActivityModule_SettingsActivity.SettingsActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_SettingsActivity.SettingsActivitySubcomponent.Builder get() {
        return new SettingsActivitySubcomponentBuilder();
      }
    }
    ;
    this.privacyPolicyActivitySubcomponentBuilderProvider = new Provider<ActivityModule_PrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_PrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.Builder get() {
        return new PrivacyPolicyActivitySubcomponentBuilder();
      }
    }
    ;
    // The login screen's fragment builder sits between the activities and the register flow. Its
    // subcomponent sets both the child injector and a ViewModelFactory.
    this.loginFragmentSubcomponentBuilderProvider = new Provider<LoginFragmentModule_LoginFragment.LoginFragmentSubcomponent.Builder>() {
      @Override
      public LoginFragmentModule_LoginFragment.LoginFragmentSubcomponent.Builder get() {
        return new LoginFragmentSubcomponentBuilder();
      }
    }
    ;
    // Start of the eight register-flow screens, whose builder types are nested in the
    // RegisterFragmentModule_ classes and which run through AccountSettingFragment.
    this.enterAccountRegisterFragmentSubcomponentBuilderProvider = new Provider<RegisterFragmentModule_EnterAccountRegisterFragment.EnterAccountRegisterFragmentSubcomponent.Builder>() {
      @Override
      public RegisterFragmentModule_EnterAccountRegisterFragment.EnterAccountRegisterFragmentSubcomponent.Builder get() {
        return new EnterAccountRegisterFragmentSubcomponentBuilder();
      }
    }
    ;
    this.accountVerificationRegisterFragmentSubcomponentBuilderProvider = new Provider<RegisterFragmentModule_AccountVerificationRegisterFragment.AccountVerificationRegisterFragmentSubcomponent.Builder>() {
      @Override
      public RegisterFragmentModule_AccountVerificationRegisterFragment.AccountVerificationRegisterFragmentSubcomponent.Builder get() {
        return new AccountVerificationRegisterFragmentSubcomponentBuilder();
      }
    }
    ;
    this.enterPasswordRegisterFragmentSubcomponentBuilderProvider = new Provider<RegisterFragmentModule_EnterPasswordRegisterFragment.EnterPasswordRegisterFragmentSubcomponent.Builder>() {
      @Override
      public RegisterFragmentModule_EnterPasswordRegisterFragment.EnterPasswordRegisterFragmentSubcomponent.Builder get() {
        return new EnterPasswordRegisterFragmentSubcomponentBuilder();
      }
    }
    ;
    this.connectAssetContainerFragmentSubcomponentBuilderProvider = new Provider<RegisterFragmentModule_ConnectAssetContainerFragment.ConnectAssetContainerFragmentSubcomponent.Builder>() {
      @Override
      public RegisterFragmentModule_ConnectAssetContainerFragment.ConnectAssetContainerFragmentSubcomponent.Builder get() {
        return new ConnectAssetContainerFragmentSubcomponentBuilder();
      }
    }
    ;
    this.enterAssetManuallyFragmentSubcomponentBuilderProvider = new Provider<RegisterFragmentModule_EnterAssetManuallyFragment.EnterAssetManuallyFragmentSubcomponent.Builder>() {
      @Override
      public RegisterFragmentModule_EnterAssetManuallyFragment.EnterAssetManuallyFragmentSubcomponent.Builder get() {
        return new EnterAssetManuallyFragmentSubcomponentBuilder();
      }
    }
    ;
    this.turnOnAssetFragmentSubcomponentBuilderProvider = new Provider<RegisterFragmentModule_TurnOnAssetFragment.TurnOnAssetFragmentSubcomponent.Builder>() {
      @Override
      public RegisterFragmentModule_TurnOnAssetFragment.TurnOnAssetFragmentSubcomponent.Builder get() {
        return new TurnOnAssetFragmentSubcomponentBuilder();
      }
    }
    ;
    this.turnOffAssetFragmentSubcomponentBuilderProvider = new Provider<RegisterFragmentModule_TurnOffAssetFragment.TurnOffAssetFragmentSubcomponent.Builder>() {
      @Override
      public RegisterFragmentModule_TurnOffAssetFragment.TurnOffAssetFragmentSubcomponent.Builder get() {
        return new TurnOffAssetFragmentSubcomponentBuilder();
      }
    }
    ;
    this.accountSettingFragmentSubcomponentBuilderProvider = new Provider<RegisterFragmentModule_AccountSettingFragment.AccountSettingFragmentSubcomponent.Builder>() {
      @Override
      public RegisterFragmentModule_AccountSettingFragment.AccountSettingFragmentSubcomponent.Builder get() {
        return new AccountSettingFragmentSubcomponentBuilder();
      }
    }
    ;
    // Four forgot-password screens follow. The module class for this first one is spelled
    // EnterAccountforgotPasswordFragment with a lower-case f, and the type references must keep
    // that spelling.
    this.enterAccountForgotPasswordFragmentSubcomponentBuilderProvider = new Provider<ForgotPasswordFragmentModule_EnterAccountforgotPasswordFragment.EnterAccountForgotPasswordFragmentSubcomponent.Builder>() {
      @Override
      public ForgotPasswordFragmentModule_EnterAccountforgotPasswordFragment.EnterAccountForgotPasswordFragmentSubcomponent.Builder get() {
        return new EnterAccountForgotPasswordFragmentSubcomponentBuilder();
      }
    }
    ;
    this.accountVerificationForgotPasswordFragmentSubcomponentBuilderProvider = new Provider<ForgotPasswordFragmentModule_AccountVerificationForgotPasswordFragment.AccountVerificationForgotPasswordFragmentSubcomponent.Builder>() {
      @Override
      public ForgotPasswordFragmentModule_AccountVerificationForgotPasswordFragment.AccountVerificationForgotPasswordFragmentSubcomponent.Builder get() {
        return new AccountVerificationForgotPasswordFragmentSubcomponentBuilder();
      }
    }
    ;
    this.enterPasswordForgotPasswordFragmentSubcomponentBuilderProvider = new Provider<ForgotPasswordFragmentModule_EnterPasswordForgotPasswordFragment.EnterPasswordForgotPasswordFragmentSubcomponent.Builder>() {
      @Override
      public ForgotPasswordFragmentModule_EnterPasswordForgotPasswordFragment.EnterPasswordForgotPasswordFragmentSubcomponent.Builder get() {
        return new EnterPasswordForgotPasswordFragmentSubcomponentBuilder();
      }
    }
    ;
    this.completeChangePasswordFragmentSubcomponentBuilderProvider = new Provider<ForgotPasswordFragmentModule_CompleteChangePasswordFragment.CompleteChangePasswordFragmentSubcomponent.Builder>() {
      @Override
      public ForgotPasswordFragmentModule_CompleteChangePasswordFragment.CompleteChangePasswordFragmentSubcomponent.Builder get(
          ) {
        return new CompleteChangePasswordFragmentSubcomponentBuilder();
      }
    }
    ;
    // The two home screens. Their builder types are named in full because the home module is not
    // imported.
    this.homeFragmentSubcomponentBuilderProvider = new Provider<com.elteto.common.di.module.home.HomeFragmentModule_HomeFragment.HomeFragmentSubcomponent.Builder>() {
      @Override
      public com.elteto.common.di.module.home.HomeFragmentModule_HomeFragment.HomeFragmentSubcomponent.Builder get(
          ) {
        return new HomeFragmentSubcomponentBuilder();
      }
    }
    ;
    this.homeContainerFragmentSubcomponentBuilderProvider = new Provider<com.elteto.common.di.module.home.HomeFragmentModule_HomeContainerFragment.HomeContainerFragmentSubcomponent.Builder>() {
      @Override
      public com.elteto.common.di.module.home.HomeFragmentModule_HomeContainerFragment.HomeContainerFragmentSubcomponent.Builder get(
          ) {
        return new HomeContainerFragmentSubcomponentBuilder();
      }
    }
    ;
    // The six trip and report screens from TripFragmentModule, ending with TripDetailsFragment.
    this.tripHistoryFragmentSubcomponentBuilderProvider = new Provider<TripFragmentModule_TripHistoryFragment.TripHistoryFragmentSubcomponent.Builder>() {
      @Override
      public TripFragmentModule_TripHistoryFragment.TripHistoryFragmentSubcomponent.Builder get(
          ) {
        return new TripHistoryFragmentSubcomponentBuilder();
      }
    }
    ;
    this.drivingScoreContainerFragmentSubcomponentBuilderProvider = new Provider<TripFragmentModule_DrivingScoreContainerFragment.DrivingScoreContainerFragmentSubcomponent.Builder>() {
      @Override
      public TripFragmentModule_DrivingScoreContainerFragment.DrivingScoreContainerFragmentSubcomponent.Builder get(
          ) {
        return new DrivingScoreContainerFragmentSubcomponentBuilder();
      }
    }
    ;
    this.drivingScoreFragmentSubcomponentBuilderProvider = new Provider<TripFragmentModule_DrivingScoreFragment.DrivingScoreFragmentSubcomponent.Builder>() {
      @Override
      public TripFragmentModule_DrivingScoreFragment.DrivingScoreFragmentSubcomponent.Builder get(
          ) {
        return new DrivingScoreFragmentSubcomponentBuilder();
      }
    }
    ;
    this.tripContainerFragmentSubcomponentBuilderProvider = new Provider<TripFragmentModule_TripContainerFragment.TripContainerFragmentSubcomponent.Builder>() {
      @Override
      public TripFragmentModule_TripContainerFragment.TripContainerFragmentSubcomponent.Builder get(
          ) {
        return new TripContainerFragmentSubcomponentBuilder();
      }
    }
    ;
    this.reportContainerFragmentSubcomponentBuilderProvider = new Provider<TripFragmentModule_ReportContainerFragment.ReportContainerFragmentSubcomponent.Builder>() {
      @Override
      public TripFragmentModule_ReportContainerFragment.ReportContainerFragmentSubcomponent.Builder get(
          ) {
        return new ReportContainerFragmentSubcomponentBuilder();
      }
    }
    ;
    this.tripDetailsFragmentSubcomponentBuilderProvider = new Provider<TripFragmentModule_TripDetailsFragment.TripDetailsFragmentSubcomponent.Builder>() {
      @Override
      public TripFragmentModule_TripDetailsFragment.TripDetailsFragmentSubcomponent.Builder get(
          ) {
        return new TripDetailsFragmentSubcomponentBuilder();
      }
    }
    ;
    // The four alert screens from AlertFragmentModule. AlertDetailActivity has its own separate
    // builder among the activity providers above.
    this.alertContainerFragmentSubcomponentBuilderProvider = new Provider<AlertFragmentModule_AlertContainerFragment.AlertContainerFragmentSubcomponent.Builder>() {
      @Override
      public AlertFragmentModule_AlertContainerFragment.AlertContainerFragmentSubcomponent.Builder get(
          ) {
        return new AlertContainerFragmentSubcomponentBuilder();
      }
    }
    ;
    this.alertFragmentSubcomponentBuilderProvider = new Provider<AlertFragmentModule_AlertFragment.AlertFragmentSubcomponent.Builder>() {
      @Override
      public AlertFragmentModule_AlertFragment.AlertFragmentSubcomponent.Builder get() {
        return new AlertFragmentSubcomponentBuilder();
      }
    }
    ;
    this.alertDetailFragmentSubcomponentBuilderProvider = new Provider<AlertFragmentModule_AlertDetailFragment.AlertDetailFragmentSubcomponent.Builder>() {
      @Override
      public AlertFragmentModule_AlertDetailFragment.AlertDetailFragmentSubcomponent.Builder get(
          ) {
        return new AlertDetailFragmentSubcomponentBuilder();
      }
    }
    ;
    this.alertFilterFragmentSubcomponentBuilderProvider = new Provider<AlertFragmentModule_AlertFilterFragment.AlertFilterFragmentSubcomponent.Builder>() {
      @Override
      public AlertFragmentModule_AlertFilterFragment.AlertFilterFragmentSubcomponent.Builder get(
          ) {
        return new AlertFilterFragmentSubcomponentBuilder();
      }
    }
    ;
    // Ten settings screens from SettingsFragmentModule. This container's module class is named
    // SettingContainerModule, while the subcomponent inside it is
    // SettingsContainerFragmentSubcomponent.
    this.settingsContainerFragmentSubcomponentBuilderProvider = new Provider<SettingsFragmentModule_SettingContainerModule.SettingsContainerFragmentSubcomponent.Builder>() {
      @Override
      public SettingsFragmentModule_SettingContainerModule.SettingsContainerFragmentSubcomponent.Builder get(
          ) {
        return new SettingsContainerFragmentSubcomponentBuilder();
      }
    }
    ;
    this.settingsFragmentSubcomponentBuilderProvider = new Provider<SettingsFragmentModule_SettingsFragment.SettingsFragmentSubcomponent.Builder>() {
      @Override
      public SettingsFragmentModule_SettingsFragment.SettingsFragmentSubcomponent.Builder get(
          ) {
        return new SettingsFragmentSubcomponentBuilder();
      }
    }
    ;
    this.accountFragmentSubcomponentBuilderProvider = new Provider<SettingsFragmentModule_AccountFragment.AccountFragmentSubcomponent.Builder>() {
      @Override
      public SettingsFragmentModule_AccountFragment.AccountFragmentSubcomponent.Builder get() {
        return new AccountFragmentSubcomponentBuilder();
      }
    }
    ;
    this.manageUserFragmentSubcomponentBuilderProvider = new Provider<SettingsFragmentModule_ManageUserFragment.ManageUserFragmentSubcomponent.Builder>() {
      @Override
      public SettingsFragmentModule_ManageUserFragment.ManageUserFragmentSubcomponent.Builder get(
          ) {
        return new ManageUserFragmentSubcomponentBuilder();
      }
    }
    ;
    this.vehicleSettingFragmentSubcomponentBuilderProvider = new Provider<SettingsFragmentModule_VehicleSettingFragment.VehicleSettingFragmentSubcomponent.Builder>() {
      @Override
      public SettingsFragmentModule_VehicleSettingFragment.VehicleSettingFragmentSubcomponent.Builder get(
          ) {
        return new VehicleSettingFragmentSubcomponentBuilder();
      }
    }
    ;
    this.alertSettingFragmentSubcomponentBuilderProvider = new Provider<SettingsFragmentModule_AlertSettingFragment.AlertSettingFragmentSubcomponent.Builder>() {
      @Override
      public SettingsFragmentModule_AlertSettingFragment.AlertSettingFragmentSubcomponent.Builder get(
          ) {
        return new AlertSettingFragmentSubcomponentBuilder();
      }
    }
    ;
    this.scheduleSecureParkFragmentSubcomponentBuilderProvider = new Provider<SettingsFragmentModule_ScheduleSecurePark.ScheduleSecureParkFragmentSubcomponent.Builder>() {
      @Override
      public SettingsFragmentModule_ScheduleSecurePark.ScheduleSecureParkFragmentSubcomponent.Builder get(
          ) {
        return new ScheduleSecureParkFragmentSubcomponentBuilder();
      }
    }
    ;
    this.geofenceFragmentSubcomponentBuilderProvider = new Provider<SettingsFragmentModule_GeofenceFragment.GeofenceFragmentSubcomponent.Builder>() {
      @Override
      public SettingsFragmentModule_GeofenceFragment.GeofenceFragmentSubcomponent.Builder get() {
        return new GeofenceFragmentSubcomponentBuilder();
      }
    }
    ;
    this.geoFenceDetailFragmentSubcomponentBuilderProvider = new Provider<SettingsFragmentModule_GeofenceDetailFragment.GeoFenceDetailFragmentSubcomponent.Builder>() {
      @Override
      public SettingsFragmentModule_GeofenceDetailFragment.GeoFenceDetailFragmentSubcomponent.Builder get(
          ) {
        return new GeoFenceDetailFragmentSubcomponentBuilder();
      }
    }
    ;
    this.createGeoFenceFragmentSubcomponentBuilderProvider = new Provider<SettingsFragmentModule_CreateGeofenceFragment.CreateGeoFenceFragmentSubcomponent.Builder>() {
      @Override
      public SettingsFragmentModule_CreateGeofenceFragment.CreateGeoFenceFragmentSubcomponent.Builder get(
          ) {
        return new CreateGeoFenceFragmentSubcomponentBuilder();
      }
    }
    ;
    // HomeViewModel needs only a HomeInteractor factory, so it can come first. It depends on
    // neither the seed nor the utils.
    this.homeViewModelProvider = HomeViewModel_Factory.create(HomeInteractor_Factory.create());
    // InstanceFactory wraps the application, which build has already checked, so it can be passed
    // around as a Provider. This must precede the three UtilsModule factories, because each
    // captures this field's value when it is created.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // DoubleCheck memoises the module call: the first get() runs the UtilsModule provision and
    // every later get() returns that same CountryCodeUtils. As a result, all four view models that
    // take it share one object for the life of the component.
    this.provideCountryCodeUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideCountryCodeUtilsFactory.create(builder.utilsModule, (Provider) seedInstanceProvider));
    // Same caching for EnvironmentUtils. It has to be set before environmentInteractorProvider,
    // which captures it on the next step.
    this.provideEnvironmentUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideEnvironmentUtilsFactory.create(builder.utilsModule, (Provider) seedInstanceProvider));
    // No DoubleCheck here, so this step adds no caching of the interactor itself. It must exist
    // before the login, forgot-password and settings view model factories that take it.
    this.environmentInteractorProvider = EnvironmentInteractor_Factory.create(provideEnvironmentUtilsProvider);
    // The login view model takes three inputs: a new LoginInteractor factory, the cached
    // country-code utils and the environment interactor factory. Both fields must already be set.
    this.loginViewModelProvider = LoginViewModel_Factory.create(LoginInteractor_Factory.create(), provideCountryCodeUtilsProvider, environmentInteractorProvider);
    // The three register steps each call RegisterInteractor_Factory.create() separately, so no
    // interactor factory object is shared between them. Only the enter-account step also takes the
    // country-code utils.
    this.enterAccountRegisterViewModelProvider = EnterAccountRegisterViewModel_Factory.create(provideCountryCodeUtilsProvider, RegisterInteractor_Factory.create());
    this.accountVerificationRegisterViewModelProvider = AccountVerificationRegisterViewModel_Factory.create(RegisterInteractor_Factory.create());
    this.enterPasswordRegisterViewModelProvider = EnterPasswordRegisterViewModel_Factory.create(RegisterInteractor_Factory.create());
    // Forgot-password password entry takes only a forgot-password interactor factory.
    this.enterPasswordForgotPasswordViewModelProvider = EnterPasswordForgotPasswordViewModel_Factory.create(ForgotPasswordInteractor_Factory.create());
    // Matches the login inputs, with a forgot-password interactor in place of the login one. Its
    // argument order is country codes, interactor, then environment.
    this.enterAccountForgotPasswordViewModelProvider = EnterAccountForgotPasswordViewModel_Factory.create(provideCountryCodeUtilsProvider, ForgotPasswordInteractor_Factory.create(), environmentInteractorProvider);
    this.accountVerificationForgotPasswordViewModelProvider = AccountVerificationForgotPasswordViewModel_Factory.create(ForgotPasswordInteractor_Factory.create());
    // Settings takes the settings interactor plus the environment interactor.
    // PrivacyPolicyViewModel, further down, gets its own SettingsInteractor factory and no
    // environment input.
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(SettingsInteractor_Factory.create(), environmentInteractorProvider);
    // The AddressUtils cache must be created before the trip-details, trip-history,
    // create-geofence and alert-detail factories that capture it.
    this.provideAddressUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideAddressUtilsFactory.create(builder.utilsModule, (Provider) seedInstanceProvider));
    // Trip details depends only on the cached AddressUtils.
    this.tripDetailsViewModelProvider = TripDetailsViewModel_Factory.create(provideAddressUtilsProvider);
    this.homeActivityViewModelProvider = HomeActivityViewModel_Factory.create(HomeInteractor_Factory.create());
    // Trip history pairs a trip-list interactor with the cached AddressUtils.
    this.tripHistoryViewModelProvider = TripHistoryViewModel_Factory.create(TripListInteractor_Factory.create(), provideAddressUtilsProvider);
    this.accountViewModelProvider = AccountViewModel_Factory.create(AccountInteractor_Factory.create());
    this.alertSettingViewModelProvider = AlertSettingViewModel_Factory.create(AlertSettingInteractor_Factory.create());
    this.vehicleSettingViewModelProvider = VehicleSettingViewModel_Factory.create(VehiclesSettingInteractor_Factory.create());
    // The three geofence view models each create their own GeofenceInteractor factory. Only the
    // create screen also gets AddressUtils.
    this.geofenceViewModelProvider = GeofenceViewModel_Factory.create(GeofenceInteractor_Factory.create());
    this.geoFenceDetailViewModelProvider = GeoFenceDetailViewModel_Factory.create(GeofenceInteractor_Factory.create());
    this.createGeoFenceViewModelProvider = CreateGeoFenceViewModel_Factory.create(GeofenceInteractor_Factory.create(), provideAddressUtilsProvider);
    this.scheduleSecureParkViewModelProvider = ScheduleSecureParkViewModel_Factory.create(ScheduleSecureParkInteractor_Factory.create());
    this.privacyPolicyViewModelProvider = PrivacyPolicyViewModel_Factory.create(SettingsInteractor_Factory.create());
    // Connect-asset takes the interactor first and the country codes second, the reverse of the
    // enter-account register factory. Arguments must follow the order each factory's create
    // declares.
    this.connectAssetViewModelProvider = ConnectAssetViewModel_Factory.create(RegisterInteractor_Factory.create(), provideCountryCodeUtilsProvider);
    this.alertViewModelProvider = AlertViewModel_Factory.create(AlertListInteractor_Factory.create());
    this.alertDetailViewModelProvider = AlertDetailViewModel_Factory.create(provideAddressUtilsProvider);
    // Last assignment. None of these factory fields is read until a view model map is built during
    // a screen's injection.
    this.drivingScoreViewModelProvider = DrivingScoreViewModel_Factory.create(DrivingScoreInteractor_Factory.create());
  }

  // Entry point for the application. It installs every dispatcher on the given instance and
  // ignores the returned reference.
  @Override
  public void inject(MainApplication application) {
    injectMainApplication(application);
  }

  // Sets five base-class injectors, then setInjected, then the support injector. Each getter
  // builds its own copy of the class map, so the application ends up holding six separate
  // dispatcher objects over equal maps.
  private MainApplication injectMainApplication(MainApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    // Called after all five base-class injector fields are set. It marks the application as
    // injected, which dagger.android's DaggerApplication checks before injecting itself again.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The support-fragment injector belongs to the support DaggerApplication subclass, so it is
    // set last. This follows javax.inject's rule that a superclass's fields and methods are
    // injected before a subclass's fields.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
    return instance;
  }

  // Collects the component's two inputs. This class has no setter for utilsModule, so build
  // creates one the first time it runs; the application must come in through seedInstance.
  private static final class Builder extends AppComponent.Builder {
    private UtilsModule utilsModule;

    private MainApplication seedInstance;

    @Override
    public AppComponent build() {
      // A second build on the same Builder reuses the module made the first time. Two components
      // built that way share the UtilsModule object, but each wraps it in its own DoubleCheck
      // providers.
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      // Example: calling build() without seedInstance throws IllegalStateException with the
      // message "com.elteto.MainApplication must be set", taken from the canonical class name.
      if (seedInstance == null) {
        throw new IllegalStateException(MainApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public void seedInstance(MainApplication instance) {
      // checkNotNull throws NullPointerException for a null argument at this call, so a null
      // application fails here rather than later in build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // Inner (non-static) so it can reach the component's getters. The dispatcher gets one through
  // drivingScoreContainerFragmentSubcomponentBuilderProvider, passes the fragment to seedInstance
  // and then calls build; build refuses to run without a seed.
  private final class DrivingScoreContainerFragmentSubcomponentBuilder extends TripFragmentModule_DrivingScoreContainerFragment.DrivingScoreContainerFragmentSubcomponent.Builder {
    private DrivingScoreContainerFragment seedInstance;

    @Override
    public TripFragmentModule_DrivingScoreContainerFragment.DrivingScoreContainerFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(DrivingScoreContainerFragment.class.getCanonicalName() + " must be set");
      }
      return new DrivingScoreContainerFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DrivingScoreContainerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class DrivingScoreContainerFragmentSubcomponentImpl implements TripFragmentModule_DrivingScoreContainerFragment.DrivingScoreContainerFragmentSubcomponent {
    /**
     * Accepts the builder but copies nothing from it. This subcomponent adds no bindings of its
     * own, and everything it hands out comes from the outer component.
     */
    private DrivingScoreContainerFragmentSubcomponentImpl(DrivingScoreContainerFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(DrivingScoreContainerFragment instance) {
      injectDrivingScoreContainerFragment(instance);
    }

    /**
     * Container screens get only a child-fragment injector, a new support dispatcher over the full
     * class map. Fragments nested inside this one are looked up in that same map.
     */
    private DrivingScoreContainerFragment injectDrivingScoreContainerFragment(
        DrivingScoreContainerFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  // Reached only through drivingScoreFragmentSubcomponentBuilderProvider, the map value under
  // DrivingScoreFragment.class. seedInstance must come before build.
  private final class DrivingScoreFragmentSubcomponentBuilder extends TripFragmentModule_DrivingScoreFragment.DrivingScoreFragmentSubcomponent.Builder {
    private DrivingScoreFragment seedInstance;

    @Override
    public TripFragmentModule_DrivingScoreFragment.DrivingScoreFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DrivingScoreFragment.class.getCanonicalName() + " must be set");
      }
      return new DrivingScoreFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DrivingScoreFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class DrivingScoreFragmentSubcomponentImpl implements TripFragmentModule_DrivingScoreFragment.DrivingScoreFragmentSubcomponent {
    private DrivingScoreFragmentSubcomponentImpl(DrivingScoreFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(DrivingScoreFragment instance) {
      injectDrivingScoreFragment(instance);
    }

    /**
     * Two injections in superclass-first order: the DaggerFragment child injector, then the
     * fragment's own ViewModelFactory. That factory's DrivingScoreViewModel entry comes from
     * drivingScoreViewModelProvider, which is built on a DrivingScoreInteractor factory.
     */
    private DrivingScoreFragment injectDrivingScoreFragment(DrivingScoreFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DrivingScoreFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Failure example: building without a seed throws IllegalStateException with
  // TripContainerFragment's canonical name followed by " must be set".
  private final class TripContainerFragmentSubcomponentBuilder extends TripFragmentModule_TripContainerFragment.TripContainerFragmentSubcomponent.Builder {
    private TripContainerFragment seedInstance;

    @Override
    public TripFragmentModule_TripContainerFragment.TripContainerFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TripContainerFragment.class.getCanonicalName() + " must be set");
      }
      return new TripContainerFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TripContainerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class TripContainerFragmentSubcomponentImpl implements TripFragmentModule_TripContainerFragment.TripContainerFragmentSubcomponent {
    private TripContainerFragmentSubcomponentImpl(TripContainerFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(TripContainerFragment instance) {
      injectTripContainerFragment(instance);
    }

    /**
     * Only the child-fragment injector is set for TripContainerFragment; no factory is injected
     * into it.
     */
    private TripContainerFragment injectTripContainerFragment(TripContainerFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  // seedInstance stores its argument after a non-null check, so passing a null
  // ReportContainerFragment throws NullPointerException at that call instead of at build.
  private final class ReportContainerFragmentSubcomponentBuilder extends TripFragmentModule_ReportContainerFragment.ReportContainerFragmentSubcomponent.Builder {
    private ReportContainerFragment seedInstance;

    @Override
    public TripFragmentModule_ReportContainerFragment.ReportContainerFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(ReportContainerFragment.class.getCanonicalName() + " must be set");
      }
      return new ReportContainerFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReportContainerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ReportContainerFragmentSubcomponentImpl implements TripFragmentModule_ReportContainerFragment.ReportContainerFragmentSubcomponent {
    private ReportContainerFragmentSubcomponentImpl(
        ReportContainerFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ReportContainerFragment instance) {
      injectReportContainerFragment(instance);
    }

    /**
     * Like the other containers, ReportContainerFragment receives just the child injector, and no
     * view model class for it appears in the view model map.
     */
    private ReportContainerFragment injectReportContainerFragment(
        ReportContainerFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  // A new builder per TripDetailsFragment injection, made by
  // tripDetailsFragmentSubcomponentBuilderProvider. Its build checks the seed and then returns an
  // impl that keeps nothing from the builder.
  private final class TripDetailsFragmentSubcomponentBuilder extends TripFragmentModule_TripDetailsFragment.TripDetailsFragmentSubcomponent.Builder {
    private TripDetailsFragment seedInstance;

    @Override
    public TripFragmentModule_TripDetailsFragment.TripDetailsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TripDetailsFragment.class.getCanonicalName() + " must be set");
      }
      return new TripDetailsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TripDetailsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class TripDetailsFragmentSubcomponentImpl implements TripFragmentModule_TripDetailsFragment.TripDetailsFragmentSubcomponent {
    private TripDetailsFragmentSubcomponentImpl(TripDetailsFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(TripDetailsFragment instance) {
      injectTripDetailsFragment(instance);
    }

    /**
     * The factory injected here resolves TripDetailsViewModel through a provider that depends only
     * on the cached AddressUtils. Every trip-details screen therefore shares that one utility
     * object.
     */
    private TripDetailsFragment injectTripDetailsFragment(TripDetailsFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      TripDetailsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Keyed under AlertContainerFragment.class. The seed check in build is the only validation
  // before the subcomponent exists.
  private final class AlertContainerFragmentSubcomponentBuilder extends AlertFragmentModule_AlertContainerFragment.AlertContainerFragmentSubcomponent.Builder {
    private AlertContainerFragment seedInstance;

    @Override
    public AlertFragmentModule_AlertContainerFragment.AlertContainerFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AlertContainerFragment.class.getCanonicalName() + " must be set");
      }
      return new AlertContainerFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlertContainerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AlertContainerFragmentSubcomponentImpl implements AlertFragmentModule_AlertContainerFragment.AlertContainerFragmentSubcomponent {
    private AlertContainerFragmentSubcomponentImpl(
        AlertContainerFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(AlertContainerFragment instance) {
      injectAlertContainerFragment(instance);
    }

    /**
     * The alert container holds no factory of its own, only the support dispatcher its child alert
     * screens can be resolved through.
     */
    private AlertContainerFragment injectAlertContainerFragment(AlertContainerFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  // Built on demand for each AlertFragment injection; a builder reused without a new seed would
  // still carry the previous fragment.
  private final class AlertFragmentSubcomponentBuilder extends AlertFragmentModule_AlertFragment.AlertFragmentSubcomponent.Builder {
    private AlertFragment seedInstance;

    @Override
    public AlertFragmentModule_AlertFragment.AlertFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AlertFragment.class.getCanonicalName() + " must be set");
      }
      return new AlertFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlertFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AlertFragmentSubcomponentImpl implements AlertFragmentModule_AlertFragment.AlertFragmentSubcomponent {
    private AlertFragmentSubcomponentImpl(AlertFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(AlertFragment instance) {
      injectAlertFragment(instance);
    }

    /**
     * The ViewModelFactory set here includes AlertViewModel, which is backed by a fresh
     * AlertListInteractor factory created during initialize.
     */
    private AlertFragment injectAlertFragment(AlertFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      AlertFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Serves the alert detail fragment. It is distinct from AlertDetailActivitySubcomponentBuilder,
  // which handles the activity of similar name.
  private final class AlertDetailFragmentSubcomponentBuilder extends AlertFragmentModule_AlertDetailFragment.AlertDetailFragmentSubcomponent.Builder {
    private AlertDetailFragment seedInstance;

    @Override
    public AlertFragmentModule_AlertDetailFragment.AlertDetailFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AlertDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new AlertDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlertDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AlertDetailFragmentSubcomponentImpl implements AlertFragmentModule_AlertDetailFragment.AlertDetailFragmentSubcomponent {
    private AlertDetailFragmentSubcomponentImpl(AlertDetailFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(AlertDetailFragment instance) {
      injectAlertDetailFragment(instance);
    }

    /**
     * AlertDetailViewModel in this screen's factory map depends only on the cached AddressUtils.
     * The child injector is set first, as in every fragment here.
     */
    private AlertDetailFragment injectAlertDetailFragment(AlertDetailFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      AlertDetailFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builder for the alert filter screen. The message it throws on a missing seed uses
  // AlertFilterFragment's canonical name.
  private final class AlertFilterFragmentSubcomponentBuilder extends AlertFragmentModule_AlertFilterFragment.AlertFilterFragmentSubcomponent.Builder {
    private AlertFilterFragment seedInstance;

    @Override
    public AlertFragmentModule_AlertFilterFragment.AlertFilterFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AlertFilterFragment.class.getCanonicalName() + " must be set");
      }
      return new AlertFilterFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlertFilterFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AlertFilterFragmentSubcomponentImpl implements AlertFragmentModule_AlertFilterFragment.AlertFilterFragmentSubcomponent {
    private AlertFilterFragmentSubcomponentImpl(AlertFilterFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(AlertFilterFragment instance) {
      injectAlertFilterFragment(instance);
    }

    /**
     * The AlertFilterViewModel provider this factory uses is created inside each map build, so
     * every AlertFilterFragment injection gets its own AlertFilterViewModel_Factory object.
     */
    private AlertFilterFragment injectAlertFilterFragment(AlertFilterFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      AlertFilterFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Implements a type nested in SettingsFragmentModule_SettingContainerModule. Any rename there
  // must also change this class and its provider field.
  private final class SettingsContainerFragmentSubcomponentBuilder extends SettingsFragmentModule_SettingContainerModule.SettingsContainerFragmentSubcomponent.Builder {
    private SettingsContainerFragment seedInstance;

    @Override
    public SettingsFragmentModule_SettingContainerModule.SettingsContainerFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsContainerFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingsContainerFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsContainerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SettingsContainerFragmentSubcomponentImpl implements SettingsFragmentModule_SettingContainerModule.SettingsContainerFragmentSubcomponent {
    private SettingsContainerFragmentSubcomponentImpl(
        SettingsContainerFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(SettingsContainerFragment instance) {
      injectSettingsContainerFragment(instance);
    }

    /**
     * The settings container gets the child injector only. The settings screens nested in it are
     * found through the 41-entry map.
     */
    private SettingsContainerFragment injectSettingsContainerFragment(
        SettingsContainerFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  // Builder for the main settings screen. A null seed is rejected at seedInstance, and a seed that
  // was never set is rejected at build.
  private final class SettingsFragmentSubcomponentBuilder extends SettingsFragmentModule_SettingsFragment.SettingsFragmentSubcomponent.Builder {
    private SettingsFragment seedInstance;

    @Override
    public SettingsFragmentModule_SettingsFragment.SettingsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentModule_SettingsFragment.SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(SettingsFragment instance) {
      injectSettingsFragment(instance);
    }

    /**
     * The injected factory resolves SettingsViewModel through a provider combining the settings
     * interactor with the environment interactor, which in turn holds the cached EnvironmentUtils.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      SettingsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builds the subcomponent for the settings AccountFragment. This is not the register flow's
  // AccountSettingFragment, which has its own builder further down.
  private final class AccountFragmentSubcomponentBuilder extends SettingsFragmentModule_AccountFragment.AccountFragmentSubcomponent.Builder {
    private AccountFragment seedInstance;

    @Override
    public SettingsFragmentModule_AccountFragment.AccountFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AccountFragmentSubcomponentImpl implements SettingsFragmentModule_AccountFragment.AccountFragmentSubcomponent {
    private AccountFragmentSubcomponentImpl(AccountFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(AccountFragment instance) {
      injectAccountFragment(instance);
    }

    /**
     * AccountViewModel, resolved by the factory set here, is backed by a new AccountInteractor
     * factory.
     */
    private AccountFragment injectAccountFragment(AccountFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      AccountFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builder for ManageUserFragment. The usual rule applies: seed first, then build.
  private final class ManageUserFragmentSubcomponentBuilder extends SettingsFragmentModule_ManageUserFragment.ManageUserFragmentSubcomponent.Builder {
    private ManageUserFragment seedInstance;

    @Override
    public SettingsFragmentModule_ManageUserFragment.ManageUserFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ManageUserFragment.class.getCanonicalName() + " must be set");
      }
      return new ManageUserFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ManageUserFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ManageUserFragmentSubcomponentImpl implements SettingsFragmentModule_ManageUserFragment.ManageUserFragmentSubcomponent {
    private ManageUserFragmentSubcomponentImpl(ManageUserFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ManageUserFragment instance) {
      injectManageUserFragment(instance);
    }

    /**
     * ManageUserFragment receives only the child injector, and the view model map has no
     * ManageUser entry.
     */
    private ManageUserFragment injectManageUserFragment(ManageUserFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  // Reached through the map key VehicleSettingFragment.class. Its build signature wraps onto a
  // second line but behaves like the others.
  private final class VehicleSettingFragmentSubcomponentBuilder extends SettingsFragmentModule_VehicleSettingFragment.VehicleSettingFragmentSubcomponent.Builder {
    private VehicleSettingFragment seedInstance;

    @Override
    public SettingsFragmentModule_VehicleSettingFragment.VehicleSettingFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(VehicleSettingFragment.class.getCanonicalName() + " must be set");
      }
      return new VehicleSettingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VehicleSettingFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class VehicleSettingFragmentSubcomponentImpl implements SettingsFragmentModule_VehicleSettingFragment.VehicleSettingFragmentSubcomponent {
    private VehicleSettingFragmentSubcomponentImpl(
        VehicleSettingFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(VehicleSettingFragment instance) {
      injectVehicleSettingFragment(instance);
    }

    /**
     * VehicleSettingViewModel, available through this factory, is backed by a
     * VehiclesSettingInteractor factory; note the plural Vehicles in that interactor's name.
     */
    private VehicleSettingFragment injectVehicleSettingFragment(VehicleSettingFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      VehicleSettingFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builder for AlertSettingFragment, a settings screen separate from the four alert-module
  // screens above.
  private final class AlertSettingFragmentSubcomponentBuilder extends SettingsFragmentModule_AlertSettingFragment.AlertSettingFragmentSubcomponent.Builder {
    private AlertSettingFragment seedInstance;

    @Override
    public SettingsFragmentModule_AlertSettingFragment.AlertSettingFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AlertSettingFragment.class.getCanonicalName() + " must be set");
      }
      return new AlertSettingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlertSettingFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AlertSettingFragmentSubcomponentImpl implements SettingsFragmentModule_AlertSettingFragment.AlertSettingFragmentSubcomponent {
    private AlertSettingFragmentSubcomponentImpl(
        AlertSettingFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(AlertSettingFragment instance) {
      injectAlertSettingFragment(instance);
    }

    /**
     * The factory set here holds AlertSettingViewModel, which is built on its own
     * AlertSettingInteractor factory.
     */
    private AlertSettingFragment injectAlertSettingFragment(AlertSettingFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      AlertSettingFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Its module class is SettingsFragmentModule_ScheduleSecurePark, without a Fragment suffix,
  // while the fragment class is ScheduleSecureParkFragment.
  private final class ScheduleSecureParkFragmentSubcomponentBuilder extends SettingsFragmentModule_ScheduleSecurePark.ScheduleSecureParkFragmentSubcomponent.Builder {
    private ScheduleSecureParkFragment seedInstance;

    @Override
    public SettingsFragmentModule_ScheduleSecurePark.ScheduleSecureParkFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(ScheduleSecureParkFragment.class.getCanonicalName() + " must be set");
      }
      return new ScheduleSecureParkFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ScheduleSecureParkFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ScheduleSecureParkFragmentSubcomponentImpl implements SettingsFragmentModule_ScheduleSecurePark.ScheduleSecureParkFragmentSubcomponent {
    private ScheduleSecureParkFragmentSubcomponentImpl(
        ScheduleSecureParkFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ScheduleSecureParkFragment instance) {
      injectScheduleSecureParkFragment(instance);
    }

    /**
     * ScheduleSecureParkViewModel in the injected factory map is backed by a
     * ScheduleSecureParkInteractor factory.
     */
    private ScheduleSecureParkFragment injectScheduleSecureParkFragment(
        ScheduleSecureParkFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      ScheduleSecureParkFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builder for the geofence list. The GeofenceFragment key uses a lower-case f, unlike the detail
  // and create screens.
  private final class GeofenceFragmentSubcomponentBuilder extends SettingsFragmentModule_GeofenceFragment.GeofenceFragmentSubcomponent.Builder {
    private GeofenceFragment seedInstance;

    @Override
    public SettingsFragmentModule_GeofenceFragment.GeofenceFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GeofenceFragment.class.getCanonicalName() + " must be set");
      }
      return new GeofenceFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GeofenceFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class GeofenceFragmentSubcomponentImpl implements SettingsFragmentModule_GeofenceFragment.GeofenceFragmentSubcomponent {
    private GeofenceFragmentSubcomponentImpl(GeofenceFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(GeofenceFragment instance) {
      injectGeofenceFragment(instance);
    }

    /**
     * The geofence list view model reached through this factory has a GeofenceInteractor factory
     * of its own, not shared with the detail or create screens.
     */
    private GeofenceFragment injectGeofenceFragment(GeofenceFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      GeofenceFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // The nested type comes from SettingsFragmentModule_GeofenceDetailFragment, but the subcomponent
  // is named GeoFenceDetailFragmentSubcomponent. Both capitalisations must be kept as written.
  private final class GeoFenceDetailFragmentSubcomponentBuilder extends SettingsFragmentModule_GeofenceDetailFragment.GeoFenceDetailFragmentSubcomponent.Builder {
    private GeoFenceDetailFragment seedInstance;

    @Override
    public SettingsFragmentModule_GeofenceDetailFragment.GeoFenceDetailFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(GeoFenceDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new GeoFenceDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GeoFenceDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class GeoFenceDetailFragmentSubcomponentImpl implements SettingsFragmentModule_GeofenceDetailFragment.GeoFenceDetailFragmentSubcomponent {
    private GeoFenceDetailFragmentSubcomponentImpl(
        GeoFenceDetailFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(GeoFenceDetailFragment instance) {
      injectGeoFenceDetailFragment(instance);
    }

    /**
     * GeoFenceDetailViewModel, resolved by this factory, depends only on a GeofenceInteractor
     * factory.
     */
    private GeoFenceDetailFragment injectGeoFenceDetailFragment(GeoFenceDetailFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      GeoFenceDetailFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builder for the create-geofence screen. Its seed check throws with CreateGeoFenceFragment's
  // canonical name.
  private final class CreateGeoFenceFragmentSubcomponentBuilder extends SettingsFragmentModule_CreateGeofenceFragment.CreateGeoFenceFragmentSubcomponent.Builder {
    private CreateGeoFenceFragment seedInstance;

    @Override
    public SettingsFragmentModule_CreateGeofenceFragment.CreateGeoFenceFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(CreateGeoFenceFragment.class.getCanonicalName() + " must be set");
      }
      return new CreateGeoFenceFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CreateGeoFenceFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class CreateGeoFenceFragmentSubcomponentImpl implements SettingsFragmentModule_CreateGeofenceFragment.CreateGeoFenceFragmentSubcomponent {
    private CreateGeoFenceFragmentSubcomponentImpl(
        CreateGeoFenceFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(CreateGeoFenceFragment instance) {
      injectCreateGeoFenceFragment(instance);
    }

    /**
     * CreateGeoFenceViewModel in this factory's map takes a geofence interactor plus the cached
     * AddressUtils.
     */
    private CreateGeoFenceFragment injectCreateGeoFenceFragment(CreateGeoFenceFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      CreateGeoFenceFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Fully qualified supertype because the home module types are not imported. Behaviour matches
  // the other builders.
  private final class HomeFragmentSubcomponentBuilder extends com.elteto.common.di.module.home.HomeFragmentModule_HomeFragment.HomeFragmentSubcomponent.Builder {
    private HomeFragment seedInstance;

    @Override
    public com.elteto.common.di.module.home.HomeFragmentModule_HomeFragment.HomeFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class HomeFragmentSubcomponentImpl implements com.elteto.common.di.module.home.HomeFragmentModule_HomeFragment.HomeFragmentSubcomponent {
    private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(HomeFragment instance) {
      injectHomeFragment(instance);
    }

    /**
     * HomeViewModel, resolved by this factory, uses the HomeInteractor factory created first in
     * initialize.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      HomeFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builder for HomeContainerFragment, also named in full for the same import reason.
  private final class HomeContainerFragmentSubcomponentBuilder extends com.elteto.common.di.module.home.HomeFragmentModule_HomeContainerFragment.HomeContainerFragmentSubcomponent.Builder {
    private HomeContainerFragment seedInstance;

    @Override
    public com.elteto.common.di.module.home.HomeFragmentModule_HomeContainerFragment.HomeContainerFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(HomeContainerFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeContainerFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeContainerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class HomeContainerFragmentSubcomponentImpl implements com.elteto.common.di.module.home.HomeFragmentModule_HomeContainerFragment.HomeContainerFragmentSubcomponent {
    private HomeContainerFragmentSubcomponentImpl(
        HomeContainerFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(HomeContainerFragment instance) {
      injectHomeContainerFragment(instance);
    }

    /**
     * The home container receives only the child injector that its nested home screen resolves
     * through.
     */
    private HomeContainerFragment injectHomeContainerFragment(HomeContainerFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  // Keyed under TripHistoryFragment.class. A new builder is made for each injection.
  private final class TripHistoryFragmentSubcomponentBuilder extends TripFragmentModule_TripHistoryFragment.TripHistoryFragmentSubcomponent.Builder {
    private TripHistoryFragment seedInstance;

    @Override
    public TripFragmentModule_TripHistoryFragment.TripHistoryFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TripHistoryFragment.class.getCanonicalName() + " must be set");
      }
      return new TripHistoryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TripHistoryFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class TripHistoryFragmentSubcomponentImpl implements TripFragmentModule_TripHistoryFragment.TripHistoryFragmentSubcomponent {
    private TripHistoryFragmentSubcomponentImpl(TripHistoryFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(TripHistoryFragment instance) {
      injectTripHistoryFragment(instance);
    }

    /**
     * TripHistoryViewModel, available through this factory, combines a trip-list interactor with
     * the cached AddressUtils.
     */
    private TripHistoryFragment injectTripHistoryFragment(TripHistoryFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      TripHistoryFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builder for the final forgot-password screen. The same seed-before-build contract applies.
  private final class CompleteChangePasswordFragmentSubcomponentBuilder extends ForgotPasswordFragmentModule_CompleteChangePasswordFragment.CompleteChangePasswordFragmentSubcomponent.Builder {
    private CompleteChangePasswordFragment seedInstance;

    @Override
    public ForgotPasswordFragmentModule_CompleteChangePasswordFragment.CompleteChangePasswordFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(CompleteChangePasswordFragment.class.getCanonicalName() + " must be set");
      }
      return new CompleteChangePasswordFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CompleteChangePasswordFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class CompleteChangePasswordFragmentSubcomponentImpl implements ForgotPasswordFragmentModule_CompleteChangePasswordFragment.CompleteChangePasswordFragmentSubcomponent {
    private CompleteChangePasswordFragmentSubcomponentImpl(
        CompleteChangePasswordFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(CompleteChangePasswordFragment instance) {
      injectCompleteChangePasswordFragment(instance);
    }

    /**
     * CompleteChangePasswordFragment gets only the child injector; no view model for it is in the
     * view model map.
     */
    private CompleteChangePasswordFragment injectCompleteChangePasswordFragment(
        CompleteChangePasswordFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  // Builder for the password step of the forgot-password flow.
  private final class EnterPasswordForgotPasswordFragmentSubcomponentBuilder extends ForgotPasswordFragmentModule_EnterPasswordForgotPasswordFragment.EnterPasswordForgotPasswordFragmentSubcomponent.Builder {
    private EnterPasswordForgotPasswordFragment seedInstance;

    @Override
    public ForgotPasswordFragmentModule_EnterPasswordForgotPasswordFragment.EnterPasswordForgotPasswordFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(EnterPasswordForgotPasswordFragment.class.getCanonicalName() + " must be set");
      }
      return new EnterPasswordForgotPasswordFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EnterPasswordForgotPasswordFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class EnterPasswordForgotPasswordFragmentSubcomponentImpl implements ForgotPasswordFragmentModule_EnterPasswordForgotPasswordFragment.EnterPasswordForgotPasswordFragmentSubcomponent {
    private EnterPasswordForgotPasswordFragmentSubcomponentImpl(
        EnterPasswordForgotPasswordFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(EnterPasswordForgotPasswordFragment instance) {
      injectEnterPasswordForgotPasswordFragment(instance);
    }

    /**
     * The factory here resolves EnterPasswordForgotPasswordViewModel, which takes only a
     * forgot-password interactor factory.
     */
    private EnterPasswordForgotPasswordFragment injectEnterPasswordForgotPasswordFragment(
        EnterPasswordForgotPasswordFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      EnterPasswordForgotPasswordFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builder for the verification step of the forgot-password flow; its register counterpart
  // appears later.
  private final class AccountVerificationForgotPasswordFragmentSubcomponentBuilder extends ForgotPasswordFragmentModule_AccountVerificationForgotPasswordFragment.AccountVerificationForgotPasswordFragmentSubcomponent.Builder {
    private AccountVerificationForgotPasswordFragment seedInstance;

    @Override
    public ForgotPasswordFragmentModule_AccountVerificationForgotPasswordFragment.AccountVerificationForgotPasswordFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountVerificationForgotPasswordFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountVerificationForgotPasswordFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountVerificationForgotPasswordFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AccountVerificationForgotPasswordFragmentSubcomponentImpl implements ForgotPasswordFragmentModule_AccountVerificationForgotPasswordFragment.AccountVerificationForgotPasswordFragmentSubcomponent {
    private AccountVerificationForgotPasswordFragmentSubcomponentImpl(
        AccountVerificationForgotPasswordFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(AccountVerificationForgotPasswordFragment instance) {
      injectAccountVerificationForgotPasswordFragment(instance);
    }

    /**
     * AccountVerificationForgotPasswordViewModel, reached through this factory, also uses only a
     * forgot-password interactor factory.
     */
    private AccountVerificationForgotPasswordFragment injectAccountVerificationForgotPasswordFragment(
        AccountVerificationForgotPasswordFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      AccountVerificationForgotPasswordFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Implements a type nested in ForgotPasswordFragmentModule_EnterAccountforgotPasswordFragment,
  // which keeps the lower-case f of that module name.
  private final class EnterAccountForgotPasswordFragmentSubcomponentBuilder extends ForgotPasswordFragmentModule_EnterAccountforgotPasswordFragment.EnterAccountForgotPasswordFragmentSubcomponent.Builder {
    private EnterAccountForgotPasswordFragment seedInstance;

    @Override
    public ForgotPasswordFragmentModule_EnterAccountforgotPasswordFragment.EnterAccountForgotPasswordFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(EnterAccountForgotPasswordFragment.class.getCanonicalName() + " must be set");
      }
      return new EnterAccountForgotPasswordFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EnterAccountForgotPasswordFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class EnterAccountForgotPasswordFragmentSubcomponentImpl implements ForgotPasswordFragmentModule_EnterAccountforgotPasswordFragment.EnterAccountForgotPasswordFragmentSubcomponent {
    private EnterAccountForgotPasswordFragmentSubcomponentImpl(
        EnterAccountForgotPasswordFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(EnterAccountForgotPasswordFragment instance) {
      injectEnterAccountForgotPasswordFragment(instance);
    }

    /**
     * The view model behind this factory takes country-code utils, a forgot-password interactor
     * and the environment interactor.
     */
    private EnterAccountForgotPasswordFragment injectEnterAccountForgotPasswordFragment(
        EnterAccountForgotPasswordFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      EnterAccountForgotPasswordFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builder for the register flow's AccountSettingFragment, which belongs to the connect-asset
  // package.
  private final class AccountSettingFragmentSubcomponentBuilder extends RegisterFragmentModule_AccountSettingFragment.AccountSettingFragmentSubcomponent.Builder {
    private AccountSettingFragment seedInstance;

    @Override
    public RegisterFragmentModule_AccountSettingFragment.AccountSettingFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountSettingFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountSettingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountSettingFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AccountSettingFragmentSubcomponentImpl implements RegisterFragmentModule_AccountSettingFragment.AccountSettingFragmentSubcomponent {
    private AccountSettingFragmentSubcomponentImpl(
        AccountSettingFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(AccountSettingFragment instance) {
      injectAccountSettingFragment(instance);
    }

    /**
     * AccountSettingFragment receives the child injector and no view model factory.
     */
    private AccountSettingFragment injectAccountSettingFragment(AccountSettingFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  // Builder for TurnOffAssetFragment in the register flow.
  private final class TurnOffAssetFragmentSubcomponentBuilder extends RegisterFragmentModule_TurnOffAssetFragment.TurnOffAssetFragmentSubcomponent.Builder {
    private TurnOffAssetFragment seedInstance;

    @Override
    public RegisterFragmentModule_TurnOffAssetFragment.TurnOffAssetFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TurnOffAssetFragment.class.getCanonicalName() + " must be set");
      }
      return new TurnOffAssetFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TurnOffAssetFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class TurnOffAssetFragmentSubcomponentImpl implements RegisterFragmentModule_TurnOffAssetFragment.TurnOffAssetFragmentSubcomponent {
    private TurnOffAssetFragmentSubcomponentImpl(TurnOffAssetFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(TurnOffAssetFragment instance) {
      injectTurnOffAssetFragment(instance);
    }

    /**
     * Only the child injector is set for TurnOffAssetFragment.
     */
    private TurnOffAssetFragment injectTurnOffAssetFragment(TurnOffAssetFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  // Builder for TurnOnAssetFragment, keyed under its class in the map.
  private final class TurnOnAssetFragmentSubcomponentBuilder extends RegisterFragmentModule_TurnOnAssetFragment.TurnOnAssetFragmentSubcomponent.Builder {
    private TurnOnAssetFragment seedInstance;

    @Override
    public RegisterFragmentModule_TurnOnAssetFragment.TurnOnAssetFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TurnOnAssetFragment.class.getCanonicalName() + " must be set");
      }
      return new TurnOnAssetFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TurnOnAssetFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class TurnOnAssetFragmentSubcomponentImpl implements RegisterFragmentModule_TurnOnAssetFragment.TurnOnAssetFragmentSubcomponent {
    private TurnOnAssetFragmentSubcomponentImpl(TurnOnAssetFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(TurnOnAssetFragment instance) {
      injectTurnOnAssetFragment(instance);
    }

    /**
     * TurnOnAssetFragment receives just the child injector as well.
     */
    private TurnOnAssetFragment injectTurnOnAssetFragment(TurnOnAssetFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  // Builder for EnterAssetManuallyFragment. Its seed is checked the same way as the others.
  private final class EnterAssetManuallyFragmentSubcomponentBuilder extends RegisterFragmentModule_EnterAssetManuallyFragment.EnterAssetManuallyFragmentSubcomponent.Builder {
    private EnterAssetManuallyFragment seedInstance;

    @Override
    public RegisterFragmentModule_EnterAssetManuallyFragment.EnterAssetManuallyFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(EnterAssetManuallyFragment.class.getCanonicalName() + " must be set");
      }
      return new EnterAssetManuallyFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EnterAssetManuallyFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class EnterAssetManuallyFragmentSubcomponentImpl implements RegisterFragmentModule_EnterAssetManuallyFragment.EnterAssetManuallyFragmentSubcomponent {
    private EnterAssetManuallyFragmentSubcomponentImpl(
        EnterAssetManuallyFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(EnterAssetManuallyFragment instance) {
      injectEnterAssetManuallyFragment(instance);
    }

    /**
     * EnterAssetManuallyFragment also receives only the child injector.
     */
    private EnterAssetManuallyFragment injectEnterAssetManuallyFragment(
        EnterAssetManuallyFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  // Builder for ConnectAssetContainerFragment. Unlike the other containers, its subcomponent also
  // injects a view model factory.
  private final class ConnectAssetContainerFragmentSubcomponentBuilder extends RegisterFragmentModule_ConnectAssetContainerFragment.ConnectAssetContainerFragmentSubcomponent.Builder {
    private ConnectAssetContainerFragment seedInstance;

    @Override
    public RegisterFragmentModule_ConnectAssetContainerFragment.ConnectAssetContainerFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(ConnectAssetContainerFragment.class.getCanonicalName() + " must be set");
      }
      return new ConnectAssetContainerFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ConnectAssetContainerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ConnectAssetContainerFragmentSubcomponentImpl implements RegisterFragmentModule_ConnectAssetContainerFragment.ConnectAssetContainerFragmentSubcomponent {
    private ConnectAssetContainerFragmentSubcomponentImpl(
        ConnectAssetContainerFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ConnectAssetContainerFragment instance) {
      injectConnectAssetContainerFragment(instance);
    }

    /**
     * The one container given a ViewModelFactory. Through it, ConnectAssetViewModel gets a
     * register interactor and the cached country-code utils.
     */
    private ConnectAssetContainerFragment injectConnectAssetContainerFragment(
        ConnectAssetContainerFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      ConnectAssetContainerFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builder for the password step of registration.
  private final class EnterPasswordRegisterFragmentSubcomponentBuilder extends RegisterFragmentModule_EnterPasswordRegisterFragment.EnterPasswordRegisterFragmentSubcomponent.Builder {
    private EnterPasswordRegisterFragment seedInstance;

    @Override
    public RegisterFragmentModule_EnterPasswordRegisterFragment.EnterPasswordRegisterFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(EnterPasswordRegisterFragment.class.getCanonicalName() + " must be set");
      }
      return new EnterPasswordRegisterFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EnterPasswordRegisterFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class EnterPasswordRegisterFragmentSubcomponentImpl implements RegisterFragmentModule_EnterPasswordRegisterFragment.EnterPasswordRegisterFragmentSubcomponent {
    private EnterPasswordRegisterFragmentSubcomponentImpl(
        EnterPasswordRegisterFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(EnterPasswordRegisterFragment instance) {
      injectEnterPasswordRegisterFragment(instance);
    }

    /**
     * EnterPasswordRegisterViewModel, in this factory's map, takes only its own RegisterInteractor
     * factory.
     */
    private EnterPasswordRegisterFragment injectEnterPasswordRegisterFragment(
        EnterPasswordRegisterFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      EnterPasswordRegisterFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builder for the verification step of registration.
  private final class AccountVerificationRegisterFragmentSubcomponentBuilder extends RegisterFragmentModule_AccountVerificationRegisterFragment.AccountVerificationRegisterFragmentSubcomponent.Builder {
    private AccountVerificationRegisterFragment seedInstance;

    @Override
    public RegisterFragmentModule_AccountVerificationRegisterFragment.AccountVerificationRegisterFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(AccountVerificationRegisterFragment.class.getCanonicalName() + " must be set");
      }
      return new AccountVerificationRegisterFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountVerificationRegisterFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AccountVerificationRegisterFragmentSubcomponentImpl implements RegisterFragmentModule_AccountVerificationRegisterFragment.AccountVerificationRegisterFragmentSubcomponent {
    private AccountVerificationRegisterFragmentSubcomponentImpl(
        AccountVerificationRegisterFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(AccountVerificationRegisterFragment instance) {
      injectAccountVerificationRegisterFragment(instance);
    }

    /**
     * AccountVerificationRegisterViewModel, resolved through this factory, uses a separate
     * RegisterInteractor factory.
     */
    private AccountVerificationRegisterFragment injectAccountVerificationRegisterFragment(
        AccountVerificationRegisterFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      AccountVerificationRegisterFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builder for the first register step, reached through the key
  // EnterAccountRegisterFragment.class.
  private final class EnterAccountRegisterFragmentSubcomponentBuilder extends RegisterFragmentModule_EnterAccountRegisterFragment.EnterAccountRegisterFragmentSubcomponent.Builder {
    private EnterAccountRegisterFragment seedInstance;

    @Override
    public RegisterFragmentModule_EnterAccountRegisterFragment.EnterAccountRegisterFragmentSubcomponent build(
        ) {
      if (seedInstance == null) {
        throw new IllegalStateException(EnterAccountRegisterFragment.class.getCanonicalName() + " must be set");
      }
      return new EnterAccountRegisterFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EnterAccountRegisterFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class EnterAccountRegisterFragmentSubcomponentImpl implements RegisterFragmentModule_EnterAccountRegisterFragment.EnterAccountRegisterFragmentSubcomponent {
    private EnterAccountRegisterFragmentSubcomponentImpl(
        EnterAccountRegisterFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(EnterAccountRegisterFragment instance) {
      injectEnterAccountRegisterFragment(instance);
    }

    /**
     * EnterAccountRegisterViewModel, available through this factory, takes the cached country-code
     * utils and a register interactor.
     */
    private EnterAccountRegisterFragment injectEnterAccountRegisterFragment(
        EnterAccountRegisterFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      EnterAccountRegisterFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builder for LoginFragment; the map stores its provider right after the six activity entries.
  private final class LoginFragmentSubcomponentBuilder extends LoginFragmentModule_LoginFragment.LoginFragmentSubcomponent.Builder {
    private LoginFragment seedInstance;

    @Override
    public LoginFragmentModule_LoginFragment.LoginFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
      }
      return new LoginFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LoginFragmentSubcomponentImpl implements LoginFragmentModule_LoginFragment.LoginFragmentSubcomponent {
    private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(LoginFragment instance) {
      injectLoginFragment(instance);
    }

    /**
     * LoginViewModel, behind this factory, gets the login interactor, the cached country-code
     * utils and the environment interactor.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      LoginFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // First of the activity builders. Activities follow the same seed-then-build contract as
  // fragments.
  private final class PrivacyPolicyActivitySubcomponentBuilder extends ActivityModule_PrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.Builder {
    private PrivacyPolicyActivity seedInstance;

    @Override
    public ActivityModule_PrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PrivacyPolicyActivity.class.getCanonicalName() + " must be set");
      }
      return new PrivacyPolicyActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PrivacyPolicyActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class PrivacyPolicyActivitySubcomponentImpl implements ActivityModule_PrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent {
    private PrivacyPolicyActivitySubcomponentImpl(PrivacyPolicyActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(PrivacyPolicyActivity instance) {
      injectPrivacyPolicyActivity(instance);
    }

    /**
     * Activities get two dispatchers through BaseActivity's members injector, one for support
     * fragments and one for framework fragments. PrivacyPolicyActivity is one of only two
     * activities that also receive a ViewModelFactory.
     */
    private PrivacyPolicyActivity injectPrivacyPolicyActivity(PrivacyPolicyActivity instance) {
      BaseActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      PrivacyPolicyActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Builder for SettingsActivity, keyed under SettingsActivity.class.
  private final class SettingsActivitySubcomponentBuilder extends ActivityModule_SettingsActivity.SettingsActivitySubcomponent.Builder {
    private SettingsActivity seedInstance;

    @Override
    public ActivityModule_SettingsActivity.SettingsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SettingsActivitySubcomponentImpl implements ActivityModule_SettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(SettingsActivity instance) {
      injectSettingsActivity(instance);
    }

    /**
     * SettingsActivity receives the two fragment dispatchers and no view model factory; its
     * settings screens are the fragments that get one.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Implements a type nested in ActivityModule_AlertDetailsActivity, plural, while the activity
  // and subcomponent names are singular.
  private final class AlertDetailActivitySubcomponentBuilder extends ActivityModule_AlertDetailsActivity.AlertDetailActivitySubcomponent.Builder {
    private AlertDetailActivity seedInstance;

    @Override
    public ActivityModule_AlertDetailsActivity.AlertDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AlertDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new AlertDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlertDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class AlertDetailActivitySubcomponentImpl implements ActivityModule_AlertDetailsActivity.AlertDetailActivitySubcomponent {
    private AlertDetailActivitySubcomponentImpl(AlertDetailActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(AlertDetailActivity instance) {
      injectAlertDetailActivity(instance);
    }

    /**
     * AlertDetailActivity gets just the two fragment dispatchers. The alert detail fragment gets
     * its own view model factory.
     */
    private AlertDetailActivity injectAlertDetailActivity(AlertDetailActivity instance) {
      BaseActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Builder for TripDetailsActivity; it is separate from the TripDetailsFragment builder.
  private final class TripDetailsActivitySubcomponentBuilder extends ActivityModule_TripDetailsActivity.TripDetailsActivitySubcomponent.Builder {
    private TripDetailsActivity seedInstance;

    @Override
    public ActivityModule_TripDetailsActivity.TripDetailsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TripDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new TripDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TripDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class TripDetailsActivitySubcomponentImpl implements ActivityModule_TripDetailsActivity.TripDetailsActivitySubcomponent {
    private TripDetailsActivitySubcomponentImpl(TripDetailsActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(TripDetailsActivity instance) {
      injectTripDetailsActivity(instance);
    }

    /**
     * TripDetailsActivity receives only the support and framework fragment dispatchers.
     */
    private TripDetailsActivity injectTripDetailsActivity(TripDetailsActivity instance) {
      BaseActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Builder for LoginActivity. A missing seed yields a message ending in "LoginActivity must be
  // set".
  private final class LoginActivitySubcomponentBuilder extends ActivityModule_LoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public ActivityModule_LoginActivity.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LoginActivitySubcomponentImpl implements ActivityModule_LoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    /**
     * LoginActivity gets the two fragment dispatchers. The login view model factory is given to
     * LoginFragment instead.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  // Its module class is ActivityModule_MainActivity, yet the activity it serves and its map key is
  // HomeActivity.
  private final class HomeActivitySubcomponentBuilder extends ActivityModule_MainActivity.HomeActivitySubcomponent.Builder {
    private HomeActivity seedInstance;

    @Override
    public ActivityModule_MainActivity.HomeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class HomeActivitySubcomponentImpl implements ActivityModule_MainActivity.HomeActivitySubcomponent {
    private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(HomeActivity instance) {
      injectHomeActivity(instance);
    }

    /**
     * Sets the two fragment dispatchers, then the activity's own ViewModelFactory, whose
     * HomeActivityViewModel entry uses a HomeInteractor factory of its own.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      HomeActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }
}
