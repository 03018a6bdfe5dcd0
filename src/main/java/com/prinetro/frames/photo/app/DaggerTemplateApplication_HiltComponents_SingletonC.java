/*
 * Builds and wires the application's object graph as a tree of nested components: a singleton root
 * made by Builder, a retained component for an activity's retained lifetime, and activity,
 * fragment, view, view-model and service components made on demand through their own builders.
 * Each child component keeps references to its ancestors and reads their provider fields directly,
 * so a child can reach any binding held higher up. Bindings sit behind SwitchingProvider objects
 * whose integer id picks one branch of a switch. Those wrapped in DoubleCheck are built once per
 * owning component and then cached, and the rest are rebuilt on every request. No bound object is
 * built when a component is built; objects appear on the first get(), which pulls in their
 * dependencies. ApplicationContextModule must be supplied before build(), and every other module
 * defaults to a fresh instance.
 */
package com.prinetro.frames.photo.app;

import android.app.Activity;
import android.app.Service;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import coil.ImageLoader;

import com.prinetro.frames.photo.app.presentation.MainActivity;
import com.prinetro.frames.photo.app.presentation.MainActivity_MembersInjector;
import com.prinetro.frames.photo.app.presentation.viewmodel.NetworkStateViewModel;
import com.prinetro.frames.photo.app.presentation.viewmodel.NetworkStateViewModel_HiltModules;
import com.prinetro.frames.photo.app.presentation.viewmodel.RemoteConfigViewModel;
import com.prinetro.frames.photo.app.presentation.viewmodel.RemoteConfigViewModel_HiltModules;
import com.prinetro.frames.photo.app.ui.components.appDrawer.AppDrawerVM;
import com.prinetro.frames.photo.app.ui.components.appDrawer.AppDrawerVM_HiltModules;
import com.prinetro.frames.photo.core.common.di.ConnectivityStateModule_ProvideConnectivityManagerFactory;
import com.prinetro.frames.photo.core.common.managers.dialog.DialogsManager;
import com.prinetro.frames.photo.core.common.managers.dialog.gallerypermission.GalleryPermissionDialogManager;
import com.prinetro.frames.photo.core.common.managers.dialog.loading.LoadingDialogManager;
import com.prinetro.frames.photo.core.common.managers.dialog.notificationpermission.NotificationPermissionDialogManager;
import com.prinetro.frames.photo.core.common.managers.dialog.rating.RatingDialogManager;
import com.prinetro.frames.photo.core.common.managers.permission.PermissionManager;
import com.prinetro.frames.photo.core.common.managers.permission.gallery.GalleryPermissionManager;
import com.prinetro.frames.photo.core.common.managers.permission.notification.NotificationPermissionManager;
import com.prinetro.frames.photo.core.common.services.ads.banner.BannerAdService;
import com.prinetro.frames.photo.core.common.services.ads.cmp.GoogleCmp;
import com.prinetro.frames.photo.core.common.services.ads.di.AdsModule;
import com.prinetro.frames.photo.core.common.services.ads.di.AdsModule_ProvideBannerAdServiceFactory;
import com.prinetro.frames.photo.core.common.services.ads.di.AdsModule_ProvideGoogleCmpFactory;
import com.prinetro.frames.photo.core.common.services.ads.di.AdsModule_ProvideInterstitialAdServiceFactory;
import com.prinetro.frames.photo.core.common.services.ads.di.AdsModule_ProvideLoadInterstitialAdHelperFactory;
import com.prinetro.frames.photo.core.common.services.ads.di.AdsModule_ProvideMyTrackerSdkFactory;
import com.prinetro.frames.photo.core.common.services.ads.di.AdsModule_ProvideShowInterstitialAdHelperFactory;
import com.prinetro.frames.photo.core.common.services.ads.interstitial.InterstitialAdService;
import com.prinetro.frames.photo.core.common.services.ads.interstitial.helpers.LoadInterstitialHelper;
import com.prinetro.frames.photo.core.common.services.ads.interstitial.helpers.ShowInterstitialHelper;
import com.prinetro.frames.photo.core.common.services.ads.myTracker.MyTracker;
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService;
import com.prinetro.frames.photo.core.common.services.configs.helpers.LoadDevConfiguratorConfigHelper;
import com.prinetro.frames.photo.core.common.services.configs.helpers.LoadFirebaseRemoteConfigHelper;
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProvider;
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProviderImpl;
import com.prinetro.frames.photo.core.common.services.flexibleupdate.FlexibleUpdateModule_ProvideFlexibleUpdateServiceFactory;
import com.prinetro.frames.photo.core.common.services.flexibleupdate.FlexibleUpdateService;
import com.prinetro.frames.photo.core.common.services.imagepicker.ImagePickerService;
import com.prinetro.frames.photo.core.common.services.imagepicker.di.ImagePickerModule;
import com.prinetro.frames.photo.core.common.services.imagepicker.di.ImagePickerModule_ProvideCameraManagerFactory;
import com.prinetro.frames.photo.core.common.services.imagepicker.di.ImagePickerModule_ProvideGalleryManagerFactory;
import com.prinetro.frames.photo.core.common.services.imagepicker.di.ImagePickerModule_ProvideImagePickerServiceFactory;
import com.prinetro.frames.photo.core.common.services.imagepicker.managers.camera.CameraManager;
import com.prinetro.frames.photo.core.common.services.imagepicker.managers.gallery.GalleryManager;
import com.prinetro.frames.photo.core.common.services.notification.di.NotificationModule;
import com.prinetro.frames.photo.core.common.services.notification.di.NotificationModule_ProvideNotificationServiceFactory;
import com.prinetro.frames.photo.core.common.services.performance.PerformanceService;
import com.prinetro.frames.photo.core.common.services.performance.helper.BenchmarkPerformanceMetrics;
import com.prinetro.frames.photo.core.common.services.performance.helper.ConsoleLogPerformanceMetrics;
import com.prinetro.frames.photo.core.common.services.performance.helper.FirebasePerformanceMetrics;
import com.prinetro.frames.photo.core.common.services.yandex.YandexService;
import com.prinetro.frames.photo.core.common.services.yandex.helpers.YandexMetricHelper;
import com.prinetro.frames.photo.core.common.ui.components.bannerAd.AdViewVM;
import com.prinetro.frames.photo.core.common.ui.components.bannerAd.AdViewVM_HiltModules;
import com.prinetro.frames.photo.core.common.ui.components.dialogs.di.DialogsModule;
import com.prinetro.frames.photo.core.common.ui.components.dialogs.di.DialogsModule_ProvideDialogsManagerFactory;
import com.prinetro.frames.photo.core.common.ui.components.dialogs.di.DialogsModule_ProvideGalleryPermissionDialogManagerFactory;
import com.prinetro.frames.photo.core.common.ui.components.dialogs.di.DialogsModule_ProvideLoadingPopupManagerFactory;
import com.prinetro.frames.photo.core.common.ui.components.dialogs.di.DialogsModule_ProvideNotificationPermissionDialogManagerFactory;
import com.prinetro.frames.photo.core.common.ui.components.dialogs.di.DialogsModule_ProvideRatePopUpManagerFactory;
import com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog.GalleryPermissionDialogVM;
import com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog.GalleryPermissionDialogVM_HiltModules;
import com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog.di.GalleryPermissionModule;
import com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog.di.GalleryPermissionModule_ProvideGalleryPermissionManagerFactory;
import com.prinetro.frames.photo.core.common.ui.components.dialogs.loadingdialog.LoadingDialogVM;
import com.prinetro.frames.photo.core.common.ui.components.dialogs.loadingdialog.LoadingDialogVM_HiltModules;
import com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog.NotificationPermissionDialogVM;
import com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog.NotificationPermissionDialogVM_HiltModules;
import com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog.di.PermissionModule;
import com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog.di.PermissionModule_ProvideNotificationPermissionManagerFactory;
import com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog.di.PermissionModule_ProvidePermissionManagerFactory;
import com.prinetro.frames.photo.core.common.ui.components.dialogs.ratingdialog.RatingDialogVM;
import com.prinetro.frames.photo.core.common.ui.components.dialogs.ratingdialog.RatingDialogVM_HiltModules;
import com.prinetro.frames.photo.core.common.ui.components.interstitialBtn.InterstitialViewModel;
import com.prinetro.frames.photo.core.common.ui.components.interstitialBtn.InterstitialViewModel_HiltModules;
import com.prinetro.frames.photo.core.domain.repository.FramesCategoriesRepository;
import com.prinetro.frames.photo.core.domain.repository.PopularFramesRepository;
import com.prinetro.frames.photo.core.domain.repository.SliderImagesRepository;
import com.prinetro.frames.photo.core.domain.repository.StickersPacksRepository;
import com.prinetro.frames.photo.core.domain.usecase.GetFramesCategoriesUseCase;
import com.prinetro.frames.photo.core.domain.usecase.GetImagesForSliderUseCase;
import com.prinetro.frames.photo.core.domain.usecase.GetPopularFramesUseCase;
import com.prinetro.frames.photo.core.domain.usecase.GetStickersPacksUseCase;
import com.prinetro.frames.photo.core.domain.utils.CoroutineDispatchersProvider;
import com.prinetro.frames.photo.core.network.api.FramesCategoriesRepositoryImpl;
import com.prinetro.frames.photo.core.network.api.PopularFramesRepositoryImpl;
import com.prinetro.frames.photo.core.network.api.SliderImagesRepositoryImpl;
import com.prinetro.frames.photo.core.network.api.StickersPacksRepositoryImpl;
import com.prinetro.frames.photo.core.network.api.di.ApiModule_ProvideAnalyticsServiceFactory;
import com.prinetro.frames.photo.core.network.api.di.ApiModule_ProvideDispatcherProviderFactory;
import com.prinetro.frames.photo.core.network.api.di.ApiModule_ProvideFramesApiFactory;
import com.prinetro.frames.photo.core.network.api.di.ApiModule_ProvideFramesCategoriesApiFactory;
import com.prinetro.frames.photo.core.network.api.di.ApiModule_ProvideHttpLoggingInterceptorFactory;
import com.prinetro.frames.photo.core.network.api.di.ApiModule_ProvideImagesApiFactory;
import com.prinetro.frames.photo.core.network.api.di.ApiModule_ProvideMoshiFactory;
import com.prinetro.frames.photo.core.network.api.di.ApiModule_ProvideOkHttpClientFactory;
import com.prinetro.frames.photo.core.network.api.di.ApiModule_ProvideRequestInterceptorFactory;
import com.prinetro.frames.photo.core.network.api.di.ApiModule_ProvideRetrofitFactory;
import com.prinetro.frames.photo.core.network.api.di.ApiModule_ProvideStickersPacksApiFactory;
import com.prinetro.frames.photo.core.network.api.di.ImageLoadingModule_ImageLoaderFactory;
import com.prinetro.frames.photo.core.network.api.interceptors.LoggingInterceptor;
import com.prinetro.frames.photo.core.network.api.interceptors.RequestInterceptor;
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesCategoriesMapper;
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesMapper;
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiStickersPackMapper;
import com.prinetro.frames.photo.core.network.api.queries.FramesCategoriesApi;
import com.prinetro.frames.photo.core.network.api.queries.ImagesApi;
import com.prinetro.frames.photo.core.network.api.queries.PopularFramesApi;
import com.prinetro.frames.photo.core.network.api.queries.StickersPacksApi;
import com.prinetro.frames.photo.features.collage.ui.act.CollageEditorActivity;
import com.prinetro.frames.photo.features.collage.ui.act.CollageEditorActivity_MembersInjector;
import com.prinetro.frames.photo.features.collage.ui.act.GalleryActivity;
import com.prinetro.frames.photo.features.collage.ui.act.GalleryActivity_MembersInjector;
import com.prinetro.frames.photo.features.editor.common.di.BottomSheetModule;
import com.prinetro.frames.photo.features.editor.common.di.BottomSheetModule_ProvideFullScreenShareBottomSheetControllerFactory;
import com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper;
import com.prinetro.frames.photo.features.editor.common.helpers.di.HelpersModule;
import com.prinetro.frames.photo.features.editor.common.helpers.di.HelpersModule_ProvideBottomSheetUIHelperFactory;
import com.prinetro.frames.photo.features.editor.common.managers.LoadImageManager;
import com.prinetro.frames.photo.features.editor.common.managers.di.UiManagersModule_ProvideLoadImageUseCaseFactory;
import com.prinetro.frames.photo.features.editor.common.services.imageloader.ImageLoaderService;
import com.prinetro.frames.photo.features.editor.common.services.imageloader.di.ImageLoaderModule;
import com.prinetro.frames.photo.features.editor.common.services.imageloader.di.ImageLoaderModule_ProvideImageLoaderServiceFactory;
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkReceiverService;
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkService;
import com.prinetro.frames.photo.features.editor.common.services.network.di.NetworkModule;
import com.prinetro.frames.photo.features.editor.common.services.network.di.NetworkModule_ProvideNetworkReceiverServiceFactory;
import com.prinetro.frames.photo.features.editor.common.services.network.di.NetworkModule_ProvideNetworkServiceFactory;
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.SaveToGalleryService;
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.di.SaveToGalleryModule;
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.di.SaveToGalleryModule_ProvideSavePngHelperFactory;
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.di.SaveToGalleryModule_ProvideSaveToGalleryUseCaseFactory;
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers.savepng.SavePngHelper;
import com.prinetro.frames.photo.features.editor.common.services.scheduleexecutor.di.ScheduleExecutorModule;
import com.prinetro.frames.photo.features.editor.common.services.scheduleexecutor.di.ScheduleExecutorModule_ProvideScheduleExecutorUseCaseFactory;
import com.prinetro.frames.photo.features.editor.common.services.share.ShareService;
import com.prinetro.frames.photo.features.editor.common.services.share.di.ShareModule;
import com.prinetro.frames.photo.features.editor.common.services.share.di.ShareModule_ProvideGetShareElementsHelperFactory;
import com.prinetro.frames.photo.features.editor.common.services.share.di.ShareModule_ProvideShareHelperFactory;
import com.prinetro.frames.photo.features.editor.common.services.share.di.ShareModule_ProvideShareServiceFactory;
import com.prinetro.frames.photo.features.editor.common.services.share.helpers.GetShareElementsHelper;
import com.prinetro.frames.photo.features.editor.common.services.share.helpers.ShareHelper;
import com.prinetro.frames.photo.features.editor.presentation.mappers.StickersPackUiMapper;
import com.prinetro.frames.photo.features.editor.presentation.viewmodel.StickersPacksViewModel;
import com.prinetro.frames.photo.features.editor.presentation.viewmodel.StickersPacksViewModel_HiltModules;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.share.FullScreenShareBottomSheetController;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.share.RatePopupController;
import com.prinetro.frames.photo.features.editor.ui.text.AddTextActivity;
import com.prinetro.frames.photo.features.editor.ui.text.AddTextActivity_MembersInjector;
import com.prinetro.frames.photo.features.frame.common.controllers.FrameEditorUIController;
import com.prinetro.frames.photo.features.frame.common.controllers.di.UiControllersModule;
import com.prinetro.frames.photo.features.frame.common.controllers.di.UiControllersModule_ProvideFrameEditorUiControllerFactory;
import com.prinetro.frames.photo.features.frame.common.managers.OpenGalleryUiManager;
import com.prinetro.frames.photo.features.frame.common.managers.PrepareFrameEditorPreviewUiManager;
import com.prinetro.frames.photo.features.frame.common.managers.ReplaceAddSlotWithImageUiManager;
import com.prinetro.frames.photo.features.frame.common.managers.TransformStickerUiManager;
import com.prinetro.frames.photo.features.frame.common.managers.di.UiManagersModule;
import com.prinetro.frames.photo.features.frame.common.managers.di.UiManagersModule_ProvideOpenGalleryUseCaseFactory;
import com.prinetro.frames.photo.features.frame.common.managers.di.UiManagersModule_ProvidePrepareFrameEditorPreviewUseCaseFactory;
import com.prinetro.frames.photo.features.frame.common.managers.di.UiManagersModule_ProvideReplaceAddSlotWithImageUseCaseFactory;
import com.prinetro.frames.photo.features.frame.common.managers.di.UiManagersModule_ProvideTransformUseCaseFactory;
import com.prinetro.frames.photo.features.frame.presentation.mappers.FrameUiMapper;
import com.prinetro.frames.photo.features.frame.presentation.viewmodel.FramesCategoriesViewModel;
import com.prinetro.frames.photo.features.frame.presentation.viewmodel.FramesCategoriesViewModel_HiltModules;
import com.prinetro.frames.photo.features.frame.presentation.viewmodel.FramesViewModel;
import com.prinetro.frames.photo.features.frame.presentation.viewmodel.FramesViewModel_HiltModules;
import com.prinetro.frames.photo.features.frame.ui.FrameEditorActivity;
import com.prinetro.frames.photo.features.frame.ui.FrameEditorActivity_MembersInjector;
import com.prinetro.frames.photo.features.frame.ui.SnackbarViewModel;
import com.prinetro.frames.photo.features.frame.ui.SnackbarViewModel_HiltModules;
import com.prinetro.frames.photo.features.home.presentation.HomeViewModel;
import com.prinetro.frames.photo.features.home.presentation.HomeViewModel_HiltModules;
import com.prinetro.frames.photo.features.home.presentation.ImagePickerVM;
import com.prinetro.frames.photo.features.home.presentation.ImagePickerVM_HiltModules;
import com.prinetro.frames.photo.features.home.presentation.mapper.SliderUiMapper;
import com.prinetro.frames.photo.features.language.presentation.viewmodel.LanguageVM;
import com.prinetro.frames.photo.features.language.presentation.viewmodel.LanguageVM_Factory;
import com.prinetro.frames.photo.features.language.presentation.viewmodel.LanguageVM_HiltModules;
import com.prinetro.frames.photo.features.language.presentation.viewmodel.LanguageVM_MembersInjector;
import com.prinetro.frames.photo.features.settings.di.DataStoreModule_ProvideDataStoreFactory;
import com.prinetro.frames.photo.features.settings.presentation.viewmodel.SettingsViewModel;
import com.prinetro.frames.photo.features.settings.presentation.viewmodel.SettingsViewModel_HiltModules;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Holds no state of its own. The only way in is builder(), and the private constructor below keeps
 * this outer class from being instantiated.
 */
