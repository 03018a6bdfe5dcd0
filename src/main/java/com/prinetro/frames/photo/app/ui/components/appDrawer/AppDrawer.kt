/*
 * Builds the modal navigation drawer: a header with a close icon and the app name, a column of
 * menu items, a divider and a version line pinned to the bottom. AppDrawer passes each item a
 * label, an icon and an action, and CustomNavigationDrawerItem runs that action and then
 * closeDrawer on each click. The contact item sends an event to AppDrawerVM, reads the intent the
 * view model exposes, and starts it through an activity-result launcher whose result is ignored.
 * The privacy item is shown only when the view model reports the consent flow is required. The
 * ripple theme for the whole sheet is replaced with NoRippleTheme.
 */
package com.prinetro.frames.photo.app.ui.components.appDrawer

import android.app.Activity
import android.content.ActivityNotFoundException
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.prinetro.frames.photo.app.R
import com.prinetro.frames.photo.app.navigation.TopLevelDestination
import com.prinetro.frames.photo.core.common.helpers.clickable
import com.prinetro.frames.photo.core.common.utils.BuildConfigUtil
import com.prinetro.frames.photo.core.designsystem.theme.AppTheme
import com.prinetro.frames.photo.core.designsystem.theme.drawerHeaderTextStyle
import com.prinetro.frames.photo.core.designsystem.theme.fontRegular
import com.prinetro.frames.photo.core.designsystem.theme.gray
import com.prinetro.frames.photo.core.designsystem.theme.neutralVariant
import com.prinetro.frames.photo.core.designsystem.theme.neutralVariantOpacity30
import com.prinetro.frames.photo.core.designsystem.theme.primary
import com.prinetro.frames.photo.core.designsystem.theme.secondaryOpacity80
import com.prinetro.frames.photo.core.designsystem.theme.spacer16
import com.prinetro.frames.photo.core.designsystem.theme.spacer24
import com.prinetro.frames.photo.core.designsystem.theme.spacer32
import com.prinetro.frames.photo.core.designsystem.theme.spacer48
import java.util.Locale

