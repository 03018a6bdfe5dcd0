/*
 * Holds the frame categories screen state in one StateFlow and fills it from two use-case flows.
 * Creating the ViewModel starts the category load. onCategorySelected then clears the frame list,
 * cancels the tracked frame jobs and requests page 1, either of popular frames when the page name
 * is "home" or of the chosen category. loadMoreFrames advances the shared page counter and follows
 * the branch picked by the last selection. Each page of frames is appended to the matching
 * category and to the flat frames list, and every launch reports failures through one shared
 * exception handler.
 */
package com.prinetro.frames.photo.features.frame.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent
import com.prinetro.frames.photo.core.domain.model.FrameCategoryDomainModel
import com.prinetro.frames.photo.core.domain.model.FrameDomainModel
import com.prinetro.frames.photo.core.domain.usecase.GetFramesCategoriesUseCase
import com.prinetro.frames.photo.core.domain.usecase.GetPopularFramesUseCase
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkService
import com.prinetro.frames.photo.features.editor.common.utils.DateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FramesCategoriesViewModel @Inject constructor(
    private val framesCategoriesUseCase: GetFramesCategoriesUseCase,
    private val popularFramesUseCase: GetPopularFramesUseCase,
    private val networkService: NetworkService,
    private val analyticsService: AnalyticsService 
) : ViewModel() {

    private val _state = MutableStateFlow(CategoriesUiState())
    val state: StateFlow<CategoriesUiState> = _state.asStateFlow()

    /**
     * One-based page counter shared by both branches; a selection resets it to 1 and
     * loadMoreFrames raises it before requesting.
     */
    private var currentPage = 1
    /**
     * Stays empty until the first selection, so an earlier loadMoreFrames takes the category
     * branch.
     */
    private var currentPageName: String = ""
    private var currentCategoryName: String = ""
    /**
     * Frame loads started since the last selection, kept so the next selection can cancel them and
     * their pages stop reaching the freshly cleared list.
     */
    private val framesJobs = mutableListOf<Job>()

    // The error message is only shown while the device is online
    private val exceptionHandler = CoroutineExceptionHandler { _, ex ->
        _state.update { it.copy(loading = false, error = if (networkService.isConnToNetwork()) ex.message else null) }
    }

    init {
        // Categories are requested as soon as the ViewModel is created, before any selection.
        loadCategories()
    }

    fun loadCategories() {
        viewModelScope.launch(exceptionHandler) {
            // Every non-empty emission of the flow replaces the stored categories.
            framesCategoriesUseCase.invoke().collect { result ->
                onCategoriesLoaded(result.framesCategories)
            }
        }
    }

    private fun loadFramesPerCategory(categoryName: String, page: Int) {
        framesJobs += viewModelScope.launch(exceptionHandler) {
            framesCategoriesUseCase.getFramesPerCategory(categoryName, page).collect { result ->
                onNewCategoryFramesLoaded(result.frames, categoryName, result.totalFrames)
            }
        }
    }

    private fun loadFramesForHome(page: Int) {
        // A stale error is cleared only when frames are already on screen; otherwise it is kept.
        _state.update { it.copy(error = if (_state.value.frames.isNotEmpty()) null else it.error) }
        framesJobs += viewModelScope.launch (exceptionHandler){
            // Results are filed under the name "popular", so they extend a category of that name
            // if one exists.
            popularFramesUseCase.invoke(page, DateUtils.getDate(), DateUtils.getTime()).collect { result ->
                onNewCategoryFramesLoaded(result.frames, "popular", result.totalFrames)
            }
        }
    }

    private fun onCategoriesLoaded(categories: List<FrameCategoryDomainModel>) {
        // An empty result is ignored, leaving loading and any earlier categories as they were.
        if (categories.isEmpty()) return
        _state.update { it.copy(categories = categories, loading = false, error = if (_state.value.frames.isNotEmpty()) null else it.error) }
    }

    private fun onNewCategoryFramesLoaded(newFrames: List<FrameDomainModel>, categoryName: String, totalFrames: Int) {
        val currentCategories = _state.value.categories
        // Append the new page of frames to the matching category
        val categoryToUpdate = currentCategories.find { it?.categoryName == categoryName }?.apply {
            // apply changes the found category object itself, so a category holding 20 frames plus
            // a page of 10 ends with 30.
            listFrames = (listFrames.orEmpty() + newFrames).toMutableList()
        }
        val updatedCategories = currentCategories.map {
            if (it?.categoryName == categoryName && categoryToUpdate != null) categoryToUpdate else it
        }.toList()

        _state.update {
            it.copy(
                categories = updatedCategories,
                error = if (_state.value.frames.isNotEmpty()) null else it.error,
                frames = (_state.value.frames + newFrames).distinct(),
                totalFrames = totalFrames
            )
        }
    }

    fun onCategorySelected(categoryName: String, pageName: String) {
        currentPageName = pageName
        framesJobs.forEach { it.cancel() }
        framesJobs.clear()
        // Only the first slash is removed, so "/nature" becomes "nature" and "a/b" becomes "ab".
        val selectedCategoryName = categoryName.replaceFirst("/", "")
        currentCategoryName = selectedCategoryName
        // Null when no category has that name, and the null is stored as the selection.
        val selectedCategory = _state.value.categories.find { it?.categoryName == selectedCategoryName }

        _state.update {
            it.copy(
                loading = true,
                selectedCategory = selectedCategory,
                error = if (_state.value.frames.isNotEmpty()) null else it.error,
                frames = emptyList()
            )
        }
        currentPage = 1

        if (pageName == "home") loadFramesForHome(currentPage)
        else loadFramesPerCategory(selectedCategoryName, currentPage)
    }

    fun loadMoreFrames() {
        // The counter is raised before the request, so the first call after a selection asks for
        // page 2.
        currentPage++
        if (currentPageName == "home") loadFramesForHome(currentPage)
        else {
            // Pages on the name that was opened ("popular" is no tab); without one, falls back to the first
            // category, then to "popular".
            val categoryName = _state.value.selectedCategory?.categoryName
                ?: currentCategoryName.ifEmpty { null }
                ?: state.value.categories.firstOrNull()?.categoryName
                ?: "popular"
            loadFramesPerCategory(categoryName, currentPage)
        }
    }
    fun logBackEvent() {
        // Logs the open-home-screen event when the user navigates back.
        analyticsService.logEvent(AnalyticsEvent.OPEN_HOME_SCREEN.tag)
    }
}
