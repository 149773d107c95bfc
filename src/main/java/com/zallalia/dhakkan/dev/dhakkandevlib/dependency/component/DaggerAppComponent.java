/*
 * Implements the component as a set of lazily built, cached providers linked by hand. The builder
 * checks that all four modules are present, the constructor links each provider to the ones it
 * depends on, and each inject method hands its target to a prepared members injector that draws
 * from those providers. Nothing is created until a provider is first asked for a value, and after
 * that the same instance is returned for the life of this component. Building a second component
 * yields a second database, HTTP client and executor.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.dependency.component;

import android.app.Application;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication_MembersInjector;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.activity.SuperActivity;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.activity.SuperActivity_MembersInjector;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.dialog.SuperDialogFragment;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.dialog.SuperDialogFragment_MembersInjector;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.fragment.SuperFragment;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.fragment.SuperFragment_MembersInjector;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.handler.SuperHandler;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.handler.SuperHandler_MembersInjector;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.retrofit.SuperInteractor;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.retrofit.SuperInteractor_MembersInjector;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.retrofit.SuperPresenter;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.retrofit.SuperPresenter_MembersInjector;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.viewModel.SuperAndroidViewModel;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.viewModel.SuperAndroidViewModel_MembersInjector;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.work.SuperWorker;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.work.SuperWorker_MembersInjector;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.AppModule;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.AppModule_ProvideApplicationFactory;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.DbModule;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.DbModule_GetRoomDbFactory;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.ExecutorModule;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.ExecutorModule_ProvideExecutorFactory;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.NetworkModule;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.NetworkModule_ProvideApiInterfaceAppFactory;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.NetworkModule_ProvideGsonFactory;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.NetworkModule_ProvideHttpCacheFactory;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.NetworkModule_ProvideLoggingInterceptorFactory;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.NetworkModule_ProvideOkhttpClientFactory;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.NetworkModule_ProvideRetrofitAppFactory;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.database.AppDatabase;
import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.ApiInterface;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field holds a DoubleCheck wrapper that is set once in initialize. Its first
   * get() runs the module method and caches the result, using double-checked locking so that
   * concurrent first calls still produce one instance.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<AppDatabase> getRoomDbProvider;

  private Provider<ExecutorService> provideExecutorProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  private Provider<OkHttpClient> provideOkhttpClientProvider;

  private Provider<Retrofit> provideRetrofitAppProvider;

  private Provider<ApiInterface> provideApiInterfaceAppProvider;

  /**
   * Members injectors hold the providers given at construction. Injecting into an object calls
   * get() for the members its class declares, which can be the first moment a database or network
   * stack is actually built.
   */
  private MembersInjector<SuperActivity> superActivityMembersInjector;

  private MembersInjector<SuperFragment> superFragmentMembersInjector;

  private MembersInjector<SuperDialogFragment> superDialogFragmentMembersInjector;

  private MembersInjector<SuperPresenter> superPresenterMembersInjector;

  private MembersInjector<SuperAndroidViewModel> superAndroidViewModelMembersInjector;

  private MembersInjector<SuperHandler> superHandlerMembersInjector;

  private MembersInjector<MyApplication> myApplicationMembersInjector;

  private MembersInjector<SuperInteractor> superInteractorMembersInjector;

  private MembersInjector<SuperWorker> superWorkerMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that every
   * module is set.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory receives the provider fields it depends on as
   * they stand at that moment. A provider must be assigned before any factory that takes it, or
   * that factory would hold null. For example, getRoomDbProvider needs provideApplicationProvider,
   * and provideOkhttpClientProvider needs the cache and logging interceptor providers assigned
   * above it.
   */
  private void initialize(final Builder builder) {
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.getRoomDbProvider =
        DoubleCheck.provider(
            DbModule_GetRoomDbFactory.create(builder.dbModule, provideApplicationProvider));
    this.provideExecutorProvider =
        DoubleCheck.provider(ExecutorModule_ProvideExecutorFactory.create(builder.executorModule));
    this.provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));
    // The HTTP cache and the logging interceptor also take the Application provider.
    this.provideHttpCacheProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHttpCacheFactory.create(
                builder.networkModule, provideApplicationProvider));
    this.provideLoggingInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideLoggingInterceptorFactory.create(
                builder.networkModule, provideApplicationProvider));
    // The first request for the client builds the cache and the logging interceptor, and each of
    // those asks the Application provider. Later calls return the cached client.
    this.provideOkhttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkhttpClientFactory.create(
                builder.networkModule,
                provideHttpCacheProvider,
                provideLoggingInterceptorProvider));
    this.provideRetrofitAppProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitAppFactory.create(
                builder.networkModule, provideGsonProvider, provideOkhttpClientProvider));
    // The first ApiInterface request walks the whole chain: ApiInterface needs Retrofit, Retrofit
    // needs Gson and the OkHttp client, and the client needs the cache and the interceptor.
    this.provideApiInterfaceAppProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApiInterfaceAppFactory.create(
                builder.networkModule, provideRetrofitAppProvider));
    // The injectors receive different subsets. Activity, fragment, presenter, view model and
    // handler get the database, executor and ApiInterface providers. The dialog fragment gets only
    // the database, the application gets the database and ApiInterface, and the interactor and
    // worker get only ApiInterface. The argument order follows each injector's own create
    // signature.
    this.superActivityMembersInjector =
        SuperActivity_MembersInjector.create(
            getRoomDbProvider, provideExecutorProvider, provideApiInterfaceAppProvider);
    this.superFragmentMembersInjector =
        SuperFragment_MembersInjector.create(
            getRoomDbProvider, provideExecutorProvider, provideApiInterfaceAppProvider);
    this.superDialogFragmentMembersInjector =
        SuperDialogFragment_MembersInjector.create(getRoomDbProvider);
    this.superPresenterMembersInjector =
        SuperPresenter_MembersInjector.create(
            provideApiInterfaceAppProvider, getRoomDbProvider, provideExecutorProvider);
    this.superAndroidViewModelMembersInjector =
        SuperAndroidViewModel_MembersInjector.create(
            getRoomDbProvider, provideExecutorProvider, provideApiInterfaceAppProvider);
    this.superHandlerMembersInjector =
        SuperHandler_MembersInjector.create(
            getRoomDbProvider, provideApiInterfaceAppProvider, provideExecutorProvider);
    this.myApplicationMembersInjector =
        MyApplication_MembersInjector.create(getRoomDbProvider, provideApiInterfaceAppProvider);
    this.superInteractorMembersInjector =
        SuperInteractor_MembersInjector.create(provideApiInterfaceAppProvider);
    this.superWorkerMembersInjector =
        SuperWorker_MembersInjector.create(provideApiInterfaceAppProvider);
  }

  /**
   * Each inject method forwards to the matching injector built in initialize, so every target
   * draws on the same cached instances.
   */
  @Override
  public void inject(SuperActivity activity) {
    superActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SuperFragment fragment) {
    superFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SuperDialogFragment fragment) {
    superDialogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SuperPresenter presenter) {
    superPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SuperAndroidViewModel model) {
    superAndroidViewModelMembersInjector.injectMembers(model);
  }

  @Override
  public void inject(SuperHandler handler) {
    superHandlerMembersInjector.injectMembers(handler);
  }

  @Override
  public void inject(MyApplication application) {
    myApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(SuperInteractor interactor) {
    superInteractorMembersInjector.injectMembers(interactor);
  }

  @Override
  public void inject(SuperWorker worker) {
    superWorkerMembersInjector.injectMembers(worker);
  }

  /**
   * Collects the four modules. Each setter rejects null through Preconditions.checkNotNull and
   * returns the builder for chaining, and a later call replaces an earlier value.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private DbModule dbModule;

    private ExecutorModule executorModule;

    private Builder() {
    }

    /**
     * Checks the modules in the order app, db, executor, network and throws IllegalStateException
     * naming the first one that is missing. For example, a builder given only AppModule fails on
     * DbModule. No default module instance is created for any of them.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dbModule == null) {
        throw new IllegalStateException(DbModule.class.getCanonicalName() + " must be set");
      }
      if (executorModule == null) {
        throw new IllegalStateException(ExecutorModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      // The new component hands the module references to its factories during construction, so a
      // module set on this builder afterwards does not reach it. Calling build() again yields a
      // separate component with its own cached instances.
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder dbModule(DbModule dbModule) {
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }

    public Builder executorModule(ExecutorModule executorModule) {
      this.executorModule = Preconditions.checkNotNull(executorModule);
      return this;
    }
  }
}