@Composable
fun AppDrawer(
    currentRoute: TopLevelDestination,
    navigateToHome: () -> Unit,
    navigateToLanguages: () -> Unit,
    closeDrawer: () -> Unit,
    vm: AppDrawerVM = hiltViewModel()
) {
    // The drawer must be hosted where LocalContext is an Activity, or this cast throws; the
    // Activity is passed to the view model's consent calls and to VersionBlock.
    val context = LocalContext.current as Activity

    // Read during composition because stringResource is composable and cannot be called inside the
    // onClick lambda below.
    val supportEmail = stringResource(R.string.support_email)
    // The by delegate yields the object held in the remembered state, so intentFlow is the
    // vm.intentContactUs holder itself, kept across recompositions; its value is read on each
    // click, not captured here.
    val intentFlow by remember { mutableStateOf(vm.intentContactUs) }
    // Used only to start the contact intent; the result callback does nothing.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {})

    // Every item in the sheet sees NoRippleTheme as LocalRippleTheme instead of the default
    // ripple.
    CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
        // The 93 dp end padding keeps the sheet short of the end edge of the screen.
        ModalDrawerSheet(
            modifier = Modifier.padding(end = 93.dp),
            drawerContainerColor = Color.White
        ) {
            // While the sheet is composed, back closes the drawer rather than leaving the screen.
            BackHandler {
                closeDrawer()
            }
            DrawerHeader(closeDrawer)
            // Only the item whose destination equals currentRoute is drawn as selected; the
            // remaining items use the default false.
            CustomNavigationDrawerItem(
                R.string.home,
                R.drawable.home_item,
                (currentRoute == TopLevelDestination.HOME),
                navigateToHome,
                closeDrawer
            )
            CustomNavigationDrawerItem(
                R.string.languages,
                R.drawable.language_item,
                (currentRoute == TopLevelDestination.LANGUAGES),
                navigateToLanguages,
                closeDrawer
            )
            // The ContactUsSelectionEvent is sent before intentFlow is read, so the read comes
            // after the view model has handled the support address and package manager.
            CustomNavigationDrawerItem(
                R.string.contact_us,
                R.drawable.mail,
                onClick = {
                    val packageManager = context.packageManager
                    vm.onEvent(
                        DrawerSelectionEvent.ContactUsSelectionEvent(
                            supportEmail,
                            packageManager
                        )
                    )
                    try {
                        val contact = intentFlow.value
                        // While the value is null, the click launches nothing and only closes the
                        // drawer.
                        if (contact != null) {
                            launcher.launch(contact)
                        }
                    } catch (e: ActivityNotFoundException) {
                        // launch throws ActivityNotFoundException when no installed app can handle
                        // the intent, and a short toast reports it instead.
                        Toast.makeText(
                            context,
                            context.getString(R.string.no_email_app_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                },
                closeDrawer = closeDrawer
            )

            // Checked on each composition, so the item appears or disappears with the view model's
            // answer for this Activity.
            if (vm.isGoogleCMPRequired(context)) {
                CustomNavigationDrawerItem(
                    R.string.privacy_ads_title,
                    R.drawable.data_management_item,
                    onClick = {
                        vm.loadGoogleCmp(context)
                    },
                    closeDrawer = closeDrawer
                )
            }

            // The rating action lives in the view model; this item only forwards the click.
            CustomNavigationDrawerItem(
                R.string.rate_dialog,
                R.drawable.rate_item,
                onClick = {
                    vm.onRateDialogClick()
                },
                closeDrawer = closeDrawer
            )

            Spacer(Modifier.height(20.dp))
            DividerLine()
            // Inside the sheet's column, the weighted spacer takes all leftover height, pushing
            // VersionBlock to the bottom.
            Spacer(Modifier.weight(1f))
            VersionBlock(context)
        }
    }
}

@Composable
fun VersionBlock(activity: Activity) {
    // alpha(0f) makes the version text invisible while it still takes its space and padding in the
    // layout.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(0f)
            .padding(bottom = spacer32),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The version from BuildConfigUtil is formatted into the R.string.version template.
        val versionName = BuildConfigUtil.getAppVersion(activity)
        Text(
            text = stringResource(id = R.string.version, versionName),
            color = neutralVariantOpacity30,
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            fontFamily = fontRegular
        )
    }
}

@Composable
private fun DrawerHeader(onCloseClick: () -> Unit) {
    // The Box lets the close icon sit in the top end corner on top of the centered header column.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // clickable comes before padding and size in the chain, so the tap area spans the 16 dp
        // padding as well as the 24 dp icon.
        Icon(
            painter = painterResource(id = com.prinetro.frames.photo.core.designsystem.R.drawable.icon_cancel),
            contentDescription = null,
            modifier = Modifier
                .clickable(
                    onClick = onCloseClick
                )
                .padding(top = spacer16, end = spacer16)
                .size(spacer24).align(Alignment.TopEnd),
            tint = neutralVariant
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Fixed spacers give the header its height: 32 above the 100 dp image, 16 below it, 48
            // before the divider and 20 after it.
            Spacer(modifier = Modifier.height(spacer32))
            AsyncImage(
                model = R.drawable.clarity_heart_solid,
                contentDescription = null,
                modifier = Modifier.size(100.dp)
            )
            Spacer(modifier = Modifier.height(spacer16))
            // Locale.ROOT makes the uppercase result the same on every device locale instead of
            // following locale-specific case rules.
            Text(
                text = stringResource(id = R.string.app_name).uppercase(Locale.ROOT),
                style = drawerHeaderTextStyle
            )
            Spacer(modifier = Modifier.height(spacer48))
            DividerLine()
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

@Composable
fun DividerLine() {
    // A full-width 1 dp gray bar, used under the header and under the item list.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(gray)
    )
}


/**
 * Wraps NavigationDrawerItem with the drawer's fixed padding, shape and colors; selected defaults
 * to false, so action items never show as highlighted.
 */
@Composable
fun CustomNavigationDrawerItem(
    @StringRes label: Int,
    @DrawableRes icon: Int,
    selected: Boolean = false,
    onClick: () -> Unit,
    closeDrawer: () -> Unit
) {
    NavigationDrawerItem(
        label = {
            Text(
                text = stringResource(id = label),
                color = Color.Unspecified,
                fontSize = 18.sp,
                fontWeight = FontWeight(500),
                fontFamily = fontRegular,
                lineHeight = 28.sp
            )
        },
        selected = selected,
        onClick = {
            onClick()
            closeDrawer()
        },
        modifier = Modifier.padding(horizontal = spacer16, vertical = 4.dp),
        icon = {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        },
        shape = RoundedCornerShape(16.dp),
        colors = NavigationDrawerItemDefaults.colors(
            selectedContainerColor = secondaryOpacity80,
            unselectedContainerColor = Color.Transparent,
            selectedIconColor = primary,
            unselectedIconColor = neutralVariant,
            selectedTextColor = primary,
            unselectedTextColor = neutralVariant
        )
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewAppDrawer() {
    AppTheme {}
}
