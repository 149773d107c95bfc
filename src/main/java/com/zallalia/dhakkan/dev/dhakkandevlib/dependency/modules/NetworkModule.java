/*
 * Dagger module that assembles the HTTP stack: a logging interceptor and a 10 MiB disk cache feed
 * one OkHttpClient, which together with a Gson instance backs a Retrofit bound under the name
 * "app", and the ApiInterface proxy is created from that Retrofit. The base URL comes from the
 * constructor. Each provider is singleton-scoped, so the chain is built once per component.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.ApiInterface;
import com.zallalia.dhakkan.dev.intermediatelibrary.utils.DeserializeUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {
    String mBaseUrl;
    public NetworkModule(String mBaseUrl) {
        this.mBaseUrl=mBaseUrl;
    }

    @Singleton
    @Provides
    HttpLoggingInterceptor provideLoggingInterceptor(Application application) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs the headers and full request and response bodies of every call, so only a
        // debuggable build logs; a release build logs nothing.
        boolean debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    @Singleton
    @Provides
    Cache provideHttpCache(Application application) {
        // 10 * 1024 * 1024 = 10,485,760 bytes, the most the cache may hold in the app's cache
        // directory.
        int cacheSize = 10 * 1024 * 1024;
        return new Cache(application.getCacheDir(), cacheSize);
    }

    @Singleton
    @Provides
    Gson provideGson() {
        // Adds to the builder from DeserializeUtils, so settings it already has stay unless set
        // again here.
        GsonBuilder gsonBuilder = DeserializeUtils.getDeserializer();
        // Maps a Java field such as userName to the JSON key user_name.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        // Lenient parsing accepts malformed JSON, such as unquoted names, instead of failing.
        gsonBuilder.setLenient();
        return gsonBuilder.create();
    }

    @Singleton
    @Provides
    OkHttpClient provideOkhttpClient(Cache cache, HttpLoggingInterceptor httpLoggingInterceptor) {
        OkHttpClient.Builder okhttpClientBuilder = new OkHttpClient.Builder();
        okhttpClientBuilder.addInterceptor(httpLoggingInterceptor);
        okhttpClientBuilder.cache(cache);
        // Connecting may take up to 50 seconds, and a gap between reads up to 60 seconds, before
        // the call fails.
        okhttpClientBuilder.connectTimeout(50, TimeUnit.SECONDS);
        okhttpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
        return okhttpClientBuilder.build();
    }

    @Singleton
    @Provides
    @Named("app")
    Retrofit provideRetrofitApp(Gson gson, OkHttpClient okHttpClient){
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(mBaseUrl)
                .client(okHttpClient)
                .build();
    }
    @Singleton
    @Provides
    ApiInterface provideApiInterfaceApp(@Named("app") Retrofit retrofit){
        // Retrofit returns a proxy that runs the interface's annotated methods against mBaseUrl.
        return retrofit.create(ApiInterface.class);
    }

}