public final class DaggerTemplateApplication_HiltComponents_SingletonC {
  private DaggerTemplateApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a fresh Builder. Graphs built from separate builders get separate
   * SingletonCImpl objects, so they do not share the DoubleCheck caches that make bindings
   * single-instance.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before build(). Every setter returns the same Builder so calls can
   * be chained. Each setter rejects null through Preconditions.checkNotNull, which throws
   * NullPointerException. A second call for the same module overwrites the first.
   */
  public static final class Builder {
    /**
     * This is the one module with no default. build() throws IllegalStateException if it was never
     * set, and its context is read by dozens of the bindings below.
     */
    private ApplicationContextModule applicationContextModule;

    private AdsModule adsModule;

    private NotificationModule notificationModule;

    private DialogsModule dialogsModule;

    private PermissionModule permissionModule;

    private ImageLoaderModule imageLoaderModule;

    private NetworkModule networkModule;

    private HelpersModule helpersModule;

    private ShareModule shareModule;

    private SaveToGalleryModule saveToGalleryModule;

    private BottomSheetModule bottomSheetModule;

    private UiControllersModule uiControllersModule;

    /**
     * Builder keeps the editor package's UiManagersModule here and the frame package's one in
     * uiManagersModule2. SingletonCImpl stores them under the opposite names, so trace either
     * module by its declared type rather than by its field name.
     */
    private com.prinetro.frames.photo.features.editor.common.managers.di.UiManagersModule uiManagersModule;

    private UiManagersModule uiManagersModule2;

    private ImagePickerModule imagePickerModule;

    private ScheduleExecutorModule scheduleExecutorModule;

    private GalleryPermissionModule galleryPermissionModule;

    private Builder() {
    }

    /**
     * Module setters can be called in any order, since nothing is read until build().
     */
    public Builder adsModule(AdsModule adsModule) {
      this.adsModule = Preconditions.checkNotNull(adsModule);
      return this;
    }

    /**
     * This is the only setter whose module build() will not supply by itself; leaving it out makes
     * build() fail.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder bottomSheetModule(BottomSheetModule bottomSheetModule) {
      this.bottomSheetModule = Preconditions.checkNotNull(bottomSheetModule);
      return this;
    }

    public Builder dialogsModule(DialogsModule dialogsModule) {
      this.dialogsModule = Preconditions.checkNotNull(dialogsModule);
      return this;
    }

    public Builder galleryPermissionModule(GalleryPermissionModule galleryPermissionModule) {
      this.galleryPermissionModule = Preconditions.checkNotNull(galleryPermissionModule);
      return this;
    }

    public Builder helpersModule(HelpersModule helpersModule) {
      this.helpersModule = Preconditions.checkNotNull(helpersModule);
      return this;
    }

    public Builder imageLoaderModule(ImageLoaderModule imageLoaderModule) {
      this.imageLoaderModule = Preconditions.checkNotNull(imageLoaderModule);
      return this;
    }

    public Builder imagePickerModule(ImagePickerModule imagePickerModule) {
      this.imagePickerModule = Preconditions.checkNotNull(imagePickerModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder permissionModule(PermissionModule permissionModule) {
      this.permissionModule = Preconditions.checkNotNull(permissionModule);
      return this;
    }

    public Builder saveToGalleryModule(SaveToGalleryModule saveToGalleryModule) {
      this.saveToGalleryModule = Preconditions.checkNotNull(saveToGalleryModule);
      return this;
    }

    public Builder scheduleExecutorModule(ScheduleExecutorModule scheduleExecutorModule) {
      this.scheduleExecutorModule = Preconditions.checkNotNull(scheduleExecutorModule);
      return this;
    }

    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder uiControllersModule(UiControllersModule uiControllersModule) {
      this.uiControllersModule = Preconditions.checkNotNull(uiControllersModule);
      return this;
    }

    /**
     * Two overloads share this name and differ only in the parameter's package. Java picks one
     * from the argument's static type, so passing the frame package's module selects the next
     * overload, which stores into uiManagersModule2.
     */
    public Builder uiManagersModule(
        com.prinetro.frames.photo.features.editor.common.managers.di.UiManagersModule uiManagersModule) {
      this.uiManagersModule = Preconditions.checkNotNull(uiManagersModule);
      return this;
    }

    public Builder uiManagersModule(UiManagersModule uiManagersModule) {
      this.uiManagersModule2 = Preconditions.checkNotNull(uiManagersModule);
      return this;
    }

    /**
     * Fills in defaults, checks the required module, then hands all seventeen modules to
     * SingletonCImpl. Calling build() twice on one Builder gives two separate graphs that share
     * the same module objects, because the defaults are written back to the fields, but not their
     * cached instances.
     */
    public TemplateApplication_HiltComponents.SingletonC build() {
      // A missing optional module is replaced by a no-argument instance. The result is stored in
      // the Builder field, so a later build() reuses that same module object instead of making
      // another.
      if (adsModule == null) {
        this.adsModule = new AdsModule();
      }
      // Throws IllegalStateException while applicationContextModule is still null. Unlike the
      // other sixteen modules, this one is never defaulted.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (bottomSheetModule == null) {
        this.bottomSheetModule = new BottomSheetModule();
      }
      if (dialogsModule == null) {
        this.dialogsModule = new DialogsModule();
      }
      if (galleryPermissionModule == null) {
        this.galleryPermissionModule = new GalleryPermissionModule();
      }
      if (helpersModule == null) {
        this.helpersModule = new HelpersModule();
      }
      if (imageLoaderModule == null) {
        this.imageLoaderModule = new ImageLoaderModule();
      }
      if (imagePickerModule == null) {
        this.imagePickerModule = new ImagePickerModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (permissionModule == null) {
        this.permissionModule = new PermissionModule();
      }
      if (saveToGalleryModule == null) {
        this.saveToGalleryModule = new SaveToGalleryModule();
      }
      if (scheduleExecutorModule == null) {
        this.scheduleExecutorModule = new ScheduleExecutorModule();
      }
      if (shareModule == null) {
        this.shareModule = new ShareModule();
      }
      if (uiControllersModule == null) {
        this.uiControllersModule = new UiControllersModule();
      }
      if (uiManagersModule == null) {
        this.uiManagersModule = new com.prinetro.frames.photo.features.editor.common.managers.di.UiManagersModule();
      }
      if (uiManagersModule2 == null) {
        this.uiManagersModule2 = new UiManagersModule();
      }
      // The argument order must match the SingletonCImpl constructor: modules go in alphabetical
      // order, with the editor package's UiManagersModule before the frame package's one. Their
      // differing types make a swapped pair a compile error rather than a silent mix-up.
      return new SingletonCImpl(adsModule, applicationContextModule, bottomSheetModule, dialogsModule, galleryPermissionModule, helpersModule, imageLoaderModule, imagePickerModule, networkModule, notificationModule, permissionModule, saveToGalleryModule, scheduleExecutorModule, shareModule, uiControllersModule, uiManagersModule, uiManagersModule2);
    }
  }

