/*
 * Runs a frame editor screen where the user fills a frame's photo slots, adds image and text
 * stickers on a FrameStickerView, and saves the composed bitmap as a PNG before offering it for
 * sharing. onCreate builds a FrameUiState from the launching intent's "frameModel" and "category"
 * extras, sizes the sticker view to that frame's aspect ratio, and hands the view and state to
 * FrameEditorUIController, which handles the slot work. Sticker callbacks, the stickers,
 * text-options and share bottom sheets, and the text editor activity all read and change the same
 * stickerView and currentFrameUIState fields. Saving flows from the save button through a
 * permission check to saveImage, then SaveToGalleryService, then the SaveListener, whose success
 * path stores the saved path and opens the share sheet. Network state is watched only between
 * onResume and onPause through FramesViewModel.
 */
package com.prinetro.frames.photo.features.frame.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent
import com.prinetro.frames.photo.core.common.services.language.LanguageConfigService
import com.prinetro.frames.photo.core.common.utils.UiUtil
import com.prinetro.frames.photo.core.domain.model.FrameDomainModel
import com.prinetro.frames.photo.core.domain.model.FrameSlotDomainModel
import com.prinetro.frames.photo.features.editor.R
import com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper
import com.prinetro.frames.photo.features.editor.common.managers.LoadImageManager
import com.prinetro.frames.photo.features.editor.common.providers.FontProvider
import com.prinetro.frames.photo.features.editor.common.services.imageloader.ImageLoaderService
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkReceiverService
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkService
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.SaveToGalleryService
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers.SaveFileType
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers.SaveListener
import com.prinetro.frames.photo.features.editor.common.services.scheduleexecutor.ScheduleExecutorService
import com.prinetro.frames.photo.features.editor.common.services.share.ShareService
import com.prinetro.frames.photo.features.editor.common.utils.OnSingleClickListener
import com.prinetro.frames.photo.features.editor.presentation.viewmodel.StickersPacksViewModel
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.share.FullScreenShareBottomSheetController
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.share.RatePopupController
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.stickers.BottomSheetStickersController
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.stickers.OnStickerSelected
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.textoptions.BottomSheetTextOptionsController
import com.prinetro.frames.photo.features.editor.ui.custom.MainIcon
import com.prinetro.frames.photo.features.editor.ui.dialogs.PreventExitDialog
import com.prinetro.frames.photo.features.editor.ui.dialogs.ProgressDialog
import com.prinetro.frames.photo.features.editor.ui.framepreview.FrameStickerView
import com.prinetro.frames.photo.features.editor.ui.framepreview.helpers.DeleteIconEvent
import com.prinetro.frames.photo.features.editor.ui.framepreview.helpers.FlipHorizontallyEvent
import com.prinetro.frames.photo.features.editor.ui.framepreview.helpers.ZoomIconEvent
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.BitmapStickerIcon
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.DrawableSticker
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.Sticker
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.TextSticker
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FramesCustomSticker
import com.prinetro.frames.photo.features.editor.ui.text.AddTextActivity
import com.prinetro.frames.photo.features.editor.ui.text.OnTextLayerCallBack
import com.prinetro.frames.photo.features.frame.common.controllers.FrameEditorUIController
import com.prinetro.frames.photo.features.frame.presentation.states.FrameSlotUiState
import com.prinetro.frames.photo.features.frame.presentation.states.FrameUiState
import com.prinetro.frames.photo.features.frame.presentation.viewmodel.FramesViewModel
import com.prinetro.frames.photo.features.frame.ui.frameslist.FramesList
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Implements OnStickerSelected so the stickers sheet can report a picked sticker through
 * onStickerSelect. It also implements OnTextLayerCallBack so the text-options sheet can push
 * colour and font changes and report that it closed.
 */
@AndroidEntryPoint
class FrameEditorActivity : Hilt_FrameEditorActivity(), OnStickerSelected, OnTextLayerCallBack {

    companion object {
        /**
         * Request code passed to requestPermissions and compared in onRequestPermissionsResult;
         * only a result carrying this code can trigger the deferred save.
         */
        private const val WRITE_PERMISSION_REQUEST_CODE = 1003
    }

