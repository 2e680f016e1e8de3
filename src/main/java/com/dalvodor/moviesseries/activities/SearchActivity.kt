/*
 * Runs a search screen that shows movie results in a six-column grid, driven by a search view
 * placed in the toolbar menu. A submitted query goes to performSearch, which empties the shared
 * list, drops the observer on the previous view-model LiveData and observes the new one. Each
 * response either shows one of three status views or appends results and focuses the first cell.
 * Every attached grid cell gets a D-pad key listener that moves focus one row up or down, or into
 * the search view from the top row, with focusPosition scrolling when the target is off screen.
 * searchView is only assigned in onCreateOptionsMenu.
 */
package com.dalvodor.moviesseries.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ArrayAdapter
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ui.AppBarConfiguration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.adapters.MoviesAdapter
import com.dalvodor.moviesseries.databinding.ActivitySearchBinding
import com.dalvodor.moviesseries.listeners.MovieListener
import com.dalvodor.moviesseries.models.MoviesList
import com.dalvodor.moviesseries.responses.MovieResponse
import com.dalvodor.moviesseries.utilities.GridSpacingItemDecoration
import com.dalvodor.moviesseries.viewModels.MostPopularMovieViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity(), MovieListener {

    lateinit var adapter: ArrayAdapter<*>
    private lateinit var binding: ActivitySearchBinding
    private var appBarConfiguration: AppBarConfiguration? = null
    /**
     * Backing list handed to MoviesAdapter at construction; every change to it here is followed by
     * a matching notify call on catsAdapter.
     */
    private val catList: MutableList<MoviesList> = mutableListOf()
    internal lateinit var catsAdapter: MoviesAdapter
    internal lateinit var searchView: SearchView
    internal lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Column count of the grid and also the row stride for D-pad moves: position 14 sits in row 2,
     * so UP targets 14 - 6 = 8.
     */
    internal val SPAN_COUNT: Int = 6

    private lateinit var viewModel: MostPopularMovieViewModel
    /**
     * Holds the one LiveData currently observed, so a new search or onDestroy can detach its
     * observer before anything else happens.
     */
    private var currentSearchLiveData: LiveData<MovieResponse>? = null // Keep track of the live data

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        viewModel = ViewModelProvider(this).get(MostPopularMovieViewModel::class.java)

        // Setup RecyclerView
        gridLayoutManager = GridLayoutManager(this, SPAN_COUNT)
        val recyclerView = binding.contentSearch.MoviesRecycleView
        recyclerView.layoutManager = gridLayoutManager

        // Fixed size, no item animator and an 80-view cache keep cells attached and still, so
        // focus lookups by adapter position find them more often.
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = null

        recyclerView.setItemViewCacheSize(80)

// Let the children take focus before the RecyclerView itself
        recyclerView.descendantFocusability = RecyclerView.FOCUS_AFTER_DESCENDANTS
        // The list itself never takes focus, so D-pad focus always lands on a cell.
        recyclerView.isFocusable = false
        recyclerView.isFocusableInTouchMode = false

        val spacingPx = recyclerView.resources.getDimensionPixelSize(R.dimen._8sdp)
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(SPAN_COUNT, spacingPx, true)
        )

