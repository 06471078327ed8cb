/*
 * Adds LoginActivity to Dagger's Android injection by binding LoginActivitySubcomponent's Builder
 * into the injector-factory map under the LoginActivity class key. Injection for that activity
 * looks up the key and builds this subcomponent.
 */
package com.elteto.common.di.module;

import com.elteto.ui.login.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_LoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivityModule_LoginActivity {

    /**
     * No instances are ever created; Dagger reads only the annotations.
     */
    private ActivityModule_LoginActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
    }
}