  /**
   * Makes the component that spans an activity's retained lifetime. It is obtained from
   * SingletonCImpl.retainedComponentBuilder() and carries that root, so every retained component
   * built under one root shares the root's singletons but gets its own repositories.
   */
  private static final class ActivityRetainedCBuilder implements TemplateApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public TemplateApplication_HiltComponents.ActivityRetainedC build() {
      // A SavedStateHandleHolder is required: build() throws IllegalStateException unless
      // savedStateHandleHolder(...) was called first.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Makes the per-activity component. The retained component passed in decides which cached
   * repositories and which ActivityRetainedLifecycle the activity and its view models see.
   */
  private static final class ActivityCBuilder implements TemplateApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public TemplateApplication_HiltComponents.ActivityC build() {
      // The activity must be supplied before build(), or checkBuilderRequirement throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Makes a fragment component below a given activity component. It is reached through
   * ActivityCImpl.fragmentComponentBuilder(), which passes in all three ancestors.
   */
  private static final class FragmentCBuilder implements TemplateApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public TemplateApplication_HiltComponents.FragmentC build() {
      // A missing fragment makes build() throw IllegalStateException before any component is
      // built.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Makes the component for a view hosted in a fragment. It carries all four ancestors, so lookups
   * can climb to the fragment, activity, retained and singleton levels.
   */
  private static final class ViewWithFragmentCBuilder implements TemplateApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TemplateApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Makes the component for a view attached straight to an activity. It has no fragment in its
   * ancestor chain.
   */
  private static final class ViewCBuilder implements TemplateApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TemplateApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Makes a view-model component under a retained component. ActivityCImpl creates one both for
   * the factory in getHiltInternalFactoryFactory() and for getViewModelComponentBuilder(). Both
   * setters must be called before build().
   */
  private static final class ViewModelCBuilder implements TemplateApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public TemplateApplication_HiltComponents.ViewModelC build() {
      // The SavedStateHandle check runs first, so when both values are missing the
      // IllegalStateException names SavedStateHandle. Either one alone missing also throws.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Makes a service component directly under the singleton root. Services skip the retained and
   * activity levels, so they can reach singleton bindings only.
   */
  private static final class ServiceCBuilder implements TemplateApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public TemplateApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Leaf component for a fragment-hosted view. It declares no providers, so whatever it serves
   * comes from the ancestor components it keeps.
   */
  private static final class ViewWithFragmentCImpl extends TemplateApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component. It holds no providers of its own: view-model lookups go to the
   * enclosing activity, and view children are made through ViewWithFragmentCBuilder.
   */
  private static final class FragmentCImpl extends TemplateApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Reuses the activity's factory. A fragment's view models therefore use the same 17-entry key
     * map and a ViewModelCBuilder tied to the same retained component as the activity's, and so
     * the same repositories.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component, through the fragmentCImpl self-reference, so the view child
     * can name its fragment ancestor.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Leaf component for a view attached straight to an activity. Like the fragment-view component,
   * it adds no bindings of its own.
   */
  private static final class ViewCImpl extends TemplateApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. It injects five activity types, supplies the view-model factory, and
   * makes fragment and view components. Each dependency it hands out either comes from a
   * SingletonCImpl provider or is built on the spot for that single injection.
   */
  private static final class ActivityCImpl extends TemplateApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Builds a new RatePopupController on every call around the single cached RatingDialogManager.
     * Each injected activity therefore gets its own controller, while all of them share one
     * manager.
     */
    private RatePopupController ratePopupController() {
      return new RatePopupController(singletonCImpl.provideRatePopUpManagerProvider.get());
    }

    /**
     * Each public inject method forwards to a private injectX2 helper that sets fields and returns
     * the same instance. The returned value is discarded here.
     */
    @Override
    public void injectMainActivity(MainActivity arg0) {
      injectMainActivity2(arg0);
    }

    @Override
    public void injectCollageEditorActivity(CollageEditorActivity arg0) {
      injectCollageEditorActivity2(arg0);
    }

    @Override
    public void injectGalleryActivity(GalleryActivity arg0) {
      injectGalleryActivity2(arg0);
    }

    @Override
    public void injectAddTextActivity(AddTextActivity arg0) {
      injectAddTextActivity2(arg0);
    }

    @Override
    public void injectFrameEditorActivity(FrameEditorActivity arg0) {
      injectFrameEditorActivity2(arg0);
    }

    /**
     * Builds a new key map and a new ViewModelCBuilder on every call. The builder stays tied to
     * this activity's retained component, so view models made through it read that component's
     * cached repositories.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists the 17 view-model classes this graph can build, keyed by fully qualified class-name
     * strings that LazyClassKeyMap matches against Class objects by name. Each value comes from
     * that view model's KeyModule.provide(). ImmutableMap's build() throws
     * IllegalArgumentException on a repeated key, so listing a view model twice fails here at
     * runtime. The expected size of 17 is only a capacity hint.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The keys are plain strings. If a view model is renamed or moved without its
      // LazyClassKeyProvider string being updated, the old key no longer matches the class's name
      // and lookups for it come back empty.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(17).put(LazyClassKeyProvider.com_prinetro_frames_photo_core_common_ui_components_bannerAd_AdViewVM, Boolean.valueOf(AdViewVM_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.com_prinetro_frames_photo_app_ui_components_appDrawer_AppDrawerVM, Boolean.valueOf(AppDrawerVM_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.com_prinetro_frames_photo_features_frame_presentation_viewmodel_FramesCategoriesViewModel, Boolean.valueOf(FramesCategoriesViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.com_prinetro_frames_photo_features_frame_presentation_viewmodel_FramesViewModel, Boolean.valueOf(FramesViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.com_prinetro_frames_photo_core_common_ui_components_dialogs_galleryPermissionDialog_GalleryPermissionDialogVM, Boolean.valueOf(GalleryPermissionDialogVM_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.com_prinetro_frames_photo_features_home_presentation_HomeViewModel, Boolean.valueOf(HomeViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.com_prinetro_frames_photo_features_home_presentation_ImagePickerVM, Boolean.valueOf(ImagePickerVM_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.com_prinetro_frames_photo_core_common_ui_components_interstitialBtn_InterstitialViewModel, Boolean.valueOf(InterstitialViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.com_prinetro_frames_photo_features_language_presentation_viewmodel_LanguageVM, Boolean.valueOf(LanguageVM_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.com_prinetro_frames_photo_core_common_ui_components_dialogs_loadingdialog_LoadingDialogVM, Boolean.valueOf(LoadingDialogVM_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.com_prinetro_frames_photo_app_presentation_viewmodel_NetworkStateViewModel, Boolean.valueOf(NetworkStateViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.com_prinetro_frames_photo_core_common_ui_components_dialogs_notificationPermissionDialog_NotificationPermissionDialogVM, Boolean.valueOf(NotificationPermissionDialogVM_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.com_prinetro_frames_photo_core_common_ui_components_dialogs_ratingdialog_RatingDialogVM, Boolean.valueOf(RatingDialogVM_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.com_prinetro_frames_photo_app_presentation_viewmodel_RemoteConfigViewModel, Boolean.valueOf(RemoteConfigViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.com_prinetro_frames_photo_features_settings_presentation_viewmodel_SettingsViewModel, Boolean.valueOf(SettingsViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.com_prinetro_frames_photo_features_frame_ui_SnackbarViewModel, Boolean.valueOf(SnackbarViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.com_prinetro_frames_photo_features_editor_presentation_viewmodel_StickersPacksViewModel, Boolean.valueOf(StickersPacksViewModel_HiltModules.KeyModule.provide())).build());
    }

    /**
     * Returns a new builder each time. Callers must set both the SavedStateHandle and the
     * ViewModelLifecycle before build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Passes this activity component down, so fragment components made here resolve their
     * view-model factory through it.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * View components made here have no fragment ancestor. Views inside fragments get their
     * builder from FragmentCImpl.viewWithFragmentComponentBuilder() instead.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Injects five fields. Four come from singleton-cached providers. The update service is asked
     * of its module through flexibleUpdateService() on every injection, so it is not cached in
     * this graph.
     */
    private MainActivity injectMainActivity2(MainActivity mainActivity) {
      MainActivity_MembersInjector.injectPerformanceService(mainActivity, singletonCImpl.performanceServiceProvider.get());
      MainActivity_MembersInjector.injectInterstitialAdService(mainActivity, singletonCImpl.provideInterstitialAdServiceProvider.get());
      MainActivity_MembersInjector.injectDialogManager(mainActivity, singletonCImpl.provideDialogsManagerProvider.get());
      MainActivity_MembersInjector.injectAnalyticsService(mainActivity, singletonCImpl.provideAnalyticsServiceProvider.get());
      MainActivity_MembersInjector.injectFlexibleUpdateService(mainActivity, singletonCImpl.flexibleUpdateService());
      return mainActivity;
    }

    /**
     * Fills nine fields. The network, share, save-to-gallery and image-loader services are the
     * same cached singletons the frame editor receives. The rate popup controller and the share
     * bottom-sheet controller are built fresh for this activity.
     */
    private CollageEditorActivity injectCollageEditorActivity2(CollageEditorActivity collageEditorActivity) {
      CollageEditorActivity_MembersInjector.injectImageLoaderService(collageEditorActivity, singletonCImpl.provideImageLoaderServiceProvider.get());
      CollageEditorActivity_MembersInjector.injectNetworkService(collageEditorActivity, singletonCImpl.provideNetworkServiceProvider.get());
      CollageEditorActivity_MembersInjector.injectNetworkReceiver(collageEditorActivity, singletonCImpl.provideNetworkReceiverServiceProvider.get());
      CollageEditorActivity_MembersInjector.injectBottomSheetUIHelper(collageEditorActivity, singletonCImpl.provideBottomSheetUIHelperProvider.get());
      CollageEditorActivity_MembersInjector.injectShareService(collageEditorActivity, singletonCImpl.provideShareServiceProvider.get());
      CollageEditorActivity_MembersInjector.injectAnalyticsService(collageEditorActivity, singletonCImpl.provideAnalyticsServiceProvider.get());
      // This controller and the one made inside fullScreenShareBottomSheetController() two lines
      // below are distinct objects, though both wrap the one cached RatingDialogManager.
      CollageEditorActivity_MembersInjector.injectRatePopupController(collageEditorActivity, ratePopupController());
      CollageEditorActivity_MembersInjector.injectSaveToGalleryService(collageEditorActivity, singletonCImpl.provideSaveToGalleryUseCaseProvider.get());
      CollageEditorActivity_MembersInjector.injectShareBottomSheetController(collageEditorActivity, singletonCImpl.fullScreenShareBottomSheetController());
      return collageEditorActivity;
    }

    /**
     * Only the analytics service is injected, and it is the singleton instance shared by all five
     * activities.
     */
    private GalleryActivity injectGalleryActivity2(GalleryActivity galleryActivity) {
      GalleryActivity_MembersInjector.injectAnalyticsService(galleryActivity, singletonCImpl.provideAnalyticsServiceProvider.get());
      return galleryActivity;
    }

    /**
     * Takes the same single analytics field as the gallery activity, from the same cached
     * provider.
     */
    private AddTextActivity injectAddTextActivity2(AddTextActivity addTextActivity) {
      AddTextActivity_MembersInjector.injectAnalyticsService(addTextActivity, singletonCImpl.provideAnalyticsServiceProvider.get());
      return addTextActivity;
    }

    /**
     * Fills twelve fields. The UI controller comes from the cached provider at SingletonCImpl id
     * 31. That controller also depends on the cached LoadImageManager injected separately below,
     * so the activity and its controller hold one shared loader.
     */
    private FrameEditorActivity injectFrameEditorActivity2(FrameEditorActivity frameEditorActivity) {
      FrameEditorActivity_MembersInjector.injectFrameEditorUIController(frameEditorActivity, singletonCImpl.provideFrameEditorUiControllerProvider.get());
      FrameEditorActivity_MembersInjector.injectAnalyticsService(frameEditorActivity, singletonCImpl.provideAnalyticsServiceProvider.get());
      FrameEditorActivity_MembersInjector.injectNetworkService(frameEditorActivity, singletonCImpl.provideNetworkServiceProvider.get());
      FrameEditorActivity_MembersInjector.injectNetworkReceiver(frameEditorActivity, singletonCImpl.provideNetworkReceiverServiceProvider.get());
      FrameEditorActivity_MembersInjector.injectLoadImageUseCase(frameEditorActivity, singletonCImpl.provideLoadImageUseCaseProvider.get());
      // No caching applies here: the executor is requested from ScheduleExecutorModule on every
      // injection, instead of being kept by a DoubleCheck provider like the other fields.
      FrameEditorActivity_MembersInjector.injectExecutorService(frameEditorActivity, ScheduleExecutorModule_ProvideScheduleExecutorUseCaseFactory.provideScheduleExecutorUseCase(singletonCImpl.scheduleExecutorModule));
      FrameEditorActivity_MembersInjector.injectBottomSheetUIHelper(frameEditorActivity, singletonCImpl.provideBottomSheetUIHelperProvider.get());
      FrameEditorActivity_MembersInjector.injectSaveToGalleryService(frameEditorActivity, singletonCImpl.provideSaveToGalleryUseCaseProvider.get());
      FrameEditorActivity_MembersInjector.injectImageLoaderService(frameEditorActivity, singletonCImpl.provideImageLoaderServiceProvider.get());
      FrameEditorActivity_MembersInjector.injectShareService(frameEditorActivity, singletonCImpl.provideShareServiceProvider.get());
      // A new RatePopupController per injection, as for the collage editor. The bottom-sheet
      // controller on the next line builds yet another one inside itself.
      FrameEditorActivity_MembersInjector.injectRatePopupController(frameEditorActivity, ratePopupController());
      FrameEditorActivity_MembersInjector.injectShareBottomSheetController(frameEditorActivity, singletonCImpl.fullScreenShareBottomSheetController());
      return frameEditorActivity;
    }

