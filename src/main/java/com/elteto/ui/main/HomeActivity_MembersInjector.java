/*
 * A Dagger members injector for HomeActivity. The constructor, or create, stores three providers.
 * injectMembers then takes one value from each provider per call and writes it onto an activity
 * that already exists. The two fragment injectors are set first, through
 * BaseActivity_MembersInjector's static setters, and the view model factory is set last, through
 * injectViewModelFactory.
 */
package com.elteto.ui.main;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.elteto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the two fragment injectors a HomeActivity inherits, then its view model factory.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * These are held as providers, not values, so each injectMembers call takes a current value, and
   * every call overwrites what the activity held.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HomeActivity_MembersInjector(
        frameworkFragmentInjectorProvider, supportFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The base-class fields are set before HomeActivity's own field. No value is checked for null,
    // so a provider that returns null leaves that field null.
    BaseActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(HomeActivity instance, ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write from this package, so viewModelFactory on HomeActivity cannot be
    // private.
    instance.viewModelFactory = viewModelFactory;
  }
}
