/*
 * Builds the app's Dagger singleton component on demand through ApplicationComponentManager and
 * injects the FlyOneApplication subclass once, before the framework Application.onCreate runs. The
 * component supplier wraps this application in ApplicationContextModule, which ties the component
 * to this instance. generatedComponent hands the component out, and hiltInternalInject casts it to
 * the injector interface to fill the subclass's fields.
 */
package com.ralrimex.android.flyone.application;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt Support of Application. */
public abstract class Hilt_FlyOneApplication extends Application
        implements GeneratedComponentManagerHolder {

    /**
     * Set before the injection call, so any later call to hiltInternalInject returns without
     * injecting a second time.
     */
    private boolean injected = false;

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            // Runs only when the manager asks for the component, not when this
                            // field is initialised.
                            return DaggerFlyOneApplication_HiltComponents_SingletonC.builder()
                                    .applicationContextModule(
                                            new ApplicationContextModule(
                                                    Hilt_FlyOneApplication.this))
                                    .build();
                        }
                    });

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void hiltInternalInject() {
        if (!injected) {
            injected = true;
            ((FlyOneApplication_GeneratedInjector) generatedComponent())
                    .injectFlyOneApplication(UnsafeCasts.<FlyOneApplication>unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes first, so a subclass onCreate that calls super before its own work
        // already has its injected fields.
        hiltInternalInject();
        super.onCreate();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }
}
