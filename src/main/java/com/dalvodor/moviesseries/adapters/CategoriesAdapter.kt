/*
 * Shows a vertical list of categories, and each row holds its own horizontal RecyclerView driven
 * by a MoviesAdapter. When a movie is chosen or focused, the row's "current / total" counter
 * updates and the movie's poster, title and synopsis go to the activity through onStateChange. On
 * mobile, the chosen index is remembered per category cve in mobileSelectionByCategory, so a
 * recycled row gets its selection back. The isTv flag picks one of two setups on each bind:
 * focusable children with focus listeners for TV, or non-focusable children with a touch listener
 * for mobile. Each bind first clears the listeners the previous bind added.
 */
package com.dalvodor.moviesseries.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.activities.CategoriesActivity
import com.dalvodor.moviesseries.databinding.ItemHeaderMoviesBinding
import com.dalvodor.moviesseries.models.CategoriesModel
import com.dalvodor.moviesseries.models.MoviesList
import com.dalvodor.moviesseries.viewModels.MostPopularMovieViewModel
import kotlin.math.abs

class CategoriesAdapter(private val items: List<CategoriesModel>, private val activity: CategoriesActivity, private val apiK: String, private val isTv: Boolean): RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {

    private var showItems: Int = R.layout.item_header_movies

    private lateinit var layoutInflater: LayoutInflater
    private lateinit var viewModel: MostPopularMovieViewModel

    init {
        // Stable IDs come from getItemId, which returns the category's cve as a Long. A position
        // outside items gets NO_ID.
        setHasStableIds(true)   // ← enable stable IDs
    }

    // cve must be stable & positive
    override fun getItemId(position: Int): Long = items.getOrNull(position)?.cve?.toLong() ?: RecyclerView.NO_ID

    /**
     * Becomes true once the first row has taken initial focus on TV, so later rebinds of row 0
     * don't pull focus back to it.
     */
    private var initialFocusSet = false

    // Keep selection per category id
    private val mobileSelectionByCategory = mutableMapOf<Int, Int>()

    /**
     * Holds the header binding, the inner horizontal list and the two counter TextViews that
     * setCounter and bind write to.
     */
    inner class ViewHolder(private val itemHeaderBinding: ItemHeaderMoviesBinding): RecyclerView.ViewHolder(itemHeaderBinding.root) {

        val recyMovie: RecyclerView = itemHeaderBinding.MoviesRecycleView
        private val idPositionTv: TextView = itemHeaderBinding.root.findViewById(R.id.idPOsition)
        private val contentSizeTv: TextView = itemHeaderBinding.root.findViewById(R.id.contentSize)

        // Writes a default "1 / size" counter, for example 1 and 12 for twelve movies.
        // onBindViewHolder overwrites it right after with the restored selection.
        fun bind(cats: CategoriesModel) {
            itemHeaderBinding.setResults(cats)
            itemHeaderBinding.executePendingBindings()
            contentSizeTv.text = "${cats.content_play.size}"
            idPositionTv.text = "1"
        }
        fun setCounter(current: Int, total: Int) {
            idPositionTv.text = "$current"
            contentSizeTv.text = "$total"
        }


        // Picks the poster in the order tfondo, bkthumbnail, thumbnail and the title in the order
        // ttitulo, title. With a blank tfondo and a set bkthumbnail, bkthumbnail is used. Missing
        // values end up as empty strings, never null.
        fun sendToHeader(movie: MoviesList, listener: CategoriesActivity) {
            // Text fallbacks: first non-blank value wins
            val poster = prefer(safe(movie.tfondo), safe(movie.bkthumbnail), safe(movie.thumbnail))
            val title = prefer(safe(movie.ttitulo), safe(movie.title))
            val synopsis = safe(movie.sinopsis)

            listener.onStateChange(poster,title, synopsis, false )
        }

    }