    @Inject
    lateinit var imageLoaderService: ImageLoaderService

    @Inject
    lateinit var frameEditorUIController: FrameEditorUIController

    @Inject
    lateinit var bottomSheetUIHelper: BottomSheetUIHelper

    @Inject
    lateinit var saveToGalleryService: SaveToGalleryService

    @Inject
    lateinit var shareService: ShareService

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var executorService: ScheduleExecutorService

    /**
     * Invoked like a function with a sticker identifier and a callback that receives a nullable
     * Drawable (see onStickerSelect).
     */
    @Inject
    lateinit var loadImageUseCase: LoadImageManager

    /**
     * Must be set up through initShareDialog before openDialog is used; it is set up again
     * whenever the frame changes, so it always holds the current state's backgroundPath.
     */
    @Inject
    lateinit var shareBottomSheetController: FullScreenShareBottomSheetController

    @Inject
    lateinit var networkReceiver: NetworkReceiverService

    @Inject
    lateinit var networkService: NetworkService

    @Inject
    lateinit var ratePopupController: RatePopupController

    private val stickersPacksViewModel: StickersPacksViewModel by viewModels()
    private val framesViewModel: FramesViewModel by viewModels()

    /**
     * Nullable, but assigned in onCreate and then dereferenced with !! by most handlers, so none
     * of them may run before onCreate has found the view.
     */
    private var stickerView: FrameStickerView? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Built from the intent in onCreate and replaced when FramesList reports another frame. A
     * successful save overwrites its backgroundPath with the saved file's path.
     */
    private var currentFrameUIState: FrameUiState? = null

    private var loadingViewWithoutBackground: RelativeLayout? = null
    /**
     * Shown at start and on every frame change, and passed to
     * FrameEditorUIController.onStickerAdded.
     */
    private var loadingViewWithBackground: RelativeLayout? = null

    private var header: RelativeLayout? = null
    /**
     * Overlay toggled by openSaveProgressDialog and dismissProgressDialog; it is lateinit, so it
     * must be assigned in onCreate before any save starts.
     */
    private lateinit var clLoading: ConstraintLayout

    private var stickerViewContainer: ConstraintLayout? = null

    /**
     * Registered in initShareLauncher and handed to the share sheet controller in initShareDialog.
     */
    private var sendImageActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    private var isImageSuccessfullyEdited = false

    private var featureType: String? = ""

    private var bottomSheetStickersController: BottomSheetStickersController? = null
    private var bottomSheetTextController: BottomSheetTextOptionsController? = null

    private var dialogOpacity: View? = null
    private var fontProvider: FontProvider? = null


    /**
     * Set once in onCreate; saveImage passes it to the gallery service and also routes its own
     * caught exceptions to it.
     */
    private var saveListener: SaveListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or unreadable extra falls back to a default FrameDomainModel, so
        // currentFrameUIState is never null after the next line.
        val frame = intent.getParcelableExtra<FrameDomainModel>("frameModel") ?: FrameDomainModel()
        val category=  intent.getStringExtra("category")

        currentFrameUIState = createSelectedFrame(frame,category)

        // A null category is logged as "popular"; a null fullSlug is logged as the string "null"
        // because toString is called on the nullable value.
        analyticsService.logEventWithTwoParameters(
            AnalyticsEvent.OPEN_FRAME_EDITOR,
            AnalyticsEvent.CATEGORY.tag,
            category ?: "popular",
            AnalyticsEvent.ID.tag, currentFrameUIState?.fullSlug.toString()
        )

        // Registered before setContentView, while the activity is still being created, because the
        // activity result API requires registration before the activity reaches the started state.
        initShareLauncher()

        setContentView(R.layout.activity_frame_editor)
        fontProvider = FontProvider(resources)

        stickerView = findViewById(R.id.sticker_view)
        stickerViewContainer = findViewById(R.id.sticker_view_container)
        clLoading = findViewById(R.id.cl_loading)
        // setEditorSizes posts its work to the container, so the sizes are computed after layout
        // rather than from the still-unmeasured views.
        currentFrameUIState?.let {
            setEditorSizes(it)
        }

