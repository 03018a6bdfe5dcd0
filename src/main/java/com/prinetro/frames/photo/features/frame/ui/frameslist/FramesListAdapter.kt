package com.prinetro.frames.photo.features.frame.ui.frameslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent
import com.prinetro.frames.photo.features.editor.R
import com.prinetro.frames.photo.features.frame.presentation.states.FrameUiState
import com.prinetro.frames.photo.features.frame.presentation.viewmodel.FramesViewModel

/**
 * Adapter responsible for displaying and managing a list of frames in a RecyclerView.
 *
 * @param frames List of available frames.
 * @param framesViewModel ViewModel to manage frame data.
 * @param onFrameSelected Callback invoked when a frame is selected.
 * @param selectedFrame Reference to the currently selected frame.
 * @param analyticsService Service to track analytical events.
 * @param selectedPosition Currently selected frame position.
 */
class FramesListAdapter(
    private val frames: List<FrameUiState>,
    private val framesViewModel: FramesViewModel,
    private val onFrameSelected: (FrameUiState) -> Unit,
    private val selectedFrame: FrameUiState?,
    private val analyticsService: AnalyticsService,
    private var selectedPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Values returned by getItemViewType and checked in onCreateViewHolder.
     */
    companion object {
        /** View type for loader */
        private const val TYPE_LOADER = 0

        /** View type for frame */
        private const val TYPE_FRAME = 1
    }

    /**
     * Creates ViewHolder depending on the view type (frame or loader).
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Loader rows get a view holder with no click handling.
        return if (viewType == TYPE_LOADER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.recommended_packs_loading, parent, false)
            LoadingViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_frame, parent, false)
            FrameViewHolder(view, analyticsService) { position ->
                if (position != selectedPosition) {
                    val previousPosition = selectedPosition
                    selectedPosition = position
                    // Both rows are rebound, so the old one loses its border and the new one shows
                    // it.
                    notifyItemChanged(previousPosition)
                    notifyItemChanged(selectedPosition)
                    onFrameSelected(frames[position])

                    // Log selection event
                    analyticsService.logEventWithParameter(
                        AnalyticsEvent.FRAME_EDITOR_FRAMES,
                        AnalyticsEvent.POSITION.tag,
                        "${position + 1}"
                    )
                }
            }
        }
    }

    /**
     * Binds data to each ViewHolder depending on type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Clips the item's content to its outline.
        holder.itemView.clipToOutline = true
        // Binding the loader is what fetches the next page, so a request goes out each time the
        // loader is bound. Nothing loads without a category on the selected frame.
        if (frames[position].isLoader) {
            // Loading new frames if this is the loading element
            selectedFrame?.category?.let {
                framesViewModel.getRemoteFrames(it)
            }
        } else {
            // Any non-loader row was created as a FrameViewHolder by onCreateViewHolder.
            holder as FrameViewHolder

            // Set aspect ratio using ConstraintLayout
            val layoutParams = holder.image.layoutParams as ConstraintLayout.LayoutParams
            // ConstraintLayout ratio string; for example, width 300 and height 400 give "300:400".
            layoutParams.dimensionRatio = "${frames[position].width}:${frames[position].height}"

            // Load image with Glide
            Glide.with(holder.image.context).load(frames[position].thumbnail)
                .placeholder(R.drawable.rounded_rectangle_frames_placeholder).into(holder.image)

            // Display border on selected frame
            holder.borderSelected.visibility = if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Returns the total number of frames (including loader if necessary).
     */
    override fun getItemCount(): Int {
        return frames.size
    }

    /**
     * Determines the view type depending on whether the element is a loader.
     */
    override fun getItemViewType(position: Int): Int {
        return if (frames[position].isLoader) TYPE_LOADER else TYPE_FRAME
    }

    /**
     * Updates the selected frame position and scrolls to this item.
     */
    fun updateSelectedPosition(newPosition: Int, recyclerView: RecyclerView, layoutManager: LinearLayoutManager) {
        val previousPosition = selectedPosition
        selectedPosition = newPosition

        // Notify changes to refresh UI
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedPosition)

        // Smoothly scroll to the new item if it is not visible
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        // Both return RecyclerView.NO_POSITION (-1) when no item is laid out.
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        // Scrolls only when the new item is off-screen and the selection actually moved.
        if (newPosition < firstVisibleItem || newPosition > lastVisibleItem) {
            if (previousPosition != newPosition) {
                recyclerView.smoothScrollToPosition(newPosition)
            }
        }
    }

    /**
     * ViewHolder used to display each frame.
     */
    class FrameViewHolder(
        itemView: View, analyticsService: AnalyticsService, private val onFrameSelected: (Int) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        /** Image view displaying the frame */
        val image: AppCompatImageView = itemView.findViewById(R.id.frame_image)

        /** Image view indicating selection */
        val borderSelected: AppCompatImageView = itemView.findViewById(R.id.border_icon)

        init {
            // Click action on frame
            itemView.setOnClickListener {
                // Returns NO_POSITION for a holder that was removed or is awaiting a full rebind;
                // such clicks are dropped.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    onFrameSelected(bindingAdapterPosition)
                }
            }
        }
    }

    /**
     * ViewHolder used to display a loading indicator.
     */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
