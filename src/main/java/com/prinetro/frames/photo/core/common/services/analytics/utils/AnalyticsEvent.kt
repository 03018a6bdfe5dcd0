/*
 * Enumerates analytics identifiers, each constant carrying the string tag that is actually sent,
 * so renaming a constant leaves reported data unchanged but editing a tag changes it. The
 * constants fall into groups separated by blank lines: generic lifecycle and ad events, screen or
 * source values, notification prompt events, parameter keys such as SOURCE or POSITION, and
 * per-feature events for the collage, frame, text, sticker, rating and menu screens. Tags are not
 * derived from constant names and differ in casing, so always look up the tag rather than
 * inferring it.
 */
package com.prinetro.frames.photo.core.common.services.analytics.utils

/**
 * The tag is the only payload; it is fixed per constant and not checked for uniqueness.
 */
enum class AnalyticsEvent(
	val tag: String,
) {
	/**
	 * The tag is "sessionStart", not a form of the constant name.
	 */
	LAUNCH_APP("sessionStart"),
	YANDEX_METRICA_ID_FAILED("yandexMetricaIdFailed"),
	REQUEST("request"),
	FAILED("failed"),
	SHOW("show"),
	SUCCESS("success"),
	CLICK("click"),
	DISPLAY_INTERSTITIAL("displayInterstitial"),

	/**
	 * These four tags start with a capital letter, unlike most other tags.
	 */
	NONE("None"),
	MENU("Menu"),
	SHARE("Share"),
	HOME("Home"),

	NOTIFICATIONS_POPUP("NotificationsPopUp"),
	NOTIFICATIONS_POPUP_GOOD("NotificationsPopUp_Good"),
	NOTIFICATIONS_POPUP_X("NotificationsPopUp_X"),
	NOTIFICATIONS_POPUP_BACKGROUND("NotificationsPopUp_background"),
	/**
	 * Both tags drop the "PopUp" part that the sibling popup tags contain.
	 */
	NOTIFICATIONS_POPUP_ALLOW("NotificationsAllow"),
	NOTIFICATIONS_POPUP_REJECT("NotificationsReject"),
	NOTIFICATIONS_ENABLE("notificationEnable"),
	NOTIFICATIONS_DISABLE("notificationDisable"),

	LANGUAGE_PAGE_OPENED("languagePageOpened"),
	CLOSE_IMG_PICKER("closeImagePicker"),

	/**
	 * These read as parameter keys rather than events, yet share the enum and tag field with the
	 * events.
	 */
	SOURCE("source"),
	CATEGORY("category"),
	POSITION("position"),
	TYPE("type"),
	NAME("name"),
	TEXT("text"),
	SOCIAL("social"),
	ID("id"),

	COLLAGE_EDITOR("collageEditor"),
	FRAME_EDITOR("frameEditor"),
	PHOTO_EDITOR("photoEditor"),

	/**
	 * Reports under the plain tag "language".
	 */
	LANGUAGE_DEFAULT("language"),

	OPEN_COLLAGE_SCREEN("openCollageScreen"),
	COLLAGE_SELECT_PAGE_OPEN("collageSelectPageOpen"),
	COLLAGE_SELECT_PHOTO("collageSelectPhoto"),
	COLLAGE_DELETE_PHOTO("collageDeletePhoto"),
	COLLAGE_PHOTO_DIALOG_CHECK("collagePhotoDialogCheck"),
	COLLAGE_CHANGE_FOLDER("collageChangeFolder"),
	OPEN_COLLAGE_EDITOR("openCollageEditor"),

	OPEN_FRAMES_SCREEN("openFramesScreen"),
	OPEN_FRAME_EDITOR("openFrameEditor"),

	COLLAGE_ROTATE("collageRotateImage"),
	/**
	 * FLIP_H and FLIP_V carry "collage" in their tags even though their constant names do not.
	 */
	FLIP_H("collageFlipHImage"),
	FLIP_V("collageFlipVImage"),
	COLLAGE_SWAP_IMAGE("collageSwapImage"),
	COLLAGE_FILL_IMAGE("collageFillImage"),
	COLLAGE_INSIDE_IMAGE("collageInsideImage"),
	COLLAGE_ZOOM_IN_IMAGE("collageZoomInImage"),
	COLLAGE_ZOOM_OUT_IMAGE("collageZoomOutImage"),
	COLLAGE_FILTER_IMAGE("collageFilterImage"),
	COLLAGE_EDIT_IMAGE("collageEditImage"),
	COLLAGE_EDIT_IMAGE_CLOSE("collageEditImageClosed"),

	COLLAGE_LAYOUT_BUTTON("collageLayoutButton"),
	APPLY_COLLAGE_LAYOUT("applyCollageLayout"),
	COLLAGE_BACKGROUND_BUTTON("collageBackgroundButton"),
	APPLY_COLOR_BACKGROUND("applyColorBackground"),
	COLLAGE_MARGIN_BUTTON("collageMarginButton"),
	APPLY_COLLAGE_MARGIN("applyCollageMargin"),
	COLLAGE_RATIO_BUTTON("collageRatioButton"),
	APPLY_COLLAGE_RATIO("applyCollageRatio"),

	TEXT_DIALOG("textDialog"),
	TEXT_DIALOG_SAVE("textDialogSave"),
	TEXT_COLOR_SELECTED("textColorSelected"),
	TEXT_FONT_SELECTED("textFontSelected"),
	TEXT_RESIZE("textResize"),
	TEXT_DELETE("textDelete"),
	STICKER_RESIZE("stickerResize"),
	STICKER_DELETE("stickerDelete"),
	STICKERS_DIALOG("stickersDialog"),
	STICKER_SELECTED("stickerSelected"),
	STICKER_DIALOG_CLOSE("stickerDialogClose"),
	SAVE_BUTTON("saveButton"),
	SHARE_PAGE_DISPLAYED("sharePageDisplayed"),
	SHARE_IMAGE("shareImage"),

	FRAME_EDITOR_FRAMES("frameEditorFrames"),
	FRAME_EDITOR_ADD_PHOTO("frameEditorAddPhoto"),

	OPEN_HOME_SCREEN("openHomeScreen"),
	RATE_US_BUTTON("rateUsButton"),
	DISPLAY_RATE_POP_UP("displayRatePopUp"),
	CONTACT_US_BUTTON("contactUsButton"),
	APPLY_LANGUAGE("applyLanguage"),

	MENU_PAGE_OPENED("menuPageOpened"),
	DATA_MANAGEMENT_BUTTON("dataManagementButton"),

	/**
	 * The tag "ookBannerSwipe" shares no wording with the constant name, so searching reports by
	 * the constant name will not find it.
	 */
	IMAGE_SLIDER_SWIPED("ookBannerSwipe"),
	GRADIENT("gradient"),
	COLOR("color"),

	SELECT_STAR_RATE("selectStarRate"),
	RATE_APP_BTN("rateAppBtn"),
	GRADE("grade"),
	INVALID_DATA("invalidData"),

	/**
	 * The last constant has no trailing comma.
	 */
	ADDED_IMAGE_SIZE("addedImageSize")
}