    /**
     * Supplies the string keys for getViewModelKeys(). Each string must equal the view model's
     * binary class name exactly, since LazyClassKeyMap compares by name.
     * ViewModelCImpl.LazyClassKeyProvider holds the same seventeen names, and the two lists must
     * stay in step.
     */
    private static final class LazyClassKeyProvider {
      /**
       * The static strings are the only members read by the key maps shown here. Each one is one
       * map key.
       */
      static String com_prinetro_frames_photo_features_settings_presentation_viewmodel_SettingsViewModel = "com.prinetro.frames.photo.features.settings.presentation.viewmodel.SettingsViewModel";

      static String com_prinetro_frames_photo_app_ui_components_appDrawer_AppDrawerVM = "com.prinetro.frames.photo.app.ui.components.appDrawer.AppDrawerVM";

      static String com_prinetro_frames_photo_core_common_ui_components_dialogs_loadingdialog_LoadingDialogVM = "com.prinetro.frames.photo.core.common.ui.components.dialogs.loadingdialog.LoadingDialogVM";

      static String com_prinetro_frames_photo_features_language_presentation_viewmodel_LanguageVM = "com.prinetro.frames.photo.features.language.presentation.viewmodel.LanguageVM";

      static String com_prinetro_frames_photo_app_presentation_viewmodel_RemoteConfigViewModel = "com.prinetro.frames.photo.app.presentation.viewmodel.RemoteConfigViewModel";

      static String com_prinetro_frames_photo_core_common_ui_components_dialogs_ratingdialog_RatingDialogVM = "com.prinetro.frames.photo.core.common.ui.components.dialogs.ratingdialog.RatingDialogVM";

      static String com_prinetro_frames_photo_features_frame_presentation_viewmodel_FramesViewModel = "com.prinetro.frames.photo.features.frame.presentation.viewmodel.FramesViewModel";

      static String com_prinetro_frames_photo_features_home_presentation_HomeViewModel = "com.prinetro.frames.photo.features.home.presentation.HomeViewModel";

      static String com_prinetro_frames_photo_features_editor_presentation_viewmodel_StickersPacksViewModel = "com.prinetro.frames.photo.features.editor.presentation.viewmodel.StickersPacksViewModel";

      static String com_prinetro_frames_photo_features_frame_ui_SnackbarViewModel = "com.prinetro.frames.photo.features.frame.ui.SnackbarViewModel";

      static String com_prinetro_frames_photo_core_common_ui_components_interstitialBtn_InterstitialViewModel = "com.prinetro.frames.photo.core.common.ui.components.interstitialBtn.InterstitialViewModel";

      static String com_prinetro_frames_photo_features_frame_presentation_viewmodel_FramesCategoriesViewModel = "com.prinetro.frames.photo.features.frame.presentation.viewmodel.FramesCategoriesViewModel";

      static String com_prinetro_frames_photo_core_common_ui_components_dialogs_notificationPermissionDialog_NotificationPermissionDialogVM = "com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog.NotificationPermissionDialogVM";

      static String com_prinetro_frames_photo_app_presentation_viewmodel_NetworkStateViewModel = "com.prinetro.frames.photo.app.presentation.viewmodel.NetworkStateViewModel";

      static String com_prinetro_frames_photo_core_common_ui_components_bannerAd_AdViewVM = "com.prinetro.frames.photo.core.common.ui.components.bannerAd.AdViewVM";

      static String com_prinetro_frames_photo_features_home_presentation_ImagePickerVM = "com.prinetro.frames.photo.features.home.presentation.ImagePickerVM";

      static String com_prinetro_frames_photo_core_common_ui_components_dialogs_galleryPermissionDialog_GalleryPermissionDialogVM = "com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog.GalleryPermissionDialogVM";

      SettingsViewModel com_prinetro_frames_photo_features_settings_presentation_viewmodel_SettingsViewModel2;

      AppDrawerVM com_prinetro_frames_photo_app_ui_components_appDrawer_AppDrawerVM2;

      LoadingDialogVM com_prinetro_frames_photo_core_common_ui_components_dialogs_loadingdialog_LoadingDialogVM2;

      LanguageVM com_prinetro_frames_photo_features_language_presentation_viewmodel_LanguageVM2;

      RemoteConfigViewModel com_prinetro_frames_photo_app_presentation_viewmodel_RemoteConfigViewModel2;

      RatingDialogVM com_prinetro_frames_photo_core_common_ui_components_dialogs_ratingdialog_RatingDialogVM2;

      FramesViewModel com_prinetro_frames_photo_features_frame_presentation_viewmodel_FramesViewModel2;

      HomeViewModel com_prinetro_frames_photo_features_home_presentation_HomeViewModel2;

      StickersPacksViewModel com_prinetro_frames_photo_features_editor_presentation_viewmodel_StickersPacksViewModel2;

      SnackbarViewModel com_prinetro_frames_photo_features_frame_ui_SnackbarViewModel2;

      InterstitialViewModel com_prinetro_frames_photo_core_common_ui_components_interstitialBtn_InterstitialViewModel2;

      FramesCategoriesViewModel com_prinetro_frames_photo_features_frame_presentation_viewmodel_FramesCategoriesViewModel2;

      NotificationPermissionDialogVM com_prinetro_frames_photo_core_common_ui_components_dialogs_notificationPermissionDialog_NotificationPermissionDialogVM2;

      NetworkStateViewModel com_prinetro_frames_photo_app_presentation_viewmodel_NetworkStateViewModel2;

      AdViewVM com_prinetro_frames_photo_core_common_ui_components_bannerAd_AdViewVM2;

      ImagePickerVM com_prinetro_frames_photo_features_home_presentation_ImagePickerVM2;

      GalleryPermissionDialogVM com_prinetro_frames_photo_core_common_ui_components_dialogs_galleryPermissionDialog_GalleryPermissionDialogVM2;
    }
  }

  /**
   * View-model component. One is built per ViewModelCBuilder.build(). It owns seventeen unscoped
   * providers and composes use cases over the retained component's cached repositories. None of
   * its providers is wrapped in DoubleCheck, so every get() constructs a new view model.
   */
  private static final class ViewModelCImpl extends TemplateApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * One provider per view model, filled in by initialize(). The fields stay null until the
     * constructor has run it.
     */
    private Provider<AdViewVM> adViewVMProvider;

    private Provider<AppDrawerVM> appDrawerVMProvider;

    private Provider<FramesCategoriesViewModel> framesCategoriesViewModelProvider;

    private Provider<FramesViewModel> framesViewModelProvider;

    private Provider<GalleryPermissionDialogVM> galleryPermissionDialogVMProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<ImagePickerVM> imagePickerVMProvider;

    private Provider<InterstitialViewModel> interstitialViewModelProvider;

    private Provider<LanguageVM> languageVMProvider;

    private Provider<LoadingDialogVM> loadingDialogVMProvider;

    private Provider<NetworkStateViewModel> networkStateViewModelProvider;

    private Provider<NotificationPermissionDialogVM> notificationPermissionDialogVMProvider;

    private Provider<RatingDialogVM> ratingDialogVMProvider;

    private Provider<RemoteConfigViewModel> remoteConfigViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SnackbarViewModel> snackbarViewModelProvider;

    private Provider<StickersPacksViewModel> stickersPacksViewModelProvider;

    /**
     * The handle and lifecycle arrive from ViewModelCBuilder, which has already checked that
     * neither is null.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Must run in the constructor before the component is handed out. getHiltViewModelMap() puts
      // these provider fields into an ImmutableMap, which rejects null values with
      // NullPointerException.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each use-case method builds a new use case and a new CoroutineDispatchersProvider on every
     * call. The repository comes from the retained component's DoubleCheck provider, so all view
     * models under one retained component share one repository instance.
     */
    private GetFramesCategoriesUseCase getFramesCategoriesUseCase() {
      return new GetFramesCategoriesUseCase(activityRetainedCImpl.bindFramesCategoriesRepositoryImplProvider.get(), new CoroutineDispatchersProvider());
    }

    /**
     * Same pattern over the popular-frames repository. FramesCategoriesViewModel receives this
     * together with a categories use case.
     */
    private GetPopularFramesUseCase getPopularFramesUseCase() {
      return new GetPopularFramesUseCase(activityRetainedCImpl.bindPopularFramesRepositoryImplProvider.get(), new CoroutineDispatchersProvider());
    }

    /**
     * HomeViewModel's only use case. Its repository is the slider-images one cached by the
     * retained component.
     */
    private GetImagesForSliderUseCase getImagesForSliderUseCase() {
      return new GetImagesForSliderUseCase(activityRetainedCImpl.bindSliderImagesRepositoryImplProvider.get(), new CoroutineDispatchersProvider());
    }

    /**
     * Used only by StickersPacksViewModel at id 16. Each such view model gets its own use case
     * over the shared stickers repository.
     */
    private GetStickersPacksUseCase getStickersPacksUseCase() {
      return new GetStickersPacksUseCase(activityRetainedCImpl.bindStickersPacksRepositoryImplProvider.get(), new CoroutineDispatchersProvider());
    }

    /**
     * Ids 0 to 16 follow the alphabetical order of the view-model classes and must equal the
     * matching case in SwitchingProvider.get(). Because the cast to T is unchecked, a wrong id
     * would build a different view model without error inside get(). The failure would surface
     * only where the caller uses the result as the expected type.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.adViewVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.appDrawerVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.framesCategoriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.framesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.galleryPermissionDialogVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.imagePickerVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.interstitialViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.languageVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.loadingDialogVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.networkStateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.notificationPermissionDialogVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.ratingDialogVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.remoteConfigViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.snackbarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.stickersPacksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
    }

    /**
     * Maps the same seventeen class-name keys to their providers. The raw (Provider) casts let
     * each typed provider sit in a map whose values are Provider<ViewModel>, which the generic
     * types would not accept directly. A class missing from this map has no provider to look up,
     * so each view model must appear both here and in the activity's key map.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(17).put(LazyClassKeyProvider.com_prinetro_frames_photo_core_common_ui_components_bannerAd_AdViewVM, ((Provider) adViewVMProvider)).put(LazyClassKeyProvider.com_prinetro_frames_photo_app_ui_components_appDrawer_AppDrawerVM, ((Provider) appDrawerVMProvider)).put(LazyClassKeyProvider.com_prinetro_frames_photo_features_frame_presentation_viewmodel_FramesCategoriesViewModel, ((Provider) framesCategoriesViewModelProvider)).put(LazyClassKeyProvider.com_prinetro_frames_photo_features_frame_presentation_viewmodel_FramesViewModel, ((Provider) framesViewModelProvider)).put(LazyClassKeyProvider.com_prinetro_frames_photo_core_common_ui_components_dialogs_galleryPermissionDialog_GalleryPermissionDialogVM, ((Provider) galleryPermissionDialogVMProvider)).put(LazyClassKeyProvider.com_prinetro_frames_photo_features_home_presentation_HomeViewModel, ((Provider) homeViewModelProvider)).put(LazyClassKeyProvider.com_prinetro_frames_photo_features_home_presentation_ImagePickerVM, ((Provider) imagePickerVMProvider)).put(LazyClassKeyProvider.com_prinetro_frames_photo_core_common_ui_components_interstitialBtn_InterstitialViewModel, ((Provider) interstitialViewModelProvider)).put(LazyClassKeyProvider.com_prinetro_frames_photo_features_language_presentation_viewmodel_LanguageVM, ((Provider) languageVMProvider)).put(LazyClassKeyProvider.com_prinetro_frames_photo_core_common_ui_components_dialogs_loadingdialog_LoadingDialogVM, ((Provider) loadingDialogVMProvider)).put(LazyClassKeyProvider.com_prinetro_frames_photo_app_presentation_viewmodel_NetworkStateViewModel, ((Provider) networkStateViewModelProvider)).put(LazyClassKeyProvider.com_prinetro_frames_photo_core_common_ui_components_dialogs_notificationPermissionDialog_NotificationPermissionDialogVM, ((Provider) notificationPermissionDialogVMProvider)).put(LazyClassKeyProvider.com_prinetro_frames_photo_core_common_ui_components_dialogs_ratingdialog_RatingDialogVM, ((Provider) ratingDialogVMProvider)).put(LazyClassKeyProvider.com_prinetro_frames_photo_app_presentation_viewmodel_RemoteConfigViewModel, ((Provider) remoteConfigViewModelProvider)).put(LazyClassKeyProvider.com_prinetro_frames_photo_features_settings_presentation_viewmodel_SettingsViewModel, ((Provider) settingsViewModelProvider)).put(LazyClassKeyProvider.com_prinetro_frames_photo_features_frame_ui_SnackbarViewModel, ((Provider) snackbarViewModelProvider)).put(LazyClassKeyProvider.com_prinetro_frames_photo_features_editor_presentation_viewmodel_StickersPacksViewModel, ((Provider) stickersPacksViewModelProvider)).build());
    }

    /**
     * Returns an empty immutable map: none of the seventeen view models is registered for assisted
     * creation.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * LanguageVM is built with its no-argument factory and only then has its fields injected. Its
     * constructor runs before configService and analyticsService are set and cannot read them.
     * Both values are the singleton instances.
     */
    private LanguageVM injectLanguageVM(LanguageVM instance) {
      LanguageVM_MembersInjector.injectConfigService(instance, singletonCImpl.remoteConfigServiceProvider.get());
      LanguageVM_MembersInjector.injectAnalyticsService(instance, singletonCImpl.provideAnalyticsServiceProvider.get());
      return instance;
    }