// Attach listener so any child can move focus to its upper or lower neighbor,
// and move into searchView when top row goes up.
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // Attach runs again each time a view is recycled, so focusability and the key
                // listener are set anew on every attach.
                view.isFocusable = true
                view.isFocusableInTouchMode = true
                view.setOnKeyListener { v, keyCode, event ->
                    if (event.action != android.view.KeyEvent.ACTION_DOWN) return@setOnKeyListener false
                    val pos = recyclerView.getChildAdapterPosition(v)
                    val adapter = catsAdapter
                    val itemCount = adapter.itemCount
                    // NO_POSITION occurs while a view is being removed; returning false lets the
                    // system handle the key.
                    if (pos == RecyclerView.NO_POSITION || itemCount == 0) return@setOnKeyListener false

                    when (keyCode) {
                        android.view.KeyEvent.KEYCODE_DPAD_UP -> {
                            // If we're on the top row, move focus to the search view
                            if (pos in 0 until SPAN_COUNT) {
                                if (this@SearchActivity::searchView.isInitialized) {
                                    searchView.isIconified = false
                                    searchView.onActionViewExpanded()
                                    searchView.requestFocus()
                                }
                                return@setOnKeyListener true
                            } else {
                                // Otherwise, move to the same column in the previous row
                                val up = pos - SPAN_COUNT
                                // pos is at least SPAN_COUNT here, so up is never negative.
                                return@setOnKeyListener focusPosition(itemCount, recyclerView, up)
                            }
                        }
                        android.view.KeyEvent.KEYCODE_DPAD_DOWN -> {
                            val down = pos + SPAN_COUNT
                            // With 20 items, pos 15 gives down 21, which is out of range, so focus
                            // stays; pos 12 gives 18, which is valid.
                            if (down < itemCount) {
                                return@setOnKeyListener focusPosition(itemCount, recyclerView, down)
                            }
                            return@setOnKeyListener true // stay at end
                        }
                    }
                    // Other keys, such as left and right, fall through to the default focus
                    // search.
                    return@setOnKeyListener false
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) { /* no-op */ }
        })





        // Setup Adapter
        catsAdapter = MoviesAdapter(catList, this, "S", false, null, null, null, null, 0, null)
        binding.contentSearch.MoviesRecycleView.adapter = catsAdapter

        // Initial state: Show nothing (User hasn't searched yet)
        showState(result = false, empty = false, interesting = false)
    }

    /**
     * Toggles the result, empty and "interesting" views; each call shown turns on at most one of
     * them.
     */
    private fun showState(result: Boolean, empty: Boolean, interesting: Boolean) {
        binding.contentSearch.Result.visibility = if (result) View.VISIBLE else View.GONE
        binding.contentSearch.withOutContent.visibility = if (empty) View.VISIBLE else View.GONE
        binding.contentSearch.Interisting.visibility = if (interesting) View.VISIBLE else View.GONE
    }

    private fun performSearch(query: String) {
        // Clear old results
        catList.clear()
        // A full refresh is needed because the whole list was emptied.
        catsAdapter.notifyDataSetChanged()

        // Hide all state messages
        showState(result = false, empty = false, interesting = false)

        // Clean up the old observer before adding a new one
        currentSearchLiveData?.removeObservers(this)

        // Request the search results
        val newLiveData = viewModel.getSearchContent(query)
        currentSearchLiveData = newLiveData

        // With the old observer removed, only responses for the latest query reach the grid.
        currentSearchLiveData!!.observe(this) { response ->

            if (response == null) {
                // A null response is shown the same as an empty result.
                showState(false, true, false)
                return@observe
            }


            // A positive inter value shows the interesting view, and any results in that response
            // are not listed.
            if (response.inter > 0) {
                showState(false, false, true)
                return@observe
            }


            // A missing results list is treated as empty.
            val newMovies = response.results ?: emptyList()


            if (newMovies.isEmpty()) {
                showState(result = false, empty = true, interesting = false)
                searchView.isIconified = false
                return@observe
            }


            // The list was cleared at the start of the search, so for 12 results the inserted
            // range is normally 0 to 11; a later emission from the same LiveData would append
            // after those.
            val previousSize = catList.size
            catList.addAll(newMovies)
            catsAdapter.notifyItemRangeInserted(previousSize, newMovies.size)

            showState(result = true, empty = false, interesting = false)

            // Posted so layout has run first; if the holder for position 0 is still not attached,
            // firstVh is null and no focus moves.
            binding.contentSearch.MoviesRecycleView.post {
                if (catList.isNotEmpty()) {
                    // Force RecyclerView to scroll to the very top
                    gridLayoutManager.scrollToPositionWithOffset(0, 0)

                    // Request focus on the first view
                    val firstVh =
                        binding.contentSearch.MoviesRecycleView.findViewHolderForAdapterPosition(
                            0
                        )
                    firstVh?.itemView?.requestFocus()
                }
            }
        }
    }
    // For interact with search view
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_main_drawer, menu)

        val searchItem = menu.findItem(R.id.appSearchBar)
        searchView = searchItem.actionView as SearchView


        searchView.queryHint = "Search"
        // The search field starts expanded, so the user can type right away.
        searchView.onActionViewExpanded()


        // Make it focusable
        searchView.isFocusable = true
        searchView.isFocusableInTouchMode = true


        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Whitespace-only input such as "  " trims to empty and shows the empty view
                // instead of searching.
                val cleanQuery = query?.trim().orEmpty()
                if (cleanQuery.isNotEmpty()) {
                    performSearch(cleanQuery)
                } else {
                    showState(false, true, false)
                    searchView.isIconified = false
                }


                // Close the search view after submit
                searchView.onActionViewCollapsed()


                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Clearing the text empties the grid and hides all status views.
                if (newText.isNullOrBlank()) {
                    catList.clear()
                    catsAdapter.notifyDataSetChanged()
                    showState(false, false, false)
                }
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onMovieClicked(content: MoviesList) {
        // apik is compared through its string form, so values 6 and 11 open the player and all
        // others open the details screen.
        if ("${content.apik}" == "6" || "${content.apik}" == "11") {
            playContent(content)

        } else {
            showDetails(content)
        }

    }

    private fun showDetails(movie: MoviesList) {
        val i = Intent(applicationContext, ShowDetailsActivity::class.java)
        i.putExtra("movie", movie)
        startActivity(i)
    }

    private fun playContent(movie: MoviesList) {
        val i = Intent(applicationContext, PlayContentActivity::class.java)
        i.putExtra("video", movie.url_video)
        startActivity(i)
    }

    /**
     * The screen has no use for these state changes.
     */
    override fun onStateChange(
        slider: String,
        title: String,
        synopsis: String,
        showSelector: Boolean
    ) {

    }
    override fun onDestroy() {
        // Remove the observer of the last search
        currentSearchLiveData?.removeObservers(this)
        super.onDestroy()
    }
    private fun focusPosition(itemCount: Int, recyclerView: RecyclerView, target: Int): Boolean {
        // With no items there is nothing to focus, but the key still counts as handled.
        if (itemCount <= 0) return true
        // The target is clamped to a valid index, so -3 becomes 0 and 25 with 20 items becomes 19.
        val newPos = target.coerceIn(0, itemCount - 1)

        // Try to focus immediately if the target is already attached
        val holder = recyclerView.findViewHolderForAdapterPosition(newPos)
        // A holder exists only when the target view is attached, so focus can move at once.
        if (holder?.itemView != null) {
            holder.itemView.requestFocus()
            return true
        }

        // Otherwise scroll there, then focus once it's attached
        gridLayoutManager.scrollToPosition(newPos)
        // After scrollToPosition the view is laid out on a later frame, so the focus request is
        // posted; if the view is still missing, nothing happens.
        recyclerView.post {
            val vh = recyclerView.findViewHolderForAdapterPosition(newPos)
            vh?.itemView?.requestFocus()
        }
        return true
    }

}
