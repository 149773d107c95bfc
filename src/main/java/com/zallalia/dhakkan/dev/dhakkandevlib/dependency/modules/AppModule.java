/*
 * Dagger module that binds the one MyApplication passed to its constructor under both
 * MyApplication and Application.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules;

import android.app.Application;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    final MyApplication app;

    public AppModule(MyApplication app) {
        this.app=app;
    }
    @Provides
    @Singleton
    MyApplication provideNowDoThisApp() {
        return app;
    }
    @Provides
    @Singleton
    Application provideApplication() {
        return app;
    }
}
