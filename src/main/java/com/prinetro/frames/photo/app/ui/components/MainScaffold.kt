/*
 * Builds the app's main screen: a modal navigation drawer around a Scaffold whose body stacks the
 * navigation host above a banner ad, and handles a double-press exit. MainScaffold wires the
 * drawer, navigation, snackbar and activity-launch callbacks to the drawer, settings and
 * remote-config view models, so the host and drawer only raise events. The drawer's close callback
 * falls through to exitApp when the drawer is already closed. exitApp shares the top-level
 * isBackClicked flag across calls, so the second press within the timeout finishes the task.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.prinetro.frames.photo.app.ui.components

import androidx.compose.ui.ExperimentalComposeUiApi
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDestination
import com.prinetro.frames.photo.app.navigation.NiaNavHost
import com.prinetro.frames.photo.app.navigation.TopLevelDestination
import com.prinetro.frames.photo.app.presentation.viewmodel.RemoteConfigViewModel
import com.prinetro.frames.photo.app.ui.NiaAppState
import com.prinetro.frames.photo.app.ui.components.appDrawer.AppDrawer
import com.prinetro.frames.photo.app.ui.components.appDrawer.AppDrawerVM
import com.prinetro.frames.photo.app.ui.currentTopLevelDestination
import com.prinetro.frames.photo.core.common.R
import com.prinetro.frames.photo.core.common.services.ads.utils.AdKey
import com.prinetro.frames.photo.core.common.ui.components.bannerAd.AdView
import com.prinetro.frames.photo.core.designsystem.theme.isTablet
import com.prinetro.frames.photo.core.designsystem.theme.showNotification
import com.prinetro.frames.photo.features.collage.ui.act.CollageEditorActivity
import com.prinetro.frames.photo.features.collage.ui.act.GalleryActivity
import com.prinetro.frames.photo.features.home.navigation.navigateFramesCategories
import com.prinetro.frames.photo.features.settings.presentation.viewmodel.SettingsViewModel
import kotlinx.coroutines.launch

/**
 * Shared by every exitApp call for the life of the process. It is true only between a first press
 * and the delayed reset that follows it.
 */
private var isBackClicked = false

