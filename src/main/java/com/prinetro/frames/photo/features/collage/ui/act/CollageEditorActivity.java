/*
 * Runs an Android editor screen in three modes chosen by intent extras: a multi-photo collage, a
 * scrapbook of freely placed photos, or a single-photo editor. onCreate sizes the work area from
 * the screen and starts BitmapWorkerTask, which loads the photos off the main thread; its
 * onPostExecute then builds the inner CollageView and the mode's menu tabs, so collageView is null
 * until then. Menu choices set currentState and call toggleViews, which raises the matching panel
 * or opens or closes the matching bottom sheet. CollageView holds one ShapeLayout per layout
 * template and draws the chosen one over a color, pattern, gradient or blurred background, while
 * stickers and text live as child views of a separate container. Saving redraws shapes and
 * stickers into a new bitmap scaled by a whole-number factor, hands it to SaveToGalleryService and
 * then opens the share sheet with the returned URI.
 */
package com.prinetro.frames.photo.features.collage.ui.act;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.ViewModelProvider;

import android.app.AlertDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prinetro.frames.photo.core.common.helpers.OnBottomSheetCloseListener;
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent;
import com.prinetro.frames.photo.core.common.services.language.LanguageConfigService;
import com.prinetro.frames.photo.core.common.services.logging.Logger;
import com.prinetro.frames.photo.features.collage.ui.Interface.OnTouch;
import com.prinetro.frames.photo.features.collage.ui.blur.StackBlur;
import com.prinetro.frames.photo.features.collage.ui.bottomsheets.crop.CropRatioController;
import com.prinetro.frames.photo.features.collage.ui.bottomsheets.crop.OnCropRatioLayerCallBack;
import com.prinetro.frames.photo.features.collage.ui.bottomsheets.crop.RatioState;
import com.prinetro.frames.photo.features.collage.ui.bottomsheets.editimagetools.BottomSheetEditImgToolsController;
import com.prinetro.frames.photo.features.collage.ui.bottomsheets.editimagetools.ToolState;
import com.prinetro.frames.photo.features.collage.ui.collageview.Parameter;
import com.prinetro.frames.photo.features.collage.ui.collageview.RotationGestureDetector;
import com.prinetro.frames.photo.features.collage.ui.collageview.Shape;
import com.prinetro.frames.photo.features.collage.ui.collageview.ShapeLayout;
import com.prinetro.frames.photo.features.collage.ui.collageview.UtilityBitmap;
import com.prinetro.frames.photo.features.collage.ui.collageview.pointlist.Collage;
import com.prinetro.frames.photo.features.collage.ui.collageview.pointlist.IconSet;
import com.prinetro.frames.photo.features.collage.ui.collageview.pointlist.MaskPair;
import com.prinetro.frames.photo.features.collage.ui.colorpick.LineColorPicker;
import com.prinetro.frames.photo.features.collage.ui.cropview.CropImageView;
import com.prinetro.frames.photo.features.collage.ui.cropview.util.AspectRatioUtil;
import com.prinetro.frames.photo.features.collage.ui.filter.FilterHelper;
import com.prinetro.frames.photo.features.collage.ui.filter.insta.InstaFilter;
import com.prinetro.frames.photo.features.collage.ui.filter.libs.GPUImageView;
import com.prinetro.frames.photo.features.collage.ui.filter.util.BitmapFilterUtil;
import com.prinetro.frames.photo.features.collage.ui.listeners.RatioTabSelectedListener;
import com.prinetro.frames.photo.features.collage.ui.resource.ConfigPattern;
import com.prinetro.frames.photo.features.collage.ui.resource.PatternObject;
import com.prinetro.frames.photo.features.collage.ui.resource.ResourceGridAdapter;
import com.prinetro.frames.photo.features.collage.ui.sticker.CollageItemView;
import com.prinetro.frames.photo.features.collage.ui.sticker.CollageStickerView;
import com.prinetro.frames.photo.features.collage.ui.sticker.CollageTextView;
import com.prinetro.frames.photo.features.collage.ui.util.ConfigLibs;
import com.prinetro.frames.photo.features.collage.ui.util.EditImageDataUtil;
import com.prinetro.frames.photo.features.editor.R;
import com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper;
import com.prinetro.frames.photo.features.editor.common.providers.FontProvider;
import com.prinetro.frames.photo.features.editor.common.services.imageloader.ImageLoaderService;
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkReceiverService;
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkService;
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.SaveToGalleryService;
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers.SaveListener;
import com.prinetro.frames.photo.features.editor.common.services.share.ShareService;
import com.prinetro.frames.photo.features.editor.presentation.viewmodel.StickersPacksViewModel;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors.BottomSheetBgColorsController;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors.ColorState;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors.OnColorLayerCallBack;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors.helpers.BgColorType;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors.helpers.TabSelector;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.share.FullScreenShareBottomSheetController;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.share.RatePopupController;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.stickers.BottomSheetStickersController;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.stickers.OnStickerSelected;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.textoptions.BottomSheetTextOptionsController;
import com.prinetro.frames.photo.features.editor.ui.custom.CustomTabWithBorder;
import com.prinetro.frames.photo.features.editor.ui.dialogs.PreventExitDialog;
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.TextSticker;
import com.prinetro.frames.photo.features.editor.ui.text.AddTextActivity;
import com.prinetro.frames.photo.features.editor.ui.text.OnTextLayerCallBack;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

//DESC: Editor for collages, scrapbooks and single photos (photo editor mode)
// here we can choose layouts, backgrounds, margins, ratio, text and stickers.
public class CollageEditorActivity extends Hilt_CollageEditorActivity implements View.OnClickListener, OnStickerSelected, OnTextLayerCallBack, OnRatioSizeChangedListener {


    /**
     * Pixel limit handed to UtilityBitmap, both when sizing photos for loading in BitmapWorkerTask
     * and when choosing the output size in saveBitmap.
     */
    private static final float UPPER_SIZE_FOR_LOAD = 1500;
    /**
     * Request code matched in onRequestPermissionsResult; a grant under this code starts
     * savePhoto.
     */
    private static final int WRITE_PERMISSION_REQUEST_CODE = 100;
    /**
     * Asset folder of the pattern images; the pattern grid prefixes it to names such as ideal3
     * before copying the asset out.
     */
    public static final String PATTERN = "pattern/";
    /**
     * Ratio tabs are built from this array in its order, one tab per entry, and the chosen ratio
     * type comes back through onRatioSizeChanged.
     */
    private final RatioState[] RATIO_STYLE = EditImageDataUtil.getCropRatioStatesForCollage();
    /**
     * Parallel to BACKGROUND_TEXT_STYLE: entry i is the icon of background tab i.
     * selectBackgroundTab compares tab positions with BgColorType indices, so this order must
     * match those indices.
     */
    private final int[] BACKGROUND_IMAGE_STYLE = new int[]{
            R.drawable.rounded_rectangle_for_white,
            R.drawable.icon_color,
            R.drawable.icon_gradient
    };
    private final int[] BACKGROUND_TEXT_STYLE = new int[]{
            R.string.original,
            R.string.color,
            R.string.gradient
    };
    /**
     * GPU filter view for photo-editor mode; setupTabsFilters feeds it the first photo and
     * BitmapFilterUtil applies each chosen filter through it.
     */
    private GPUImageView mImageViewFilter;
    BottomSheetEditImgToolsController bottomSheetEditImageToolsController;
    CropRatioController cropRatioController;
    BottomSheetStickersController bottomSheetStickersController;
    BottomSheetTextOptionsController bottomSheetTextController;
    BottomSheetBgColorsController bottomSheetBgColorsController;
    /**
     * Set by the swap tool when the layout has more than two shapes; selectCurrentShapeCollage
     * then swaps the selected shape with the next different shape tapped and clears the flag.
     */
    private boolean swapMode = false;
    private List<PatternObject> patternList;
    private StickersPacksViewModel stickersPacksViewModel;
    private RotationGestureDetector mRotationDetector;
    /**
     * Inset subtracted on each side of the work area when CollageView sizes its layouts, places
     * stickers and saves; onCreate sets it to 0.
     */
    int padding = 0;

    @Inject
    AnalyticsService analyticsService;
    @Inject
    BottomSheetUIHelper bottomSheetUIHelper;
    @Inject
    ImageLoaderService imageLoaderService;
    @Inject
    NetworkReceiverService networkReceiver;
    @Inject
    NetworkService networkService;
    @Inject
    RatePopupController ratePopupController;
    @Inject
    SaveToGalleryService saveToGalleryService;
    @Inject
    FullScreenShareBottomSheetController shareBottomSheetController;
    @Inject
    ShareService shareService;

    /**
     * Registered in onCreate before initView runs and handed to the share sheet controller in
     * buildDialogShare; its result callback does nothing.
     */
    private ActivityResultLauncher<Intent> sendImageActivityResultLauncher;
    /**
     * Loaded photos, one per shape index. Swaps, scrapbook reordering, cropping and deletion keep
     * it in the same order as the shapes and as parameterList.
     */
    private Bitmap[] mBitmapList;
    private Parameter[] parameterList;
    /**
     * bitmapBachGround is the picked background photo, kept as loaded; the blur paths work on
     * copies of it. croppedBitmap holds the latest crop result.
     */
    private Bitmap bitmapBachGround, croppedBitmap;
    private SeekBar.OnSeekBarChangeListener mSeekBarListener;
    private AlertDialog dialogPattern;
    private View dialogPatternView;
    private LinearLayout lineColorPickLL;
    /**
     * Created only in BitmapWorkerTask.onPostExecute; code that can run earlier, such as the
     * margin seekbar listener, checks it for null.
     */
    public CollageView collageView;
    private ConstraintLayout clCollageMarginAdjustments;
    private TabLayout tabsEdit;
    private TabLayout tabsFilters;
    private TabLayout tabsLayouts;
    private TabLayout tabsBackground;
    private TabLayout tabsRatio;
    private TabLayout tabLayoutMenu;
    private int[] listsCurrentPattern;
    /**
     * Index of the selected shape in the current layout, or -1 for none. Tools, crop, pinch and
     * rotate gestures all act on this index; photo-editor mode sets it to 0.
     */
    private int shapeIndex = -1;
    private LinearLayout llSeekbarBlur;
    private RelativeLayout mMainView;
    private FrameLayout flCropImageView;
    private RelativeLayout rlStickerViewContainer;
    private CoordinatorLayout rlMainMirror;
    /**
     * Which panel or sheet is active. Every toggle method compares against it, so it must be set
     * before toggleViews is called.
     */
    private MenuState currentState;
    /**
     * Selected layout tab position; savePhoto reports it in analytics as position plus one.
     */
    private int positionLayout = 0;
    /**
     * Height of the bottom menu strip, reused as the height of every tab strip and subtracted from
     * the screen height to get mainHeight.
     */
    private int heightMenu;
    private int heightBannerAd;
    private SeekBar seekbarSize;
    /**
     * Last progress of the size seekbar; createShapeList and deleteBitmap reset it to the default
     * from resources.
     */
    private int collagePaddingSize = 0;
    private NinePatchDrawable shadowDrawable;
    private Bitmap btmDelete = null, btmScale = null;
    /**
     * The work area: the full screen width, and the height left after the menu strip and the
     * banner space.
     */
    private int mainWidth, mainHeight;
    /**
     * Pixel size of the collage at the current ratio, starting as a mainWidth square.
     * setStickerItemViewArea updates it, and new stickers and text views are sized from it.
     */
    private float collageWidth, collageHeight;
    private int collageSize;
    /**
     * Mode flags read from the intent extras in onCreate; with both false the screen is the
     * multi-photo collage editor.
     */
    private boolean isScrapBook = false;
    private boolean isPhotoEditor = false;
    /**
     * The sticker or text view currently in edit mode, if any; setCurrentEdit and
     * setCurrentEditForText take the previous one out of edit mode when switching.
     */
    private CollageItemView mCurrentView;
    /**
     * Static so the share step can read the URI stored by the last successful save.
     */
    public static String urlForShareImage;
    private CropImageView cropImageView;
    private ConstraintLayout clLoading;
    /**
     * Last menu tab other than Text and Sticker; those two tabs hand the selection back to it once
     * their action is done.
     */
    private TabLayout.Tab previousTab = null;
    /**
     * Stickers and text views in the order onTop keeps, the last being the topmost; the sticker
     * container holds the same views.
     */
    private final ArrayList<View> mStickers = new ArrayList<>();
    /**
     * mulX:mulY is the collage aspect ratio, e.g. 16:9; getRatio turns it into the xScale and
     * yScale fractions of mainWidth.
     */
    private float mulX = 1f;
    private float mulY = 1f;
    /**
     * Blur radius for StackBlur, updated from the blur seekbar when the user lets go; 50 until
     * then.
     */
    private int progressBlur = 50;

