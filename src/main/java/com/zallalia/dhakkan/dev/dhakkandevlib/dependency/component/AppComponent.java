/*
 * Declares the Dagger component that joins the application, network, database and executor modules
 * and offers one members-injection method for each base class. An activity, fragment, dialog
 * fragment, presenter, view model, handler, application, interactor or worker passes itself to
 * inject to have its injectable members filled. The component carries the Singleton scope, so
 * bindings with that scope exist once per component instance.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.dependency.component;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.activity.SuperActivity;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.dialog.SuperDialogFragment;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.fragment.SuperFragment;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.handler.SuperHandler;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.retrofit.SuperInteractor;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.retrofit.SuperPresenter;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.viewModel.SuperAndroidViewModel;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.work.SuperWorker;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.AppModule;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.DbModule;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.ExecutorModule;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.NetworkModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component (modules = {
        AppModule.class,
        NetworkModule.class,
        DbModule.class,
        ExecutorModule.class})
public interface AppComponent {

    // The overload is chosen by the argument's static type, so a subclass passed as its base type
    // only gets the members of that base class and its supertypes filled.
    void inject(SuperActivity activity);
    void inject(SuperFragment fragment);
    void inject(SuperDialogFragment dialogFragment);
    void inject(SuperPresenter presenter);
    void inject(SuperAndroidViewModel viewModel);
    void inject(SuperHandler handler);
    void inject(MyApplication application);
    void inject(SuperInteractor interactor);
    void inject(SuperWorker worker);


}
