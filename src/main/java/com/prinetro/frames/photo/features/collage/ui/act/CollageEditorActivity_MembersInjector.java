/*
 * Dagger members injector that fills nine service fields of a CollageEditorActivity. It keeps a
 * Provider for each dependency. injectMembers asks each provider for a value at call time, then
 * hands it to a matching static setter that writes straight into the activity's field. The setters
 * can also be called on their own to set a single field. Because they assign fields directly,
 * those fields must stay visible to this package. Nothing here reads the fields back or checks
 * them for null.
 */
package com.prinetro.frames.photo.features.collage.ui.act;

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper;
import com.prinetro.frames.photo.features.editor.common.services.imageloader.ImageLoaderService;
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkReceiverService;
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkService;
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.SaveToGalleryService;
import com.prinetro.frames.photo.features.editor.common.services.share.ShareService;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.share.FullScreenShareBottomSheetController;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.share.RatePopupController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollageEditorActivity_MembersInjector implements MembersInjector<CollageEditorActivity> {
    /**
     * Providers are stored instead of instances, so whether separate injections share objects
     * depends on each provider's scope.
     */
    private final Provider<AnalyticsService> analyticsServiceProvider;
    private final Provider<BottomSheetUIHelper> bottomSheetUIHelperProvider;
    private final Provider<ImageLoaderService> imageLoaderServiceProvider;
    private final Provider<NetworkReceiverService> networkReceiverProvider;
    private final Provider<NetworkService> networkServiceProvider;
    private final Provider<RatePopupController> ratePopupControllerProvider;
    private final Provider<SaveToGalleryService> saveToGalleryServiceProvider;
    private final Provider<ShareService> shareServiceProvider;
    private final Provider<FullScreenShareBottomSheetController> shareBottomSheetControllerProvider;

    /**
     * The parameter order differs from the field declaration order. Each argument is stored in the
     * field for the same service type, and create must pass its arguments in this same order.
     */
    public CollageEditorActivity_MembersInjector(Provider<ImageLoaderService> imageLoaderService, Provider<NetworkService> networkService, Provider<NetworkReceiverService> networkReceiverService, Provider<BottomSheetUIHelper> bottomSheetUIHelper, Provider<ShareService> shareService, Provider<AnalyticsService> analyticsService, Provider<RatePopupController> ratePopupController, Provider<SaveToGalleryService> saveToGalleryService, Provider<FullScreenShareBottomSheetController> fullScreenShareBottomSheetController) {
        this.imageLoaderServiceProvider = imageLoaderService;
        this.networkServiceProvider = networkService;
        this.networkReceiverProvider = networkReceiverService;
        this.bottomSheetUIHelperProvider = bottomSheetUIHelper;
        this.shareServiceProvider = shareService;
        this.analyticsServiceProvider = analyticsService;
        this.ratePopupControllerProvider = ratePopupController;
        this.saveToGalleryServiceProvider = saveToGalleryService;
        this.shareBottomSheetControllerProvider = fullScreenShareBottomSheetController;
    }

    /**
     * Static entry point that only forwards its nine providers, in the same order, to the
     * constructor.
     */
    public static MembersInjector<CollageEditorActivity> create(Provider<ImageLoaderService> imageLoaderService, Provider<NetworkService> networkService, Provider<NetworkReceiverService> networkReceiverService, Provider<BottomSheetUIHelper> bottomSheetUIHelper, Provider<ShareService> shareService, Provider<AnalyticsService> analyticsService, Provider<RatePopupController> ratePopupController, Provider<SaveToGalleryService> saveToGalleryService, Provider<FullScreenShareBottomSheetController> fullScreenShareBottomSheetController) {
        return new CollageEditorActivity_MembersInjector(imageLoaderService, networkService, networkReceiverService, bottomSheetUIHelper, shareService, analyticsService, ratePopupController, saveToGalleryService, fullScreenShareBottomSheetController);
    }

    /**
     * Overwrites any values already in these fields, so calling it twice replaces every service
     * with fresh provider results.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(CollageEditorActivity collageEditorActivity) {
        // Each provider's get() is called once per injectMembers call, in this order. A provider
        // that throws leaves the later fields unset.
        injectImageLoaderService(collageEditorActivity, this.imageLoaderServiceProvider.get());
        injectNetworkService(collageEditorActivity, this.networkServiceProvider.get());
        injectNetworkReceiver(collageEditorActivity, this.networkReceiverProvider.get());
        injectBottomSheetUIHelper(collageEditorActivity, this.bottomSheetUIHelperProvider.get());
        injectShareService(collageEditorActivity, this.shareServiceProvider.get());
        injectAnalyticsService(collageEditorActivity, this.analyticsServiceProvider.get());
        injectRatePopupController(collageEditorActivity, this.ratePopupControllerProvider.get());
        injectSaveToGalleryService(collageEditorActivity, this.saveToGalleryServiceProvider.get());
        // Last in the sequence, so by the time it runs every other service field on the activity
        // has been set.
        injectShareBottomSheetController(collageEditorActivity, this.shareBottomSheetControllerProvider.get());
    }

    /**
     * Plain assignment with no null check, so a null service is stored as it is.
     */
    public static void injectImageLoaderService(CollageEditorActivity collageEditorActivity, ImageLoaderService imageLoaderService) {
        collageEditorActivity.imageLoaderService = imageLoaderService;
    }

    public static void injectNetworkService(CollageEditorActivity collageEditorActivity, NetworkService networkService) {
        collageEditorActivity.networkService = networkService;
    }

    public static void injectNetworkReceiver(CollageEditorActivity collageEditorActivity, NetworkReceiverService networkReceiverService) {
        // Writes the field named networkReceiver, so renaming that field on the activity means
        // changing this line.
        collageEditorActivity.networkReceiver = networkReceiverService;
    }

    public static void injectBottomSheetUIHelper(CollageEditorActivity collageEditorActivity, BottomSheetUIHelper bottomSheetUIHelper) {
        collageEditorActivity.bottomSheetUIHelper = bottomSheetUIHelper;
    }

    public static void injectShareService(CollageEditorActivity collageEditorActivity, ShareService shareService) {
        collageEditorActivity.shareService = shareService;
    }

    public static void injectAnalyticsService(CollageEditorActivity collageEditorActivity, AnalyticsService analyticsService) {
        collageEditorActivity.analyticsService = analyticsService;
    }

    public static void injectRatePopupController(CollageEditorActivity collageEditorActivity, RatePopupController ratePopupController) {
        collageEditorActivity.ratePopupController = ratePopupController;
    }

    public static void injectSaveToGalleryService(CollageEditorActivity collageEditorActivity, SaveToGalleryService saveToGalleryService) {
        collageEditorActivity.saveToGalleryService = saveToGalleryService;
    }

    public static void injectShareBottomSheetController(CollageEditorActivity collageEditorActivity, FullScreenShareBottomSheetController fullScreenShareBottomSheetController) {
        // The activity field is named shareBottomSheetController, although its type is
        // FullScreenShareBottomSheetController.
        collageEditorActivity.shareBottomSheetController = fullScreenShareBottomSheetController;
    }
}
