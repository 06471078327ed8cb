/*
 * Adds HomeActivity to Dagger's Android injection through HomeActivitySubcomponent. Its Builder is
 * bound into the injector-factory map under the HomeActivity class key, so injecting that activity
 * creates this subcomponent.
 */
package com.elteto.common.di.module;

import com.elteto.ui.main.HomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_MainActivity.HomeActivitySubcomponent.class)
public abstract class ActivityModule_MainActivity {

    /**
     * The private constructor prevents instances; the module only declares abstract bindings.
     */
    private ActivityModule_MainActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(HomeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeActivity> {}
    }
}
