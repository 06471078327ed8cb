/*
 * Adds TripDetailsActivity to Dagger's Android injection. The @Binds @IntoMap method places
 * TripDetailsActivitySubcomponent's Builder in the injector-factory map under the
 * TripDetailsActivity class key, and injecting that activity looks it up there.
 */
package com.elteto.common.di.module;

import com.elteto.ui.report.trip.TripDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_TripDetailsActivity.TripDetailsActivitySubcomponent.class)
public abstract class ActivityModule_TripDetailsActivity {

    /**
     * The private constructor prevents instances; the module only declares abstract bindings.
     */
    private ActivityModule_TripDetailsActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(TripDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TripDetailsActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface TripDetailsActivitySubcomponent extends AndroidInjector<TripDetailsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TripDetailsActivity> {}
    }
}
