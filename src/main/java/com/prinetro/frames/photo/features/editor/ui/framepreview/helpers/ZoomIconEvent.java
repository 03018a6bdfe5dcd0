/*
 * Drives resizing through the zoom icon. Every move event is passed unchanged to
 * FrameStickerView.zoomAndRotateCurrentSticker, touch down does nothing, and release ends the
 * gesture.
 */
package com.prinetro.frames.photo.features.editor.ui.framepreview.helpers;

import android.view.MotionEvent;

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent;
import com.prinetro.frames.photo.features.editor.ui.framepreview.FrameStickerView;
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.TextSticker;

public class ZoomIconEvent implements StickerIconEvent {

    private AnalyticsService analyticsService;

    public ZoomIconEvent(AnalyticsService analyticsService){
        this.analyticsService = analyticsService;
    }

    @Override
    public void onActionDown(FrameStickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(FrameStickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(FrameStickerView stickerView, MotionEvent event) {

        // Without an operation listener the release does nothing, which also skips the analytics
        // event. With one, a text or sticker resize is logged before onStickerZoomFinished
        // receives the current sticker.
        if (stickerView.getOnStickerOperationListener() != null) {
            if(stickerView.getCurrentSticker() instanceof TextSticker){
                analyticsService.logEvent(AnalyticsEvent.TEXT_RESIZE);
            }else{
                analyticsService.logEvent(AnalyticsEvent.STICKER_RESIZE);
            }
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }
}