    /**
     * safe turns null into an empty string, so prefer only has blanks to skip; prefer returns ""
     * when every candidate is blank.
     */
    private fun safe(s: String?) = s ?: ""
    private fun prefer(vararg s: String?) = s.firstOrNull { !it.isNullOrBlank() } ?: ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Reassigned on every holder creation from the parent's context.
        layoutInflater = LayoutInflater.from(parent.context)

        viewModel = ViewModelProvider(activity).get(
            MostPopularMovieViewModel::class.java
        )

        val binding = DataBindingUtil.inflate<ItemHeaderMoviesBinding>(
            layoutInflater,
            showItems, parent,
            false
        )

        return ViewHolder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cats = items[position]
        holder.bind(cats)

        val recyclerView = holder.recyMovie


        recyclerView.apply {
            // A fresh horizontal LayoutManager is attached on every bind, so a recycled row
            // doesn't keep the previous category's layout state.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(false)

            // prevent nested scrolling
            isNestedScrollingEnabled = false
            // The RV itself is focusable only on TV
            isFocusable = isTv
            isFocusableInTouchMode = isTv

            // reset any previous touch listener
            this.setOnTouchListener(null)

            // Determine selection for this category
            val fixedCount = cats.content_play.size

            // Restores the remembered index only if it still fits the list. A stored 7 for a
            // category of 5 movies gives -1, which is passed to MoviesAdapter as startPos.
            val startPos = mobileSelectionByCategory[cats.cve]?.takeIf { it in 0 until cats.content_play.size } ?: -1

            // The callback stores the picked index under this category's cve before updating the
            // counter and header, so a later rebind restores it.
            adapter = MoviesAdapter(cats.content_play,
                activity, apiK, isTv,
                null, holder.itemView, null, null, startPos) { pos, movie ->
                    mobileSelectionByCategory[cats.cve] = pos
                    // The counter is 1-based: picking index 0 shows 1 of fixedCount.
                    holder.setCounter(pos + 1, fixedCount)
                    holder.sendToHeader(movie, this@CategoriesAdapter.activity)
                }

            // Read the mobile selection for THIS category
            val currentMobileSel = mobileSelectionByCategory[cats.cve]

            // safe guard
            val displayIndex = (currentMobileSel?.takeIf { it in 0 until fixedCount } ?: 0)
            // Force counter to update now that adapter is attached
            holder.setCounter(displayIndex + 1, fixedCount)

            // Remove previously set listeners (important with recycled views)
            this.clearOnChildAttachStateChangeListeners()
            // Row views are recycled across categories, so listeners from an earlier bind have to
            // go first. Otherwise they would stack up and report positions for the wrong category.
            this.onFocusChangeListener = null                        // remove old listeners
            this.clearOnScrollListeners()

            // TV: each child that attaches becomes focusable and gets the focus-state border.
            // Focusing a child drives the counter and header.
            if (isTv) {
                // Children get focus visuals from the border_focus_state drawable
                this.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                    override fun onChildViewAttachedToWindow(view: View) {
                        view.isFocusable = true
                        view.isFocusableInTouchMode = true

                        view.background = ContextCompat.getDrawable(view.context, R.drawable.border_focus_state)

                        view.setOnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                // The category is looked up again through the holder's current
                                // bindingAdapterPosition instead of the captured cats, because the
                                // row may have been rebound. For example, focusing child 3 of 10
                                // shows 4 / 10.
                                val childPos = recyclerView.getChildAdapterPosition(v)

                                val hPos = holder.bindingAdapterPosition
                                if (hPos == RecyclerView.NO_POSITION) return@setOnFocusChangeListener

                                val currentCat = items.getOrNull(hPos) ?: return@setOnFocusChangeListener
                                val size = currentCat.content_play.size

                                if (childPos != RecyclerView.NO_POSITION && childPos in 0 until size) {
                                    holder.setCounter(childPos + 1, size)               // 1-based
                                    currentCat.content_play.getOrNull(childPos)?.let {
                                        holder.sendToHeader(it, this@CategoriesAdapter.activity)
                                    }
                                }
                            }
                        }
                    }