    private final SeekBar.OnSeekBarChangeListener onBlurChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        // Acts on release only, since each pass rebuilds the background bitmap. Progress 0 shows
        // the downscaled background without blur; any other value blurs it at that radius. Nothing
        // happens before a background photo is picked.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            progressBlur = seekBar.getProgress();
            if (bitmapBachGround != null) {
                if (progressBlur <= 0) {
                    collageView.setNoBlurBitmap(false);
                } else {
                    collageView.setBlurBitmap(progressBlur, false);
                }
            }
        }
    };

    /**
     * Run as removeBorder before a sticker or text is added or edited: the current item leaves
     * edit mode so only the new one shows its handles.
     */
    OnTouch onTouch = () -> {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
    };

    /**
     * The public DCIM folder on external storage.
     */
    public static File getAppDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    /**
     * Callback from the ratio tab listener; applies the chosen ratio type to the collage.
     */
    @Override
    public void onRatioSizeChanged(int ratioType) {
        setRatioSize(ratioType);
    }


    /**
     * Used by saveBitmap to draw stickers into the saved image. Each child fills the sticker
     * container, which is sized to the collage, so its snapshot goes at the collage's top-left
     * offset; saveBitmap's matrix first shifts by minus those offsets, so the snapshot lands at
     * the output origin and is scaled together with the shapes.
     */
    private void drawStickers(Canvas canvas, float scaleFactor, int topOffset, int leftOffset) {
        if (rlStickerViewContainer != null && rlStickerViewContainer.getChildCount() > 0) {
            for (int i = 0; i < rlStickerViewContainer.getChildCount(); i++) {
                View childView = rlStickerViewContainer.getChildAt(i);
                // Children not laid out yet have zero width and cannot back a bitmap, so they are
                // skipped.
                if (childView.getWidth() != 0) {
                    Bitmap bm = Bitmap.createBitmap(childView.getWidth(), childView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(bm);
                    childView.draw(c);
                    float x = leftOffset - padding;
                    float y = topOffset - padding;
                    canvas.drawBitmap(bm, x, y, null);
                    // The snapshot is already drawn, so its memory is freed at once and only one
                    // child bitmap exists at a time.
                    bm.recycle();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and ahead of the ConfigLibs.SCREENWIDTH and SCREENHEIGHT
        // reads below. The injected services are first used after super.onCreate returns.
        ConfigLibs.init(this);
        super.onCreate(savedInstanceState);

        analyticsService.logEvent(AnalyticsEvent.OPEN_COLLAGE_EDITOR);

        padding = 0;
        // requestWindowFeature has to come before setContentView; the platform throws once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.prinetro.frames.photo.features.editor.R.layout.activity_collage_editor);
        heightMenu = (int) getResources().getDimension(com.prinetro.frames.photo.features.editor.R.dimen.menu_bottom_header_big_height);
        heightBannerAd = (int) getResources().getDimension(com.prinetro.frames.photo.features.editor.R.dimen._50dp);

        mainWidth = ConfigLibs.SCREENWIDTH;
        // Example: a 1080 x 2200 screen with a 150-pixel menu and a 150-pixel banner space gives a
        // 1080 x 1900 work area.
        mainHeight = ConfigLibs.SCREENHEIGHT - heightMenu - heightBannerAd;
        collageWidth = mainWidth;
        // The collage starts square, mainWidth on each side, until a ratio is applied.
        collageHeight = mainWidth;
        // Photo count from the id list, or 1 when there is none, as in the single-image path.
        collageSize = getCollageSize(getIntent().getExtras());
        // The mode flags are read first: initView and the collage view depend on them.
        isScrapBook = getIntent().getExtras().getBoolean("is_scrap_book", false);
        isPhotoEditor = getIntent().getExtras().getBoolean("is_photo_editor", false);
        // AsyncTask.execute runs onPreExecute on this thread at once, showing the progress dialog;
        // the photos load in the background while initView builds the rest of the screen, and
        // onPostExecute completes the setup.
        BitmapWorkerTask bitmapWorkerTask = new BitmapWorkerTask();
        bitmapWorkerTask.execute(getIntent().getExtras());
        // The share launcher is registered before initView hands it to the share sheet.
        initShareLauncher();
        initView();
        ratePopupController.initDialogsFromActivity(this);
    }

    /**
     * Finds the static views, wires their listeners, builds the ratio, edit and background tabs
     * and creates every bottom-sheet controller. It runs before the photos are loaded, so
     * collageView is not touched here; the listeners reach it only when the user acts.
     */
    private void initView() {

        findViewById(com.prinetro.frames.photo.features.editor.R.id.llSave).setOnClickListener(this);
        findViewById(com.prinetro.frames.photo.features.editor.R.id.btn_back_main).setOnClickListener(this);
        clLoading = findViewById(com.prinetro.frames.photo.features.editor.R.id.cl_loading);

        tabsLayouts = findViewById(com.prinetro.frames.photo.features.editor.R.id.tabsLayouts);

        int[] mColors = getResources().getIntArray(com.prinetro.frames.photo.features.editor.R.array.color_items);
        lineColorPickLL = findViewById(com.prinetro.frames.photo.features.editor.R.id.lineColorPickLL);
        LineColorPicker picker = (LineColorPicker) lineColorPickLL.findViewById(com.prinetro.frames.photo.features.editor.R.id.lineColorPick);
        picker.setColors(mColors);
        picker.setSelectedColor(mColors[1]);
        // A picked color switches the collage background to pattern mode painted with that flat
        // color.
        picker.setOnColorChangedListener(color -> {
            setBackgroundMode();
            collageView.setPatternPaintColor(color);
        });


        clCollageMarginAdjustments = findViewById(R.id.clMargins);

        SeekBar sbPaddingSize = findViewById(R.id.sb_padding);
        SeekBar sbRoundCorner = findViewById(R.id.sb_round);
        seekbarSize = findViewById(R.id.sb_size);

        // One listener serves the padding, corner and size bars and tells them apart by view id.
        setSeekbarListener(sbPaddingSize, sbRoundCorner);
        mImageViewFilter = findViewById(R.id.imageFilter);

        setupCrop();
        setupTabsRatio();
        setupTabsEdit();
        //--------TabLayout background------------------------
        setupTabsBackground();

        llSeekbarBlur = findViewById(R.id.llSeekbarBlur);
        SeekBar seekbarBlur = llSeekbarBlur.findViewById(R.id.seekbarBlur);
        seekbarBlur.setOnSeekBarChangeListener(onBlurChangeListener);
        //----------------------------------------------------------------------------------------------
        mMainView = findViewById(R.id.rlMainALl);

        // The work area is forced to mainWidth x mainHeight. A down touch anywhere on it deselects
        // the current sticker unless it is resizing; returning false lets the touch go on to the
        // views below.
        if (mMainView != null) {
            mMainView.getLayoutParams().width = mainWidth;
            mMainView.getLayoutParams().height = mainHeight;
            mMainView.setOnTouchListener((view, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    deselectCurrentSticker();
                }
                return false;
            });
        }
        rlStickerViewContainer = findViewById(R.id.rl_stickers_container_view);
        rlMainMirror = findViewById(R.id.rlMainMirror);
        // Builds each dialog and bottom-sheet controller; buildDialogShare needs
        // sendImageActivityResultLauncher, which onCreate registered before calling initView.
        buildDialogPattern();
        buildDialogStickers();
        buildDialogTextOptions();
        buildDialogBgColors();
        buildDialogEditImageTools();
        buildDialogCropRatioTools();
        buildDialogShare();
    }

    /**
     * A sticker being resized keeps edit mode, so the touch that drives the resize does not drop
     * its handles.
     */
    private void deselectCurrentSticker() {
        if (mCurrentView != null && !mCurrentView.isInResize()) {
            mCurrentView.setInEdit(false);
        }
    }


    /**
     * One tab per RATIO_STYLE entry, in array order. Each tab's image and label are registered
     * with RatioTabSelectedListener, the first marked as selected; that listener receives the tab
     * selections, and this activity, passed to it, implements onRatioSizeChanged.
     */
    private void setupTabsRatio() {
        tabsRatio = findViewById(R.id.tabsRatio);
        int index;
        RatioState ratioState;
        RatioTabSelectedListener ratioTabSelectedListener = new RatioTabSelectedListener(RATIO_STYLE, this, this, analyticsService);
        if (tabsRatio != null) {
            for (index = 0; index < RATIO_STYLE.length; index++) {
                ratioState = RATIO_STYLE[index];
                TabLayout.Tab tab = tabsRatio.newTab();
                View view = View.inflate(this, com.prinetro.frames.photo.features.editor.R.layout.tab_ratio, null);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Tabs take the menu height so the strip lines up with the bottom menu.
                layoutParams.height = heightMenu;
                view.setLayoutParams(layoutParams);

                ratioTabSelectedListener.addRatioStyle(
                        view.findViewById(R.id.iv_image),
                        ratioState,
                        view.findViewById(R.id.tv_ratio),
                        index == 0
                );
                tab.setCustomView(view);
                tabsRatio.addTab(tab);
            }
        }
        if (tabsRatio != null) {
            tabsRatio.setOnTabSelectedListener(ratioTabSelectedListener);
        }
    }

    private void setupCrop() {
        cropImageView = findViewById(com.prinetro.frames.photo.features.editor.R.id.cropImageView);

        flCropImageView = findViewById(com.prinetro.frames.photo.features.editor.R.id.flCropImageView);
    }


    /**
     * Photo-editor mode only: builds the edit-tool tabs in the order of PHOTO_EDITOR_TOOLS_STATES,
     * which checkStateClickButtonItemTools decodes by position. shapeIndex is set to 0 here,
     * before the collage view exists, and CollageView later reads the photo at that index to get
     * the original aspect ratio.
     */
    private void setupTabsEdit() {
        if (isPhotoEditor) {
            shapeIndex = 0;
            tabsEdit = findViewById(com.prinetro.frames.photo.features.editor.R.id.tabsEdit);
            if (tabsEdit != null) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.height = heightMenu;
                layoutParams.width = heightMenu;
                layoutParams.setMargins(3, 3, 3, 3);

                for (ToolState toolState : EditImageDataUtil.PHOTO_EDITOR_TOOLS_STATES) {
                    TabLayout.Tab tab = tabsEdit.newTab();
                    View view = View.inflate(this, R.layout.item_image_edit_tool, null);

                    ConstraintLayout itemImageEditTool = view.findViewById(R.id.item_image_edit_tool);
                    itemImageEditTool.setLayoutParams(layoutParams);

                    ImageView imageView = view.findViewById(R.id.ivToolImage);
                    TextView textView = view.findViewById(R.id.tvToolText);

                    imageView.setImageDrawable(AppCompatResources.getDrawable(this, toolState.getImage()));
                    textView.setText(toolState.getTitle());

                    tab.setCustomView(view);

                    tabsEdit.addTab(tab);
                }
            }


            if (tabsEdit != null) {
                tabsEdit.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        checkStateClickButtonItemTools(tab.getPosition(), 0);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        // Reselecting a tool runs it again, so tapping rotate twice rotates twice.
                        checkStateClickButtonItemTools(tab.getPosition(), 0);
                    }
                });
            }
        }
    }

    /**
     * Photo-editor mode only, called once the photos exist: initializes the GPU filter view with
     * the first photo, adds one tab per FILTERS_STATES entry, and applies filter 0 at the end so
     * the view starts with the first filter. Reselecting a filter tab applies it again.
     */
    private void setupTabsFilters() {
        if (isPhotoEditor) {

            if (mImageViewFilter != null) {
                shapeIndex = 0;
                Bitmap localBitmap = mBitmapList[0];
                if (localBitmap != null) {
                    BitmapFilterUtil.initBitmapFilter(mImageViewFilter, localBitmap, mainWidth);
                    tabsFilters = findViewById(com.prinetro.frames.photo.features.editor.R.id.tabsFilters);
                    if (tabsFilters != null) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.height = heightMenu;
                        layoutParams.width = heightMenu;
                        layoutParams.setMargins(3, 3, 3, 3);

                        for (ToolState filterState : EditImageDataUtil.FILTERS_STATES) {
                            TabLayout.Tab tab = tabsFilters.newTab();
                            View view = View.inflate(this, R.layout.item_image_edit_filter, null);
                            ConstraintLayout itemImageEditFilter = view.findViewById(R.id.item_image_edit_filter);
                            itemImageEditFilter.setLayoutParams(layoutParams);
                            ImageView imageView = view.findViewById(R.id.ivFilterImage);
                            imageView.setImageDrawable(AppCompatResources.getDrawable(this, filterState.getImage()));
                            tab.setCustomView(view);
                            tabsFilters.addTab(tab);
                        }
                    }
                    if (tabsFilters != null) {
                        tabsFilters.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                BitmapFilterUtil.applyImageFilter(tab.getPosition(), collageView, mImageViewFilter, shapeIndex);
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {
                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {
                                BitmapFilterUtil.applyImageFilter(tab.getPosition(), collageView, mImageViewFilter, shapeIndex);
                            }
                        });
                    }
                    BitmapFilterUtil.applyImageFilter(0, collageView, mImageViewFilter, shapeIndex);
                }
            }
        }
    }

    /**
     * Three tabs from the parallel icon and label arrays, the first drawn as selected by hand. The
     * unselect callback clears the border; select and reselect both go to selectBackgroundTab, so
     * tapping Color again reopens the color sheet.
     */
    private void setupTabsBackground() {
        tabsBackground = findViewById(com.prinetro.frames.photo.features.editor.R.id.tabsBackground);
        if (tabsBackground != null) {

            for (int i = 0; i < BACKGROUND_IMAGE_STYLE.length; i++) {
                CustomTabWithBorder customTabWithBorder = new CustomTabWithBorder(this);
                customTabWithBorder.setImageResource(BACKGROUND_IMAGE_STYLE[i]);
                customTabWithBorder.setTextResource(BACKGROUND_TEXT_STYLE[i]);
                TabLayout.Tab tab = tabsBackground.newTab().setCustomView(customTabWithBorder);
                tabsBackground.addTab(tab);
                if (i == 0) {
                    customTabWithBorder.setSelectedTab(true);
                }
            }
            tabsBackground.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    selectBackgroundTab(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab != null) {
                        View customView = tab.getCustomView();
                        if (customView != null) {
                            ((CustomTabWithBorder) customView).setSelectedTab(false);
                        }
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    selectBackgroundTab(tab);
                }
            });
        }
    }

    /**
     * Maps the tab position to a BgColorType index. The white tab paints a plain white background
     * at once; the other two set BG_COLORS or BG_GRADIENT, and toggleViews opens the color sheet
     * on that page.
     */
    private void selectBackgroundTab(TabLayout.Tab tab) {
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                ((CustomTabWithBorder) customView).setSelectedTab(true);
                int position = tab.getPosition();
                if (position == BgColorType.WHITE.getIndex()) {
                    setBackgroundMode();
                    collageView.setPatternPaintColor(getResources().getColor(R.color.colorWhite));
                } else {
                    currentState = (position == BgColorType.COLOR.getIndex()) ? MenuState.BG_COLORS : MenuState.BG_GRADIENT;
                    toggleViews();
                }
            }
        }
    }


    /**
     * Builds the bottom menu for the mode. The tab order here is the position order
     * checkStateClickButton decodes, so both must change together: scrapbook has pattern, ratio,
     * text and sticker; photo editor has ratio, edit, filters, text and sticker; the collage has
     * layout, background, margin, ratio, text and sticker.
     */
    private void addTabLayoutMenu() {
        if (isScrapBook) {
            currentState = MenuState.RATIO;
            tabLayoutMenu = findViewById(com.prinetro.frames.photo.features.editor.R.id.tabs);
            if (tabLayoutMenu != null) {
                tabLayoutMenu.setTabTextColors(
                        ContextCompat.getColor(this, R.color.unselected_tint),
                        ContextCompat.getColor(this, R.color.selected_tint));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText(com.prinetro.frames.photo.features.editor.R.string.pattern).setIcon(com.prinetro.frames.photo.features.editor.R.drawable.ic_pattern_while));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText(com.prinetro.frames.photo.features.editor.R.string.ratio).setIcon(com.prinetro.frames.photo.features.editor.R.drawable.ic_ratio_white));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText(com.prinetro.frames.photo.features.editor.R.string.text).setIcon(com.prinetro.frames.photo.features.editor.R.drawable.ic_add_text));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText(com.prinetro.frames.photo.features.editor.R.string.add_sticker).setIcon(com.prinetro.frames.photo.features.editor.R.drawable.ic_add_sticker));
            }
        } else if (isPhotoEditor) {
            tabLayoutMenu = findViewById(com.prinetro.frames.photo.features.editor.R.id.tabs);
            if (tabLayoutMenu != null) {
                tabLayoutMenu.setTabTextColors(
                        ContextCompat.getColor(this, R.color.unselected_tint),
                        ContextCompat.getColor(this, R.color.selected_tint));

                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText(com.prinetro.frames.photo.features.editor.R.string.ratio).setIcon(com.prinetro.frames.photo.features.editor.R.drawable.ic_ratio_white));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText(com.prinetro.frames.photo.features.editor.R.string.edit).setIcon(com.prinetro.frames.photo.features.editor.R.drawable.ic_edit_));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText(com.prinetro.frames.photo.features.editor.R.string.filters).setIcon(com.prinetro.frames.photo.features.editor.R.drawable.ic_filter));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText(com.prinetro.frames.photo.features.editor.R.string.text).setIcon(com.prinetro.frames.photo.features.editor.R.drawable.ic_add_text));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText(com.prinetro.frames.photo.features.editor.R.string.add_sticker).setIcon(com.prinetro.frames.photo.features.editor.R.drawable.ic_add_sticker));
            }
        } else {
            tabLayoutMenu = findViewById(com.prinetro.frames.photo.features.editor.R.id.tabs);
            if (tabLayoutMenu != null) {
                tabLayoutMenu.setTabTextColors(
                        ContextCompat.getColor(this, R.color.unselected_tint),
                        ContextCompat.getColor(this, R.color.selected_tint));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText(com.prinetro.frames.photo.features.editor.R.string.layout).setIcon(com.prinetro.frames.photo.features.editor.R.drawable.ic_layout));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText(com.prinetro.frames.photo.features.editor.R.string.background).setIcon(com.prinetro.frames.photo.features.editor.R.drawable.ic_pattern_while));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText(com.prinetro.frames.photo.features.editor.R.string.margin).setIcon(com.prinetro.frames.photo.features.editor.R.drawable.ic_tune_white));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText(com.prinetro.frames.photo.features.editor.R.string.ratio).setIcon(com.prinetro.frames.photo.features.editor.R.drawable.ic_ratio_white));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText(com.prinetro.frames.photo.features.editor.R.string.text).setIcon(com.prinetro.frames.photo.features.editor.R.drawable.ic_add_text));
                tabLayoutMenu.addTab(tabLayoutMenu.newTab().setText(com.prinetro.frames.photo.features.editor.R.string.add_sticker).setIcon(com.prinetro.frames.photo.features.editor.R.drawable.ic_add_sticker));
            }
        }
        if (tabLayoutMenu != null) {
            tabLayoutMenu.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab == null) return;
                    checkStateClickButton(tab.getPosition());
                    changeIconColor(tab, ContextCompat.getColor(CollageEditorActivity.this, R.color.selected_tint));
                    // Text and Sticker are actions rather than panels; they are matched by label,
                    // which works in every mode, and are never stored as previousTab. After the
                    // text screen is started the selection returns to previousTab, or the first
                    // tab, after 100 ms; the sticker tab hands it back when its sheet closes.
                    String currentTabText = (tab.getText() != null) ? tab.getText().toString() : "";
                    if (currentTabText.equals(getString(R.string.text)) || currentTabText.equals(getString(R.string.add_sticker))) {
                        if (currentTabText.equals(getString(R.string.text))) {
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                if (previousTab != null) {
                                    tabLayoutMenu.selectTab(previousTab);
                                } else {
                                    TabLayout.Tab initialTab = tabLayoutMenu.getTabAt(0);
                                    if (initialTab != null) {
                                        tabLayoutMenu.selectTab(initialTab);
                                    }
                                }
                            }, 100);
                        }
                    } else {
                        previousTab = tab;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab != null && tab.getIcon() != null) {
                        tab.getIcon().setColorFilter(null);
                    }
                }
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    checkStateClickButton(tab.getPosition());
                }
            });
            // TabLayout already selects the first tab when it is added, before this listener
            // existed, so this delayed select arrives as a reselection: checkStateClickButton
            // opens the first panel, and the icon is tinted here because onTabReselected does not
            // tint it.
            postDelayedAction(() -> {
                TabLayout.Tab initialTab = tabLayoutMenu.getTabAt(0);
                if (initialTab != null) {
                    initialTab.select();
                    changeIconColor(initialTab, ContextCompat.getColor(CollageEditorActivity.this, R.color.selected_tint));
                }
            });
        }
    }


    /**
     * SRC_IN keeps the icon's shape and replaces its color; onTabUnselected removes the filter
     * again.
     */
    private void changeIconColor(TabLayout.Tab tab, int color) {
        if (tab.getIcon() != null) {
            tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Decodes a menu tab position for the current mode, in the order addTabLayoutMenu adds tabs.
     * Panel tabs set currentState and call toggleViews; the text tab instead clears the sticker
     * border and starts AddTextActivity with request code 7, which onActivityResult turns into a
     * new text view.
     */
    private void checkStateClickButton(int position) { //Bottom Menu
        if (isScrapBook) {
            if (position == 0) {
                // The scrapbook's first tab, labeled pattern, shows the background tabs.
                currentState = MenuState.BACKGROUND;
                toggleViews();
            } else if (position == 1) {
                currentState = MenuState.RATIO;
                toggleViews();
            } else if (position == 2) {
                currentState = MenuState.TEXT;
                onTouch.removeBorder();
                Intent intent = new Intent(CollageEditorActivity.this, AddTextActivity.class);
                intent.putExtra("text", "");
                startActivityForResult(intent, 7);
            } else if (position == 3) {
                currentState = MenuState.STICKER;
                toggleViews();
            }
        } else if (isPhotoEditor) {
            if (position == 0) {
                currentState = MenuState.RATIO;
                toggleViews();
            } else if (position == 1) {
                currentState = MenuState.EDIT;
                toggleViews();
            } else if (position == 2) {
                currentState = MenuState.FILTERS;
                toggleViews();
            } else if (position == 3) {
                currentState = MenuState.TEXT;
                onTouch.removeBorder();
                analyticsService.logEventWithParameter(AnalyticsEvent.TEXT_DIALOG, AnalyticsEvent.SOURCE.getTag(), AnalyticsEvent.FRAME_EDITOR.getTag());
                Intent intent = new Intent(CollageEditorActivity.this, AddTextActivity.class);
                startActivityForResult(intent, 7);
            } else if (position == 4) {
                currentState = MenuState.STICKER;
                toggleViews();
            }
        } else {
            if (position == 0) {
                currentState = MenuState.LAYOUT;
                analyticsService.logEvent(AnalyticsEvent.COLLAGE_LAYOUT_BUTTON);
                toggleViews();
            } else if (position == 1) {
                currentState = MenuState.BACKGROUND;
                analyticsService.logEvent(AnalyticsEvent.COLLAGE_BACKGROUND_BUTTON);
                toggleViews();
            } else if (position == 2) {
                currentState = MenuState.MARGIN;
                analyticsService.logEvent(AnalyticsEvent.COLLAGE_MARGIN_BUTTON);
                toggleViews();
            } else if (position == 3) {
                currentState = MenuState.RATIO;
                analyticsService.logEvent(AnalyticsEvent.COLLAGE_RATIO_BUTTON);
                toggleViews();
            } else if (position == 4) {
                currentState = MenuState.TEXT;
                onTouch.removeBorder();
                analyticsService.logEventWithParameter(AnalyticsEvent.TEXT_DIALOG, AnalyticsEvent.SOURCE.getTag(), AnalyticsEvent.COLLAGE_EDITOR.getTag());
                Intent intent = new Intent(CollageEditorActivity.this, AddTextActivity.class);
                startActivityForResult(intent, 7);
            } else if (position == 5) {
                currentState = MenuState.STICKER;
                toggleViews();
            }
        }
    }

    /**
     * Handles a choice from the edit-tool sheet or the photo-editor edit tabs. With tabs 0 the
     * position picks a tool; any other tabs value marks the filter page, and the position is the
     * filter index applied to the selected shape. The numbers given to setShapeScaleMatrix are the
     * shape's matrix operation codes, shared by both tables below.
     */
    private void checkStateClickButtonItemTools(int position, int tabs) { //Image EDIT TOOL ON SINGLE SELECT

        // The photo-editor table begins with crop where the collage table begins with delete and
        // swap, so each tool sits one position lower here: zoom in is 6 here and 7 below.
        if (isPhotoEditor && tabs == 0) {
            // The photo editor's single image is always shape 0.
            shapeIndex = 0;
            switch (position) {
                case 0: {
                    currentState = MenuState.CROP;
                    toggleViews();
                    return;
                }
                case 1: {
                    // fill
                    collageView.setShapeScaleMatrix(1);
                    return;
                }
                case 2: {
                    // fit inside
                    collageView.setShapeScaleMatrix(0);
                    return;
                }
                case 3: {
                    // rotate
                    collageView.setShapeScaleMatrix(2);
                    return;
                }
                case 4: {
                    //   flip horizontal
                    collageView.setShapeScaleMatrix(4);
                    return;
                }
                case 5: {
                    //  flip vertical
                    collageView.setShapeScaleMatrix(5);
                    return;
                }
                case 6: {
                    // zoom in
                    collageView.setShapeScaleMatrix(8);
                    return;
                }
                case 7: {
                    // zoom out
                    collageView.setShapeScaleMatrix(9);
                    return;
                }
                default: {
                    break;
                }
            }
        }

        if (tabs == 0) {
            switch (position) {
                case 0: {
                    //  Delete
                    createDeleteDialog();
                    analyticsService.logEvent(AnalyticsEvent.COLLAGE_DELETE_PHOTO);
                    break;
                }
                // With more than two shapes, swapMode makes selectCurrentShapeCollage swap the
                // selected shape with the next different shape tapped and then clear the flag.
                case 1: {
                    // swap: two images swap at once, otherwise wait for the second image tap
                    if (collageView.shapeLayoutList.get(collageView.currentCollageIndex).shapeArr.length == 2) {
                        collageView.swapBitmaps(0, 1);
                    } else {
                        showToastCenter(getResources().getString(R.string.strSWAP));
                        analyticsService.logEvent(AnalyticsEvent.COLLAGE_SWAP_IMAGE);
                        swapMode = true;
                    }
                    break;
                }
                case 2: {
                    // fill
                    collageView.setShapeScaleMatrix(1);
                    analyticsService.logEvent(AnalyticsEvent.COLLAGE_FILL_IMAGE);
                    break;
                }
                case 3: {
                    // fit inside
                    collageView.setShapeScaleMatrix(0);
                    analyticsService.logEvent(AnalyticsEvent.COLLAGE_INSIDE_IMAGE);
                    break;
                }
                case 4: {
                    // rotate
                    collageView.setShapeScaleMatrix(2);
                    analyticsService.logEvent(AnalyticsEvent.COLLAGE_ROTATE);
                    break;
                }
                case 5: {
                    //   flip horizontal
                    collageView.setShapeScaleMatrix(4);
                    analyticsService.logEvent(AnalyticsEvent.FLIP_H);
                    break;
                }
                case 6: {
                    //  flip vertical
                    collageView.setShapeScaleMatrix(5);
                    analyticsService.logEvent(AnalyticsEvent.FLIP_V);
                    break;
                }

                case 7: {
                    // zoom in
                    collageView.setShapeScaleMatrix(8);
                    analyticsService.logEvent(AnalyticsEvent.COLLAGE_ZOOM_IN_IMAGE);
                    break;
                }
                case 8: {
                    // zoom out
                    collageView.setShapeScaleMatrix(9);
                    analyticsService.logEvent(AnalyticsEvent.COLLAGE_ZOOM_OUT_IMAGE);
                    break;
                }
                default: {
                    break;
                }
            }
        } else {
            // The filter index is logged with the event before it is applied.
            analyticsService.logEventWithParameter(AnalyticsEvent.COLLAGE_FILTER_IMAGE, AnalyticsEvent.POSITION.getTag(), String.valueOf(position));
            BitmapFilterUtil.applyImageFilter(position, collageView, mImageViewFilter, shapeIndex);
        }
    }

    /**
     * onDraw and saveBitmap fill the collage area with patternPaint only in this mode; each color,
     * gradient and pattern choice in this class calls this first.
     */
    private void setBackgroundMode() {
        collageView.backgroundMode = CollageView.BACKGROUND_PATTERN;
    }

    /**
     * With the share sheet open, back gets the default handling; otherwise PreventExitDialog asks
     * first and only its confirm action leaves.
     */
    @Override
    public void onBackPressed() {
        if (shareBottomSheetController.isBottomSheetOpened()) {
            super.onBackPressed();
        } else {
            new PreventExitDialog(this).showDialog(() -> {
                super.onBackPressed();
            });
        }
    }


    /**
     * From Android 10 (API level Q) no storage permission is checked and saving proceeds; older
     * versions need WRITE_EXTERNAL_STORAGE.
     */
    private boolean checkWritePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer arrives in onRequestPermissionsResult under WRITE_PERMISSION_REQUEST_CODE.
     */
    private void requestWritePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case WRITE_PERMISSION_REQUEST_CODE:
                // A grant resumes the save; a denial, or an empty result such as an interrupted
                // request, does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    savePhoto();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) { // save and back buttons
        final int id = view.getId();
        if (id == com.prinetro.frames.photo.features.editor.R.id.llSave) {
            if (checkWritePermission()) {
                savePhoto();
            }
            else {
                requestWritePermission();
            }
        } else if (id == R.id.btn_back_main) {
            onBackPressed();
        }
    }

    //ADD TABLAYOUT TEMPLATES ON EDIT PAGE


    private void addTabLayouts(IconSet[] icon) {          // is shape list on edit page layout

        // Adds one icon tab per layout template; tab position i is layout index i in
        // collageView.shapeLayoutList, which setCurrentCollageIndex receives on selection. A
        // selected tab shows the selected icon on a rounded background, an unselected one the
        // default icon with no background.
        if (tabsLayouts != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = heightMenu;
            layoutParams.width = heightMenu;
            layoutParams.setMargins(5, 5, 5, 5);
            for (int i = 0; i < icon.length; i++) {
                IconSet icon1 = icon[i];
                TabLayout.Tab tab = tabsLayouts.newTab();
                View view = View.inflate(this, com.prinetro.frames.photo.features.editor.R.layout.custom_tab_style, null);

                ImageView imageViewIcon = (ImageView) view.findViewById(com.prinetro.frames.photo.features.editor.R.id.tab);
                imageViewIcon.setLayoutParams(layoutParams);
                addLayoutStyle(imageViewIcon, icon1, i == 0);

                tab.setCustomView(view);

                tabsLayouts.addTab(tab);
            }
            tabsLayouts.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    positionLayout = tab.getPosition();
                    collageView.setCurrentCollageIndex(positionLayout);
                    View view = tab.getCustomView();
                    if (view != null) {
                        ImageView imageViewIcon = (ImageView) view.findViewById(com.prinetro.frames.photo.features.editor.R.id.tab);
                        if (imageViewIcon != null) {
                            addLayoutStyle(imageViewIcon, icon[positionLayout], true);
                        }
                    }
                    analyticsService.logEventWithParameter(AnalyticsEvent.APPLY_COLLAGE_LAYOUT, AnalyticsEvent.POSITION.getTag(), String.valueOf(positionLayout + 1));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Unselect fires before the new selection, so positionLayout still holds the
                    // tab being left and its own icon set is used.
                    View view = tab.getCustomView();
                    if (view != null) {
                        ImageView imageViewIcon = (ImageView) view.findViewById(com.prinetro.frames.photo.features.editor.R.id.tab);
                        if (imageViewIcon != null) {
                            addLayoutStyle(imageViewIcon, icon[positionLayout], false);
                        }
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }


            });
            tabsLayouts.invalidate();
        }
    }

    private void addLayoutStyle(ImageView imageViewIcon, IconSet tab, boolean selected) {
        if (selected) {
            imageViewIcon.setImageResource(tab.getSelectedImage());
            imageViewIcon.setBackground(ContextCompat.getDrawable(this, com.prinetro.frames.photo.features.editor.R.drawable.rounded_rectangle_selected_small));
        } else {
            imageViewIcon.setImageResource(tab.getDefaultImage());
            imageViewIcon.setBackground(null);
        }
    }

    /***************ON Ratio Click*********************************************************************/
    private void setRatioSize(int mRatioType) { //---------------Ratio Change
        // Maps a ratio type to mulX:mulY and rebuilds every layout through
        // updateShapeListForRatio; 0 is 1:1 and 9 is 16:9. Example: type 3 gives 3:2, so getRatio
        // returns xScale 1 and yScale about 0.667 and a 1080-pixel-wide collage becomes 1080 x
        // 720. Other values change nothing.
        switch (mRatioType) {
            case 0:
                mulX = 1f;
                mulY = 1f;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
            case 1:
                mulX = 2f;
                mulY = 1f;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
            case 2:
                mulX = 1f;
                mulY = 2f;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
            case 3:
                mulX = 3f;
                mulY = 2f;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
            case 4:
                mulX = 2f;
                mulY = 3f;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
            case 5:
                mulX = 4f;
                mulY = 3f;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
            case 6:
                mulX = 3f;
                mulY = 4f;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
            case 7:
                mulX = 4f;
                mulY = 5f;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
            case 8:
                mulX = 5f;
                mulY = 7f;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
            case 9:
                mulX = 16f;
                mulY = 9f;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
            case 10:
                mulX = 9f;
                mulY = 16f;
                collageView.updateShapeListForRatio(mainWidth, mainHeight);
                break;
        }
    }


    /**
     * Called after each change of currentState. Each toggle checks the state itself: the panel
     * toggles only show and raise their panel and never hide it, so the newest panel ends on top;
     * the sheet toggles open their sheet in their own state and, except share, close it otherwise,
     * the text sheet staying open while an item is in edit mode.
     */
    private void toggleViews() {
        toggleRatio();
        toggleEdit();
        toggleFilters();
        toggleBackground();
        toggleLayouts();
        toggleColor();
        toggleSpace();
        showSeekBlur();
        toggleShare();
        toggleSticker();
        toggleTextOptions();
        toggleBgColors();
        toggleItemTools();
        toggleCropRatio();
    }

    /**
     * Acts only for SHARE, which the save callback sets after storing urlForShareImage; the
     * loading overlay is hidden before the sheet opens.
     */
    private void toggleShare() {
        if (shareBottomSheetController != null) {
            if (currentState == MenuState.SHARE) {
                Uri uriImage = urlForShareImage != null ? Uri.parse(urlForShareImage) : null;
                clLoading.setVisibility(View.GONE);
                shareBottomSheetController.openDialog(uriImage.toString());
            }
        }
    }

    /**
     * For TEXT_OPTIONS the text sheet opens with white, formatted as #FFFFFF since 0xFFFFFFFF
     * masked to 0xFFFFFF is FFFFFF. In other states it stays open while a sticker or text view is
     * in edit mode.
     */
    private void toggleTextOptions() {
        if (currentState == MenuState.TEXT_OPTIONS) {
            String currentColor = String.format("#%06X", (0xFFFFFF & Color.WHITE));
            bottomSheetTextController.openBottomSheetText(CollageEditorActivity.this, currentColor, null);
        } else {
            if (mCurrentView == null) {
                bottomSheetTextController.closeBottomSheetText();
            } else {
                if (!mCurrentView.isInEdit()) {
                    bottomSheetTextController.closeBottomSheetText();
                }
            }
        }
    }

    /**
     * For BG_COLORS the color sheet opens on page 0, for BG_GRADIENT on page 1, both starting from
     * the last ColorState the collage applied. Closing the sheet returns to the background panel
     * and, through savePreviousState, selects the background tab matching the applied color.
     */
    private void toggleBgColors() {
        if (currentState == MenuState.BG_COLORS || currentState == MenuState.BG_GRADIENT) {
            int selectedTab = currentState == MenuState.BG_COLORS ? 0 : 1;
            final ColorState selectedBackground = collageView.getSelectedBackground();
            TabSelector type = currentState != MenuState.BG_COLORS ?
                    new TabSelector(BgColorType.GRADIENT, selectedBackground.getStartColor()) : new TabSelector(BgColorType.COLOR, selectedBackground.getStartColor());

            bottomSheetBgColorsController.openBottomSheet(new OnColorLayerCallBack() {
                @Override
                public void onColorChanged(ColorState color) {
                    setBackgroundMode();
                    collageView.setPatternPaintColor(color);
                    String colorTitle = color.getTitle();
                    String colorParam = color.isGradient()
                            ? AnalyticsEvent.GRADIENT.getTag()
                            : AnalyticsEvent.COLOR.getTag();

                    analyticsService.logEventWithTwoParameters(
                            AnalyticsEvent.APPLY_COLOR_BACKGROUND,
                            AnalyticsEvent.TYPE.getTag(),
                            colorParam,
                            AnalyticsEvent.NAME.getTag(),
                            colorTitle
                    );
                }

                @Override
                public void onBottomSheetClosed(int selectedTab) {
                    currentState = MenuState.BACKGROUND;
                    toggleViews();
                    savePreviousState();
                }

            }, selectedTab, selectedBackground.getStartColor(), type);
        } else {
            bottomSheetBgColorsController.closeBottomSheet();
        }
    }

    /**
     * Delayed by 200 ms through postDelayedAction; TabSelector picks the background tab for the
     * collage's current ColorState, and that tab is selected.
     */
    private void savePreviousState() {
        postDelayedAction(() -> {
            ColorState selectedBackground = collageView.getSelectedBackground();
            TabSelector tabSelector = new TabSelector();
            tabSelector.selectTabByColorState(selectedBackground, tabsBackground);
            int position = tabSelector.getSelectedTab().getIndex();
            TabLayout.Tab tab = tabsBackground.getTabAt(position);
            tab.select();
        });
    }

    /**
     * Opens the tool sheet for the selected shape's photo; its choices come back through
     * checkStateClickButtonItemTools. The length check keeps shapeIndex inside mBitmapList.
     * Leaving TOOLS closes the sheet only when it is showing, so the close event is logged once.
     */
    private void toggleItemTools() {
        if (currentState == MenuState.TOOLS) {
            if (bottomSheetEditImageToolsController != null && shapeIndex < mBitmapList.length) {
                analyticsService.logEvent(AnalyticsEvent.COLLAGE_EDIT_IMAGE);
                bottomSheetEditImageToolsController.openBottomSheet(
                        this::checkStateClickButtonItemTools,
                        mBitmapList[shapeIndex],
                        mainWidth, 0
                );
            }
        } else {
            if (bottomSheetEditImageToolsController != null && bottomSheetEditImageToolsController.isDialogShowing()) {
                analyticsService.logEvent(AnalyticsEvent.COLLAGE_EDIT_IMAGE_CLOSE);
                bottomSheetEditImageToolsController.closeBottomSheet();
            }
        }
    }

    /**
     * CROP shows the crop frame over the collage with the selected photo, loading the photo only
     * while the frame is hidden so a reopened sheet keeps the current crop. Any other state closes
     * the crop sheet and hides the frame.
     */
    private void toggleCropRatio() {
        if (currentState == MenuState.CROP) {
            if (cropImageView != null && flCropImageView != null) {
                if (flCropImageView.getVisibility() != View.VISIBLE) {
                    cropImageView.setImageBitmap(mBitmapList[shapeIndex]);
                    flCropImageView.setVisibility(View.VISIBLE);
                    flCropImageView.bringToFront();
                }
            }
            if (cropRatioController != null) {
                cropRatioController.openBottomSheet(new OnCropRatioLayerCallBack() {
                    @Override
                    public void crop() {
                        // The crop result replaces the photo in the current layout's shape and in
                        // mBitmapList.
                        croppedBitmap = cropImageView.getCroppedImage();
                        collageView.shapeLayoutList.get(collageView.currentCollageIndex)
                                .shapeArr[shapeIndex].setBitmap(croppedBitmap, isScrapBook);
                        mBitmapList[shapeIndex] = croppedBitmap;
                        // When the crop aspect was changed, the collage takes the crop view's mulX
                        // and mulY and every layout is rebuilt for that ratio.
                        if (cropImageView.isAspectRatioChanged()) {
                            mulX = cropImageView.mulX;
                            mulY = cropImageView.mulY;
                            collageView.updateShapeListForRatio(mainWidth, mainHeight);
                        }
                        collageView.invalidate();
                        // SELECT then toggleViews closes the crop sheet and hides the frame
                        // through the else branch.
                        currentState = MenuState.SELECT;
                        toggleViews();
                    }

                    @Override
                    public void onClick(int mRatioType, int position) {
                        cropImageView.setRatio(mRatioType);
                    }
                }, 0);
            }
        } else {
            if (cropRatioController != null) {
                cropRatioController.closeBottomSheet();
            }
            if (cropImageView != null && flCropImageView != null) {
                if (flCropImageView.getVisibility() != View.GONE) {
                    flCropImageView.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Shows and raises the bottom menu before applying the current state.
     */
    private void toggleNavigation() {
        if (tabLayoutMenu.getVisibility() != View.VISIBLE) {
            tabLayoutMenu.setVisibility(View.VISIBLE);
        }
        tabLayoutMenu.bringToFront();
        toggleViews();
    }

    /**
     * The pattern dialog opens only when ConfigPattern supplied pattern groups, the same condition
     * under which buildDialogPattern filled it.
     */
    private void showDialogPattern() {
        if (!patternList.isEmpty()) {
            dialogPattern.show();
        }
    }


    //Dialog delete Shape of Collage on Edit page

    private void createDeleteDialog() {
        // The first layout's shape count is the photo count, and the last photo cannot be removed.
        if (collageView.shapeLayoutList.get(0).shapeArr.length == 1) {
            showToastCenter(getString(R.string.strCanNotDel));
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.strDeleteShape)
                    .setPositiveButton("OK", (dialog, which) -> {
                        // Removes the selected shape's photo and rebuilds every layout for one
                        // photo fewer.
                        collageView.deleteBitmap(shapeIndex, mainWidth, mainHeight);
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    private void toggleLayouts() {
        if (currentState == MenuState.LAYOUT) {
            if (tabsLayouts.getVisibility() != View.VISIBLE) {
                tabsLayouts.setVisibility(View.VISIBLE);
            }
            tabsLayouts.bringToFront();
        }
    }

    private void toggleColor() {
        if (currentState == MenuState.COLOR) {
            if (lineColorPickLL.getVisibility() != View.VISIBLE) {
                lineColorPickLL.setVisibility(View.VISIBLE);
            }
            lineColorPickLL.bringToFront();
        }
    }

    private void toggleSpace() {
        if (currentState == MenuState.MARGIN) {
            if (clCollageMarginAdjustments.getVisibility() != View.VISIBLE) {
                clCollageMarginAdjustments.setVisibility(View.VISIBLE);
            }
            clCollageMarginAdjustments.bringToFront();
        }
    }

    private void toggleRatio() {
        if (currentState == MenuState.RATIO) {
            if (tabsRatio.getVisibility() != View.VISIBLE) {
                tabsRatio.setVisibility(View.VISIBLE);
            }
            tabsRatio.bringToFront();
        }
    }

    private void toggleEdit() {
        if (tabsEdit != null) {
            if (currentState == MenuState.EDIT) {
                if (tabsEdit.getVisibility() != View.VISIBLE) {
                    tabsEdit.setVisibility(View.VISIBLE);
                }
                tabsEdit.bringToFront();
            }
        }
    }

    private void toggleFilters() {
        if (tabsFilters != null) {
            if (currentState == MenuState.FILTERS) {
                if (tabsFilters.getVisibility() != View.VISIBLE) {
                    tabsFilters.setVisibility(View.VISIBLE);
                }
                tabsFilters.bringToFront();
            }
        }
    }

    private void toggleBackground() {
        if (currentState == MenuState.BACKGROUND) {
            if (tabsBackground.getVisibility() != View.VISIBLE) {
                tabsBackground.setVisibility(View.VISIBLE);
            }
            tabsBackground.bringToFront();
        }
    }


    private void toggleSticker() {
        if (bottomSheetStickersController != null) {
            if (currentState == MenuState.STICKER) {
                bottomSheetStickersController.openStickersDialog(stickersPacksViewModel, imageLoaderService, networkService, networkReceiver, bottomSheetUIHelper, this);
            } else {
                closeStickerDialog();
            }
        }
    }

    /**
     * Acts only when the sheet is open, so repeated toggles close it once. After 100 ms the menu
     * returns to previousTab or the first tab, since the sticker tab was never stored as
     * previousTab.
     */
    private void closeStickerDialog() {
        if (rlStickerViewContainer.getVisibility() != View.GONE && bottomSheetStickersController.isStickersDialogOpen()) {
            bottomSheetStickersController.closeSheetBehaviorStickers();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (previousTab != null) {
                    tabLayoutMenu.selectTab(previousTab);
                } else {
                    TabLayout.Tab initialTab = tabLayoutMenu.getTabAt(0);
                    if (initialTab != null) {
                        tabLayoutMenu.selectTab(initialTab);
                    }
                }
            }, 100);
        }
    }

    private void showSeekBlur() {
        if (currentState == MenuState.BLUR) {
            if (llSeekbarBlur.getVisibility() != View.VISIBLE) {
                llSeekbarBlur.setVisibility(View.VISIBLE);
            }
            llSeekbarBlur.bringToFront();
        }
    }

    //This is for collage image Adjust Seekbar Manager
    private void setSeekbarListener(SeekBar sbPaddingSize, SeekBar sbRoundCorner) {
        // Changes apply live on each progress step: padding scales each shape's path, round sets
        // the corner effect, size shrinks the whole collage about its center. Any of the three
        // bars also sets cascadeNumber to progress + 1, the number of nested copies the cascade
        // background draws.
        mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                final int id = seekBar.getId();
                if (id == R.id.sb_padding) {
                    if (collageView != null) {
                        collageView.setPathPadding(progress);
                    }
                } else if (id == R.id.sb_round) {
                    if (collageView != null) {
                        collageView.setCornerRadius(progress);
                    }
                } else if (id == R.id.sb_size) {
                    if (collageView != null) {
                        collagePaddingSize = progress;
                        collageView.setCollageSize(collageView.sizeMatrix, progress);
                    }
                }
                if (collageView != null) {
                    collageView.cascadeNumber = progress + 1;
                    collageView.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar's content description names which bar changed in the logged event.
                String value = String.valueOf(seekBar.getContentDescription());
                analyticsService.logEventWithParameter(
                        AnalyticsEvent.APPLY_COLLAGE_MARGIN,
                        AnalyticsEvent.TYPE.getTag(),
                        value
                );
            }
        };
        sbPaddingSize.setOnSeekBarChangeListener(mSeekBarListener);
        sbRoundCorner.setOnSeekBarChangeListener(mSeekBarListener);
        seekbarSize.setOnSeekBarChangeListener(mSeekBarListener);

    }

    /**
     * Closing the sticker sheet from inside it runs closeStickerDialog, which hands the menu
     * selection back.
     */
    private void buildDialogStickers() {
        stickersPacksViewModel = new ViewModelProvider(this).get(StickersPacksViewModel.class);
        bottomSheetStickersController = new BottomSheetStickersController(
                CollageEditorActivity.this, analyticsService, new OnBottomSheetCloseListener() {
            @Override
            public void onStickersClosed() {
                closeStickerDialog();
            }
        });
    }

    private void buildDialogTextOptions() {
        bottomSheetTextController = new BottomSheetTextOptionsController(CollageEditorActivity.this, bottomSheetUIHelper);
    }

    private void buildDialogBgColors() {
        bottomSheetBgColorsController = new BottomSheetBgColorsController(CollageEditorActivity.this, bottomSheetUIHelper);
    }

    private void buildDialogEditImageTools() {
        bottomSheetEditImageToolsController = new BottomSheetEditImgToolsController(CollageEditorActivity.this, bottomSheetUIHelper);
    }

    private void buildDialogCropRatioTools() {
        cropRatioController = new CropRatioController(CollageEditorActivity.this, bottomSheetUIHelper);
    }


    /**
     * Adds a sticker bitmap as a new CollageStickerView sized to the collage, places it last in
     * mStickers and the container and gives it edit mode. The listener keeps mStickers in step
     * with the container on delete; onTop moves a view to the end of mStickers, so [A, B, C] with
     * onTop(A) becomes [B, C, A].
     */
    public void addSticker(Bitmap bitmap) {
        onTouch.removeBorder();

        final CollageStickerView stickerView = new CollageStickerView(CollageEditorActivity.this, bitmap, collageWidth, collageHeight);
        try {
            stickerView.setOperationListener(new CollageItemView.OperationListener() {
                @Override
                public void onDeleteClick(CollageItemView view) {
                    mStickers.remove(stickerView);
                    rlStickerViewContainer.removeView(stickerView);
                    // A deleted item may have had the text sheet open, so the sheet is closed.
                    bottomSheetTextController.closeBottomSheetText();

                    if (view instanceof CollageTextView) {
                        analyticsService.logEvent(AnalyticsEvent.TEXT_DELETE);
                    } else if (view instanceof CollageStickerView) {
                        analyticsService.logEvent(AnalyticsEvent.STICKER_DELETE);
                    }
                }

                @Override
                public void onTop(CollageItemView view) {
                    int position = mStickers.indexOf(view);
                    if (position != mStickers.size() - 1) {
                        CollageItemView currentSticker = (CollageItemView) mStickers.remove(position);
                        mStickers.add(mStickers.size(), currentSticker);
                    }
                }

                @Override
                public void onBitmapClick(CollageItemView view) {
                    bitmapClickAction(view);
                }

                @Override
                public void onTextEdit(CollageTextView view) {
                    textStickerEditorCall(view);
                }

                @Override
                public void onTextStickerEdit() {
                    // Text editing clears the shape selection and redraws without its border.
                    collageView.unselectShapes();
                    collageView.invalidate();
                }

                @Override
                public void textStickerToggled(boolean show, CollageTextView view) {
                    if (show) {
                        bottomSheetTextController.openBottomSheetText(CollageEditorActivity.this, view.getTextSticker().getHexColor(), view.getTextSticker().getTypeface().toString());
                    } else {
                        bottomSheetTextController.closeBottomSheetText();
                    }
                }

                @Override
                public void onResizeFinished(CollageItemView view) {
                    if (view instanceof CollageTextView) {
                        analyticsService.logEvent(AnalyticsEvent.TEXT_RESIZE);
                    } else if (view instanceof CollageStickerView) {
                        analyticsService.logEvent(AnalyticsEvent.STICKER_RESIZE);
                    }
                }
            });

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
            );
            stickerView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER
            ));
            rlStickerViewContainer.addView(stickerView, params);
            mStickers.add(stickerView);
            setCurrentEdit(stickerView);
        } catch (Exception e) {
            Logger.e(e, "Error adding sticker");
        }
    }
    //Selects the clicked sticker for editing
    private void bitmapClickAction(CollageItemView view) {
        // Only sticker and text views take edit mode, and the previous one leaves it. Clearing the
        // shape selection also sets currentState to SELECT, so toggleViews then closes the sheets
        // tied to other states.
        if (view instanceof CollageTextView || view instanceof CollageStickerView) {
            if (mCurrentView != view) {
                mCurrentView.setInEdit(false);
                mCurrentView = view;
            }
            mCurrentView.setInEdit(true);
        }
        collageView.unselectShapes();
        collageView.invalidate();
        toggleViews();
    }

    //Opens the text editor for the given text sticker
    private void textStickerEditorCall(CollageTextView view) {
        // The text view becomes the current item before AddTextActivity opens with its text;
        // request code 8 is handled in onActivityResult, which writes the result into
        // mCurrentView, so this view must still be current then.
        if (mCurrentView != view) {
            mCurrentView.setInEdit(false);
            mCurrentView = view;
            mCurrentView.setInEdit(true);
        }
        Intent intent = new Intent(CollageEditorActivity.this, AddTextActivity.class);
        intent.putExtra("text", view.getTextSticker().getText());
        startActivityForResult(intent, 8);
        currentState = MenuState.TEXT_OPTIONS;
        toggleViews();
    }

    /**
     * The old item leaves edit mode and the new one enters it; picking the current item again does
     * nothing.
     */
    private void setCurrentEdit(CollageStickerView view) {
        if (mCurrentView != view) {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
            mCurrentView = view;
            view.setInEdit(true);
        }
    }

    //This for copy file from assests to internal file
    @NonNull
    private String copyFileFromAssets(String dirAssets, String fileName) {
        // Copies an asset to temp.png in the app's data folder in 1 KB chunks and returns that
        // path; each call overwrites the same file. Errors are swallowed, and the path is returned
        // as far as it was set.
        String outputPath = "";
        AssetManager assetManager = getAssets();
        InputStream in;
        OutputStream out;
        try {
            in = assetManager.open(dirAssets + fileName);

            outputPath = "/data/data/" + getPackageName() + "/temp.png";
            out = new FileOutputStream(outputPath);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }


            in.close();
            out.flush();
            out.close();


        } catch (Exception ignored) {

        }
        return outputPath;

    }

    /**
     * Builds the pattern picker: a four-column grid showing the first group's images and one
     * thumbnail tab per group. A tab swaps the grid's image list; a cell tap copies the asset
     * named from its position, e.g. the third cell gives pattern/ideal3, and makes it the
     * background.
     */
    private void buildDialogPattern() {
        patternList = ConfigPattern.mPatternObjectList();
        dialogPatternView = View.inflate(this, com.prinetro.frames.photo.features.editor.R.layout.layout_emoticon, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.strTitlePatternDialog)
                .setView(dialogPatternView)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        dialogPattern = builder.create();
        if (!patternList.isEmpty()) {
            listsCurrentPattern = patternList.get(0).getListImages();
            View dialogView = dialogPatternView;
            if (dialogView != null) {
                final GridView grid = dialogView.findViewById(com.prinetro.frames.photo.features.editor.R.id.gridPageFragment);
                // Column width is the screen width less five times the dp(2.f) value, split four
                // ways.
                int itemViewWidth = (ConfigLibs.SCREENWIDTH - dp(2.f) * 5) / 4;
                grid.setNumColumns(4);
                grid.setColumnWidth(itemViewWidth);
                TabLayout tabLayout = dialogView.findViewById(com.prinetro.frames.photo.features.editor.R.id.tabsEmoticon);
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                tabLayout.getLayoutParams().height = heightMenu;

                final ResourceGridAdapter resourceGridAdapter = new ResourceGridAdapter(this, listsCurrentPattern, itemViewWidth);
                grid.setAdapter(resourceGridAdapter);

                for (int i = 0; i < patternList.size(); i++) {
                    TabLayout.Tab tab = tabLayout.newTab();
                    ImageView imageView = new ImageView(this);
                    imageView.setImageResource(patternList.get(i).getThumbnail());
                    tab.setCustomView(imageView);
                    tabLayout.addTab(tab);
                }

                tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        listsCurrentPattern = patternList.get(tab.getPosition()).getListImages();
                        resourceGridAdapter.setListPatternAdapter(listsCurrentPattern);
                        resourceGridAdapter.notifyDataSetChanged();
                        grid.setAdapter(resourceGridAdapter);

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
                grid.setOnItemClickListener((parent, view, position, id) -> {
                    String path = copyFileFromAssets(PATTERN, String.format(Locale.ENGLISH, "ideal%d", position + 1));
                    getBitmapFromFileResource(path);
                    dialogPattern.dismiss();
                });
            }
        }
    }

    //After pattern selected make that as background on Edit page
    private void getBitmapFromFileResource(String path) {
        // Decodes the copied pattern in ARGB_8888, runs it through scaleBitmap with the screen
        // width, and installs it as the pattern shader in pattern mode.
        File file = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        bitmap = scaleBitmap(bitmap, ConfigLibs.SCREENWIDTH);
        setBackgroundMode();
        collageView.setPatternPaint(0, bitmap);
        dialogPattern.dismiss();
    }

    /**
     * Shows the loading overlay and logs the photo count with the one-based layout position, e.g.
     * images:3_position:2 for three photos on the second layout tab. The edited item leaves edit
     * mode and SELECT closes the open sheets before CollageView renders; the overlay stays until
     * the save callback.
     */
    private void savePhoto() { //This method handle saving photo load
        clLoading.setVisibility(View.VISIBLE);
        int imageCount = mBitmapList.length;
        int collageTypeIndex = positionLayout + 1;

        String params = "images:" + imageCount + "_position:" + collageTypeIndex;

        analyticsService.logEventWithTwoParameters(
                AnalyticsEvent.SAVE_BUTTON,
                AnalyticsEvent.SOURCE.getTag(),
                isPhotoEditor
                        ? AnalyticsEvent.PHOTO_EDITOR.getTag()
                        : AnalyticsEvent.COLLAGE_EDITOR.getTag(),

                AnalyticsEvent.ID.getTag(),
                params
        );


        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        currentState = MenuState.SELECT;
        toggleViews();
        collageView.saveBitmap(mainWidth, mainHeight);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles AddTextActivity results, 7 for a new text and 8 for an edited one, and 200 for a
        // picked background photo; anything not RESULT_OK only goes to super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 7: // new text sticker

                    onTouch.removeBorder();
                    // The new text comes from the static AddTextActivity.textState, not from the
                    // result intent.
                    final CollageTextView textStickerView = new CollageTextView(this, AddTextActivity.textState, collageWidth, collageHeight);
                    rlStickerViewContainer.addView(textStickerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                    mStickers.add(textStickerView);
                    textStickerView.setInEdit(true);
                    setCurrentEditForText(textStickerView);

                    textStickerView.setOperationListener(new CollageItemView.OperationListener() {
                        @Override
                        public void onDeleteClick(CollageItemView view) {
                            if (view instanceof CollageTextView) {
                                analyticsService.logEvent(AnalyticsEvent.TEXT_DELETE);
                            } else if (view instanceof CollageStickerView) {
                                analyticsService.logEvent(AnalyticsEvent.STICKER_DELETE);
                            }
                            mStickers.remove(textStickerView);
                            rlStickerViewContainer.removeView(textStickerView);
                            bottomSheetTextController.closeBottomSheetText();
                        }

                        @Override
                        public void onTop(CollageItemView view) {
                            int position = mStickers.indexOf(view);
                            if (position != mStickers.size() - 1) {
                                CollageItemView currentSticker = (CollageItemView) mStickers.remove(position);
                                mStickers.add(mStickers.size(), currentSticker);
                            }
                        }

                        @Override
                        public void onBitmapClick(CollageItemView view) {
                            // Text views move to TEXT_OPTIONS before the shared click handling.
                            currentState = MenuState.TEXT_OPTIONS;
                            bitmapClickAction(view);
                        }

                        @Override
                        public void onTextEdit(CollageTextView view) {
                            textStickerEditorCall(view);
                        }

                        @Override
                        public void onTextStickerEdit() {
                            collageView.unselectShapes();
                            collageView.invalidate();
                        }

                        @Override
                        public void textStickerToggled(boolean show, CollageTextView view) {
                            if (show) {
                                bottomSheetTextController.openBottomSheetText(CollageEditorActivity.this, view.getTextSticker().getHexColor(), view.getTextSticker().getTypeface().toString());
                            } else {
                                bottomSheetTextController.closeBottomSheetText();
                            }
                        }

                        @Override
                        public void onResizeFinished(CollageItemView view) {
                            if (view instanceof CollageTextView) {
                                analyticsService.logEvent(AnalyticsEvent.TEXT_RESIZE);
                            } else if (view instanceof CollageStickerView) {
                                analyticsService.logEvent(AnalyticsEvent.STICKER_RESIZE);
                            }
                        }
                    });
                    // TEXT_OPTIONS makes toggleViews open the text options sheet for the new text.
                    currentState = MenuState.TEXT_OPTIONS;
                    toggleViews();

                    break;
                case 8://Edit Sticker
                    if (data != null) {
                        String resultText = data.getStringExtra("text");
                        // The result goes to whichever text view is current; textStickerEditorCall
                        // made the edited one current. The text is re-measured and the view gets a
                        // new transparent bitmap of that size.
                        if (mCurrentView instanceof CollageTextView) {
                            CollageTextView editedTextView = (CollageTextView) mCurrentView;

                            final TextSticker textSticker = editedTextView.getTextSticker();
                            textSticker.setText(resultText);
                            textSticker.resizeText();
                            final Bitmap bm = editedTextView.createTransparentBitmap(textSticker.getWidth(), textSticker.getHeight());
                            editedTextView.setBitmap(bm);
                            editedTextView.invalidate();
                        }
                    }
                    break;

                case 200://   case for set new Bachground for collage
                    try {
                        // The new background is blurred at the current radius; a failed read is
                        // only logged.
                        bitmapBachGround = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    } catch (IOException e) {
                        Log.e("CollageActivity", e.getMessage());
                    }
                    collageView.setBlurBitmap(progressBlur, false);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Same edit-mode switch as setCurrentEdit, for any item type.
     */
    private void setCurrentEditForText(CollageItemView view) {
        if (mCurrentView != view) {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
            mCurrentView = view;
            view.setInEdit(true);
        }
    }

    private int getCollageSize(Bundle bundle) {
        long[] imageIDArray = bundle.getLongArray("photo_id_list");
        return imageIDArray == null ? 1 : imageIDArray.length;
    }

    /**
     * Logs the sticker, closes the sticker sheet through SELECT, then loads the image. addSticker
     * is posted to the main looper because it touches views; the loader callback's return value is
     * null.
     */
    @Override
    public void onStickerSelect(String stickerUrl) {
        analyticsService.logEventWithParameter(AnalyticsEvent.STICKER_SELECTED, AnalyticsEvent.NAME.getTag(), stickerUrl);
        currentState = MenuState.SELECT;
        toggleViews();
        imageLoaderService.loadBitmapImage(this, stickerUrl, bitmap -> {
            new Handler(Looper.getMainLooper()).post(() -> addSticker(bitmap));
            return null;
        });
    }

    /**
     * Applies the font to the text view in edit mode; the text is re-measured and the view gets a
     * new transparent bitmap of the new size. A plain sticker or no current item is left alone.
     */
    @Override
    public void onFontChanged(String fontName) {
        if (mCurrentView instanceof CollageTextView) {
            final CollageTextView textStickerView = (CollageTextView) mCurrentView;
            Typeface typeface = new FontProvider(getResources()).getTypeface(fontName);
            TextSticker textSticker = textStickerView.getTextSticker();
            textSticker.setFont(typeface);
            textSticker.resizeText();
            textStickerView.setBitmap(textStickerView.createTransparentBitmap(textSticker.getWidth(), textSticker.getHeight()));
            analyticsService.logEventWithParameter(AnalyticsEvent.TEXT_FONT_SELECTED, AnalyticsEvent.NAME.getTag(), fontName);
            textStickerView.invalidate();
        }
    }

    /**
     * Closing the text sheet toggles the views again and takes the current item out of edit mode
     * unless it is resizing.
     */
    @Override
    public void onTextOptionClosed() {
        toggleViews();
        deselectCurrentSticker();
    }

    private void buildDialogShare() {
        shareBottomSheetController.initSheetController(this, shareService, sendImageActivityResultLauncher, "", analyticsService, getLocalClassName());
    }

    /**
     * registerForActivityResult must be called before the activity is started, which calling it
     * from onCreate satisfies.
     */
    private void initShareLauncher() {
        sendImageActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        });
    }

    /**
     * Posts to the looper of the calling thread after 200 ms; the callers here are UI callbacks on
     * the main thread.
     */
    private void postDelayedAction(Runnable runnable) {
        new Handler().postDelayed(runnable, 200L);
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Resources are then resolved through the context LanguageConfigService.setupLanguage
        // returns.
        super.attachBaseContext(new ContextWrapper(LanguageConfigService.INSTANCE.setupLanguage(context)));
    }

    /**
     * Pinch scaling for the selected shape. The per-event factor, clamped to 0.1 to 5, is applied
     * on top of the shape's current matrix, so events compound: 1.1 then 1.1 give 1.21. Scrapbook
     * shapes use their own scaling; collage shapes scale about the center of their bounds.
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (shapeIndex >= 0) {
                collageView.mScaleFactor = detector.getScaleFactor();
                detector.isInProgress();
                collageView.mScaleFactor = Math.max(0.1f, Math.min(collageView.mScaleFactor, 5.0f));
                collageView.scaleShape = collageView.shapeLayoutList.get(collageView.currentCollageIndex).shapeArr[shapeIndex];
                if (isScrapBook) {
                    collageView.scaleShape.bitmapMatrixScaleScrapBook(collageView.mScaleFactor, collageView.mScaleFactor);
                } else {
                    collageView.scaleShape.bitmapMatrixScale(collageView.mScaleFactor, collageView.mScaleFactor,
                            collageView.scaleShape.bounds.centerX(), collageView.scaleShape.bounds.centerY());
                }
                collageView.invalidate();
                collageView.requestLayout();
            }
            return true;
        }
    }

    /**
     * A single tap selects the shape under the finger, unless the touch began on a scrapbook
     * delete cross, which ACTION_UP handles.
     */
    public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent ev) {

            if (!collageView.isOnCross) {
                collageView.selectCurrentShape(ev.getX(), ev.getY());
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return true;
        }


    }

    /**
     * Active menu panel or sheet; the toggle methods map each value to the view they show.
     */
    private enum MenuState {
        LAYOUT,
        BACKGROUND,
        COLOR,
        BLUR,
        MARGIN,
        STICKER,
        TEXT,
        TEXT_OPTIONS,
        BG_COLORS,
        BG_GRADIENT,
        RATIO,
        TOOLS,
        SELECT,
        SHARE,
        EDIT,
        FILTERS,
        CROP
    }

    /**
     * Draws the collage and handles its touch input. shapeLayoutList holds one ShapeLayout per
     * layout template, all built from the same photos, and currentCollageIndex picks the one
     * drawn. Ratio, padding, corner and size changes recompute the shape geometry; the background
     * under the shapes, a color, gradient, pattern, blur or cascade, is reproduced at output size
     * by saveBitmap.
     */
    public class CollageView extends View {

        /**
         * finalAngle is the last angle reported by the rotation detector; it is reset to 0 on each
         * down so the next rotation starts from zero.
         */
        private float finalAngle = 0f;
        private float startAngle = 0f;
        /**
         * Smallest shape measure per layout, in shapeLayoutList order; setPathPadding scales the
         * padding by it.
         */
        ArrayList<Float> smallestDistanceList = new ArrayList<>();
        /**
         * Selected shape index at the last ACTION_DOWN; a tap that ends on the same shape clears
         * the selection.
         */
        int previousIndex;
        Bitmap frameBitmap;
        RectF frameRect;
        Bitmap patternBitmap;
        /**
         * Whether the current scrapbook touch started on the selected shape's resize circle or on
         * its delete cross.
         */
        boolean isInCircle = false, isOnCross = false;
        float[] pts;
        Shape scaleShape;

        Paint circlePaint;
        RectF drawingAreaRect = new RectF();
        private static final int INVALID_POINTER_ID = 1;
        private int mActivePointerId = INVALID_POINTER_ID;

        /**
         * Below this scale a drag on the scrapbook resize circle can only enlarge the shape.
         */
        private float MIN_ZOOM = .1f;

        /**
         * 0 fills the collage area with patternPaint, 1 draws the blurred background, 2 draws it
         * plus nested cascade copies.
         */
        private int backgroundMode = BACKGROUND_PATTERN;
        public final static int BACKGROUND_PATTERN = 0;
        public final static int PATTERN_SENTINEL = -1;
        public final static int BACKGROUND_CASCADE = 2;
        float mLastTouchX, mLastTouchY;

        Matrix identityMatrix;


        int offsetY;
        int offsetX;
        Paint patternPaint;
        Paint collageViewBackground;
        private Shape[] shapes;
        Matrix sizeMatrix = new Matrix();
        private float paddingDistance = 0f;

        PointF zoomStart = new PointF();

        Bitmap blurBitmap;
        RectF blurRectDst = new RectF();
        Rect blurRectSrc = new Rect();
        float[] matrixValues = new float[9];


        /**
         * Number of nested blur copies in cascade mode; cascadeRectArray holds four rects for
         * them.
         */
        int cascadeNumber = 4;
        /**
         * Total inset, in pixels, spread over the on-screen cascade copies.
         */
        float cascadeOffsetX = 120f, cascadeOffsetY = 120f;

        RectF[] cascadeRectArray = new RectF[]{new RectF(), new RectF(), new RectF(), new RectF()};

        Paint paint = new Paint();

        private float cornerRadius = 0f;

        public int currentCollageIndex = 0;

        /**
         * Last ColorState applied, white at first; the color sheet opens from it and
         * savePreviousState picks a tab from it.
         */
        private ColorState selectedBackground = new ColorState("#ffffff", "", "C0");

        /**
         * Mask resource ids; the position of a MaskPair id in this array is its slot in
         * maskBitmapArray.
         */
        int[] maskResIdList = {
                R.mipmap.ahihi_mask_butterfly, R.mipmap.ahihi_mask_cloud,
                R.mipmap.ahihi_mask_clover, R.mipmap.ahihi_mask_leaf, R.mipmap.ahihi_mask_left_foot,
                R.mipmap.ahihi_mask_diamond, R.mipmap.ahihi_mask_santa, R.mipmap.ahihi_mask_snowman,
                R.mipmap.ahihi_mask_paw, R.mipmap.ahihi_mask_egg, R.mipmap.ahihi_mask_twitter,
                R.mipmap.ahihi_mask_circle, R.mipmap.ahihi_mask_hexagon, R.mipmap.ahihi_mask_heart};

        RotationGestureDetector.OnRotationGestureListener rotateListener;

        /**
         * Lazily filled alpha-mask cache, one slot per maskResIdList entry, shared by every layout
         * that uses the same mask.
         */
        Bitmap[] maskBitmapArray = new Bitmap[maskResIdList.length];
        private final GestureDetectorCompat mTouchDetector;
        private final ScaleGestureDetector mScaleDetector;
        int screenWidth, screenHeight;
        RectF above = new RectF();
        RectF left = new RectF();
        RectF right = new RectF();
        RectF bottom = new RectF();

        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        RectF topLeft, topRight, bottomLeft, bottomRight;

        float mScaleFactor = 1.f;
        public List<ShapeLayout> shapeLayoutList = new ArrayList<>();
        /**
         * animSize's triangle spans 31 frames with the turn at frame 16.
         */
        int animationLimit = 31;
        int animHalfTime = (animationLimit / 2) + 1;
        int animSizeSeekbarProgress = 0;
        /**
         * Whole-collage scale from the size seekbar; 1 is full size.
         */
        float sizeScale = 1;
        /**
         * Collage width and height as fractions of mainWidth, set by getRatio.
         */
        float xScale = 1f, yScale = 1f;

        /**
         * Redraws the mask into an ALPHA_8 bitmap, one byte per pixel instead of four, keeping
         * only coverage. The decoded source is recycled, so callers must not use it afterwards.
         */
        private Bitmap convertToAlphaMask(Bitmap b) {
            Bitmap alphaMask = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ALPHA_8);
            Canvas c = new Canvas(alphaMask);
            c.drawBitmap(b, 0.f, 0.f, null);
            b.recycle();
            return alphaMask;
        }


        /**
         * Order matters: the rotation listener and gesture detectors come first, calculateOffset
         * must run before createShapeList because each Shape takes offsetX and offsetY, and the
         * original ratio is applied last because updateShapeListForRatio needs the shape list. The
         * layouts get the screen width less padding on both sides.
         */
        public CollageView(Context ctx, int screenWidth, int screenHeight) {
            super(ctx);
            screenWidth = screenWidth - padding * 2;
            screenHeight = screenHeight - padding * 2;
            final int SW = screenWidth;
            // Applies only the change since the last event: angles 10 then 15 rotate by -5.
            rotateListener = detector -> {

                if (shapeIndex >= 0) {
                    float angle = detector.getAngle();
                    scaleShape = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex];
                    scaleShape.bitmapMatrixRotate(finalAngle - angle);
                    finalAngle = angle;
                    invalidate();
                    requestLayout();
                }
            };
            borderPaint.setColor(ContextCompat.getColor(CollageEditorActivity.this, com.prinetro.frames.photo.features.editor.R.color.color_purple_90));
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(10);
            this.screenWidth = screenWidth;
            this.screenHeight = screenHeight;

            circlePaint = new Paint();
            circlePaint.setColor(Color.RED);


            identityMatrix = new Matrix();
            identityMatrix.reset();


            topLeft = new RectF(0, 0, SW * .5f, screenHeight * .5f);
            topRight = new RectF(SW * .5f, screenHeight * .0f, SW, screenHeight * .5f);
            bottomLeft = new RectF(0, screenHeight * .5f, screenWidth * .5f, screenHeight);
            bottomRight = new RectF(screenWidth * .5f, screenHeight * .5f, screenWidth, screenHeight);

            Path mainPath = new Path();
            Path circlePath1 = new Path();
            Path mirrorHorizontalPath = new Path();
            Path mirrorVerticalPath = new Path();

            mainPath.addRect(topLeft, Path.Direction.CCW);
            mirrorHorizontalPath.addRect(topRight, Path.Direction.CCW);

            circlePath1.addRect(bottomLeft, Path.Direction.CCW);
            mirrorVerticalPath.addRect(bottomRight, Path.Direction.CCW);

            mTouchDetector = new GestureDetectorCompat(ctx, new MyGestureListener());
            mScaleDetector = new ScaleGestureDetector(ctx, new ScaleListener());

            mRotationDetector = new RotationGestureDetector(rotateListener);

            calculateOffset();

            patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            patternPaint.setColor(Color.WHITE);

            createShapeList(mBitmapList.length, SW);

            collageViewBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
            collageViewBackground.setColor(Color.parseColor("#EDEEF2"));

            // The photo editor takes the photo's own aspect ratio from AspectRatioUtil; the
            // collage editor starts at 1:1.
            if (isPhotoEditor) {
                setPhotoEditorOriginalAspectRatio();
            } else {
                setCollageEditorOriginalAspectRatio();
            }
        }

        private void setCollageEditorOriginalAspectRatio() {
            mulX = 1f;
            mulY = 1f;
            updateShapeListForRatio(mainWidth, mainHeight);
        }

        private void setPhotoEditorOriginalAspectRatio() {
            Bitmap mBitmap = mBitmapList[shapeIndex];
            float[] ratios = AspectRatioUtil.calculateAspectRatio(mBitmap.getWidth(), mBitmap.getHeight(), mainWidth, mainHeight);
            mulX = ratios[0];
            mulY = ratios[1];
            updateShapeListForRatio(mainWidth, mainHeight);
        }

        /**
         * Centers the collage: horizontally in mainWidth, vertically between a menu-height band at
         * top and bottom. Example: mainWidth 1080, mainHeight 1900, heightMenu 150 and ratio 9:16
         * (x 0.5625, y 1) give offsetX (1080 - 607) / 2 = 236 and offsetY 150 + (1900 - 300 -
         * 1080) / 2 = 410.
         */
        private void calculateOffset() {
            PointF pointF = getRatio();

            offsetX = (int) (mainWidth - mainWidth * pointF.x) / 2;
            offsetY = (int) (heightMenu + (mainHeight - heightMenu * 2 - mainWidth * pointF.y) / 2);
        }

        /**
         * Builds one ShapeLayout per template that Collage.CreateCollage returns for this photo
         * count in a ScreenWidth square. Shape i of every layout gets photo i; a shape named in
         * the template's mask pairs gets a cached alpha mask, the others the template's exception
         * index. The extra pass after the last template applies the default spacing and size for
         * collages, not scrapbooks.
         */
        private void createShapeList(int size, int ScreenWidth) {
            shapeLayoutList.clear();
            smallestDistanceList.clear();
            final Collage collage = Collage.CreateCollage(size, ScreenWidth, ScreenWidth, isScrapBook);
            int shapeSize = 0;
            int listSize = 0;
            if (collage != null) {
                shapeSize = collage.collageLayoutList.get(0).shapeList.size();
                listSize = collage.collageLayoutList.size();
            }
            // Runs one step past the last template; that step applies the defaults and leaves the
            // loop.
            for (int j = 0; j <= listSize; j++) {
                if (j < listSize) {
                    shapes = new Shape[shapeSize];
                    for (int i = 0; i < size; i++) {
                        boolean isMasked = false;
                        int maskResId = 0;
                        List<MaskPair> listPair = collage.collageLayoutList.get(j).maskPairList;
                        if (listPair != null && !collage.collageLayoutList.get(j).maskPairList.isEmpty()) {
                            for (int k = 0; k < listPair.size(); k++) {
                                MaskPair pair = listPair.get(k);
                                // If several pairs name the same shape, the last one wins.
                                if (i == pair.index) {
                                    isMasked = true;
                                    maskResId = pair.id;
                                }
                            }
                        }
                        Bitmap maskBitmap = null;
                        if (isMasked) {
                            int index = getMaskIndex(maskResId);
                            // An id missing from maskResIdList leaves maskBitmap null.
                            if (index >= 0) {
                                if (null == maskBitmapArray) {
                                    maskBitmapArray = new Bitmap[maskResIdList.length];
                                }
                                if (null == maskBitmapArray[index]) {
                                    maskBitmapArray[index] = loadMaskBitmap(maskResId);
                                }
                                maskBitmap = maskBitmapArray[index];
                            }
                            shapes[i] = new Shape(collage.collageLayoutList.get(j).shapeList.get(i), mBitmapList[i], null, offsetX, offsetY, maskBitmap, isScrapBook, i, false, btmDelete, btmScale, screenWidth);
                            if (isScrapBook) shapes[i].initScrapBook(shadowDrawable);
                        } else {
                            shapes[i] = new Shape(collage.collageLayoutList.get(j).shapeList.get(i), mBitmapList[i], collage.collageLayoutList.get(j).getexceptionIndex(i), offsetX, offsetY, isScrapBook, i, false, btmDelete, btmScale, screenWidth);
                            if (isScrapBook) shapes[i].initScrapBook(shadowDrawable);
                        }
                    }
                    smallestDistanceList.add(smallestDistance(shapes));
                    ShapeLayout shapeLayout = new ShapeLayout(shapes);
                    shapeLayout.setClearIndex(collage.collageLayoutList.get(j).getClearIndex());
                    shapeLayoutList.add(shapeLayout);
                } else {
                    if (!isScrapBook) {
                        collagePaddingSize = getResources().getInteger(R.integer.default_ssize_value);

                        // Several photos get the default spacing and size; a single photo only the
                        // default size.
                        if (size != 1) {
                            setPathPadding(getResources().getInteger(R.integer.default_space_value));
                            setCollageSize(sizeMatrix, collagePaddingSize);
                        } else {
                            if (mBitmapList.length == 1) {
                                setCollageSize(sizeMatrix, collagePaddingSize);
                            }
                        }
                    }
                    break;
                }
            }
        }

        /**
         * Removes the photo at delIndex and rebuilds every layout for one photo fewer: deleting
         * index 1 of four keeps photos 0, 2 and 3 as the new 0, 1 and 2. The outer loop collects
         * the survivors from layout 0 and mBitmapList; its extra last step frees the deleted
         * photo, builds the smaller templates and layouts, then refreshes the layout tabs, ratio
         * and selection.
         */
        private void deleteBitmap(int delIndex, int mainWidth, int heightMenu) {
            Shape[] defaultShapeList = shapeLayoutList.get(0).shapeArr;
            if (delIndex >= 0 && delIndex < shapeLayoutList.get(0).shapeArr.length) {
                int lastIndex = shapeLayoutList.get(0).shapeArr.length;
                int remainingCount = lastIndex - 1;
                Bitmap[] bitmaps = new Bitmap[remainingCount];
                Bitmap[] newBitmaps = new Bitmap[remainingCount];

                int indexBitmap = 0;
                for (int j = 0; j <= lastIndex; j++) {
                    if (j >= lastIndex) {
                        // Both the list entry and the shape's bitmap for the deleted photo are
                        // recycled.
                        mBitmapList[delIndex].recycle();
                        shapeLayoutList.get(0).shapeArr[delIndex].getBitmap().recycle();
                        shapeLayoutList.clear();
                        smallestDistanceList.clear();
                        final Collage collage = Collage.CreateCollage(remainingCount, mainWidth, mainWidth, isScrapBook);
                        int shapeSize = collage.collageLayoutList.get(0).shapeList.size();
                        mBitmapList = newBitmaps;
                        int listSize = collage.collageLayoutList.size();
                        for (int k = 0; k <= listSize; k++) {
                            if (k == listSize) {
                                currentCollageIndex = 0;
                                positionLayout = lastIndex - 2;
                                tabsLayouts.removeAllTabs();

                                // The icon set for the remaining photos is picked by count minus
                                // one, the same rule onPostExecute uses, and the first tab is
                                // redrawn as selected.
                                addTabLayouts(Collage.getCollageIconArray(lastIndex - 2));
                                editFirstTabLayoutItem(Collage.getCollageIconArray(lastIndex - 2));
                                if (!isScrapBook) updateShapeListForRatio(mainWidth, heightMenu);

                                unselectShapes();
                                int count = shapeLayoutList.get(0).shapeArr.length;
                                for (int i = 0; i <= count; i++) {
                                    if (i >= count) {
                                        invalidate();
                                        // With one photo left, spacing goes to 0 and, for a
                                        // collage at full size, the default size is restored.
                                        if (remainingCount == 1) {
                                            setPathPadding(0f);
                                            if (sizeScale == 1f && !isScrapBook) {
                                                collagePaddingSize = getResources().getInteger(R.integer.default_ssize_value);
                                                setCollageSize(sizeMatrix, collagePaddingSize);
                                            }
                                        }
                                        return;
                                    }
                                }
                            }
                            Shape[] shapes = new Shape[shapeSize];
                            for (int i = 0; i < remainingCount; i++) {
                                boolean isMasked = false;
                                int maskResId = 0;
                                List<MaskPair> listPair = collage.collageLayoutList.get(k).maskPairList;
                                if (listPair != null && !collage.collageLayoutList.get(k).maskPairList.isEmpty()) {
                                    for (int m = 0; m < listPair.size(); m++) {
                                        MaskPair pair = listPair.get(m);
                                        if (i == pair.index) {
                                            isMasked = true;
                                            maskResId = pair.id;
                                        }
                                    }
                                }
                                if (isMasked) {
                                    Bitmap maskBitmap = null;
                                    int index = getMaskIndex(maskResId);
                                    if (index >= 0) {
                                        if (null == maskBitmapArray) {
                                            maskBitmapArray = new Bitmap[maskResIdList.length];
                                        }
                                        if (null == maskBitmapArray[index]) {
                                            maskBitmapArray[index] = loadMaskBitmap(maskResId);
                                        }
                                        maskBitmap = maskBitmapArray[index];
                                    }
                                    shapes[i] = new Shape(collage.collageLayoutList.get(k).shapeList.get(i), bitmaps[i], null, offsetX, offsetY, maskBitmap, isScrapBook, i, true, btmDelete, btmScale, screenWidth);
                                    if (isScrapBook) shapes[i].initScrapBook(shadowDrawable);
                                } else {
                                    shapes[i] = new Shape(collage.collageLayoutList.get(k).shapeList.get(i), bitmaps[i], collage.collageLayoutList.get(k).getexceptionIndex(i), offsetX, offsetY, isScrapBook, i, true, btmDelete, btmScale, screenWidth);
                                    if (isScrapBook) shapes[i].initScrapBook(shadowDrawable);
                                }
                            }
                            // Scrapbook photos keep their placement: each survivor copies its old
                            // bitmap matrix, indices above delIndex moving down by one.
                            if (isScrapBook) {
                                int length = defaultShapeList.length;
                                for (int m = 0; m < length; m++) {
                                    if (m < delIndex) shapes[m].bitmapMatrix.set(defaultShapeList[m].bitmapMatrix);
                                    if (m > delIndex)
                                        shapes[m - 1].bitmapMatrix.set(defaultShapeList[m].bitmapMatrix);
                                }
                            }
                            ShapeLayout shapeLayout = new ShapeLayout(shapes);
                            shapeLayout.setClearIndex(collage.collageLayoutList.get(k).getClearIndex());
                            shapeLayoutList.add(shapeLayout);

                            smallestDistanceList.add(smallestDistance(shapes));
                        }
                    }
                    if (j != delIndex) {
                        bitmaps[indexBitmap] = shapeLayoutList.get(0).shapeArr[j].getBitmap();
                        newBitmaps[indexBitmap] = mBitmapList[j];
                        indexBitmap++;
                    }
                }
            }
        }

        /**
         * Replaces the first tab's view with a selected-style icon and scrolls the strip back to
         * its start.
         */
        private void editFirstTabLayoutItem(IconSet[] icon) {
            IconSet tab = icon[0];
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = heightMenu;
            layoutParams.width = heightMenu;
            layoutParams.setMargins(5, 5, 5, 5);
            View view = View.inflate(CollageEditorActivity.this, com.prinetro.frames.photo.features.editor.R.layout.custom_tab_style, null);
            ImageView imageViewIcon = (ImageView) view.findViewById(com.prinetro.frames.photo.features.editor.R.id.tab);
            imageViewIcon.setLayoutParams(layoutParams);
            addLayoutStyle(imageViewIcon, tab, true);
            TabLayout.Tab tab1 = tabsLayouts.getTabAt(0);
            if (tab1 != null) tab1.setCustomView(view);
            tabsLayouts.setScrollX(0);
        }

        private void selectCurrentShape(float x, float y) {
            if (isScrapBook) {
                selectCurrentShapeScrapBook(x, y);
            } else {
                selectCurrentShapeCollage(x, y);
            }
        }

        /**
         * Hit-tests the current layout's shape regions; on overlap the highest index wins and a
         * miss leaves shapeIndex unchanged. In swap mode a second, different shape completes the
         * swap. Otherwise tapping the shape selected at ACTION_DOWN clears the selection, as does
         * a tap on empty space, which keeps shapeIndex equal to previousIndex; a new selection
         * opens the tool sheet and ends sticker editing.
         */
        private void selectCurrentShapeCollage(float x, float y) {
            int indexMem = shapeIndex;
            for (int i = 0; i < shapeLayoutList.get(currentCollageIndex).shapeArr.length; i++) {
                if (shapeLayoutList.get(currentCollageIndex).shapeArr[i].region.contains((int) x, (int) y)) {
                    shapeIndex = i;
                }
            }
            if (swapMode) {
                if ((indexMem != shapeIndex) && (indexMem > -1 && shapeIndex > -1)) {
                    swapBitmaps(shapeIndex, indexMem);
                    swapMode = false;
                }

            } else if (previousIndex == shapeIndex) {
                unselectShapes();
            } else if (shapeLayoutList.get(0).shapeArr.length > 0) {
                currentState = MenuState.TOOLS;
                toggleViews();
                if (mCurrentView != null) mCurrentView.setInEdit(false);
            }

            if (shapeIndex >= 0) {
                shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].bitmapMatrixgGetValues(matrixValues);
                mScaleFactor = matrixValues[Matrix.MSCALE_X];
            }
            postInvalidate();
        }

        /**
         * Hit-tests from the top of the stack, the last index, down. Tapping the selected shape
         * again or empty space clears the selection. A newly hit shape moves to the top by
         * shifting the shapes above it down one, with mBitmapList and parameterList moved the same
         * way: for four shapes, tapping index 1 gives order 0, 2, 3, 1 and shapeIndex 3.
         */
        private void selectCurrentShapeScrapBook(float x, float y) {
            boolean shapeSearch = false;
            int end = shapeLayoutList.get(currentCollageIndex).shapeArr.length;
            int newEnd = end - 1;
            for (int i = newEnd; i >= 0; i--) {
                if (shapeLayoutList.get(currentCollageIndex).shapeArr[i].isScrapBookSelected(x, y)) {
                    shapeSearch = true;
                    shapeIndex = i;
                    break;
                }
            }


            if (previousIndex == shapeIndex) {
                unselectShapes();
            } else if (!shapeSearch) {
                unselectShapes();
            } else if (shapeIndex < end) {

                Shape swapShape = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex];
                Bitmap swapBitmap = mBitmapList[shapeIndex];
                Parameter swapParameter = parameterList[shapeIndex];

                for (int i = 0; i < end; i++) {
                    if (i >= shapeIndex) {
                        if (i < newEnd) {
                            shapeLayoutList.get(currentCollageIndex).shapeArr[i] = shapeLayoutList.get(currentCollageIndex).shapeArr[i + 1];
                            mBitmapList[i] = mBitmapList[i + 1];
                            parameterList[i] = parameterList[i + 1];
                        } else {
                            shapeLayoutList.get(currentCollageIndex).shapeArr[i] = swapShape;
                            mBitmapList[i] = swapBitmap;
                            parameterList[i] = swapParameter;
                        }
                    }
                }
                shapeIndex = newEnd;

                if (shapeLayoutList.get(0).shapeArr.length > 0) {
                    currentState = MenuState.TOOLS;
                    toggleNavigation();
                    if (mCurrentView != null) mCurrentView.setInEdit(false);
                }
            }

            if (shapeIndex >= 0) {
                shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].bitmapMatrixgGetValues(matrixValues);
                mScaleFactor = matrixValues[Matrix.MSCALE_X];
            }

            postInvalidate();
        }

        /**
         * The scale is applied about the collage center, so the collage shrinks in place: progress
         * 40 gives sizeScale 0.8, a collage 80% as wide and high.
         */
        private void setCollageSize(Matrix sizeMatrix, int progress) {
            sizeMatrix.reset();
            sizeScale = calculateSize(progress);
            final float cx = collageWidth / 2f + offsetX;
            final float cy = collageHeight / 2f + offsetY;
            sizeMatrix.postScale(sizeScale, sizeScale, cx, cy);
            invalidate();
        }

        /**
         * Rounds only the current layout's shapes; setCurrentCollageIndex and ratio changes
         * reapply the stored radius.
         */
        private void setCornerRadius(float radius) {
            cornerRadius = radius;
            CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
            for (Shape shape : shapeLayoutList.get(currentCollageIndex).shapeArr) {
                shape.setRadius(cornerPathEffect);
            }
            postInvalidate();
        }

        /**
         * Padding grows with the layout's smallest shape measure: measure 500 and progress 10 give
         * (500 / 250) * 10 = 20. Only the current layout changes; paddingDistance is reapplied on
         * layout or ratio changes.
         */
        private void setPathPadding(float padding) {
            paddingDistance = padding;
            for (Shape shape : shapeLayoutList.get(currentCollageIndex).shapeArr)
                shape.scalePath((smallestDistanceList.get(currentCollageIndex) / 250f) * padding, collageWidth, collageHeight);
            postInvalidate();

        }

        /**
         * Does nothing while no shape is selected.
         */
        private void setShapeScaleMatrix(int matrixType) {
            if (shapeIndex >= 0) {
                shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].setScaleMatrix(matrixType);
                invalidate();
            }
        }

        /**
         * Swaps the two photos in every layout, so switching layouts keeps the swap, and swaps the
         * mBitmapList and parameterList entries so they stay aligned; the bitmaps are read from
         * layout 0.
         */
        private void swapBitmaps(int currentIndex, int previousIndex) {
            final Bitmap swapCurrentBitmap = shapeLayoutList.get(0).shapeArr[currentIndex].getBitmap();
            final Bitmap swapBitmap = shapeLayoutList.get(0).shapeArr[previousIndex].getBitmap();
            for (int i = 0; i < shapeLayoutList.size(); i++) {
                shapeLayoutList.get(i).shapeArr[currentIndex].setBitmap(swapBitmap, false);
                shapeLayoutList.get(i).shapeArr[previousIndex].setBitmap(swapCurrentBitmap, false);
            }
            final Bitmap bitmap = mBitmapList[currentIndex];
            mBitmapList[currentIndex] = mBitmapList[previousIndex];
            mBitmapList[previousIndex] = bitmap;
            final Parameter parameter = parameterList[currentIndex];
            parameterList[currentIndex] = parameterList[previousIndex];
            parameterList[previousIndex] = parameter;
            unselectShapes();
        }

        /**
         * Rebuilds every layout's geometry in place for the current mulX:mulY. New templates are
         * made at screenWidth times the ratio fractions, and each shape takes its matching
         * template shape while keeping its photo. The smallest-distance list is rebuilt, then
         * corner radius, padding and blur crop are reapplied; the sticker area is resized even
         * without templates.
         */
        private void updateShapeListForRatio(int screenWidth, int screenHeight) {
            screenWidth = screenWidth - padding * 2;
            int size = shapeLayoutList.get(0).shapeArr.length;
            PointF ratio = getRatio();
            calculateOffset();
            Collage collage = Collage.CreateCollage(size, (int) (screenWidth * ratio.x), (int) (screenWidth * ratio.y), isScrapBook);
            smallestDistanceList.clear();
            if (collage != null) {
                for (int j = 0; j < shapeLayoutList.size(); j++) {
                    if (size == 1) {
                        shapeLayoutList.get(j).shapeArr[0].changeRatio(collage.collageLayoutList.get(j).shapeList.get(0), null, offsetX, offsetY, isScrapBook, 0, (int) (screenWidth * ratio.x), (int) (screenWidth * ratio.y));
                    } else {
                        for (int i = 0; i < size; i++) {
                            shapeLayoutList.get(j).shapeArr[i].changeRatio(collage.collageLayoutList.get(j).shapeList.get(i), null, offsetX, offsetY, isScrapBook, i, (int) (screenWidth * ratio.x), (int) (screenWidth * ratio.y));
                        }
                    }
                    smallestDistanceList.add(smallestDistance(shapeLayoutList.get(j).shapeArr));
                }
                setCornerRadius(cornerRadius);
                setPathPadding(paddingDistance);
                if (blurBitmap != null) {
                    setBlurRect(blurBitmap.getWidth(), blurBitmap.getHeight());
                }
                postInvalidate();
            }
            setStickerItemViewArea(ratio, screenWidth);
        }

        /**
         * collageWidth and collageHeight become the collage's pixel size; the sticker container is
         * resized to match and stickers are moved back into view after that layout pass.
         */
        private void setStickerItemViewArea(PointF ratio, int screenWidth) {
            collageWidth = ratio.x * screenWidth;
            collageHeight = ratio.y * screenWidth;

            rlStickerViewContainer.getLayoutParams().width = (int) collageWidth;
            rlStickerViewContainer.getLayoutParams().height = (int) collageHeight;
            rlStickerViewContainer.requestLayout();
            rlStickerViewContainer.post(this::moveStickerToVisibleArea);
        }

        private void moveStickerToVisibleArea() {
            for (int i = 0; i < rlStickerViewContainer.getChildCount(); i++) {
                View childView = rlStickerViewContainer.getChildAt(i);
                if (childView instanceof CollageStickerView) {
                    ((CollageStickerView) childView).moveStickerToVisibleArea();
                }
            }
        }

        /**
         * Example: progress 0 gives 1, progress 100 gives 0.5.
         */
        private float calculateSize(float size) {
            return 1f - ((size / 200f));
        }

        /**
         * The array must not be empty; list[0] seeds the minimum.
         */
        public float smallestDistance(Shape[] list) {
            float smallest = list[0].smallestDistance();
            for (Shape shape : list) {
                final float distance = shape.smallestDistance();
                if (distance < smallest) {
                    smallest = distance;
                }
            }
            return smallest;
        }

        /**
         * The sheets follow the SELECT state only at the next toggleViews call.
         */
        void unselectShapes() {
            currentState = MenuState.SELECT;
            shapeIndex = -1;
            postInvalidate();
        }

        /**
         * Triangle over the animation frames: time rises to 15 at frame 15, then falls from 15 at
         * frame 16 to 0 at frame 31, and twice that is added to animSizeSeekbarProgress. Frame 10
         * adds 20, frame 20 adds 22.
         */
        private int animSize(int frameIndex) {
            int time = (frameIndex >= animHalfTime) ? animationLimit - (frameIndex) : frameIndex;

            return animSizeSeekbarProgress + Math.round(time * 2);
        }

        private int getMaskIndex(int maskId) {
            for (int i = 0; i < maskResIdList.length; i++) {
                if (maskId == maskResIdList[i]) return i;
            }
            return -1;
        }

        /**
         * Fits the ratio into a mainWidth square with the longer side as 1. 16:9 gives x 1 and y
         * 0.5625; 9:16 gives y 16/9, over 1, so x becomes 0.5625 and y 1. The pair is also kept in
         * xScale and yScale for onDraw and saveBitmap.
         */
        private PointF getRatio() {
            xScale = 1f;
            yScale = mulY / mulX;
            if (yScale > 1f) {
                xScale = 1f / yScale;
                yScale = 1f;
            }
            return new PointF(xScale, yScale);
        }

        private Bitmap loadMaskBitmap(int maskResId) {

            return convertToAlphaMask(BitmapFactory.decodeResource(getResources(), maskResId));
        }

        /**
         * Draws, in order: the gray backdrop, the pattern or blurred background over the collage
         * area, the current layout's shapes (under sizeMatrix for collages), the selection border
         * and an optional frame.
         */
        @Override
        public void onDraw(Canvas canvas) {
            final int width = getWidth();
            final int height = getHeight();

            canvas.save();

            // drawingAreaRect is the collage in view coordinates; the backgrounds and the
            // scrapbook masking use it.
            drawingAreaRect.set(offsetX, offsetY, offsetX + collageWidth, offsetY + collageHeight);

            canvas.drawPaint(collageViewBackground);

            if (backgroundMode == BACKGROUND_CASCADE) {
                // Each cascade copy is inset one step further from every side; with cascadeNumber
                // 4 and 120 pixels the step is 120 / 5 = 24.
                final float widthOffsetStep = cascadeOffsetX / (cascadeNumber + 1);
                final float heightOffsetStep = cascadeOffsetY / (cascadeNumber + 1);

                for (int i = 0; i < cascadeNumber; i++) {
                    cascadeRectArray[i].set(offsetX + (i + 1) * widthOffsetStep, offsetY + (i + 1) * heightOffsetStep,
                            offsetX + width * xScale - (i + 1) * widthOffsetStep,
                            offsetY + width * yScale - (i + 1) * heightOffsetStep);
                }

            }

            if (backgroundMode == BACKGROUND_PATTERN) {
                canvas.drawRect(drawingAreaRect, patternPaint);
            }

            if (blurBitmap != null && !blurBitmap.isRecycled() && backgroundMode == 1 || backgroundMode == BACKGROUND_CASCADE) {
                blurRectDst.set(drawingAreaRect);
                canvas.drawBitmap(blurBitmap, blurRectSrc, blurRectDst, paint);

                if (backgroundMode == BACKGROUND_CASCADE) {
                    for (int i = 0; i < cascadeNumber; i++) {
                        canvas.drawBitmap(blurBitmap, blurRectSrc, cascadeRectArray[i], paint);
                    }
                }
            }

            if (!isScrapBook) canvas.setMatrix(sizeMatrix);

            int count = 0;
            // The layer bounds are divided by sizeScale so the layer still covers the view once
            // the size matrix shrinks drawing.
            if (!isScrapBook)
                count = canvas.saveLayer(0f, 0f, width / sizeScale, height / sizeScale, null, Canvas.ALL_SAVE_FLAG);
            for (int i = 0; i < shapeLayoutList.get(currentCollageIndex).shapeArr.length; i++) {
                boolean clear = (i == shapeLayoutList.get(currentCollageIndex).getClearIndex());
                if (isScrapBook) {
                    boolean selected = i == shapeIndex;
                    shapeLayoutList.get(currentCollageIndex).shapeArr[i].drawShapeForScrapBook(canvas, width, height, selected);
                } else {
                    shapeLayoutList.get(currentCollageIndex).shapeArr[i].drawShape(canvas, width, height, count, clear);
                }
            }

            // The border marks the selected shape only when there is more than one to choose from,
            // and not in scrapbook mode, where shapes draw their own selection.
            if (!isScrapBook && (shapeIndex >= 0 && shapeLayoutList.get(0).shapeArr.length > 1)) {
                canvas.drawRect(shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].bounds, borderPaint);
            }

            if (frameBitmap != null && !frameBitmap.isRecycled()) {
                canvas.drawBitmap(frameBitmap, null, frameRect, paint);
            }
            // Scrapbook photos can be moved beyond the collage, so the four strips around
            // drawingAreaRect are repainted in the backdrop color, hiding what spills over.
            if (isScrapBook) {
                canvas.restore();
                above.set(0, 0, canvas.getWidth(), drawingAreaRect.top);
                left.set(0, drawingAreaRect.top, drawingAreaRect.left, drawingAreaRect.bottom);
                right.set(drawingAreaRect.right, drawingAreaRect.top, canvas.getWidth(), drawingAreaRect.bottom);
                bottom.set(0, drawingAreaRect.bottom, canvas.getWidth(), canvas.getHeight());
                canvas.drawRect(above, collageViewBackground);
                canvas.drawRect(left, collageViewBackground);
                canvas.drawRect(right, collageViewBackground);
                canvas.drawRect(bottom, collageViewBackground);
            }
        }

        /**
         * Photo-editor mode uses no gestures: a touch returns to SELECT, closing the sheets, and
         * returning false lets later events of the gesture go elsewhere. Otherwise the scale and
         * tap detectors see every event and the rotation detector only in scrapbook mode.
         */
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (isPhotoEditor) {
                currentState = MenuState.SELECT;
                toggleViews();
                onTouch.removeBorder();
                return false;
            }
            mScaleDetector.onTouchEvent(ev);
            mTouchDetector.onTouchEvent(ev);

            if (isScrapBook) mRotationDetector.onTouchEvent(ev);

            final int action = ev.getAction();
            final int actionMasked = action & MotionEvent.ACTION_MASK;

            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN:
                    // previousIndex lets the tap handlers tell a second tap on the selected shape
                    // from a new selection.
                    previousIndex = shapeIndex;
                    final float x = ev.getX();
                    final float y = ev.getY();
                    mLastTouchX = x;
                    mLastTouchY = y;
                    mActivePointerId = ev.getPointerId(0);
                    // On a selected scrapbook shape, the down point anchors scaling, its angle
                    // around the shape's mapped center anchors rotation, and the handle it hit is
                    // remembered.
                    if (isScrapBook && shapeIndex >= 0) {
                        zoomStart.set(x, y);

                        pts = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].getMappedCenter();
                        if (pts != null) startAngle = -UtilityBitmap.pointToAngle(x, y, pts[0], pts[1]);

                        isInCircle = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].isInCircle(x, y);
                        isOnCross = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].isOnCross(x, y);
                        break;
                    }
                    // without a selected scrapbook shape a down event is handled like an up event
                    mActivePointerId = INVALID_POINTER_ID;
                    if (isOnCross) createDeleteDialog();
                    isInCircle = false;
                    isOnCross = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!isOnCross) {
                        final float nx = ev.getX();
                        final float ny = ev.getY();
                        // A drag that starts with no selection selects the shape under the finger
                        // and moves it in the same gesture.
                        if (shapeIndex < 0) {
                            selectCurrentShape(nx, ny);
                        }
                        if (shapeIndex < 0) break;
                        // Dragging the resize circle rotates by the change of angle around the
                        // center and scales by the change of distance: going from 100 to 120
                        // pixels away is a factor of 1.2. Below MIN_ZOOM only enlarging factors
                        // apply.
                        if (isScrapBook && isInCircle) {

                            pts = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].getMappedCenter();

                            final float finalAngle = -UtilityBitmap.pointToAngle(nx, ny, pts[0], pts[1]);

                            shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].bitmapMatrixRotate(startAngle - finalAngle);
                            startAngle = finalAngle;

                            final float newDistance = (float) Math.sqrt((nx - pts[0]) * (nx - pts[0]) + (ny - pts[1]) * (ny - pts[1]));
                            final float oldDistance = (float) Math.sqrt((zoomStart.x - pts[0]) * (zoomStart.x - pts[0]) + (zoomStart.y - pts[1]) * (zoomStart.y - pts[1]));

                            final float factor = newDistance / oldDistance;

                            final float currentScale = shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].getScale();
                            if (currentScale >= MIN_ZOOM || currentScale < MIN_ZOOM && factor > 1) {
                                shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].bitmapMatrixScaleScrapBook(factor, factor);
                                zoomStart.set(nx, ny);
                            }

                            invalidate();
                            return true;
                        } else {
                            // Any other drag moves the photo by the finger's step since the last
                            // event.
                            shapeLayoutList.get(currentCollageIndex).shapeArr[shapeIndex].bitmapMatrixTranslate(nx - mLastTouchX, ny - mLastTouchY);
                            mLastTouchX = nx;
                            mLastTouchY = ny;
                            invalidate();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mActivePointerId = INVALID_POINTER_ID;
                    if (isOnCross) createDeleteDialog();
                    isInCircle = false;
                    isOnCross = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mActivePointerId = INVALID_POINTER_ID;
                    isInCircle = false;
                    isOnCross = false;
                    break;
            }
            // Resets the rotation baseline so the first delta of a new gesture is measured from 0.
            if (actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_POINTER_DOWN) finalAngle = 0f;
            // The last touch point is updated only for events from the pointer that started the
            // drag.
            final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            if (ev.getPointerId(pointerIndex) == mActivePointerId) {
                mLastTouchX = ev.getX();
                mLastTouchY = ev.getY();
            }
            return true;
        }

        /**
         * Builds the blurred background from a fresh copy of the picked photo scaled to a third on
         * each side, so the original stays for later radius changes; the radius is progressBlur.
         * val2 asks for cascade mode and, for collages, moves the size bar to its maximum. On
         * success currentState becomes BLUR so toggleViews shows the blur bar; a missing photo
         * only shows the load-failure toast.
         */
        public void setBlurBitmap(int val1, boolean val2) {
            final int max = seekbarSize.getMax();
            final Bitmap scaledBackground = getScaleBitmap(getNewBitmapBackground());
            if (scaledBackground != null) {
                currentState = MenuState.BLUR;
                blurBitmap = StackBlur.blurNatively(scaledBackground, progressBlur, true);

                if (val2) {
                    backgroundMode = BACKGROUND_CASCADE;
                    if (!isScrapBook) {
                        seekbarSize.setProgress(max);
                    }
                }
                if (blurBitmap != null && !blurBitmap.isRecycled()) {
                    if (val1 != 0) {
                        if (blurBitmap != null)
                            setBlurRect(blurBitmap.getWidth(), blurBitmap.getHeight());
                        postInvalidate();
                        backgroundMode = 1;
                    }
                }
                toggleViews();
            } else {
                showToastCenter(getString(R.string.strloadFail));
            }
        }

        /**
         * Like setBlurBitmap without the blur: the downscaled copy itself becomes the background
         * bitmap, drawn in mode 1.
         */
        public void setNoBlurBitmap(boolean val) {
            final int max = seekbarSize.getMax();
            blurBitmap = getScaleBitmap(getNewBitmapBackground());
            if (blurBitmap != null) {
                if (val) {
                    backgroundMode = BACKGROUND_CASCADE;
                    if (!isScrapBook) {
                        seekbarSize.setProgress(max);
                    }
                }
                if (blurBitmap != null && !blurBitmap.isRecycled()) {
                    if (blurBitmap != null)
                        setBlurRect(blurBitmap.getWidth(), blurBitmap.getHeight());
                    postInvalidate();
                    backgroundMode = 1;
                }
                toggleViews();
            } else {
                showToastCenter(getString(R.string.strloadFail));
            }
        }


        /**
         * Errors of any kind, including Error subclasses, are logged and dropped.
         */
        public void updateFilter(GPUImageView imageView, int filterType) {
            try {
                InstaFilter filter = FilterHelper.getFilter(CollageEditorActivity.this,
                        filterType);
                if (filter != null) {
                    imageView.getGPUImage()
                            .getBitmapWithFilterApplied();
                    imageView.setFilter(filter);
                }
            } catch (Throwable e) {
                Logger.e(e, "CollageActivity");
            }

        }

        /**
         * Picks a centered source rect of the blur bitmap with the collage's mulX:mulY ratio, so
         * the background is cropped rather than stretched.
         */
        private void setBlurRect(float bitmapWidth, float bitmapHeight) {
            float cropHeight;
            float cropWidth;
            if ((mulY * bitmapWidth) / mulX < bitmapHeight) {
                cropHeight = (mulY * bitmapWidth) / mulX;
                cropWidth = bitmapWidth;
            } else {
                cropHeight = bitmapHeight;
                cropWidth = (mulX * bitmapHeight) / mulY;
            }
            int left = (int) (bitmapWidth - cropWidth) / 2;
            int top = (int) (bitmapHeight - cropHeight) / 2;
            blurRectSrc.set(left, top, ((int) cropWidth) + left, ((int) cropHeight) + top);
        }

        /**
         * Wraps out-of-range indices: past the end goes to 0, below 0 to the last layout; the
         * stored radius and padding are then applied to the layout now shown.
         */
        private void setCurrentCollageIndex(int c) {
            this.currentCollageIndex = c;
            if (currentCollageIndex >= shapeLayoutList.size()) {
                currentCollageIndex = 0;
            }
            if (currentCollageIndex < 0) {
                currentCollageIndex = shapeLayoutList.size() - 1;
            }
            setCornerRadius(cornerRadius);
            setPathPadding(paddingDistance);
        }

        public void setFrame(int resourceId) {
            if (null == frameRect) {
                frameRect = new RectF(0f, 0f, screenWidth, screenWidth);
            }

            if (null != frameBitmap && !frameBitmap.isRecycled()) {
                frameBitmap.recycle();
                frameBitmap = null;
            }

            if (resourceId != 0) {
                postInvalidate();
            }
        }


        /**
         * PATTERN_SENTINEL resets to plain white; any other id uses fillBitmap as a clamped
         * shader, which repeats its edge pixels beyond the bitmap.
         */
        private void setPatternPaint(int resourceId, Bitmap fillBitmap) {
            if (patternPaint == null) {
                patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                patternPaint.setColor(Color.WHITE);
            }

            if (resourceId == PATTERN_SENTINEL) {
                patternPaint.setShader(null);
                patternPaint.setColor(Color.WHITE);
            } else {
                patternBitmap = fillBitmap;
                patternPaint.setShader(new BitmapShader(patternBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            }
            postInvalidate();
        }

        /**
         * Flat color without updating selectedBackground, so the color sheet still opens from the
         * last ColorState.
         */
        private void setPatternPaintColor(int color) {

            if (patternPaint == null) {
                patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            }

            patternPaint.setShader(null);
            patternPaint.setColor(color);
            postInvalidate();

        }

        /**
         * Stores the ColorState for the color sheet, then paints either its start color or a
         * linear gradient from the start color at (0, 0) to the end color at (collageWidth,
         * collageHeight).
         */
        private void setPatternPaintColor(ColorState mColorState) {
            selectedBackground = mColorState;
            if (patternPaint == null) {
                patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }
            if (mColorState.isGradient()) {
                int sColor = Color.parseColor(mColorState.getStartColor());
                int eColor = Color.parseColor(mColorState.getEndColor());
                float width = collageWidth;
                float height = collageHeight;
                LinearGradient gradient = new LinearGradient(0, 0, width, height, sColor, eColor, Shader.TileMode.CLAMP);
                patternPaint.setShader(gradient);
            } else {
                patternPaint.setShader(null);
                patternPaint.setColor(Color.parseColor(mColorState.getStartColor()));
            }
            postInvalidate();
        }

        public ColorState getSelectedBackground() {
            return this.selectedBackground;
        }

        /**
         * Renders the current layout into a new bitmap sized to the collage ratio times a whole
         * number: a 1080 x 607 collage with a suitable size of 2500 gives 2500 / 1080 = 2 and a
         * 2160 x 1214 bitmap. The background is drawn at collage size under that scale, then
         * shapes and stickers; success stores the URI and opens the share sheet, failure hides the
         * overlay.
         */
        private void saveBitmap(int mainWidth, int mainHeight) {
            mainWidth = mainWidth - padding * 2;
            mainHeight -= padding * 2;
            int requestWidth = (int) (xScale * mainWidth);
            int requestHeight = (int) (yScale * mainWidth);
            int suitableSize = UtilityBitmap.maxSizeForSave(CollageEditorActivity.this, UPPER_SIZE_FOR_LOAD);

            int transformedSize = suitableSize / Math.max(requestWidth, requestHeight);

            final int finalResizeWidth = transformedSize * requestWidth;
            final int finalResizeHeight = transformedSize * requestHeight;
            final int finalWidth = finalResizeWidth > 0 ? finalResizeWidth : requestWidth;
            final int finalHeight = finalResizeHeight > 0 ? finalResizeHeight : requestHeight;

            final Bitmap collageBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(collageBitmap);

            final ShapeLayout shapeLayout = shapeLayoutList.get(currentCollageIndex);

            final Matrix finalMatrix = new Matrix();
            finalMatrix.preScale(transformedSize, transformedSize);
            canvas.setMatrix(finalMatrix);
            if (backgroundMode == BACKGROUND_PATTERN) {
                canvas.drawRect(0, 0, requestWidth, requestHeight, patternPaint);
            }
            if (blurBitmap != null && !blurBitmap.isRecycled() && (backgroundMode == 1 || backgroundMode == BACKGROUND_CASCADE)) {
                // Saved cascade copies are inset by a quarter of the output size in total, split
                // evenly: with cascadeNumber 4 and a width of 1080 each step is 270 / 5 = 54.
                if (backgroundMode == BACKGROUND_CASCADE) {
                    //Draw cascade background

                    final float widthOffsetStep = (((float) requestWidth) / 4f) / (cascadeNumber + 1);
                    final float heightOffsetStep = (((float) requestHeight) / 4f) / (cascadeNumber + 1);

                    for (int i = 0; i < cascadeNumber; i++) {
                        cascadeRectArray[i].set(
                                (i + 1) * widthOffsetStep,
                                (i + 1) * heightOffsetStep,
                                requestWidth - (i + 1) * widthOffsetStep,
                                requestHeight - (i + 1) * heightOffsetStep
                        );
                    }
                }

                final RectF bitmapRect = new RectF(0f, 0f, requestWidth, requestHeight);
                canvas.drawBitmap(blurBitmap, blurRectSrc, bitmapRect, paint);
                if (backgroundMode == BACKGROUND_CASCADE) {
                    for (int i = 0; i < cascadeNumber; i++) {
                        if (!blurBitmap.isRecycled())
                            canvas.drawBitmap(blurBitmap, blurRectSrc, cascadeRectArray[i], paint);
                    }
                }
            }
            int sizeX = mainWidth;
            int sizeY = mainHeight;
            //Create proper matrix
            finalMatrix.postScale(sizeScale, sizeScale, finalWidth / 2f, finalHeight / 2f);
            // The shift by minus the on-screen offsets acts first on each point, taking view
            // coordinates to the collage origin; then the whole-number scale and the size bar's
            // scale about the output center apply.
            finalMatrix.preTranslate(-offsetX, -offsetY);

            canvas.setMatrix(finalMatrix);
            int count = canvas.saveLayer(-sizeX / sizeScale, -sizeY / sizeScale, offsetX + mainWidth / sizeScale, offsetY + sizeY / sizeScale, null, Canvas.ALL_SAVE_FLAG);
            for (int i = 0; i < shapeLayout.shapeArr.length; i++) {
                boolean clear = (i == shapeLayout.getClearIndex());
                if (isScrapBook) {
                    shapeLayout.shapeArr[i].drawShapeForScrapBook(canvas, finalWidth, finalHeight, false);
                } else {
                    shapeLayout.shapeArr[i].drawShape(canvas, finalWidth, finalHeight, count, clear);
                }
            }

            drawStickers(canvas, sizeScale, offsetY, offsetX);
            canvas.restoreToCount(count);

            // The bitmap is recycled in both callbacks once the service reports back.
            CollageEditorActivity.this.saveToGalleryService.savePNG(CollageEditorActivity.this, collageBitmap, new SaveListener() {
                @Override
                public void onSuccess(String uriString) {
                    collageBitmap.recycle();
                    CollageEditorActivity.urlForShareImage = uriString;
                    currentState = MenuState.SHARE;
                    toggleViews();
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.e(e, "Error saving the collage");
                    collageBitmap.recycle();
                    clLoading.setVisibility(View.GONE);
                    showToastCenter(getString(R.string.strloadFail));

                }

            });
        }
    }

    /**
     * Recolors the text in edit mode and logs the color as #RRGGBB; 0xFFFF0000 becomes #FF0000.
     */
    @Override
    public void onTextColorChanged(int color) {

        if (mCurrentView instanceof CollageTextView) {
            final CollageTextView textSticker = (CollageTextView) mCurrentView;
            TextSticker tmpT = textSticker.getTextSticker();

            tmpT.setTextColor(color);
            tmpT.setFont(tmpT.getTypeface());

            String colorHex = String.format("#%06X", (0xFFFFFF & color));
            analyticsService.logEventWithParameter(AnalyticsEvent.TEXT_COLOR_SELECTED, AnalyticsEvent.NAME.getTag(), colorHex);

            textSticker.invalidate();
        }
    }

    /**
     * Returns a copy a third as wide and high, 3000 x 2400 becoming 1000 x 800, and recycles the
     * input, so callers pass a throwaway copy.
     */
    protected Bitmap getScaleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        final Matrix matrix = new Matrix();
        float scale = 1f / 3f;
        matrix.postScale(scale, scale);
        final Bitmap rescaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return rescaledBitmap;
    }

    /**
     * A mutable copy in the original config, so blur and scaling work on the copy and leave
     * bitmapBachGround as it is; null when no background has been picked.
     */
    protected Bitmap getNewBitmapBackground() {
        if (bitmapBachGround == null) return null;
        return bitmapBachGround.copy(bitmapBachGround.getConfig(), true);
    }


    /**
     * Loads the photos off the main thread behind a non-cancelable progress dialog, then builds
     * the collage on the main thread. mBitmapList and parameterList are written in the background
     * and first read in onPostExecute.
     */
    private class BitmapWorkerTask extends AsyncTask<Bundle, Void, Void> {
        private ProgressDialog progressDialog;
        private int arraySize;

        @Override
        protected Void doInBackground(Bundle... params) {
            final Bundle extras = params[0];
            final long[] imageIDArray = extras.getLongArray("photo_id_list");
            final int[] orientationArray = extras.getIntArray("photo_orientation_list");
            arraySize = 0;
            if (imageIDArray != null) {
                arraySize = imageIDArray.length;
                mBitmapList = new Bitmap[arraySize];
                // The count passed to maxSizeForDimension is at least 3, so one or two photos are
                // sized as for three.
                int newWidth = arraySize >= 3 ? arraySize : 3;
                int maxResolution = UtilityBitmap.maxSizeForDimension(CollageEditorActivity.this, newWidth, UPPER_SIZE_FOR_LOAD);
                int errorCount = 0;
                for (int i = 0; i < arraySize; i++) {
                    final Bitmap selectedBitmap;
                    // Without an orientation list every photo counts as failed.
                    if (orientationArray != null) {
                        selectedBitmap = UtilityBitmap.getScaledBitmapFromId(
                                CollageEditorActivity.this,
                                imageIDArray[i],
                                orientationArray[i],
                                maxResolution, isScrapBook);
                    } else {
                        selectedBitmap = null;
                    }
                    if (selectedBitmap != null) {
                        mBitmapList[i] = selectedBitmap;
                    } else {
                        errorCount++;
                    }
                }
                // Failed photos are dropped and the rest closed up in order: five ids with two
                // failures leave three bitmaps, and arraySize follows.
                if (errorCount > 0) {
                    Bitmap[] newBitmapArray = new Bitmap[arraySize - errorCount];
                    int currentIndex = 0;
                    for (int i = 0; i < arraySize; i++) {
                        if (mBitmapList[i] != null) {
                            if (currentIndex < newBitmapArray.length) {
                                newBitmapArray[currentIndex] = mBitmapList[i];
                                currentIndex++;
                            }
                        }
                    }
                    arraySize = newBitmapArray.length;
                    mBitmapList = newBitmapArray;
                }
            } else {
                // In the single-image path Glide loads slot 0, waited for here on the background
                // thread, and parameterList gets three entries.
                String imageUrl = extras.getString("selected_image_path");
                if (imageUrl != null) {
                    arraySize = 1;
                    mBitmapList = new Bitmap[arraySize];
                    arraySize = 3;
                    try {
                        mBitmapList[0] = Glide.with(CollageEditorActivity.this).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).load(imageUrl).submit().get();
                    } catch (Exception e) {
                        Logger.e(e, "Error loading the photo");
                    }
                    // A photo that failed to load leaves nothing to edit.
                    if (mBitmapList[0] == null) arraySize = 0;
                }
            }
            parameterList = new Parameter[arraySize];
            for (int i = 0; i < parameterList.length; i++) {
                parameterList[i] = new Parameter();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading");
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                progressDialog.dismiss();
            } catch (Exception ex) {
                Logger.e(ex, "Error on dismiss dialog");
            }
            // With no photo loaded the activity ends after the load-failure toast.
            if (arraySize <= 0) {
                showToastCenter(getResources().getString(R.string.strloadFail));
                progressDialog.dismiss();
                CollageEditorActivity.this.finish();
            } else {
                // Scrapbook mode has no layout tabs. The delete and resize icons and the shadow
                // must exist before CollageView is built, since createShapeList hands them to each
                // Shape.
                if (isScrapBook) {
                    tabsLayouts.setVisibility(View.GONE);
                    btmDelete = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_delete);
                    btmScale = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_resize);
                    shadowDrawable = (NinePatchDrawable) ContextCompat.getDrawable(CollageEditorActivity.this, R.mipmap.shadow8);
                }
                collageView = new CollageView(CollageEditorActivity.this, mainWidth, mainHeight);
                // Index 0 puts the collage under the other children of rlMainMirror; the work area
                // and the custom action bar are then raised above it.
                rlMainMirror.addView(collageView, 0);

                mMainView.bringToFront();


                RelativeLayout actionbarCustom = findViewById(R.id.actionbarCustom);
                actionbarCustom.getLayoutParams().height = heightMenu;
                actionbarCustom.bringToFront();

                // The icon set follows the photos that loaded (minus one, it picks the set).
                addTabLayouts(Collage.getCollageIconArray(mBitmapList.length - 1));
                findViewById(R.id.appBarLayout).bringToFront();
                addTabLayoutMenu();
                // Filter setup reads mBitmapList[0], so it runs only now that the photos exist.
                setupTabsFilters();
            }
        }
    }

}
