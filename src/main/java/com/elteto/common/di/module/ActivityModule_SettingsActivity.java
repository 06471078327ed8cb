/*
 * Adds SettingsActivity to Dagger's Android injection. SettingsActivitySubcomponent's Builder is
 * bound into the injector-factory map under the SettingsActivity class key, so injecting that
 * activity uses this subcomponent to fill its fields.
 */
package com.elteto.common.di.module;

import com.elteto.ui.settings.main.SettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_SettingsActivity.SettingsActivitySubcomponent.class)
public abstract class ActivityModule_SettingsActivity {

    /**
     * The private constructor prevents instances; the module only declares abstract bindings.
     */
    private ActivityModule_SettingsActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
    }
}