                    // Cleanup on detach / view-recycle
                    override fun onChildViewDetachedFromWindow(view: View) {
                        // Removing the focus listener on detach keeps a recycled child from
                        // reporting into this row's holder.
                        view.onFocusChangeListener = null
                    }
                })
                // Initial focus and header text for the first category
                this.post {
                    // The posted block runs after layout, so the children exist. It acts only for
                    // row 0 and only once per adapter. If the row has no child yet, no focus is
                    // requested, but the counter and header are still set.
                    val hPos = holder.bindingAdapterPosition
                    if (hPos == RecyclerView.NO_POSITION) return@post

                    val currentCat = items.getOrNull(hPos) ?: return@post

                    if (!initialFocusSet && hPos == 0) {
                        getChildAt(0)?.requestFocus()
                        // Make sure the text follows reality at start
                        holder.setCounter(1, currentCat.content_play.size)
                        currentCat.content_play.firstOrNull()?.let {
                            holder.sendToHeader(it, this@CategoriesAdapter.activity)
                        }
                        initialFocusSet = true
                    }
                }
            } else {
                // Mobile: touch handling
                configureMobileTouchDelegation(recyclerView)

                // Children in mobile can’t take focus
                this.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                    // Mobile children lose focusability and get a transparent background. This
                    // undoes any TV-style setup left on a recycled view.
                    override fun onChildViewAttachedToWindow(view: View) {
                        view.isFocusable = false
                        view.isFocusableInTouchMode = false
                        view.onFocusChangeListener = null
                        view.background = ContextCompat.getDrawable(view.context, R.drawable.background_transparent)
                    }
                    override fun onChildViewDetachedFromWindow(view: View) {
                        view.onFocusChangeListener = null
                    }
                })
            }
        }

    }

    /**
     * Gesture state lives in this closure, one set per inner list. A move is only classified once
     * it passes the touch slop, and vertical wins when |dy| is past slop and larger than |dx|.
     * With slop 16, dx 30 and dy 10 is horizontal, so the parent is blocked from intercepting. dx
     * 10 and dy 20 is vertical, so the outer list may take over.
     */
    private fun configureMobileTouchDelegation(rv: RecyclerView) {
        val slop = ViewConfiguration.get(rv.context).scaledTouchSlop
        var initialX = 0f
        var initialY = 0f
        var isDragging = false
        var isHorizontalGesture = false

        // The listener always returns false, so the inner RecyclerView still gets every event and
        // keeps scrolling and clicking on its own.
        rv.setOnTouchListener { v, ev ->
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = ev.x; initialY = ev.y; isDragging = false; isHorizontalGesture = false
                    v.parent?.requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = ev.x - initialX
                    val dy = ev.y - initialY

                    if (abs(dy) > slop && abs(dy) > abs(dx)) {
                        // vertical scroll of the main list -> let it intercept
                        isDragging = true; isHorizontalGesture = false
                        v.parent?.requestDisallowInterceptTouchEvent(false)
                    } else if (abs(dx) > slop) {
                        // horizontal movement -> we'll keep the event inside the inner children
                        isDragging = true; isHorizontalGesture = true
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    // no return true here
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // An UP with no drag counts as a tap. isDragging is reset only on the next
                    // DOWN.
                    if (ev.actionMasked == MotionEvent.ACTION_UP && !isDragging && !isHorizontalGesture) {
                        // it was a pure tap -> perform click
                        v.performClick()
                    }
                    isHorizontalGesture = false
                    // On UP or CANCEL the parent may intercept again, so the next gesture starts
                    // unlocked.
                    v.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            // keep VERTICAL scrolling working
            false
        }
    }

    override fun getItemCount() = items.size
}
