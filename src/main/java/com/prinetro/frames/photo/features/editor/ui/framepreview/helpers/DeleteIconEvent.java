/*
 * Removes the current sticker from a FrameStickerView when the delete icon is released. First it
 * logs a text or sticker deletion to AnalyticsService, depending on the sticker's type. Down and
 * move are ignored, so a press that starts on the icon acts only when it ends.
 */
package com.prinetro.frames.photo.features.editor.ui.framepreview.helpers;

import android.view.MotionEvent;

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent;
import com.prinetro.frames.photo.features.editor.ui.framepreview.FrameStickerView;
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.TextSticker;

public class DeleteIconEvent implements StickerIconEvent {

    AnalyticsService analyticsService;

    public DeleteIconEvent(AnalyticsService analyticsService){
        this.analyticsService = analyticsService;
    }

    @Override
    public void onActionDown(FrameStickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(FrameStickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(FrameStickerView stickerView, MotionEvent event) {
        // The type is read before removeCurrentSticker, so the logged event matches the sticker
        // being deleted.
        if(stickerView.getCurrentSticker() instanceof TextSticker){
            analyticsService.logEvent(AnalyticsEvent.TEXT_DELETE);
        }else{
            analyticsService.logEvent(AnalyticsEvent.STICKER_DELETE);
        }
        stickerView.removeCurrentSticker();

    }
}
