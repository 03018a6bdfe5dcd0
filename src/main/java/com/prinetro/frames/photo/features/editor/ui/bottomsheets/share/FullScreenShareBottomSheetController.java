/*
 * Runs the full-screen share sheet, a bottom sheet built from views the host activity already
 * holds. initSheetController must be called first: it stores the activity, share service, result
 * launcher, analytics service and host name, then initSheet finds the views, collapses and locks
 * the sheet and wires the home, create-new and rate buttons. openDialog later expands the sheet,
 * loads the image, fills a three-column grid of share targets through FullScreenShareItemAdapter
 * and opens a rate popup half a second later. The navigation buttons pick their target from the
 * host activity's name.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinetro.frames.photo.core.common.managers.dialog.rating.RatingDialogManager;
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionSource;
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent;
import com.prinetro.frames.photo.features.editor.R;
import com.prinetro.frames.photo.features.editor.common.services.share.ShareService;
import com.prinetro.frames.photo.features.editor.common.services.share.helpers.ShareItem;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import javax.inject.Inject;

public class FullScreenShareBottomSheetController {
    ImageView imageView;
    RecyclerView recyclerView;
    ImageView ivHome;
    private RatePopupController ratePopupController;
    RatingDialogManager rateDialogManager;
    private ImageView ivRate;
    private BottomSheetBehavior<ConstraintLayout> sheetBehavior;
    private Activity activity;
    private ShareService shareService;
    private String imagePath;
    private ActivityResultLauncher<Intent> launcher;
    private AnalyticsService analyticsService;
    /**
     * Host activity name, matched by substring against the two constants below to decide where
     * create-new leads.
     */
    private String currentActivityName;
    private View loadingView;

    private static final String collageEditorActivity = "CollageEditorActivity";
    private static final String frameEditorActivity = "FrameEditorActivity";

    /**
     * Only the two rating collaborators are injected; everything else arrives through
     * initSheetController, and until that call activity, sheetBehavior and the services are null.
     */
    @Inject
    public FullScreenShareBottomSheetController(RatingDialogManager rateDialogManager,
                                                RatePopupController ratePopupController) {
        this.rateDialogManager = rateDialogManager;
        this.ratePopupController = ratePopupController;
    }

    public void initSheetController(
            Activity activity, ShareService shareService,
            ActivityResultLauncher<Intent> launcher, String imagePath, AnalyticsService analyticsService,
            String currentActivityName) {
        this.activity = activity;
        this.shareService = shareService;
        this.launcher = launcher;
        this.imagePath = imagePath;
        this.analyticsService = analyticsService;
        this.currentActivityName = currentActivityName;
        initSheet();
    }

    private void loadImage() {
        if (activity != null) {
            // Loads imagePath into the preview with a 120000 ms timeout; does nothing while no
            // activity is set.
            Glide.with(activity).load(imagePath).timeout(120000).into(imageView);
        }
    }

    public void initSheet() {

        ConstraintLayout shareSheet = activity.findViewById(R.id.cl_share_screen);
        // The sheet starts collapsed and cannot be dragged, so the user cannot pull it open;
        // openDialog expands it.
        sheetBehavior = BottomSheetBehavior.from(shareSheet);
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        sheetBehavior.setDraggable(false);
        imageView = activity.findViewById(R.id.postcard_image);
        recyclerView = activity.findViewById(R.id.social_share);
        loadingView = activity.findViewById(R.id.loadingView);
        TextView tvCreateNew = activity.findViewById(R.id.tv_create_new);
        ivHome = activity.findViewById(R.id.iv_home);
        ivRate = activity.findViewById(R.id.iv_rate);
        ivHome.setOnClickListener(v -> {
            analyticsService.logEventWithParameter(AnalyticsEvent.OPEN_HOME_SCREEN,
                    AnalyticsEvent.SOURCE.getTag(), "share page");
            try {
                // The main screen class is loaded by name at run time; if the class is not found,
                // the exception is printed and no screen starts.
                Intent i = new Intent(activity, Class.forName(
                        "com.prinetro.frames.photo.app.presentation.MainActivity"));
                activity.startActivity(i);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        });
        tvCreateNew.setOnClickListener(v -> {
            analyticsService.logEventWithParameter(AnalyticsEvent.OPEN_HOME_SCREEN,
                    AnalyticsEvent.SOURCE.getTag(), "share page");

            try {
                Intent intent;
                // A frame editor host is finished. A collage host opens the gallery with CLEAR_TOP
                // and SINGLE_TOP, so an existing gallery instance is reused and the activities
                // above it are cleared. Any other host opens the main screen.
                if (currentActivityName.contains(frameEditorActivity)) {
                    finishActivity();

                } else {

                    if (currentActivityName.contains(collageEditorActivity)) {
                        intent = new Intent(activity, Class.forName(
                                "com.prinetro.frames.photo.features.collage.ui.act.GalleryActivity"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    } else {
                        intent = new Intent(activity, Class.forName(
                                "com.prinetro.frames.photo.app.presentation.MainActivity"));
                    }
                    activity.startActivity(intent);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        });
        ivRate.setOnClickListener(v -> ratePopupController.openRatePopup());
    }

    void finishActivity() {
        if (activity != null) {
            // Shows the loading overlay, then finishes the host; does nothing while no activity is
            // set.
            loadingView.setVisibility(View.VISIBLE);
            activity.finish();
        }
    }

    public void openDialog(String postcardPath) {
        analyticsService.logEvent(AnalyticsEvent.SHARE_PAGE_DISPLAYED);
        // The new path replaces the one given at init, so both the preview and the new adapter's
        // share intent use it.
        imagePath = postcardPath;
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        loadImage();
        initRecyclerView();
        // The no-argument Handler posts to the calling thread's looper; the popup opens 500 ms
        // after the sheet expands.
        new Handler().postDelayed(() -> {
            ratePopupController.openRatePopup(DialogActionSource.SharePage.INSTANCE);
        }, 500);
    }

    private void initRecyclerView() {
        List<ShareItem> shareElements = shareService.getShareElements(activity);
        // The list takes focus before its child cells are offered it.
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));

        // A new adapter is built on each openDialog call and captures the current imagePath in its
        // share intent.
        FullScreenShareItemAdapter adapter =
                new FullScreenShareItemAdapter(activity, shareElements, shareService,
                        imagePath, launcher, analyticsService, currentActivityName);

        recyclerView.setAdapter(adapter);

    }

    /**
     * Dismissing finishes the whole host activity instead of collapsing the sheet.
     */
    public void dismiss() {
        finishActivity();
    }

    public int getState() {
        return sheetBehavior.getState();
    }

    /**
     * True only while the sheet is expanded; like getState, this needs initSheet to have set
     * sheetBehavior.
     */
    public boolean isBottomSheetOpened() {
        return sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }
}
