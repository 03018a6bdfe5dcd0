/*
 * Fills a horizontal RecyclerView with paginated frames from the view model and highlights a
 * preselected frame. The list starts with a single loader item, and the adapter binding it
 * requests a page. Each Success state swaps the loader for the new page and re-adds it at the end
 * unless this was the last page. If the preselected frame is still missing and more pages exist,
 * the next page is requested, so loading repeats until it is found or pages run out. Errors go to
 * the callback.
 */
package com.prinetro.frames.photo.features.frame.ui.frameslist

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.features.editor.R
import com.prinetro.frames.photo.features.frame.presentation.states.FrameUiState
import com.prinetro.frames.photo.features.frame.presentation.states.FramesUiState
import com.prinetro.frames.photo.features.frame.presentation.viewmodel.FramesViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class FramesList(
    private val activity: Activity,
    private val framesViewModel: FramesViewModel,
    private val onFrameSelected: (FrameUiState) -> Unit,
    private val selectedFrame: FrameUiState?,
    private val analyticsService: AnalyticsService,
    private val onErrorAppeared: () -> Unit
) {

    /**
     * Starts at -1, meaning nothing is selected; the adapter copies this value once at
     * construction, and later changes reach it through updateSelectedPosition.
     */
    private var selectedFramePosition = MutableStateFlow(-1)
    /**
     * Seeded with one loader item; Success handling assumes the last element is always that
     * loader.
     */
    private val frames: MutableList<FrameUiState> = mutableListOf(FrameUiState(isLoader = true))

    /**
     * The adapter shares this same list instance, so the mutations below plus the notify calls are
     * what update the view.
     */
    private val adapter = FramesListAdapter(
        frames = frames,
        framesViewModel = framesViewModel,
        onFrameSelected = onFrameSelected,
        selectedFrame = selectedFrame,
        analyticsService = analyticsService,
        selectedPosition = selectedFramePosition.value,
    )

    private var framesRecyclerView: RecyclerView = activity.findViewById(R.id.frames_recycler_view)
    private lateinit var layoutManager: LinearLayoutManager

    init {
        framesRecyclerView.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        framesRecyclerView.layoutManager = layoutManager
        framesRecyclerView.adapter = adapter

        handleFrames()
    }

    private fun handleFrames() {
        // The lambda receives each state the view model emits.
        framesViewModel.handleState {
            when (it) {
                is FramesUiState.Initialize -> Unit
                is FramesUiState.Loading -> Unit
                is FramesUiState.Success -> {
                    val count = frames.size
                    // Removes the loader at the tail; for example, [A, B, loader] gives count 3
                    // and removes index 2.
                    val loadingItem = frames.removeAt(frames.size - 1)
                    adapter.notifyItemRemoved(count - 1)
                    // The loader is appended to the new page so it ends up last again; after the
                    // last page it is dropped for good.
                    if (!it.isLastPage) {
                        (it.frames as MutableList<FrameUiState>).add(loadingItem)
                    }

                    // This size includes the re-added loader; for example, 4 frames plus the
                    // loader give 5, inserted from index 2, so the list grows to 7.
                    val newItemsCount = it.frames.size
                    frames.addAll(it.frames)

                    // Notify the adapter of changes
                    adapter.notifyItemRangeInserted(count - 1, newItemsCount)

                    // Find the index of the selected frame in the list
                    val selectedFramePos = frames.indexOfFirst { frame ->
                        frame.id == selectedFrame?.id
                    }

                    // A preselected frame that has not loaded yet triggers another fetch for its
                    // category; once the last page arrives, the search stops without selecting
                    // anything.
                    if (selectedFramePos == -1 && selectedFrame != null && !it.isLastPage) {
                        framesViewModel.getRemoteFrames(selectedFrame?.category.orEmpty())
                    } else if (selectedFramePos != -1) {
                        // Mettre à jour selectedFramePosition
                        selectedFramePosition.value = selectedFramePos

                        // Update selected position via the adapter
                        adapter.updateSelectedPosition(selectedFramePos, framesRecyclerView, layoutManager)
                    }
                }

                is FramesUiState.Error -> onErrorAppeared()
            }
        }
    }
}