    /**
     * A single Provider class serves all seventeen view models, and the id chosen in initialize()
     * picks the switch branch. It reaches dependencies through the stored component references, so
     * each branch reads the providers of the exact component instances it was made for.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. Valid values are 0 to 16; anything else reaches the AssertionError
       * in get().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.prinetro.frames.photo.core.common.ui.components.bannerAd.AdViewVM 
          // The banner ad service, remote config and analytics all come from singleton caches, so
          // every AdViewVM shares them with the rest of the graph.
          return (T) new AdViewVM(singletonCImpl.provideBannerAdServiceProvider.get(), singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get());

          case 1: // com.prinetro.frames.photo.app.ui.components.appDrawer.AppDrawerVM 
          // Takes five singleton dependencies, including the rating and loading dialog managers
          // that RatingDialogVM and LoadingDialogVM also receive. All three view models therefore
          // act on the same two manager objects.
          return (T) new AppDrawerVM(singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.provideGoogleCmpProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.provideRatePopUpManagerProvider.get(), singletonCImpl.provideLoadingPopupManagerProvider.get());

          case 2: // com.prinetro.frames.photo.features.frame.presentation.viewmodel.FramesCategoriesViewModel 
          // Gets two separate use cases, each with its own dispatcher provider, over the
          // categories and popular-frames repositories of the retained component.
          return (T) new FramesCategoriesViewModel(viewModelCImpl.getFramesCategoriesUseCase(), viewModelCImpl.getPopularFramesUseCase(), singletonCImpl.provideNetworkServiceProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get());

          case 3: // com.prinetro.frames.photo.features.frame.presentation.viewmodel.FramesViewModel 
          // Calls getFramesCategoriesUseCase() again. This view model and
          // FramesCategoriesViewModel hold different use-case objects over one shared repository.
          return (T) new FramesViewModel(viewModelCImpl.getFramesCategoriesUseCase(), new FrameUiMapper(), singletonCImpl.provideNetworkReceiverServiceProvider.get());

          case 4: // com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog.GalleryPermissionDialogVM 
          // dispatcherProvider() is unscoped: each call passes the cached DispatcherProviderImpl
          // through the module method again instead of reusing a stored result.
          return (T) new GalleryPermissionDialogVM(singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.provideDialogsManagerProvider.get(), singletonCImpl.provideGalleryPermissionDialogManagerProvider.get(), singletonCImpl.provideGalleryPermissionManagerProvider.get(), singletonCImpl.dispatcherProvider());

          case 5: // com.prinetro.frames.photo.features.home.presentation.HomeViewModel 
          // The context comes from ApplicationContextModule, so it is the application context
          // rather than any activity's. A new SliderUiMapper is made per view model.
          return (T) new HomeViewModel(viewModelCImpl.getImagesForSliderUseCase(), new SliderUiMapper(), singletonCImpl.provideAnalyticsServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.prinetro.frames.photo.features.home.presentation.ImagePickerVM 
          // imagePickerService() is rebuilt for each call, together with new gallery and camera
          // managers and three separate permissionManager() requests. Each ImagePickerVM therefore
          // gets its own picker chain.
          return (T) new ImagePickerVM(singletonCImpl.imagePickerService());

          case 7: // com.prinetro.frames.photo.core.common.ui.components.interstitialBtn.InterstitialViewModel 
          // Shares the singleton interstitial service that MainActivity also receives, so both
          // work on one instance.
          return (T) new InterstitialViewModel(singletonCImpl.provideInterstitialAdServiceProvider.get());

          case 8: // com.prinetro.frames.photo.features.language.presentation.viewmodel.LanguageVM 
          // The only branch that uses field injection. See injectLanguageVM for the order this
          // imposes.
          return (T) viewModelCImpl.injectLanguageVM(LanguageVM_Factory.newInstance());

          case 9: // com.prinetro.frames.photo.core.common.ui.components.dialogs.loadingdialog.LoadingDialogVM 
          // The loading dialog manager is the same cached instance that DialogsManager at
          // SingletonCImpl id 17 wraps.
          return (T) new LoadingDialogVM(singletonCImpl.provideLoadingPopupManagerProvider.get());

          case 10: // com.prinetro.frames.photo.app.presentation.viewmodel.NetworkStateViewModel 
          // connectivityManager() asks ConnectivityStateModule again on every call, and the value
          // is not cached in this graph.
          return (T) new NetworkStateViewModel(singletonCImpl.connectivityManager());

          case 11: // com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog.NotificationPermissionDialogVM 
          // Mirrors the gallery-permission branch. Both dialog view models receive the same
          // DialogsManager singleton, which itself wraps the notification, rating and loading
          // dialog managers (SingletonCImpl case 17).
          return (T) new NotificationPermissionDialogVM(singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.provideDialogsManagerProvider.get(), singletonCImpl.provideNotificationPermissionDialogManagerProvider.get(), singletonCImpl.provideNotificationPermissionManagerProvider.get(), singletonCImpl.dispatcherProvider());

          case 12: // com.prinetro.frames.photo.core.common.ui.components.dialogs.ratingdialog.RatingDialogVM 
          // The rating manager passed here is also reachable through DialogsManager. Both
          // references point at the one cached RatingDialogManager.
          return (T) new RatingDialogVM(singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.provideDialogsManagerProvider.get(), singletonCImpl.provideRatePopUpManagerProvider.get());

          case 13: // com.prinetro.frames.photo.app.presentation.viewmodel.RemoteConfigViewModel 
          // Receives the same RemoteConfigService that the Retrofit setup, the ad services and the
          // language view model read.
          return (T) new RemoteConfigViewModel(singletonCImpl.remoteConfigServiceProvider.get());

          case 14: // com.prinetro.frames.photo.features.settings.presentation.viewmodel.SettingsViewModel 
          // The DataStore comes from the cached provider at SingletonCImpl id 43, so every
          // SettingsViewModel under one root works on one DataStore instance.
          return (T) new SettingsViewModel(singletonCImpl.provideDataStoreProvider.get(), singletonCImpl.provideGalleryPermissionDialogManagerProvider.get());

          case 15: // com.prinetro.frames.photo.features.frame.ui.SnackbarViewModel 
          // Shares the cached NetworkService with FramesCategoriesViewModel and the two editor
          // activities.
          return (T) new SnackbarViewModel(singletonCImpl.provideNetworkServiceProvider.get());

          case 16: // com.prinetro.frames.photo.features.editor.presentation.viewmodel.StickersPacksViewModel 
          // The mapper and the use case are new for each view model. Only the stickers repository
          // is shared, through the retained component.
          return (T) new StickersPacksViewModel(viewModelCImpl.getStickersPacksUseCase(), new StickersPackUiMapper());

          // Reached only if an id outside 0 to 16 was passed to the constructor. The bad id is
          // carried in the error.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Second copy of the class-name keys, used by getHiltViewModelMap(). It must list exactly the
     * names in ActivityCImpl.LazyClassKeyProvider, or a view model will be present in one map and
     * absent from the other.
     */
    private static final class LazyClassKeyProvider {
      static String com_prinetro_frames_photo_features_settings_presentation_viewmodel_SettingsViewModel = "com.prinetro.frames.photo.features.settings.presentation.viewmodel.SettingsViewModel";

      static String com_prinetro_frames_photo_app_ui_components_appDrawer_AppDrawerVM = "com.prinetro.frames.photo.app.ui.components.appDrawer.AppDrawerVM";

      static String com_prinetro_frames_photo_core_common_ui_components_dialogs_loadingdialog_LoadingDialogVM = "com.prinetro.frames.photo.core.common.ui.components.dialogs.loadingdialog.LoadingDialogVM";

      static String com_prinetro_frames_photo_features_language_presentation_viewmodel_LanguageVM = "com.prinetro.frames.photo.features.language.presentation.viewmodel.LanguageVM";

      static String com_prinetro_frames_photo_app_presentation_viewmodel_RemoteConfigViewModel = "com.prinetro.frames.photo.app.presentation.viewmodel.RemoteConfigViewModel";

      static String com_prinetro_frames_photo_core_common_ui_components_dialogs_ratingdialog_RatingDialogVM = "com.prinetro.frames.photo.core.common.ui.components.dialogs.ratingdialog.RatingDialogVM";

      static String com_prinetro_frames_photo_features_frame_presentation_viewmodel_FramesViewModel = "com.prinetro.frames.photo.features.frame.presentation.viewmodel.FramesViewModel";

      static String com_prinetro_frames_photo_features_home_presentation_HomeViewModel = "com.prinetro.frames.photo.features.home.presentation.HomeViewModel";

      static String com_prinetro_frames_photo_features_editor_presentation_viewmodel_StickersPacksViewModel = "com.prinetro.frames.photo.features.editor.presentation.viewmodel.StickersPacksViewModel";

      static String com_prinetro_frames_photo_features_frame_ui_SnackbarViewModel = "com.prinetro.frames.photo.features.frame.ui.SnackbarViewModel";

      static String com_prinetro_frames_photo_core_common_ui_components_interstitialBtn_InterstitialViewModel = "com.prinetro.frames.photo.core.common.ui.components.interstitialBtn.InterstitialViewModel";

      static String com_prinetro_frames_photo_features_frame_presentation_viewmodel_FramesCategoriesViewModel = "com.prinetro.frames.photo.features.frame.presentation.viewmodel.FramesCategoriesViewModel";

      static String com_prinetro_frames_photo_core_common_ui_components_dialogs_notificationPermissionDialog_NotificationPermissionDialogVM = "com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog.NotificationPermissionDialogVM";

      static String com_prinetro_frames_photo_app_presentation_viewmodel_NetworkStateViewModel = "com.prinetro.frames.photo.app.presentation.viewmodel.NetworkStateViewModel";

      static String com_prinetro_frames_photo_core_common_ui_components_bannerAd_AdViewVM = "com.prinetro.frames.photo.core.common.ui.components.bannerAd.AdViewVM";

      static String com_prinetro_frames_photo_features_home_presentation_ImagePickerVM = "com.prinetro.frames.photo.features.home.presentation.ImagePickerVM";

      static String com_prinetro_frames_photo_core_common_ui_components_dialogs_galleryPermissionDialog_GalleryPermissionDialogVM = "com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog.GalleryPermissionDialogVM";

      SettingsViewModel com_prinetro_frames_photo_features_settings_presentation_viewmodel_SettingsViewModel2;

      AppDrawerVM com_prinetro_frames_photo_app_ui_components_appDrawer_AppDrawerVM2;

      LoadingDialogVM com_prinetro_frames_photo_core_common_ui_components_dialogs_loadingdialog_LoadingDialogVM2;

      LanguageVM com_prinetro_frames_photo_features_language_presentation_viewmodel_LanguageVM2;

      RemoteConfigViewModel com_prinetro_frames_photo_app_presentation_viewmodel_RemoteConfigViewModel2;

      RatingDialogVM com_prinetro_frames_photo_core_common_ui_components_dialogs_ratingdialog_RatingDialogVM2;

      FramesViewModel com_prinetro_frames_photo_features_frame_presentation_viewmodel_FramesViewModel2;

      HomeViewModel com_prinetro_frames_photo_features_home_presentation_HomeViewModel2;

      StickersPacksViewModel com_prinetro_frames_photo_features_editor_presentation_viewmodel_StickersPacksViewModel2;

      SnackbarViewModel com_prinetro_frames_photo_features_frame_ui_SnackbarViewModel2;

      InterstitialViewModel com_prinetro_frames_photo_core_common_ui_components_interstitialBtn_InterstitialViewModel2;

      FramesCategoriesViewModel com_prinetro_frames_photo_features_frame_presentation_viewmodel_FramesCategoriesViewModel2;

      NotificationPermissionDialogVM com_prinetro_frames_photo_core_common_ui_components_dialogs_notificationPermissionDialog_NotificationPermissionDialogVM2;

      NetworkStateViewModel com_prinetro_frames_photo_app_presentation_viewmodel_NetworkStateViewModel2;

      AdViewVM com_prinetro_frames_photo_core_common_ui_components_bannerAd_AdViewVM2;

      ImagePickerVM com_prinetro_frames_photo_features_home_presentation_ImagePickerVM2;

      GalleryPermissionDialogVM com_prinetro_frames_photo_core_common_ui_components_dialogs_galleryPermissionDialog_GalleryPermissionDialogVM2;
    }
  }

  /**
   * Component spanning one retained activity lifetime. It owns the ActivityRetainedLifecycle and
   * the four repositories, each cached once per instance of this component. It hands out activity
   * builders that point back to it. Repositories therefore outlive any single activity or view
   * model built beneath it but are not shared with another retained component.
   */
  private static final class ActivityRetainedCImpl extends TemplateApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Each repository has two fields. The raw implementation provider builds a new object on every
     * get(); the bind... provider wraps it and caches the first result. Only the bind... fields
     * are read outside initialize(), and reading a raw field directly would bypass that cache.
     */
    private Provider<FramesCategoriesRepositoryImpl> framesCategoriesRepositoryImplProvider;

