/*
 * Dagger module providing a fixed-size thread pool whose thread count is set through the
 * constructor.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

@Module
public class ExecutorModule {
    private int numThread;

    public ExecutorModule(int numThread){
        this.numThread=numThread;
    }
    @Singleton
    @Provides
    ExecutorService provideExecutor(){
        // newFixedThreadPool throws IllegalArgumentException when numThread is zero or negative.
        return Executors.newFixedThreadPool(numThread);
    }
}
