/*
 * Shows a vertical list of categories fetched page by page through the view model, using the API
 * key passed in the intent. Each page is observed once, merged into catList without repeating a
 * cve, and inserted into the adapter. The first movie of the first category fills the header.
 * Reaching the end of the list, or on non-TV devices a list too short to scroll, requests the next
 * page, guarded by isLoadingPage and totalAvailablePages. Clicks open a details or a live screen
 * depending on apik.
 */
package com.dalvodor.moviesseries.activities

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.adapters.CategoriesAdapter
import com.dalvodor.moviesseries.databinding.ActivityCategoriesBinding
import com.dalvodor.moviesseries.listeners.MovieListener
import com.dalvodor.moviesseries.models.CategoriesModel
import com.dalvodor.moviesseries.models.MoviesList
import com.dalvodor.moviesseries.responses.CategoriesResponse
import com.dalvodor.moviesseries.viewModels.MostPopularMovieViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class CategoriesActivity : Hilt_CategoriesActivity(),
    MovieListener {      //  <-- implementa la interfaz

    private lateinit var binding: ActivityCategoriesBinding
    lateinit var catsAdapter: CategoriesAdapter
    private lateinit var viewModel: MostPopularMovieViewModel
    val catList: MutableList<CategoriesModel> = ArrayList()
    /**
     * Filled from the "api" extra in onCreate and reused for every page request.
     */
    private var api_key: String = ""

    /**
     * currentPage is the last page requested. totalAvailablePages starts at 1, so no further page
     * is requested until a response raises it.
     */
    private var currentPage = 1
    var totalAvailablePages = 1
    var isLoadingPage = false
    private var lastRecyclerHeight = 0

    /**
     * True only in television UI mode; there, pages load only from scrolling and the
     * fill-the-screen check is skipped.
     */
    private val isTv: Boolean by lazy {
        val modeManager = getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        modeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity requires an "api" extra; without it this line throws a
        // NullPointerException.
        api_key = intent.getStringExtra("api")!!

        binding = DataBindingUtil.setContentView(this, R.layout.activity_categories)
        // Header fields start empty until the first page supplies a movie.
        binding.trailertitle = ""
        binding.trailerCla = ""
        binding.trailerView = ""

        doInitializationCategories()
    }

    private fun doInitializationCategories() {
        binding.CategoriesRecycleView.setHasFixedSize(false)
        viewModel = ViewModelProvider(this)[MostPopularMovieViewModel::class.java]

        catsAdapter = CategoriesAdapter(catList, this, api_key, isTv)  // <-- le pasamos listener
        binding.CategoriesRecycleView.adapter = catsAdapter
        binding.CategoriesRecycleView.layoutManager = LinearLayoutManager(this)
        // Re-checks whether the list fills the screen whenever its size changes, such as on first
        // layout or rotation.
        binding.CategoriesRecycleView.addOnLayoutChangeListener { _: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            if (isTv) {
                return@addOnLayoutChangeListener
            }
            val newHeight = bottom - top
            val oldHeight = oldBottom - oldTop
            val newWidth = right - left
            val oldWidth = oldRight - oldLeft
            // A zero height means the view is not measured yet, so there is nothing to fill.
            if (newHeight <= 0) {
                return@addOnLayoutChangeListener
            }
            val sizeChanged = newHeight != oldHeight || newWidth != oldWidth
            // Compared with the last height handled, so a pass whose old and new bounds match
            // still runs once if the height differs from the one last processed.
            val heightChanged = lastRecyclerHeight != newHeight
            if (!sizeChanged && !heightChanged) {
                return@addOnLayoutChangeListener
            }
            lastRecyclerHeight = newHeight
            ensureContentFillsViewport()
        }

        binding.CategoriesRecycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (shouldLoadNextPage(recyclerView, dy)) {
                    requestNextPage()
                }
            }
        })

        getSomeCategories(api_key, currentPage)
    }

    private fun getSomeCategories(api_key: String, page: Int) {
        Log.d("ChuckStudio","currentPage: $page")
        toggleLoading(true)
        isLoadingPage = true
        val data = viewModel.getCategories(api_key, page.toString())
        data.observe(this) { categoriesResponse: CategoriesResponse? ->
            data.removeObservers(this@CategoriesActivity)
            toggleLoading(false)
            isLoadingPage = false
            if (categoriesResponse != null) {
                totalAvailablePages = categoriesResponse.totalAvailablePages
                val previousSize = catList.size
                val incoming = categoriesResponse.cats
                val newItems = mutableListOf<CategoriesModel>()
                // Example: catList holds cve A and B and the page brings B and C; only C is added,
                // inserted at position 2 with a count of 1.
                incoming.forEach { candidate ->
                    val alreadyExists = catList.any { existing -> existing.cve == candidate.cve }
                    if (!alreadyExists) {
                        newItems.add(candidate)
                    }
                }
                if (newItems.isNotEmpty()) {
                    catList.addAll(newItems)
                    catsAdapter.notifyItemRangeInserted(previousSize, newItems.size)
                    // previousSize 0 means this is the first page that added anything, so the
                    // header is set only then.
                    if (previousSize == 0) {
                        val firstMovie = catList.firstOrNull()?.content_play?.firstOrNull()
                        firstMovie?.let { applyHeaderFromMovie(it) }
                    }
                }
                Log.d("ChuckStudio", "catList count: ${catList.size}")
                // Checking again after each page chains requests until the list can scroll or the
                // last page is reached.
                if (!isTv) {
                    ensureContentFillsViewport()
                }
            }else{
                // The counter steps back, so the next trigger asks for the failed page again.
                currentPage = page - 1
                Toast.makeText(this,"Sin categorías que mostrar",Toast.LENGTH_SHORT).show()
            }
        }
    }

    // LOADING SPINNER
    fun toggleLoading(isLoadingNow: Boolean) {
        binding.isLoading = isLoadingNow
    }

    // ===== Pagination helpers =====
    private fun shouldLoadNextPage(recyclerView: RecyclerView, dy: Int): Boolean {
        // Returns true only when no request is running, pages remain, and the last item is visible
        // while the user scrolls down or the list cannot scroll further.
        if (isLoadingPage) {
            return false
        }
        if (currentPage >= totalAvailablePages) {
            return false
        }
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return false
        val totalItemCount = layoutManager.itemCount
        if (totalItemCount == 0) {
            return false
        }
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        // With 20 items the end is reached once position 19 is visible.
        val reachedEnd = lastVisiblePosition >= totalItemCount - 1
        // Covers a list shorter than the screen, where dy stays 0 and no scroll happens.
        val canScrollFurther = recyclerView.canScrollVertically(1)
        val userScrolledForward = dy > 0
        val shouldTriggerLoad = reachedEnd && (userScrolledForward || !canScrollFurther)
        return shouldTriggerLoad
    }

    /**
     * The guards are repeated because this is called from the scroll listener and from the fill
     * check; the counter moves before the fetch.
     */
    private fun requestNextPage() {
        if (isLoadingPage) return
        if (currentPage >= totalAvailablePages) return
        currentPage += 1
        getSomeCategories(api_key, currentPage)
    }

    fun ensureContentFillsViewport() {
        if (isTv) return
        if (isLoadingPage) return
        if (currentPage >= totalAvailablePages) return
        // Posted so it runs after layout, when canScrollVertically reflects the newly inserted
        // rows; the guards are checked again because a request may have started meanwhile.
        binding.CategoriesRecycleView.post {
            if (isTv) return@post
            if (isLoadingPage) return@post
            if (currentPage >= totalAvailablePages) return@post
            val layoutManager = binding.CategoriesRecycleView.layoutManager as? LinearLayoutManager ?: return@post
            if (layoutManager.itemCount == 0) {
                return@post
            }
            val canScrollMore = binding.CategoriesRecycleView.canScrollVertically(1)
            if (!canScrollMore) {
                requestNextPage()
            }
        }
    }

    override fun onMovieClicked(content: MoviesList) {
        // apik 1, 2 and 5 open details with the whole movie; any other value opens the live screen
        // with apik as a string and url_video as the channel.
        if (content.apik == 1 || content.apik == 2 || content.apik == 5) {
            val intent = Intent(applicationContext, ShowDetailsActivity::class.java)
            intent.putExtra("movie", content)
            startActivity(intent)
        } else {
            val intent = Intent(applicationContext, CategoriesLiveActivity::class.java)
            intent.putExtra("api", content.apik.toString())
            intent.putExtra("channel", content.url_video)
            startActivity(intent)
        }
    }

    /**
     * Adapter callback for header changes; isEmpty is not used.
     */
    override fun onStateChange(slider: String, title: String, synopsis: String, isEmpty: Boolean) {
        safeSetHeader(slider, title, synopsis)
    }

    // -----------------------
    // HEADER APPLY (seguro)
    // -----------------------
    fun applyHeaderFromMovie(movie: MoviesList?) {
        // Takes the first non-blank of tfondo, bkthumbnail and thumbnail; a null movie gives empty
        // strings for every field.
        val backdrop = tryOrNull { movie?.tfondo }?.takeIf { it.isNotBlank() }
            ?: tryOrNull { movie?.bkthumbnail }?.takeIf { it.isNotBlank() }
            ?: tryOrNull { movie?.thumbnail }?.takeIf { it.isNotBlank() }
            ?: ""

        val title = tryOrNull { movie?.ttitulo }?.takeIf { it.isNotBlank() }
            ?: tryOrNull { movie?.title }?.takeIf { it.isNotBlank() }
            ?: ""

        // Unlike the other fields, a blank synopsis is kept as it is.
        val synopsis = tryOrNull { movie?.sinopsis } ?: ""

        safeSetHeader(backdrop, title, synopsis)
    }

    private fun safeSetHeader(slider: String?, title: String?, synopsis: String?) {
        binding.trailerView = slider ?: ""
        binding.trailertitle = title ?: ""
        binding.trailerCla = synopsis ?: ""
        // Applies the bindings now instead of on the next frame.
        binding.executePendingBindings()
    }

    /**
     * Any Throwable raised while reading the property becomes null, letting the caller fall
     * through to the next choice.
     */
    private fun tryOrNull(block: () -> String?): String? = try {
        block()
    } catch (t: Throwable) {
        null
    }
}