        loadingViewWithoutBackground = findViewById(R.id.loadingView)
        loadingViewWithBackground = findViewById(R.id.loadingViewWithBackground)
        loadingViewWithBackground?.visibility = View.VISIBLE
        header = findViewById(R.id.header)

        bottomSheetStickersController = BottomSheetStickersController(this, analyticsService)
        bottomSheetTextController = BottomSheetTextOptionsController(this, bottomSheetUIHelper)

        stickerView!!.setLocked(false)
        stickerView!!.setConstrained(true)

        featureType = intent.getStringExtra("FeatureType")

        // Called only after the views above are found, since the !! dereferences would throw on
        // nulls.
        frameEditorUIController.init(
            this,
            stickerView!!,
            loadingViewWithoutBackground!!,
            currentFrameUIState
        )

        stickerView!!.setOnStickerOperationListener(object :
            FrameStickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {
                // The controller handles the added sticker first, then the view shows the border
                // around that sticker.
                frameEditorUIController.onStickerAdded(sticker, loadingViewWithBackground)
                stickerView!!.setVisibilityOfBorder(true, sticker)
            }

            // 8: edit the text of an existing text sticker
            override fun onStickerEdit(sticker: Sticker) = openTextEditDialog(sticker as TextSticker, 8)

            @SuppressLint("DefaultLocale")
            override fun onStickerClicked(sticker: Sticker, x: Float, y: Float) {
                frameEditorUIController.onStickerClicked(sticker, x, y)
                // Clicking a text sticker opens the text-options sheet preset with its colour and
                // font; clicking any other sticker closes that sheet.
                when (sticker) {
                    is TextSticker -> {
                        // Icons are created lazily, the first time a sticker is clicked while the
                        // view has none.
                        if (stickerView!!.icons.isEmpty()) initIcons(sticker)
                        // Masking with 0xFFFFFF drops the alpha byte so exactly six hex digits
                        // remain, e.g. an opaque colour 0xFF336699 becomes "#336699".
                        val color: String = String.format("#%06X", 0xFFFFFF and sticker.color)
                        val fontName = fontProvider!!.getFontNameFromTypeface(sticker.font)
                        bottomSheetTextController?.openBottomSheetText(this@FrameEditorActivity, color, fontName)
                    }
                    else -> {
                        if (stickerView!!.icons.isEmpty()) initIcons(sticker)
                        bottomSheetTextController?.closeBottomSheetText()
                    }
                }
            }

            override fun onStickerDoubleTapped(sticker: Sticker) {}

            override fun onStickerDeleted(sticker: Sticker) {
                bottomSheetTextController?.closeBottomSheetText()
            }

            override fun onStickerDragFinished(sticker: Sticker) {}

            override fun onStickerTouchedDown(sticker: Sticker) {}

            // The view finishes its own zoom handling first; then the sticker is flagged as
            // resized.
            override fun onStickerZoomFinished(sticker: Sticker) {
                stickerView?.onZoomFinished(sticker)
                logStickerZoomFinished(sticker)
            }

            override fun onStickerFlipped(sticker: Sticker) = logStickerReverse(sticker)

        })

        // Routed through onBackPressed so the on-screen back button closes sheets and shows the
        // exit dialog exactly like the system back action.
        findViewById<MainIcon>(R.id.btn_back).setOnClickListener { onBackPressed() }

        dialogOpacity = findViewById(R.id.dialog_opacity)
        // Tapping the dimmed overlay closes at most one expanded sheet, chosen by closeAllDialogs.
        dialogOpacity?.setOnClickListener {
            if (it.visibility == View.VISIBLE) closeAllDialogs()
        }


        val closeSheet = findViewById<ImageView>(R.id.close_sheet_btn_stickers)
        // Safe to use !! inside here at this point, because currentFrameUIState was assigned from
        // the intent above and is never null.
        initShareDialog()
        // Tapping the empty area around the sticker view closes the stickers sheet and tells the
        // view that a sheet has closed.
        stickerViewContainer?.setOnClickListener {
            bottomSheetStickersController?.closeSheetBehaviorStickers()
            stickerView?.onBottomSheetClose()
        }

        closeSheet.setOnClickListener{
            bottomSheetStickersController?.closeSheetBehaviorStickers()
            stickerView!!.onBottomSheetClose()
        }

        // When the view reports that icons are no longer drawn (isDraw false), both the text and
        // the stickers sheets are closed.
        stickerView?.setHiddeIconsListener { isDraw ->
            if(!isDraw){
                bottomSheetTextController?.closeBottomSheetText()
                bottomSheetStickersController?.closeSheetBehaviorStickers()
            }
        }

        findViewById<LinearLayout>(R.id.btn_save).setOnClickListener(object :
            OnSingleClickListener(800L) {
            override fun onSingleClick(v: View) {
                // Saving goes ahead only when the controller reports that every slot is filled;
                // otherwise a snackbar asks the user to fill the rest.
                if (frameEditorUIController.hasFrameEditorCompletedAddingSlots()) {
                    closeAllDialogs()
                    // Below Android Q a missing write permission is requested first, and the save
                    // resumes in onRequestPermissionsResult if the user grants it.
                    if (checkWritePermission()) {
                        saveImage(SaveFileType.PNG)
                    } else {
                        requestWritePermission()
                    }
                } else {
                    Snackbar.make(
                        findViewById(android.R.id.content),
                        getString(R.string.add_all_slots),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        })

        setSaveListener(object : SaveListener {
            // Hides both loading indicators, records the saved file as the state's backgroundPath,
            // then opens the share sheet with that path.
            override fun onSuccess(imagePath: String) {
                isImageSuccessfullyEdited = true
                loadingViewWithoutBackground?.visibility = View.GONE
                dismissProgressDialog()
                currentFrameUIState?.backgroundPath = imagePath
                openShareDialogAfterSave(imagePath)
            }

            override fun onProgress(progress: Int) = onProgressDialog(progress)

            // Failures from the gallery service and from bitmap capture in saveImage both end
            // here: the overlay is hidden and a toast is shown.
            override fun onError(e: Throwable) {
                dismissProgressDialog()
                showErrorMsg()
            }

        })

        // Builds the frame picker. The selection callback is posted to the main looper, so its
        // view work runs on the UI thread whichever thread calls it.
        FramesList(
            activity = this,
            framesViewModel = framesViewModel,
            onFrameSelected = { frameUIState ->
                Handler(Looper.getMainLooper()).post {
                    // The state is replaced first, so that initShareDialog, setEditorSizes and the
                    // controller all see the newly selected frame.
                    currentFrameUIState = frameUIState
                    initShareDialog()
                    loadingViewWithBackground?.visibility = View.VISIBLE
                    setEditorSizes(frameUIState)
                    frameEditorUIController.onFrameSelected(currentFrameUIState)
                }
            },
            selectedFrame = currentFrameUIState,
            analyticsService = analyticsService,
            onErrorAppeared = { showServerErrorSnackbar() }
        )
        // Lets the rate popup controller set up its dialogs against this activity.
        ratePopupController.initDialogsFromActivity(this)
        // Lets the controller register for permission results through this activity.
        frameEditorUIController.subscribeOnPermissionActivityResult(this)
    }

    private fun showServerErrorSnackbar() {
        // Each call replaces the compose content of the shared snackbar host; the visibility
        // lambda always returns true.
        findViewById<ComposeView>(R.id.compose_view_snackbar).setContent {
            ServerErrorSnackbar(isSnackbarVisible = { true })
        }
    }

    private fun showNoInternetSnackbar(isConnected: Boolean) {
        findViewById<ComposeView>(R.id.compose_view_snackbar).apply {
            // isConnected true means the connection is back: frames are reloaded and the snackbar
            // is hidden. Retry recreates the whole activity.
            if (isConnected) framesViewModel.reloadFrames(currentFrameUIState)
            // setContent replaces whatever this host showed before, including a server error
            // snackbar.
            setContent {
                NoInternetConnectionSnackbar(
                    canShow = { !isConnected },

                    onDismissSnackbar = { recreate() }
                )
            }
        }
    }

    // Fits the sticker view into its container while keeping the frame's aspect ratio
    private fun setEditorSizes(frameUIState: FrameUiState) {
        // Posting waits until the container has been laid out. Example: a 1080x900 container
        // (ratio 1.2) and an 800x1000 frame (ratio 0.8) take the first branch, giving width
        // 900*0.8 = 720 and height 900. A 1080x1500 container with a square frame takes the else
        // branch, giving height 1080/1.0 = 1080. A container of 0x0 gives a NaN ratio, which falls
        // to the else branch and yields 0x0.
        stickerViewContainer?.post {
            val stickerViewContainerWidth = stickerViewContainer?.width ?: 0
            val stickerViewContainerHeight = stickerViewContainer?.height ?: 0

            var newWidth = stickerViewContainerWidth
            var newHeight = stickerViewContainerHeight

            val frameRatio = frameUIState.width.toFloat() / frameUIState.height.toFloat()
            val containerRatio = stickerViewContainerWidth.toFloat() / stickerViewContainerHeight.toFloat()

            if (containerRatio > frameRatio) {
                newWidth = (stickerViewContainerHeight * frameRatio).toInt()
            } else {
                newHeight = (stickerViewContainerWidth / frameRatio).toInt()
            }

            stickerView?.apply {
                // The changed params are assigned back and requestLayout is called, so the view is
                // measured again at the new size.
                layoutParams = layoutParams?.apply {
                    width = newWidth
                    height = newHeight
                }
            }
            stickerView?.requestLayout()
        }
    }

    /**
     * New states always start with addedSlots 0, and a null model id becomes 0.
     */
    private fun createSelectedFrame(frameModel : FrameDomainModel, category: String?) = FrameUiState(
        backgroundPath = frameModel.backgroundPath,
        addedSlots = 0,
        id = frameModel.id ?: 0,
        frameSlots = frameModel.frameSlots.map { it.toUiState() },
        width = frameModel.width,
        height = frameModel.height,
        category = category,
        fullSlug = frameModel.fullSlug
    )

    /**
     * Only text and drawable stickers are flagged, and only the first time; the flag is never
     * cleared here.
     */
    private fun logStickerZoomFinished(sticker: Sticker) {
        if ((sticker is TextSticker || sticker is DrawableSticker) && sticker.isNotResized) {
            sticker.setResized(true)
        }
    }

    /**
     * Sets the reversed flag once, so later flips leave it true.
     */
    private fun logStickerReverse(sticker: Sticker)  {
        (sticker as DrawableSticker).let {
            if (!it.isReversed) it.isReversed = true
        }
    }

    /**
     * Stickers other than FramesCustomSticker get three icons: delete, resize, and a third whose
     * image is the edit icon for text stickers and the flip icon otherwise, though both carry
     * FlipHorizontallyEvent. Frame stickers get no icons.
     */
    fun initIcons(sticker: Sticker) {
        if (sticker !is FramesCustomSticker) {
            val deleteIcon = this.let {
                BitmapStickerIcon(
                    ContextCompat.getDrawable(it, R.drawable.icon_png_delete),
                    0
                ).apply {
                    iconEvent = DeleteIconEvent(analyticsService)
                }
            }

            val zoomIcon = this.let {
                BitmapStickerIcon(
                    ContextCompat.getDrawable(it, R.drawable.icon_png_resize),
                    3
                ).apply {
                    iconEvent = ZoomIconEvent(analyticsService)
                }
            }

            val flipIcon =
                when (sticker) {
                    is TextSticker -> {
                        this.let {
                            BitmapStickerIcon(
                                ContextCompat.getDrawable(it, R.drawable.icon_png_edit),
                                1
                            ).apply {
                                iconEvent = FlipHorizontallyEvent()
                            }
                        }
                    }
                    else -> {
                        this.let {
                            BitmapStickerIcon(
                                ContextCompat.getDrawable(it, R.drawable.icon_png_flip),
                                1
                            ).apply {
                                iconEvent = FlipHorizontallyEvent()
                            }
                        }
                    }
                }
            // Replaces the view's whole icon list, so the icons are shared by all stickers rather
            // than kept per sticker.
            stickerView!!.icons = listOf(deleteIcon, zoomIcon, flipIcon)
        } else stickerView!!.clearIcons()
    }

    /**
     * Opens the stickers sheet only when executorService allows it.
     */
    fun onStickersClicked(view: View) {
        if (executorService.isAllowedToExecute())
            bottomSheetStickersController?.openStickersDialog(stickersPacksViewModel, imageLoaderService, networkService, networkReceiver, bottomSheetUIHelper, this)
    }

    /**
     * A selection is silently ignored when offline or when the value is null.
     */
    override fun onStickerSelect(stickerSelected: String?) {
        if (networkService.isConnToNetwork() && stickerSelected != null) {
            analyticsService.logEventWithParameter(
                AnalyticsEvent.STICKER_SELECTED,
                AnalyticsEvent.NAME.tag,
                stickerSelected
            )
           // The sheet is closed even when the result is null and no sticker is added;
           // stickerAdded itself also posts to the main thread.
           loadImageUseCase(stickerSelected){ result ->
               result?.let { stickerAdded(it) }
               Handler(Looper.getMainLooper()).post {
                   bottomSheetStickersController?.closeSheetBehaviorStickers()
               }
           }
        }
    }

    private fun stickerAdded(drawable: Drawable) {
        Handler(Looper.getMainLooper()).post {
            // A new DrawableSticker is created on the main thread, added to the view, and then
            // given its icons.
            val sticker = DrawableSticker(drawable, this)
            stickerView!!.addSticker(sticker)
            initIcons(sticker)
            bottomSheetStickersController?.closeSheetBehaviorStickers()
        }
    }

    /**
     * Only the first expanded sheet is closed, checked in the order stickers, text, share. The
     * text controller is dereferenced with !! because onCreate always assigns it.
     */
    private fun closeAllDialogs() {
        when {
            bottomSheetStickersController != null && bottomSheetStickersController!!.getState() == BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheetStickersController?.closeSheetBehaviorStickers()
            }
            bottomSheetTextController!!.getState() == BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheetTextController?.closeBottomSheetText()
                stickerView!!.onBottomSheetClose()
            }
            shareBottomSheetController.getState() == BottomSheetBehavior.STATE_EXPANDED -> {
                shareBottomSheetController.dismiss()
            }
        }
    }

    /**
     * From Android Q onward this returns true without any check; below Q it asks the system for
     * WRITE_EXTERNAL_STORAGE.
     */
    private fun checkWritePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            true
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Does nothing on Q and above; since checkWritePermission is true there, this is reached only
     * below Q.
     */
    private fun requestWritePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                WRITE_PERMISSION_REQUEST_CODE
            )
        }
    }

    /**
     * The save is retried only when the first grant result is granted; a denial leaves the editor
     * as it is without a message.
     */
    override fun onRequestPermissionsResult( requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray )
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == WRITE_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage(SaveFileType.PNG)
            }
        }
    }

    /**
     * Dereferences currentFrameUIState with !!, so it must run only after the state is set; it
     * passes the current backgroundPath and this activity's localClassName to the share
     * controller.
     */
    private fun initShareDialog() {
        shareBottomSheetController.initSheetController(
            this,
            shareService,
            sendImageActivityResultLauncher,
            currentFrameUIState!!.backgroundPath,
            analyticsService,
            localClassName
        )
    }

    /**
     * The placeholder sticker is never added to the view; it only supplies the text for
     * openTextEditDialog, and onSaveText later builds the real sticker.
     */
    fun onTextClicked(view: View) {
        val sticker = TextSticker(this)
        sticker.text = this.getString(R.string.tap_edit_title)
        sticker.setTextColor(Color.WHITE)
        sticker.textAlign = Layout.Alignment.ALIGN_CENTER
        sticker.resizeText()
        // 7: add a new text sticker
        openTextEditDialog(sticker, 7)
    }

    /**
     * Gated by executorService. The placeholder title or a null text is sent as "", so the editor
     * opens empty; the result comes back in onActivityResult with the same request code. When
     * execution is not allowed, it returns Unit and does nothing.
     */
    fun openTextEditDialog(sticker: TextSticker, requestCode: Int) =
        if (executorService.isAllowedToExecute()) {
            val text = if (sticker.text == null || this.getString(R.string.tap_edit_title) == sticker.text) "" else sticker.text

            analyticsService.logEventWithParameter(AnalyticsEvent.TEXT_DIALOG,AnalyticsEvent.SOURCE.tag, AnalyticsEvent.FRAME_EDITOR.tag)
            val intent = Intent(this,AddTextActivity::class.java)
            intent.putExtra("text",text)
            startActivityForResult(intent,requestCode)
        } else Unit

    /**
     * Ignored unless the selected sticker is a text sticker; the text is resized after the colour
     * change and the colour is logged as "#RRGGBB".
     */
    override fun onTextColorChanged(color: Int) {
        if (stickerView!!.currentSticker is TextSticker) {
            val textSticker = stickerView!!.currentSticker as TextSticker
            textSticker.setTextColor(color)
            textSticker.resizeText()
            val hex = String.format("#%06X", 0xFFFFFF and color)
            analyticsService.logEventWithParameter(
                AnalyticsEvent.TEXT_COLOR_SELECTED,
                AnalyticsEvent.NAME.tag,
                hex
            )
            stickerView!!.invalidate()
        }
    }

    /**
     * The typeface is applied only when fontProvider exists, but the font event is logged for any
     * text sticker.
     */
    override fun onFontChanged(font: String) {
        if (stickerView!!.currentSticker is TextSticker) {
            val textSticker = stickerView!!.currentSticker as TextSticker
            fontProvider?.apply {
                textSticker.setFont(this.getTypeface(font))
                textSticker.resizeText()
                stickerView!!.invalidate()
            }
            analyticsService.logEventWithParameter(
                AnalyticsEvent.TEXT_FONT_SELECTED,
                AnalyticsEvent.NAME.tag,
                font
            )
        }
    }

    /**
     * Blank text (empty or whitespace only) is dropped. Request code 8 rewrites the current
     * sticker, and any other code creates a new sticker and opens the text-options sheet for it.
     */
    private fun onSaveText(savedText: String, requestCode: Int) {
        if(savedText.isNotBlank()) {
            // 8: the text of an existing sticker was edited
            if (requestCode == 8){
                setSavedTextInCurrentSticker(savedText)
                 return
            }

            val sticker = TextSticker(this)
            sticker.text = savedText
            sticker.setTextColor(Color.WHITE)
            sticker.textAlign = Layout.Alignment.ALIGN_CENTER
            sticker.resizeText()

            // The new sticker is made the handling sticker and gets its icons and border before it
            // is added and redrawn.
            stickerView!!.setHandlingSticker(sticker)
            initIcons(sticker)
            stickerView!!.setVisibilityOfBorder(true, sticker)
            stickerView!!.addSticker(sticker)
            stickerView!!.invalidate()

            // A white sticker formats to "#FFFFFF", which presets the colour in the text-options
            // sheet.
            val color: String = String.format("#%06X", 0xFFFFFF and sticker.color)
            val fontName = fontProvider!!.getFontNameFromTypeface(sticker.font)
            bottomSheetTextController?.openBottomSheetText(
                this,
                color,
                fontName
            )
        }
    }


    override fun onTextOptionClosed() {
       // Tells the view the sheet closed whenever the text-options sheet reports it.
       stickerView?.onBottomSheetClose()
    }


    /**
     * Changes only a current sticker that is a TextSticker; otherwise the edited text is
     * discarded.
     */
    private fun   setSavedTextInCurrentSticker (savedText:String){
        val sticker = stickerView?.getCurrentSticker();
        if(sticker is TextSticker){
            sticker.text = savedText
            sticker.resizeText()
        }
    }

    /**
     * Closes the first expanded sheet in the same order as closeAllDialogs. With no sheet open, it
     * asks for confirmation before leaving only when stickers exist and at least one slot is
     * filled.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (bottomSheetStickersController != null && bottomSheetStickersController!!.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetStickersController?.closeSheetBehaviorStickers()
        } else if (bottomSheetTextController != null && bottomSheetTextController!!.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetTextController?.closeBottomSheetText()
            stickerView?.onBottomSheetClose()
        } else if (shareBottomSheetController.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            shareBottomSheetController.dismiss()
        } else {
            val count = stickerView?.getStickerCount() ?: 0
            if (count > 0 && frameEditorUIController.isAtLeastOneSlotAdded()) {
                PreventExitDialog(this).showDialog { super.onBackPressed() }
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Logs the save, hides the selection border so it is not drawn into the captured bitmap, and
     * shows the loading overlay. Any exception from capturing or saving goes to
     * saveListener.onError.
     */
    fun saveImage(type: SaveFileType) {
        analyticsService.logEventWithTwoParameters(
            AnalyticsEvent.SAVE_BUTTON,
            AnalyticsEvent.SOURCE.tag,
            AnalyticsEvent.FRAME_EDITOR.tag,
            AnalyticsEvent.ID.tag, currentFrameUIState?.fullSlug.toString()
        )

        // Hiding the border before getImageBitmap is what keeps the outline out of the exported
        // picture.
        stickerView?.setVisibilityOfBorder(false, stickerView?.currentSticker)

        if (currentFrameUIState != null) {
            openSaveProgressDialog()
            try {
                val imageBitmap = stickerView!!.getImageBitmap()
                if (type == SaveFileType.PNG) {
                    saveToGalleryService.savePNG(this, imageBitmap, saveListener)
                }
            } catch (e: Exception) {
                saveListener?.onError(e)
            }
        } else {
            // Without a frame state nothing is captured and only a short toast is shown.
            Toast.makeText(this, "The file is null", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openSaveProgressDialog() {
        clLoading.visibility =   View.VISIBLE
    }

    private fun setSaveListener(saveListener: SaveListener) {
        this.saveListener = saveListener;
    }

    fun dismissProgressDialog() {
        clLoading.visibility = View.GONE
    }

    fun onProgressDialog(progress: Int) {
        progressDialog?.onProgress(progress)
    }

    /**
     * Shows the failure toast at the bottom, offset 300 px upward on tablets and 150 px elsewhere,
     * and extends it to long duration before showing.
     */
    private fun showErrorMsg() {
        val toast = Toast.makeText(
            this,
            R.string.save_sticker_failed, Toast.LENGTH_SHORT
        )
        toast.setGravity(
            Gravity.BOTTOM,
            0,
            if (UiUtil.isTablet(this)) 300 else 150
        )
        toast.duration = Toast.LENGTH_LONG
        toast.show()

        loadingViewWithoutBackground!!.visibility = View.GONE
    }

    /**
     * The share sheet receives the saved path directly, rather than the path passed in the last
     * initShareDialog call.
     */
    private fun openShareDialogAfterSave(imagePath: String) {
        shareBottomSheetController.openDialog(imagePath)
        isImageSuccessfullyEdited = false
    }

    /**
     * The result callback is empty; the launcher only lets the share controller start activities
     * for a result.
     */
    private fun initShareLauncher() {
        sendImageActivityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult? -> }
    }

    /**
     * Only RESULT_OK results are used. A missing "text" extra becomes "", which onSaveText then
     * ignores; the request code (7 or 8) tells onSaveText whether to add or edit.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode == RESULT_OK){
            val savedText = data?.getStringExtra("text").orEmpty()
           onSaveText(savedText, requestCode)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Wraps the base context after LanguageConfigService sets up the language, so resources load
     * in the configured language.
     */
    override fun attachBaseContext(newBase: Context?) {
        val modifiedContext = newBase?.let { LanguageConfigService.setupLanguage(it) }
        super.attachBaseContext(ContextWrapper(modifiedContext))
    }

    override fun onPause() {
        // Stops network listening while paused; onResume starts it again.
        framesViewModel.resetReceiver()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Starts listening 500 ms after resume; each connectivity change refreshes the no-internet
        // snackbar.
        Handler(Looper.getMainLooper()).postDelayed({
            framesViewModel.listenOnNetworkReceiver(this) { isConnected ->
                showNoInternetSnackbar(isConnected)
            }
        }, 500)
    }
}

/**
 * Maps a [FrameSlotDomainModel] to the [FrameSlotUiState] used by the presentation layer.
 *
 * @receiver The domain model of a frame slot.
 * @return The UI state representation of the frame slot.
 */
private fun FrameSlotDomainModel.toUiState(): FrameSlotUiState {
    // Copies position, size and spotImage field for field, so slot geometry stays the same between
    // the domain and UI layers.
    return FrameSlotUiState(
        x = this.x,
        y = this.y,
        width = this.width,
        height = this.height,
        spotImage = this.spotImage
    )
}