@Composable
fun MainScaffold(
    appState: NiaAppState,
    isSnackbarVisible:()->Boolean,
    setSnackbarVisible:(Boolean)->Unit,
    snackbarMessage:()->String,
    setSnackbarMessage:(String)->Unit,
    snackTimeStamp:Long,
    onNavigateToDestination: (TopLevelDestination) -> Unit,
    currentDestination: NavDestination?,
    onSettingsClick: () -> Unit,
    settingsViewModel: SettingsViewModel,
    remoteConfigViewModel: RemoteConfigViewModel,
    viewModelDrawer: AppDrawerVM = hiltViewModel()
) {

    // Used to start activities and cast to Activity for exitApp and the banner, so the cast throws
    // ClassCastException unless this screen is hosted directly in an Activity.
    val context = LocalContext.current

    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val currentDestination = appState.currentTopLevelDestination
    val scope = rememberCoroutineScope()
    // Read here during composition so the close callback, which runs later in a coroutine, can
    // pass the value to exitApp.
    val isTabletScreen = isTablet()
    ModalNavigationDrawer(
        drawerContent = {
            if(remoteConfigViewModel.needToUpdateDataAfterCmpChanges()){
                AppDrawer(
                    currentRoute = currentDestination
                        ?: TopLevelDestination.HOME,  //it can be null if it is just settings or another screen
                    navigateToHome = {
                        viewModelDrawer.onHomeSelectedLog()
                        onNavigateToDestination(TopLevelDestination.HOME)
                    },
                    navigateToLanguages = remember(onNavigateToDestination) {
                        {
                            onNavigateToDestination(TopLevelDestination.LANGUAGES)
                        }
                    },
                    closeDrawer = {
                        scope.launch {
                            // The same callback either closes an open drawer or, when it is
                            // already closed, goes on to the double-press exit instead of doing
                            // nothing.
                            if (drawerState.isOpen) {
                                drawerState.close()
                            } else {
                                exitApp(context as Activity, isTabletScreen)
                            }
                        }
                    },
                    vm = viewModelDrawer)
            }
        },
        drawerState = drawerState,
        gesturesEnabled = currentDestination?.route == "home_route"
    ) {
        // Scaffold insets are zeroed below, so the Row applies the Scaffold padding and the
        // horizontal safe-drawing insets itself.
        Scaffold(
            modifier = Modifier.semantics {
                // Exposes Compose test tags as resource IDs, so UI Automator style tests can find
                // the nodes.
                testTagsAsResourceId = true
            },
            snackbarHost = { MainSnackbar(isSnackbarVisible, {setSnackbarVisible(false)}, snackbarMessage) },
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onBackground,
            // Setting the content window insets to 0 here, as the content should handle them instead. That is
            // achieved by calling consumeWindowInsets on the Row below.
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        ) {
            // The constant key makes the rate check run once when this content enters composition,
            // not on each recomposition.
            LaunchedEffect("rate"){
                viewModelDrawer.checkRateDialog()
            }
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it) // one padding for Snackbar
                    .consumeWindowInsets(it) // one consumeWindowInsets for Snackbar
                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)), // then make another insets like safe drawing only for Horizontal
                // consumeWindowInsets disables all the insets so if You want to use them for child elements need to use windowInsetsPadding
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start

            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // The weighted NavHost takes the height that the banner below leaves.
                    NiaNavHost(
                        modifier = Modifier.weight(1f),
                        appState = appState,
                        onDrawerClosed = {
                            scope.launch {
                                // The guard stops a repeated request while the drawer is already
                                // open from logging a second open event.
                                if (drawerState.isClosed) {
                                    viewModelDrawer.logOpenDrawer()
                                    drawerState.open()
                                }
                            }
                        },
                        onFrameClicked = {
                            viewModelDrawer.openFramesLog()
                            appState.navController.navigateFramesCategories(selectedCategory = "popular")
                        },
                        onAllClicked =  remember(appState) {
                            {
                                // Goes to the same "popular" category as onFrameClicked but skips
                                // the frames log; remember keyed on appState keeps the lambda
                                // instance stable across recompositions.
                                appState.navController.navigateFramesCategories(selectedCategory = "popular")
                            }
                        },
                        onCollageClicked = {
                            settingsViewModel.onCollageClicked {
                                // The settings view model reports the result through the boolean,
                                // and the gallery opens only when it is true.
                                if(it){
                                    viewModelDrawer.openGalleryLog()
                                    val intent = Intent(context, GalleryActivity::class.java)
                                    context.startActivity(intent)
                                }
                            }
                        },
                        onEditPhotoClicked = {
                            val intent = Intent(context, CollageEditorActivity::class.java).apply {
                                // The image value is passed as its string form under
                                // "selected_image_path", and the flag tells CollageEditorActivity
                                // to open in photo-editor mode.
                                putExtra("selected_image_path", it.toString())
                                putExtra("is_photo_editor", true)
                            }
                            context.startActivity(intent)
                        },
                        onShowSnackbar = remember(setSnackbarMessage, setSnackbarVisible) {
                            { str ->
                                setSnackbarMessage(str)
                                // The message is set before visibility, so the snackbar already
                                // reads the new text when it appears.
                                setSnackbarVisible(true)
                            }
                                  },
                        onRateUsClicked = {
                                          viewModelDrawer.onRateDialogClick()
                        },
                        onCategorySelected = remember(appState) {
                            { str ->
                                appState.navController.navigateFramesCategories(selectedCategory = str)
                            }
                        }
                    )

                    // Measured first, this 50 dp banner sits at the bottom of the Column, under
                    // the screen, plus the 10 dp bottom margin.
                    AdView(
                        layoutId = R.id.cards_banner,
                        activity = LocalContext.current as Activity,
                        adKey = AdKey.COMMON_BANNER_SLOTS,
                        height = 50.dp,
                        marginBottom = 10.dp
                    )
                }
            }
        }
    }
}

/**
 * Carries out a two-press exit. The first call shows the "press again" notice and arms the flag; a
 * second call before the reset fires finishes the task. For example, a press at 0 ms arms it and
 * schedules a reset at 2000 ms, so a press at 1500 ms exits while one at 2500 ms only shows the
 * notice again.
 */
fun exitApp(activity: Activity, isTablet: Boolean){
    // Created lazily on each call and first touched at the postDelayed line. It is bound to the
    // main looper, so the reset runs on the UI thread that also reads the flag.
    val mHandler by lazy { Handler(Looper.getMainLooper()) }
    val mRunnable = Runnable { isBackClicked = false }

    // The flag check decides between leaving and warning, so it has to happen before this call
    // posts its own reset.
    if (isBackClicked) {
        // Finishes the activity and also removes its task from the recents list.
        activity.finishAndRemoveTask()
    } else {
        activity.showNotification(R.string.message_press_again_to_close_app, isTablet = isTablet)
        isBackClicked = true
    }
    // Every call posts a reset, including the exiting call. A reset posted by an earlier press can
    // therefore clear a flag that a later press armed, about 2000 ms after that earlier press.
    mHandler.postDelayed(mRunnable, 2000)
}