    private Provider<FramesCategoriesRepository> bindFramesCategoriesRepositoryImplProvider;

    private Provider<PopularFramesRepositoryImpl> popularFramesRepositoryImplProvider;

    private Provider<PopularFramesRepository> bindPopularFramesRepositoryImplProvider;

    private Provider<SliderImagesRepositoryImpl> sliderImagesRepositoryImplProvider;

    private Provider<SliderImagesRepository> bindSliderImagesRepositoryImplProvider;

    private Provider<StickersPacksRepositoryImpl> stickersPacksRepositoryImplProvider;

    private Provider<StickersPacksRepository> bindStickersPacksRepositoryImplProvider;

    /**
     * Only sets up providers. The first repository is built when a view model's use case asks for
     * it.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Cached, so getActivityRetainedLifecycle() returns the same object on every call for the
      // life of this component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
      this.framesCategoriesRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 1);
      // The raw cast turns Provider<FramesCategoriesRepositoryImpl> into the interface-typed
      // provider. DoubleCheck then caches the first implementation it builds, which makes the
      // interface binding one per retained component. The next three pairs follow the same
      // pattern.
      this.bindFramesCategoriesRepositoryImplProvider = DoubleCheck.provider((Provider) framesCategoriesRepositoryImplProvider);
      this.popularFramesRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 2);
      this.bindPopularFramesRepositoryImplProvider = DoubleCheck.provider((Provider) popularFramesRepositoryImplProvider);
      this.sliderImagesRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 3);
      this.bindSliderImagesRepositoryImplProvider = DoubleCheck.provider((Provider) sliderImagesRepositoryImplProvider);
      this.stickersPacksRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 4);
      this.bindStickersPacksRepositoryImplProvider = DoubleCheck.provider((Provider) stickersPacksRepositoryImplProvider);
    }

    /**
     * Each call gives a new activity builder tied to this retained component. Every activity
     * component made from it shares this component's repositories and lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Serves the retained-level bindings by ids 0 to 4. Every branch builds a new object; caching
     * comes only from the DoubleCheck wrappers in initialize().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Obtained from the lifecycle module's static factory. The DoubleCheck wrapper means it
          // is requested at most once per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1: // com.prinetro.frames.photo.core.network.api.FramesCategoriesRepositoryImpl 
          // Builds both API mappers fresh and takes the categories API from the singleton cache.
          // All retained components go through one API instance while holding separate
          // repositories.
          return (T) new FramesCategoriesRepositoryImpl(singletonCImpl.provideFramesCategoriesApiProvider.get(), new ApiFramesCategoriesMapper(), new ApiFramesMapper(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.prinetro.frames.photo.core.network.api.PopularFramesRepositoryImpl 
          // Uses the PopularFramesApi held in provideFramesApiProvider. The field name differs
          // from the type, but it is the only PopularFramesApi binding in the graph.
          return (T) new PopularFramesRepositoryImpl(singletonCImpl.provideFramesApiProvider.get(), new ApiFramesMapper(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.prinetro.frames.photo.core.network.api.SliderImagesRepositoryImpl 
          // Gets the cached ImagesApi and the application context; no mapper is involved.
          return (T) new SliderImagesRepositoryImpl(singletonCImpl.provideImagesApiProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.prinetro.frames.photo.core.network.api.StickersPacksRepositoryImpl 
          // Unlike the other three repositories, this one receives no context.
          return (T) new StickersPacksRepositoryImpl(singletonCImpl.provideStickersPacksApiProvider.get(), new ApiStickersPackMapper());

          // Reached only for an id outside 0 to 4.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component. It keeps only the root, so a service can reach singleton bindings but
   * none of the retained-level repositories.
   */
  private static final class ServiceCImpl extends TemplateApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component and owner of every application-wide binding. Modules are stored as final
   * fields, and providers are assigned once by initialize() from the constructor. Each provider is
   * wrapped in DoubleCheck, so the object behind it is built at most once per root. The private
   * helper methods cover the unscoped bindings and build a new object on every call; those are the
   * places to check when an instance is expected to be shared.
   */
  private static final class SingletonCImpl extends TemplateApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final AdsModule adsModule;

    /**
     * Self-reference passed to SwitchingProvider and to the child builders; it is the same object
     * as this.
     */
    private final SingletonCImpl singletonCImpl = this;

    private final NotificationModule notificationModule;

    private final DialogsModule dialogsModule;

    private final PermissionModule permissionModule;

    private Provider<YandexMetricHelper> yandexMetricHelperProvider;

    private Provider<YandexService> yandexServiceProvider;

    private Provider<ImageLoader> imageLoaderProvider;

    private final ImageLoaderModule imageLoaderModule;

    private final NetworkModule networkModule;

    private final HelpersModule helpersModule;

    private final ShareModule shareModule;

    private final SaveToGalleryModule saveToGalleryModule;

    private final BottomSheetModule bottomSheetModule;

    private final UiControllersModule uiControllersModule;

    /**
     * Holds the frame package's UiManagersModule, used by ids 32, 34, 35 and 36. uiManagersModule2
     * below holds the editor package's module, used only by id 33. These names are the reverse of
     * Builder's fields.
     */
    private final UiManagersModule uiManagersModule;

    private final com.prinetro.frames.photo.features.editor.common.managers.di.UiManagersModule uiManagersModule2;

    private final ImagePickerModule imagePickerModule;

    private final ScheduleExecutorModule scheduleExecutorModule;

    private final GalleryPermissionModule galleryPermissionModule;

    private Provider<FirebasePerformanceMetrics> firebasePerformanceMetricsProvider;

    private Provider<BenchmarkPerformanceMetrics> benchmarkPerformanceMetricsProvider;

    private Provider<ConsoleLogPerformanceMetrics> consoleLogPerformanceMetricsProvider;

    private Provider<PerformanceService> performanceServiceProvider;

    private Provider<MyTracker> provideMyTrackerSdkProvider;

    private Provider<LoadFirebaseRemoteConfigHelper> loadFirebaseRemoteConfigHelperProvider;

    private Provider<LoadDevConfiguratorConfigHelper> loadDevConfiguratorConfigHelperProvider;

    private Provider<DispatcherProviderImpl> dispatcherProviderImplProvider;

    private Provider<AnalyticsService> provideAnalyticsServiceProvider;

    private Provider<GoogleCmp> provideGoogleCmpProvider;

    private Provider<RemoteConfigService> remoteConfigServiceProvider;

    private Provider<LoadInterstitialHelper> provideLoadInterstitialAdHelperProvider;

    private Provider<ShowInterstitialHelper> provideShowInterstitialAdHelperProvider;

    private Provider<InterstitialAdService> provideInterstitialAdServiceProvider;

    private Provider<NotificationPermissionDialogManager> provideNotificationPermissionDialogManagerProvider;

    private Provider<NotificationPermissionManager> provideNotificationPermissionManagerProvider;

    private Provider<RatingDialogManager> provideRatePopUpManagerProvider;

    private Provider<LoadingDialogManager> provideLoadingPopupManagerProvider;

    private Provider<DialogsManager> provideDialogsManagerProvider;

    private Provider<ImageLoaderService> provideImageLoaderServiceProvider;

    private Provider<NetworkService> provideNetworkServiceProvider;

    private Provider<NetworkReceiverService> provideNetworkReceiverServiceProvider;

    private Provider<BottomSheetUIHelper> provideBottomSheetUIHelperProvider;

    private Provider<ShareService> provideShareServiceProvider;

    private Provider<GetShareElementsHelper> provideGetShareElementsHelperProvider;

    private Provider<SaveToGalleryService> provideSaveToGalleryUseCaseProvider;

    private Provider<SavePngHelper> provideSavePngHelperProvider;

    private Provider<LoadImageManager> provideLoadImageUseCaseProvider;

    private Provider<FrameEditorUIController> provideFrameEditorUiControllerProvider;

    private Provider<PrepareFrameEditorPreviewUiManager> providePrepareFrameEditorPreviewUseCaseProvider;

    private Provider<TransformStickerUiManager> provideTransformUseCaseProvider;

    private Provider<ReplaceAddSlotWithImageUiManager> provideReplaceAddSlotWithImageUseCaseProvider;

    private Provider<OpenGalleryUiManager> provideOpenGalleryUseCaseProvider;

    private Provider<BannerAdService> provideBannerAdServiceProvider;

    private Provider<FramesCategoriesApi> provideFramesCategoriesApiProvider;

    private Provider<PopularFramesApi> provideFramesApiProvider;

    private Provider<GalleryPermissionDialogManager> provideGalleryPermissionDialogManagerProvider;

    private Provider<ShareHelper> provideShareHelperProvider;

    private Provider<GalleryPermissionManager> provideGalleryPermissionManagerProvider;

    private Provider<ImagesApi> provideImagesApiProvider;

    private Provider<DataStore<Preferences>> provideDataStoreProvider;

    private Provider<StickersPacksApi> provideStickersPacksApiProvider;

    /**
     * Stores the modules, then calls initialize() to create the providers. No bound object exists
     * until some get() is made.
     */
    private SingletonCImpl(AdsModule adsModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        BottomSheetModule bottomSheetModuleParam, DialogsModule dialogsModuleParam,
        GalleryPermissionModule galleryPermissionModuleParam, HelpersModule helpersModuleParam,
        ImageLoaderModule imageLoaderModuleParam, ImagePickerModule imagePickerModuleParam,
        NetworkModule networkModuleParam, NotificationModule notificationModuleParam,
        PermissionModule permissionModuleParam, SaveToGalleryModule saveToGalleryModuleParam,
        ScheduleExecutorModule scheduleExecutorModuleParam, ShareModule shareModuleParam,
        UiControllersModule uiControllersModuleParam,
        com.prinetro.frames.photo.features.editor.common.managers.di.UiManagersModule uiManagersModuleParam,
        UiManagersModule uiManagersModuleParam2) {
      this.applicationContextModule = applicationContextModuleParam;
      this.adsModule = adsModuleParam;
      this.notificationModule = notificationModuleParam;
      this.dialogsModule = dialogsModuleParam;
      this.permissionModule = permissionModuleParam;
      this.imageLoaderModule = imageLoaderModuleParam;
      this.networkModule = networkModuleParam;
      this.helpersModule = helpersModuleParam;
      this.shareModule = shareModuleParam;
      this.saveToGalleryModule = saveToGalleryModuleParam;
      this.bottomSheetModule = bottomSheetModuleParam;
      this.uiControllersModule = uiControllersModuleParam;
      // Here the two modules swap names: the constructor's last argument, the frame-package
      // module, goes to uiManagersModule, and the editor-package one goes to uiManagersModule2.
      // The declared types make any mix-up a compile error.
      this.uiManagersModule = uiManagersModuleParam2;
      this.uiManagersModule2 = uiManagersModuleParam;
      this.imagePickerModule = imagePickerModuleParam;
      this.scheduleExecutorModule = scheduleExecutorModuleParam;
      this.galleryPermissionModule = galleryPermissionModuleParam;

      initialize(adsModuleParam, applicationContextModuleParam, bottomSheetModuleParam, dialogsModuleParam, galleryPermissionModuleParam, helpersModuleParam, imageLoaderModuleParam, imagePickerModuleParam, networkModuleParam, notificationModuleParam, permissionModuleParam, saveToGalleryModuleParam, scheduleExecutorModuleParam, shareModuleParam, uiControllersModuleParam, uiManagersModuleParam, uiManagersModuleParam2);

    }

    /**
     * Unscoped: each call runs the module method again, passing it the one cached
     * DispatcherProviderImpl from id 14.
     */
    private DispatcherProvider dispatcherProvider() {
      return ApiModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(dispatcherProviderImplProvider.get());
    }

