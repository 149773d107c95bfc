/*
 * Robolectric tests for the network wiring. One pulls Gson, OkHttpClient, Retrofit and
 * ApiInterface out of the application's component by reflection and checks field naming, timeouts,
 * cache, logging level and base URL, and that the same instances are shared. The other drives
 * SuperAndroidViewModel.getCall with no active network and records the status values and snackbar
 * message it posts.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules;

import static com.zallenix.dailyroutine.dailyroutineapp.TestApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.retrofit.SuperInteractor;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.viewModel.SuperAndroidViewModel;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.component.AppComponent;
import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * Reads the component's declared field with the given name, casts it to javax.inject.Provider
     * and returns what it provides; a renamed field makes getDeclaredField throw
     * NoSuchFieldException.
     */
    private static Object provided(AppComponent component, String provider) throws Exception {
        java.lang.reflect.Field field = component.getClass().getDeclaredField(provider);
        field.setAccessible(true);
        return ((javax.inject.Provider<?>) field.get(component)).get();
    }

    /**
     * Its userName field shows how the provided Gson names fields.
     */
    static class Profile {
        String userName = "ann";
    }

    static class Interactor extends SuperInteractor {
        ApiInterface api() {
            return mApiInterface;
        }
    }

    @Test
    public void componentBuildsTheNetworkStackForTheBaseUrl() throws Exception {
        AppComponent component = MyApplication.getInstance().getAppComponent();
        Gson gson = (Gson) provided(component, "provideGsonProvider");
        // userName is written as user_name, so the provided Gson maps camel case to lower case
        // with underscores.
        assertEquals("{\"user_name\":\"ann\"}", gson.toJson(new Profile()));

        OkHttpClient client = (OkHttpClient) provided(component, "provideOkhttpClientProvider");
        // The connect timeout is 50 s and the read timeout is 60 s.
        assertEquals(50000, client.connectTimeoutMillis());
        assertEquals(60000, client.readTimeoutMillis());
        assertNotNull(client.cache());
        // a release build logs no call; a debuggable one logs each in full
        assertEquals(HttpLoggingInterceptor.Level.NONE, ((HttpLoggingInterceptor) client.interceptors().get(0)).getLevel());
        Application app = RuntimeEnvironment.getApplication();
        // Marking the app debuggable changes the shared application info for the rest of this
        // test; a new NetworkModule then logs full bodies.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals(HttpLoggingInterceptor.Level.BODY, new NetworkModule("https://app-server.example/").provideLoggingInterceptor(app).getLevel());

        Retrofit retrofit = (Retrofit) provided(component, "provideRetrofitAppProvider");
        assertEquals("https://app-server.example/", retrofit.baseUrl().toString());
        // Retrofit makes its calls with the very OkHttpClient the component provides.
        assertSame(client, retrofit.callFactory());
        ApiInterface api = new Interactor().api();
        // SuperInteractor's mApiInterface is the same instance the component provides.
        assertSame(provided(component, "provideApiInterfaceAppProvider"), api);
    }

    static class CallModel extends SuperAndroidViewModel {
        CallModel(@NonNull android.app.Application application) {
            super(application);
        }

        /**
         * Puts the request in the view model's call field and returns what getCall wraps around
         * it.
         */
        Observable<?> send(Observable<?> request) {
            call = request;
            return getCall();
        }
    }

    @Test
    public void getCallWithoutNetworkReportsOfflineThenStartAndEnd() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info leaves the device with no network.
        shadowOf(manager).setActiveNetworkInfo(null);
        CallModel model = new CallModel(RuntimeEnvironment.getApplication());
        List<Integer> statuses = new ArrayList<>();
        model.getStatus().observeForever(statuses::add);
        List<Object> emitted = new ArrayList<>();

        model.send(Observable.just("never sent")).subscribe(emitted::add);
        // settle waits until three status values have arrived. They come in the order 3, 0, 1, the
        // offline message is posted, and the request emits nothing.
        settle(() -> statuses.size() == 3);
        assertEquals(Arrays.asList(3, 0, 1), statuses);
        assertEquals("Network not available", model.getMsgSnakNetwork().getValue());
        assertEquals(0, emitted.size());
    }
}
