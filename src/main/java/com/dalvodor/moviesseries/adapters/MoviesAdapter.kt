/*
 * Binds a list of MoviesList items into item_container_movies rows, with one of two behaviours
 * chosen by isTv. In touch mode the adapter keeps a single selected position: the first tap
 * highlights an item, a second tap on it calls movieListener.onMovieClicked, and
 * onMobileItemSelected hears of each new selection. In TV mode, focus drives the highlight and,
 * depending on apiK, pushes the item's details to the listener and shows or hides parts of
 * homeBinding. D-pad key listeners set in onBindViewHolder move focus between the row, the menu
 * and the search view, and can wrap from the last item to the first.
 */
package com.dalvodor.moviesseries.adapters

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dalvodor.moviesseries.MoviesSeriesApp
import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.databinding.ActivityHomeBinding
import com.dalvodor.moviesseries.databinding.ItemContainerMoviesBinding
import com.dalvodor.moviesseries.listeners.MovieListener
import com.dalvodor.moviesseries.models.MoviesList

class MoviesAdapter(
    private val items: List<MoviesList>,
    private val movieListener: MovieListener,
    private val apiK: String,
    private val isTv: Boolean = true,
    private val homeBinding: ActivityHomeBinding? = null,
    private val categoryRow: View?=null,
    private val search: SearchView? = null,
    private val shouldWrapToStart: (() -> Boolean)? = null,
    initialSelectedPosition: Int = RecyclerView.NO_POSITION,
    private val onMobileItemSelected: ((Int, MoviesList) -> Unit)? = null,

    ) :
    RecyclerView.Adapter<MoviesAdapter.ViewHolder>() {

    private var showItems = R.layout.item_container_movies
    private lateinit var layoutInflater: LayoutInflater
    /**
     * Adapter position of the highlighted item in touch mode, where NO_POSITION means nothing is
     * selected; only the click handler in bind changes it.
     */
    private var mobileSelectedPosition = initialSelectedPosition

    init {
        // Stable ids let RecyclerView match item views across the notifyItemChanged calls; the ids
        // come from getItemId.
        setHasStableIds(true)
    }

    /**
     * The menu counts as open while options is visible; focus handlers check this so they do not
     * pull focus away from an open menu.
     */
    private fun isMenuOpen(): Boolean {
        return homeBinding?.options?.visibility == View.VISIBLE
    }

    private fun wrapToFirstItem(recyclerView: RecyclerView?) {
        recyclerView ?: return

        // Scrolling first lays out item 0, and post defers the lookup until after that layout so
        // its view holder can be found; if it still is not found, the RecyclerView itself takes
        // focus.
        recyclerView.scrollToPosition(0)
        recyclerView.post {
            val firstItemView = recyclerView.findViewHolderForAdapterPosition(0)?.itemView
            if (firstItemView != null) {
                firstItemView.requestFocus()
            } else {
                recyclerView.requestFocus()
            }
        }
    }


    inner class ViewHolder(private val itemContainerMoviesBinding: ItemContainerMoviesBinding) :
        RecyclerView.ViewHolder(itemContainerMoviesBinding.root) {

        fun bind(movie: MoviesList) {
            itemContainerMoviesBinding.results = movie
            // Applies the binding at once rather than on the next frame, so a recycled holder
            // never shows the previous item's data.
            itemContainerMoviesBinding.executePendingBindings()
            itemContainerMoviesBinding.root.isFocusable = isTv
            itemContainerMoviesBinding.root.isFocusableInTouchMode = isTv

            // The icon is cleared in the else branch because recycled views would otherwise keep
            // the heart from an earlier favorite.
            if (isFavorite(movie.cve.toString())) {
                itemContainerMoviesBinding.imageDelete.setImageResource(R.drawable.favorites_fill)
            } else {
                itemContainerMoviesBinding.imageDelete.setImageDrawable(null)
            }


            if (!isTv) {
                // In touch mode the highlight comes only from mobileSelectedPosition, so no focus
                // listener is attached.
                itemContainerMoviesBinding.root.onFocusChangeListener = null
                val isSelected = bindingAdapterPosition == mobileSelectedPosition

                itemContainerMoviesBinding.root.setBackgroundResource(
                    if (isSelected) R.drawable.border_focus else R.drawable.background_transparent
                )

                // First tap selects the item, a second tap on the selected item opens it
                itemContainerMoviesBinding.root.setOnClickListener {
                    // Position is read at click time rather than at bind time because items may
                    // have moved since; NO_POSITION means the holder is being removed or laid out.
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener

                    if (mobileSelectedPosition == position) {
                        movieListener.onMovieClicked(movie)
                    } else {
                        // Example: with item 2 selected, a tap on item 5 stores 5 and redraws both
                        // 2 (border cleared) and 5 (border drawn); a further tap on 5 opens it.
                        val previousPosition = mobileSelectedPosition
                        mobileSelectedPosition = position

                        if (previousPosition != RecyclerView.NO_POSITION) {
                            notifyItemChanged(previousPosition)
                        }
                        notifyItemChanged(position)

                        onMobileItemSelected?.invoke(position, movie)
                    }
                }
                // Skips the TV click, focus and key setup below.
                return
            }

            itemContainerMoviesBinding.root.setOnClickListener {
                movieListener.onMovieClicked(movie)
            }
            itemContainerMoviesBinding.root.setOnFocusChangeListener { _, hasFocus ->

                val moviesRecyclerView = categoryRow?.findViewById<RecyclerView>(R.id.MoviesRecycleView)
                // Converts to a 1-based number for display, so adapter position 3 shows as 4; it
                // is null when categoryRow is null.
                val displayPosition = if (moviesRecyclerView != null) moviesRecyclerView.getChildAdapterPosition(itemView) + 1 else null
                if (hasFocus) {
                    // "H" sends backdrop, title and synopsis with true; "C" sends only the
                    // backdrop with blank texts and false; any other apiK still gets the border
                    // and position text.
                    when (apiK) {
                        "H" -> {
                            movieListener.onStateChange(
                                movie.bkthumbnail,
                                movie.title,
                                movie.sinopsis,
                                true


                            )
                            // While the menu is closed, focusing an item darkens the menu, shows
                            // optionMore and hides options.
                            if (!isMenuOpen()) {
                                homeBinding?.menu?.setBackgroundResource(R.color.blackT)
                                homeBinding?.optionMore?.visibility = View.VISIBLE
                                homeBinding?.MainRecycleView?.clearFocus()
                                homeBinding?.options?.visibility = View.GONE
                            }
                            homeBinding?.Scrollhome?.smoothScrollTo(0, 0)
                        }
                        "C" -> {
                            movieListener.onStateChange(
                                movie.bkthumbnail,
                                "",
                                "",
                                false
                            )
                        }


                    }
                    itemView.setBackgroundResource(R.drawable.border_focus)
                    categoryRow?.findViewById<TextView>(R.id.idPOsition)?.text = displayPosition.toString()
                } else {
                    itemView.setBackgroundResource(R.drawable.background_transparent)
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Stored in the lateinit field on each call; no other code in this class reads it.
        layoutInflater = LayoutInflater.from(parent.context)
        val itemContainerMoviesBinding: ItemContainerMoviesBinding = DataBindingUtil.inflate(
            layoutInflater,
            showItems,
            parent,
            false
        )
        return ViewHolder(itemContainerMoviesBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding always runs first; everything after it applies only to TV mode.
        holder.bind(items[position])
        if (!isTv) {
            // Removes any key listener left on the recycled view in touch mode.
            holder.itemView.setOnKeyListener(null)
            return
        }
        // This runs on every bind of position 0, including rebinds. For "H" it takes focus only
        // when the menu is closed; for "S" it always does.
        if (position == 0) {
            if (apiK == "H") {
                if (!isMenuOpen()) {
                    holder.itemView.requestFocus()
                }
            } else if (apiK == "S") {
                holder.itemView.requestFocus()
            }
        }
        if (apiK == "S") {
            // Up on the search screen gives up item focus and turns off iconifiedByDefault on the
            // search view. Other keys return false so default focus movement runs.
            holder.itemView.setOnKeyListener { view, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.action == KeyEvent.ACTION_DOWN) {
                    holder.itemView.clearFocus()
                    search?.isIconifiedByDefault = false
                    return@setOnKeyListener true
                }
                false
            }
        } else if (apiK == "H") {
            // Only ACTION_DOWN is handled. Up always hands focus back to the menu; left does so
            // only from the first item; right on the last item wraps when shouldWrapToStart
            // returns true, and a null lambda means no wrap.
            holder.itemView.setOnKeyListener { view, keyCode, event ->

                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.action == KeyEvent.ACTION_DOWN) {
                    homeBinding?.menu?.setBackgroundResource(R.color.colorTransparent)
                    homeBinding?.optionMore?.visibility = View.GONE
                    homeBinding?.MainRecycleView?.requestFocus()
                    homeBinding?.options?.visibility = View.VISIBLE
                    return@setOnKeyListener true
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN) {
                    if (holder.bindingAdapterPosition == 0) {
                        homeBinding?.menu?.setBackgroundResource(R.color.colorTransparent)
                        homeBinding?.optionMore?.visibility = View.GONE
                        homeBinding?.MainRecycleView?.requestFocus()
                        homeBinding?.options?.visibility = View.VISIBLE

                        return@setOnKeyListener true
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN) {
                    if (holder.bindingAdapterPosition == itemCount - 1) {
                        if (shouldWrapToStart?.invoke() == true) {
                            // Wraps within homeBinding's MoviesRecycleView, not the list found
                            // under categoryRow.
                            wrapToFirstItem(homeBinding?.MoviesRecycleView)
                            return@setOnKeyListener true
                        }
                    }
                }

                false
            }
        }




    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // The id is the hash of the cve string widened to Long, so an item with the same cve keeps
        // its id across updates.
        return items[position].cve.toString().hashCode().toLong()
    }

    private fun isFavorite(itemId: String): Boolean {
        // The favorite flag is keyed by the cve string; a missing key reads as not favorite.
        return MoviesSeriesApp.sharedPref.getBoolean(itemId, false)
    }





}