    /**
     * Asked of PermissionModule on every call. It is called three times per imagePickerService()
     * and once each when the notification and gallery permission managers are first built. Those
     * two managers are cached, so they keep the value they were built with.
     */
    private PermissionManager permissionManager() {
      return PermissionModule_ProvidePermissionManagerFactory.providePermissionManager(permissionModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Built per call from the application context and dispatcherProvider(). MainActivity's
     * injection is its only caller here.
     */
    private FlexibleUpdateService flexibleUpdateService() {
      return FlexibleUpdateModule_ProvideFlexibleUpdateServiceFactory.provideFlexibleUpdateService(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), dispatcherProvider());
    }

    /**
     * Feeds NetworkService (id 23, built once) and NetworkStateViewModel (built once per view
     * model). Each call asks the module again.
     */
    private ConnectivityManager connectivityManager() {
      return ConnectivityStateModule_ProvideConnectivityManagerFactory.provideConnectivityManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Same shape as ActivityCImpl.ratePopupController(). Here it feeds
     * fullScreenShareBottomSheetController().
     */
    private RatePopupController ratePopupController() {
      return new RatePopupController(provideRatePopUpManagerProvider.get());
    }

    /**
     * Rebuilt on every injection. It receives the singleton RatingDialogManager twice over:
     * directly, and again inside the new RatePopupController.
     */
    private FullScreenShareBottomSheetController fullScreenShareBottomSheetController() {
      return BottomSheetModule_ProvideFullScreenShareBottomSheetControllerFactory.provideFullScreenShareBottomSheetController(bottomSheetModule, provideRatePopUpManagerProvider.get(), ratePopupController());
    }

    /**
     * Each call makes a new manager around its own permissionManager() request. cameraManager()
     * below does the same for the camera side.
     */
    private GalleryManager galleryManager() {
      return ImagePickerModule_ProvideGalleryManagerFactory.provideGalleryManager(imagePickerModule, permissionManager());
    }

    private CameraManager cameraManager() {
      return ImagePickerModule_ProvideCameraManagerFactory.provideCameraManager(imagePickerModule, permissionManager());
    }

    /**
     * Three separate permissionManager() calls feed the gallery manager, the camera manager and
     * the service itself. The callers are ImagePickerVM (id 6) and OpenGalleryUiManager (id 36),
     * and each gets a separate chain.
     */
    private ImagePickerService imagePickerService() {
      return ImagePickerModule_ProvideImagePickerServiceFactory.provideImagePickerService(imagePickerModule, galleryManager(), cameraManager(), permissionManager());
    }

    /**
     * The network helpers form a chain that is rebuilt on every call: requestInterceptor() and
     * httpLoggingInterceptor() feed okHttpClient(), which feeds retrofitBuilder().
     */
    private RequestInterceptor requestInterceptor() {
      return ApiModule_ProvideRequestInterceptorFactory.provideRequestInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private HttpLoggingInterceptor httpLoggingInterceptor() {
      // A new LoggingInterceptor is handed to the module on each call to produce the OkHttp
      // logging interceptor.
      return ApiModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(new LoggingInterceptor());
    }

    private OkHttpClient okHttpClient() {
      return ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(requestInterceptor(), httpLoggingInterceptor());
    }

    /**
     * Called once per API binding (ids 38, 39, 42 and 44). Those bindings are cached, so each API
     * requests its own OkHttpClient and Retrofit.Builder exactly once. It also forces the
     * RemoteConfigService singleton into existence the first time any API is requested.
     */
    private Retrofit.Builder retrofitBuilder() {
      return ApiModule_ProvideRetrofitFactory.provideRetrofit(okHttpClient(), ApiModule_ProvideMoshiFactory.provideMoshi(), remoteConfigServiceProvider.get());
    }

    /**
     * Only assigns providers. Each provider is assigned after the ones its branch depends on, for
     * example id 2 before id 1 and ids 4 to 6 before id 3. SwitchingProvider reads these sibling
     * fields only inside get(), so the order would matter only if a get() ran during this method.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AdsModule adsModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final BottomSheetModule bottomSheetModuleParam, final DialogsModule dialogsModuleParam,
        final GalleryPermissionModule galleryPermissionModuleParam,
        final HelpersModule helpersModuleParam, final ImageLoaderModule imageLoaderModuleParam,
        final ImagePickerModule imagePickerModuleParam, final NetworkModule networkModuleParam,
        final NotificationModule notificationModuleParam,
        final PermissionModule permissionModuleParam,
        final SaveToGalleryModule saveToGalleryModuleParam,
        final ScheduleExecutorModule scheduleExecutorModuleParam,
        final ShareModule shareModuleParam, final UiControllersModule uiControllersModuleParam,
        final com.prinetro.frames.photo.features.editor.common.managers.di.UiManagersModule uiManagersModuleParam,
        final UiManagersModule uiManagersModuleParam2) {
      // Id 0 builds the image loader. It is reached only through the provider handed to the
      // application in injectTemplateApplication2.
      this.imageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoader>(singletonCImpl, 0));
      this.yandexMetricHelperProvider = DoubleCheck.provider(new SwitchingProvider<YandexMetricHelper>(singletonCImpl, 2));
      this.yandexServiceProvider = DoubleCheck.provider(new SwitchingProvider<YandexService>(singletonCImpl, 1));
      this.firebasePerformanceMetricsProvider = DoubleCheck.provider(new SwitchingProvider<FirebasePerformanceMetrics>(singletonCImpl, 4));
      this.benchmarkPerformanceMetricsProvider = DoubleCheck.provider(new SwitchingProvider<BenchmarkPerformanceMetrics>(singletonCImpl, 5));
      this.consoleLogPerformanceMetricsProvider = DoubleCheck.provider(new SwitchingProvider<ConsoleLogPerformanceMetrics>(singletonCImpl, 6));
      // The performance service (id 3) is built from the three cached metric helpers assigned just
      // above. The same instance goes to the application, to MainActivity and to the binding at id
      // 12.
      this.performanceServiceProvider = DoubleCheck.provider(new SwitchingProvider<PerformanceService>(singletonCImpl, 3));
      this.provideMyTrackerSdkProvider = DoubleCheck.provider(new SwitchingProvider<MyTracker>(singletonCImpl, 7));
      this.loadFirebaseRemoteConfigHelperProvider = DoubleCheck.provider(new SwitchingProvider<LoadFirebaseRemoteConfigHelper>(singletonCImpl, 10));
      this.loadDevConfiguratorConfigHelperProvider = DoubleCheck.provider(new SwitchingProvider<LoadDevConfiguratorConfigHelper>(singletonCImpl, 11));
      this.dispatcherProviderImplProvider = DoubleCheck.provider(new SwitchingProvider<DispatcherProviderImpl>(singletonCImpl, 14));
      this.provideAnalyticsServiceProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsService>(singletonCImpl, 13));
      this.provideGoogleCmpProvider = DoubleCheck.provider(new SwitchingProvider<GoogleCmp>(singletonCImpl, 12));
      // The first get() here runs case 9. That pulls ids 10 and 11, then id 12, whose branch pulls
      // id 13 (which needs id 14) and id 3 (which needs ids 4, 5 and 6). It finally asks
      // NotificationModule directly. Everything in that chain except the notification service is
      // then cached.
      this.remoteConfigServiceProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigService>(singletonCImpl, 9));
      this.provideLoadInterstitialAdHelperProvider = DoubleCheck.provider(new SwitchingProvider<LoadInterstitialHelper>(singletonCImpl, 15));
      this.provideShowInterstitialAdHelperProvider = DoubleCheck.provider(new SwitchingProvider<ShowInterstitialHelper>(singletonCImpl, 16));
      // Case 8 needs ids 9, 13, 15 and 16, and id 15 also reads id 9. DoubleCheck makes both
      // receive the same RemoteConfigService.
      this.provideInterstitialAdServiceProvider = DoubleCheck.provider(new SwitchingProvider<InterstitialAdService>(singletonCImpl, 8));
      this.provideNotificationPermissionManagerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationPermissionManager>(singletonCImpl, 19));
      this.provideNotificationPermissionDialogManagerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationPermissionDialogManager>(singletonCImpl, 18));
      // This RatingDialogManager is the one instance behind RatingDialogVM, AppDrawerVM,
      // DialogsManager, both RatePopupController helpers and the share bottom-sheet controller.
      this.provideRatePopUpManagerProvider = DoubleCheck.provider(new SwitchingProvider<RatingDialogManager>(singletonCImpl, 20));
      this.provideLoadingPopupManagerProvider = DoubleCheck.provider(new SwitchingProvider<LoadingDialogManager>(singletonCImpl, 21));
      // DialogsManager (id 17) aggregates ids 18, 20 and 21. The same cached managers are also
      // handed out on their own, so a change made through either path lands on the same objects.
      this.provideDialogsManagerProvider = DoubleCheck.provider(new SwitchingProvider<DialogsManager>(singletonCImpl, 17));
      this.provideImageLoaderServiceProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoaderService>(singletonCImpl, 22));
      this.provideNetworkServiceProvider = DoubleCheck.provider(new SwitchingProvider<NetworkService>(singletonCImpl, 23));
      this.provideNetworkReceiverServiceProvider = DoubleCheck.provider(new SwitchingProvider<NetworkReceiverService>(singletonCImpl, 24));
      this.provideBottomSheetUIHelperProvider = DoubleCheck.provider(new SwitchingProvider<BottomSheetUIHelper>(singletonCImpl, 25));
      this.provideShareHelperProvider = DoubleCheck.provider(new SwitchingProvider<ShareHelper>(singletonCImpl, 27));
      this.provideGetShareElementsHelperProvider = DoubleCheck.provider(new SwitchingProvider<GetShareElementsHelper>(singletonCImpl, 28));
      // ShareService (id 26) combines ShareHelper (27) and GetShareElementsHelper (28), both
      // cached and assigned just above it.
      this.provideShareServiceProvider = DoubleCheck.provider(new SwitchingProvider<ShareService>(singletonCImpl, 26));
      this.provideSavePngHelperProvider = DoubleCheck.provider(new SwitchingProvider<SavePngHelper>(singletonCImpl, 30));
      // SaveToGalleryService (id 29) wraps the cached SavePngHelper (id 30) assigned on the line
      // before.
      this.provideSaveToGalleryUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SaveToGalleryService>(singletonCImpl, 29));
      this.provideLoadImageUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<LoadImageManager>(singletonCImpl, 33));
      this.providePrepareFrameEditorPreviewUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<PrepareFrameEditorPreviewUiManager>(singletonCImpl, 32));
      this.provideTransformUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<TransformStickerUiManager>(singletonCImpl, 34));
      this.provideReplaceAddSlotWithImageUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ReplaceAddSlotWithImageUiManager>(singletonCImpl, 35));
      this.provideOpenGalleryUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<OpenGalleryUiManager>(singletonCImpl, 36));
      // FrameEditorUIController (id 31) is built from ids 32 to 36 plus analytics.
      // LoadImageManager (33) is also a dependency of 32 and 36, and caching makes all three hold
      // one instance.
      this.provideFrameEditorUiControllerProvider = DoubleCheck.provider(new SwitchingProvider<FrameEditorUIController>(singletonCImpl, 31));
      this.provideBannerAdServiceProvider = DoubleCheck.provider(new SwitchingProvider<BannerAdService>(singletonCImpl, 37));
      this.provideFramesCategoriesApiProvider = DoubleCheck.provider(new SwitchingProvider<FramesCategoriesApi>(singletonCImpl, 38));
      this.provideFramesApiProvider = DoubleCheck.provider(new SwitchingProvider<PopularFramesApi>(singletonCImpl, 39));
      // The gallery permission manager (41) is assigned before the dialog manager (40) that wraps
      // it. SettingsViewModel and GalleryPermissionDialogVM both receive that one dialog manager.
      this.provideGalleryPermissionManagerProvider = DoubleCheck.provider(new SwitchingProvider<GalleryPermissionManager>(singletonCImpl, 41));
      this.provideGalleryPermissionDialogManagerProvider = DoubleCheck.provider(new SwitchingProvider<GalleryPermissionDialogManager>(singletonCImpl, 40));
      this.provideImagesApiProvider = DoubleCheck.provider(new SwitchingProvider<ImagesApi>(singletonCImpl, 42));
      // One DataStore per root component; SettingsViewModel is its only reader here.
      this.provideDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 43));
      this.provideStickersPacksApiProvider = DoubleCheck.provider(new SwitchingProvider<StickersPacksApi>(singletonCImpl, 44));
    }

    /**
     * Forwards to injectTemplateApplication2 and discards its return value.
     */
    @Override
    public void injectTemplateApplication(TemplateApplication templateApplication) {
      injectTemplateApplication2(templateApplication);
    }

    /**
     * Returns an empty immutable set: nothing in this graph contributes to this set.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder. Every retained component built from one gets its own
     * repositories but shares all singletons here.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Services get their builder here directly, without passing through the retained or activity
     * levels.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Runs field injection in a fixed order. The second, third and fourth values are built at this
     * point, pulling in their dependencies (ids 2, 4, 5 and 6). The image loader is passed as its
     * provider instead.
     */
    private TemplateApplication injectTemplateApplication2(TemplateApplication templateApplication) {
      // The provider itself is injected, not its value. The coil ImageLoader is built only when
      // the application first calls get(), and DoubleCheck returns that same loader on later
      // calls.
      TemplateApplication_MembersInjector.injectImageLoader(templateApplication, imageLoaderProvider);
      TemplateApplication_MembersInjector.injectYandexService(templateApplication, yandexServiceProvider.get());
      TemplateApplication_MembersInjector.injectPerformanceService(templateApplication, performanceServiceProvider.get());
      TemplateApplication_MembersInjector.injectMyTracker(templateApplication, provideMyTrackerSdkProvider.get());
      return templateApplication;
    }

    /**
     * Serves all 45 singleton bindings, ids 0 to 44, from one switch. Each branch builds a new
     * object; the single-instance guarantee comes only from the DoubleCheck wrapping in
     * initialize(), so a SwitchingProvider used without it would not share instances.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each branch reads its dependencies through singletonCImpl's fields, so those providers
        // must already be assigned when get() first runs. The constructor finishes initialize()
        // before any caller can reach a provider.
        switch (id) {
          case 0: // coil.ImageLoader 
          // Builds the coil ImageLoader from the application context.
          return (T) ImageLoadingModule_ImageLoaderFactory.imageLoader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.prinetro.frames.photo.core.common.services.yandex.YandexService 
          // Pulls id 2 first. Both end up cached, so a later get() of id 2 returns the helper this
          // service already holds.
          return (T) new YandexService(singletonCImpl.yandexMetricHelperProvider.get());

          case 2: // com.prinetro.frames.photo.core.common.services.yandex.helpers.YandexMetricHelper 
          return (T) new YandexMetricHelper();

          case 3: // com.prinetro.frames.photo.core.common.services.performance.PerformanceService 
          // Takes the three cached metric helpers, so every holder of this service sees the same
          // three helper objects.
          return (T) new PerformanceService(singletonCImpl.firebasePerformanceMetricsProvider.get(), singletonCImpl.benchmarkPerformanceMetricsProvider.get(), singletonCImpl.consoleLogPerformanceMetricsProvider.get());

          case 4: // com.prinetro.frames.photo.core.common.services.performance.helper.FirebasePerformanceMetrics 
          return (T) new FirebasePerformanceMetrics();

          case 5: // com.prinetro.frames.photo.core.common.services.performance.helper.BenchmarkPerformanceMetrics 
          return (T) new BenchmarkPerformanceMetrics();

          case 6: // com.prinetro.frames.photo.core.common.services.performance.helper.ConsoleLogPerformanceMetrics 
          return (T) new ConsoleLogPerformanceMetrics();

          case 7: // com.prinetro.frames.photo.core.common.services.ads.myTracker.MyTracker 
          // Built from AdsModule alone, with no other graph dependency.
          return (T) AdsModule_ProvideMyTrackerSdkFactory.provideMyTrackerSdk(singletonCImpl.adsModule);

          case 8: // com.prinetro.frames.photo.core.common.services.ads.interstitial.InterstitialAdService 
          return (T) AdsModule_ProvideInterstitialAdServiceFactory.provideInterstitialAdService(singletonCImpl.adsModule, singletonCImpl.remoteConfigServiceProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.provideLoadInterstitialAdHelperProvider.get(), singletonCImpl.provideShowInterstitialAdHelperProvider.get());

          case 9: // com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService 
          // The notification service is asked of NotificationModule here and nowhere else in this
          // graph, so it has no cached binding of its own.
          return (T) new RemoteConfigService(singletonCImpl.loadFirebaseRemoteConfigHelperProvider.get(), singletonCImpl.loadDevConfiguratorConfigHelperProvider.get(), singletonCImpl.provideGoogleCmpProvider.get(), NotificationModule_ProvideNotificationServiceFactory.provideNotificationService(singletonCImpl.notificationModule));

          case 10: // com.prinetro.frames.photo.core.common.services.configs.helpers.LoadFirebaseRemoteConfigHelper 
          return (T) new LoadFirebaseRemoteConfigHelper();

          case 11: // com.prinetro.frames.photo.core.common.services.configs.helpers.LoadDevConfiguratorConfigHelper 
          return (T) new LoadDevConfiguratorConfigHelper();

          case 12: // com.prinetro.frames.photo.core.common.services.ads.cmp.GoogleCmp 
          // Needs analytics (13) and performance (3). Both are cached, so this binding shares them
          // with the rest of the graph.
          return (T) AdsModule_ProvideGoogleCmpFactory.provideGoogleCmp(singletonCImpl.adsModule, singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.performanceServiceProvider.get());

          case 13: // com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService 
          // Analytics depends on dispatcherProvider(), which in turn reads id 14. The resulting
          // instance is shared by all five activities and by eight of the seventeen view models.
          return (T) ApiModule_ProvideAnalyticsServiceFactory.provideAnalyticsService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.dispatcherProvider());

          case 14: // com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProviderImpl 
          return (T) new DispatcherProviderImpl();

          case 15: // com.prinetro.frames.photo.core.common.services.ads.interstitial.helpers.LoadInterstitialHelper 
          // Reads the RemoteConfigService at id 9 as well as the application context.
          return (T) AdsModule_ProvideLoadInterstitialAdHelperFactory.provideLoadInterstitialAdHelper(singletonCImpl.adsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.remoteConfigServiceProvider.get());

          case 16: // com.prinetro.frames.photo.core.common.services.ads.interstitial.helpers.ShowInterstitialHelper 
          return (T) AdsModule_ProvideShowInterstitialAdHelperFactory.provideShowInterstitialAdHelper(singletonCImpl.adsModule);

          case 17: // com.prinetro.frames.photo.core.common.managers.dialog.DialogsManager 
          // The three managers passed in are the same cached objects that are injected on their
          // own elsewhere.
          return (T) DialogsModule_ProvideDialogsManagerFactory.provideDialogsManager(singletonCImpl.dialogsModule, singletonCImpl.provideNotificationPermissionDialogManagerProvider.get(), singletonCImpl.provideRatePopUpManagerProvider.get(), singletonCImpl.provideLoadingPopupManagerProvider.get());

          case 18: // com.prinetro.frames.photo.core.common.managers.dialog.notificationpermission.NotificationPermissionDialogManager 
          // Needs id 19, which needs a fresh permissionManager(). Once cached, this dialog manager
          // and the view model at id 11 hold the same NotificationPermissionManager.
          return (T) DialogsModule_ProvideNotificationPermissionDialogManagerFactory.provideNotificationPermissionDialogManager(singletonCImpl.dialogsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.provideNotificationPermissionManagerProvider.get());

          case 19: // com.prinetro.frames.photo.core.common.managers.permission.notification.NotificationPermissionManager 
          return (T) PermissionModule_ProvideNotificationPermissionManagerFactory.provideNotificationPermissionManager(singletonCImpl.permissionModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.permissionManager());

          case 20: // com.prinetro.frames.photo.core.common.managers.dialog.rating.RatingDialogManager 
          return (T) DialogsModule_ProvideRatePopUpManagerFactory.provideRatePopUpManager(singletonCImpl.dialogsModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAnalyticsServiceProvider.get());

          case 21: // com.prinetro.frames.photo.core.common.managers.dialog.loading.LoadingDialogManager 
          return (T) DialogsModule_ProvideLoadingPopupManagerFactory.provideLoadingPopupManager(singletonCImpl.dialogsModule);

          case 22: // com.prinetro.frames.photo.features.editor.common.services.imageloader.ImageLoaderService 
          return (T) ImageLoaderModule_ProvideImageLoaderServiceFactory.provideImageLoaderService(singletonCImpl.imageLoaderModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23: // com.prinetro.frames.photo.features.editor.common.services.network.NetworkService 
          // The ConnectivityManager is requested once, when this cached service is first built.
          return (T) NetworkModule_ProvideNetworkServiceFactory.provideNetworkService(singletonCImpl.networkModule, singletonCImpl.connectivityManager());

          case 24: // com.prinetro.frames.photo.features.editor.common.services.network.NetworkReceiverService 
          // Wraps the cached NetworkService. The receiver and the activities that take both of
          // them work with one network service.
          return (T) NetworkModule_ProvideNetworkReceiverServiceFactory.provideNetworkReceiverService(singletonCImpl.networkModule, singletonCImpl.provideNetworkServiceProvider.get());

          case 25: // com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper 
          return (T) HelpersModule_ProvideBottomSheetUIHelperFactory.provideBottomSheetUIHelper(singletonCImpl.helpersModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 26: // com.prinetro.frames.photo.features.editor.common.services.share.ShareService 
          return (T) ShareModule_ProvideShareServiceFactory.provideShareService(singletonCImpl.shareModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideShareHelperProvider.get(), singletonCImpl.provideGetShareElementsHelperProvider.get());

          case 27: // com.prinetro.frames.photo.features.editor.common.services.share.helpers.ShareHelper 
          return (T) ShareModule_ProvideShareHelperFactory.provideShareHelper(singletonCImpl.shareModule);

          case 28: // com.prinetro.frames.photo.features.editor.common.services.share.helpers.GetShareElementsHelper 
          return (T) ShareModule_ProvideGetShareElementsHelperFactory.provideGetShareElementsHelper(singletonCImpl.shareModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 29: // com.prinetro.frames.photo.features.editor.common.services.savetogallery.SaveToGalleryService 
          // Pulls id 30 first; both stay cached.
          return (T) SaveToGalleryModule_ProvideSaveToGalleryUseCaseFactory.provideSaveToGalleryUseCase(singletonCImpl.saveToGalleryModule, singletonCImpl.provideSavePngHelperProvider.get());

          case 30: // com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers.savepng.SavePngHelper 
          return (T) SaveToGalleryModule_ProvideSavePngHelperFactory.provideSavePngHelper(singletonCImpl.saveToGalleryModule);

          case 31: // com.prinetro.frames.photo.features.frame.common.controllers.FrameEditorUIController 
          return (T) UiControllersModule_ProvideFrameEditorUiControllerFactory.provideFrameEditorUiController(singletonCImpl.uiControllersModule, singletonCImpl.providePrepareFrameEditorPreviewUseCaseProvider.get(), singletonCImpl.provideTransformUseCaseProvider.get(), singletonCImpl.provideLoadImageUseCaseProvider.get(), singletonCImpl.provideReplaceAddSlotWithImageUseCaseProvider.get(), singletonCImpl.provideOpenGalleryUseCaseProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get());

          case 32: // com.prinetro.frames.photo.features.frame.common.managers.PrepareFrameEditorPreviewUiManager 
          // Uses the frame package's module (uiManagersModule) plus the cached LoadImageManager
          // from id 33.
          return (T) UiManagersModule_ProvidePrepareFrameEditorPreviewUseCaseFactory.providePrepareFrameEditorPreviewUseCase(singletonCImpl.uiManagersModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLoadImageUseCaseProvider.get());

          case 33: // com.prinetro.frames.photo.features.editor.common.managers.LoadImageManager 
          // The only branch that uses uiManagersModule2, the editor package's module.
          return (T) UiManagersModule_ProvideLoadImageUseCaseFactory.provideLoadImageUseCase(singletonCImpl.uiManagersModule2, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 34: // com.prinetro.frames.photo.features.frame.common.managers.TransformStickerUiManager 
          // Like ids 35 and 36, this uses the frame package's module, and apart from the module it
          // takes no graph dependency.
          return (T) UiManagersModule_ProvideTransformUseCaseFactory.provideTransformUseCase(singletonCImpl.uiManagersModule);

          case 35: // com.prinetro.frames.photo.features.frame.common.managers.ReplaceAddSlotWithImageUiManager 
          return (T) UiManagersModule_ProvideReplaceAddSlotWithImageUseCaseFactory.provideReplaceAddSlotWithImageUseCase(singletonCImpl.uiManagersModule);

          case 36: // com.prinetro.frames.photo.features.frame.common.managers.OpenGalleryUiManager 
          // Mixes scopes. The gallery manager is cached, but the imagePickerService() it receives
          // is built just for it, separate from any ImagePickerVM's picker.
          return (T) UiManagersModule_ProvideOpenGalleryUseCaseFactory.provideOpenGalleryUseCase(singletonCImpl.uiManagersModule, singletonCImpl.imagePickerService(), singletonCImpl.provideLoadImageUseCaseProvider.get());

          case 37: // com.prinetro.frames.photo.core.common.services.ads.banner.BannerAdService 
          // Needs only AdsModule and the cached RemoteConfigService.
          return (T) AdsModule_ProvideBannerAdServiceFactory.provideBannerAdService(singletonCImpl.adsModule, singletonCImpl.remoteConfigServiceProvider.get());

          case 38: // com.prinetro.frames.photo.core.network.api.queries.FramesCategoriesApi 
          // Each API branch calls retrofitBuilder(), so this API and ids 39, 42 and 44 are each
          // built on their own requests for a Retrofit.Builder and an OkHttpClient.
          return (T) ApiModule_ProvideFramesCategoriesApiFactory.provideFramesCategoriesApi(singletonCImpl.retrofitBuilder());

          case 39: // com.prinetro.frames.photo.core.network.api.queries.PopularFramesApi 
          return (T) ApiModule_ProvideFramesApiFactory.provideFramesApi(singletonCImpl.retrofitBuilder());

          case 40: // com.prinetro.frames.photo.core.common.managers.dialog.gallerypermission.GalleryPermissionDialogManager 
          return (T) DialogsModule_ProvideGalleryPermissionDialogManagerFactory.provideGalleryPermissionDialogManager(singletonCImpl.dialogsModule, singletonCImpl.provideGalleryPermissionManagerProvider.get());

          case 41: // com.prinetro.frames.photo.core.common.managers.permission.gallery.GalleryPermissionManager 
          // permissionManager() is requested fresh here, separately from the requests made by the
          // image picker and notification managers.
          return (T) GalleryPermissionModule_ProvideGalleryPermissionManagerFactory.provideGalleryPermissionManager(singletonCImpl.galleryPermissionModule, singletonCImpl.permissionManager());

          case 42: // com.prinetro.frames.photo.core.network.api.queries.ImagesApi 
          return (T) ApiModule_ProvideImagesApiFactory.provideImagesApi(singletonCImpl.retrofitBuilder());

          case 43: // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> 
          // Built from the application context only, once per root component.
          return (T) DataStoreModule_ProvideDataStoreFactory.provideDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 44: // com.prinetro.frames.photo.core.network.api.queries.StickersPacksApi 
          return (T) ApiModule_ProvideStickersPacksApiFactory.provideStickersPacksApi(singletonCImpl.retrofitBuilder());

          // Reached only for an id outside 0 to 44.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
