/*
 * Adds AlertDetailActivity to Dagger's Android injection. The @Binds @IntoMap method puts the
 * subcomponent Builder into the injector-factory map under the activity's class key. Injecting
 * that activity looks up this builder and runs AlertDetailActivitySubcomponent.
 */
package com.elteto.common.di.module;

import com.elteto.ui.alert.detail.AlertDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_AlertDetailsActivity.AlertDetailActivitySubcomponent.class)
public abstract class ActivityModule_AlertDetailsActivity {

    /**
     * The private constructor prevents instances; the module only declares abstract bindings.
     */
    private ActivityModule_AlertDetailsActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(AlertDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AlertDetailActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface AlertDetailActivitySubcomponent extends AndroidInjector<AlertDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AlertDetailActivity> {}
    }
}
