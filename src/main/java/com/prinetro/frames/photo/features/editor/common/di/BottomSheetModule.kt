/*
 * Hilt module in the singleton component that builds the full-screen share bottom sheet controller
 * from a rating dialog manager and a rate popup controller resolved by the graph.
 */
package com.prinetro.frames.photo.features.editor.common.di

import com.prinetro.frames.photo.core.common.managers.dialog.rating.RatingDialogManager
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.share.FullScreenShareBottomSheetController
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.share.RatePopupController
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class BottomSheetModule {

    /**
     * Unscoped, so each injection site gets a fresh controller instance.
     */
    @Provides
    fun provideFullScreenShareBottomSheetController(ratingDialogManagerImpl: RatingDialogManager, ratePopupController: RatePopupController): FullScreenShareBottomSheetController {
        return FullScreenShareBottomSheetController(ratingDialogManagerImpl, ratePopupController)
    }

}
