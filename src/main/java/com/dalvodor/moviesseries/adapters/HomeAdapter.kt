/*
 * Shows one row per category: each row binds the category to the header layout and fills its own
 * nested RecyclerView with a new MoviesAdapter built from the category's content_play list.
 * onCreateViewHolder inflates the header binding and fetches the activity-scoped
 * MostPopularMovieViewModel, while onBindViewHolder binds the category and then replaces the
 * nested adapter. The activity and apiK are passed unchanged into every nested MoviesAdapter.
 */
package com.dalvodor.moviesseries.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.activities.HomeActivity
import com.dalvodor.moviesseries.databinding.ItemHeaderMoviesBinding
import com.dalvodor.moviesseries.models.CategoriesModel
import com.dalvodor.moviesseries.models.MoviesList
import com.dalvodor.moviesseries.viewModels.MostPopularMovieViewModel

class HomeAdapter(
    private val items: List<CategoriesModel>,
    private val activity : HomeActivity,
    private val apiK:String) : RecyclerView.Adapter<HomeAdapter.ViewHolder>() {

    /**
     * Scoped to the activity, so ViewModelProvider returns the same instance on each call in
     * onCreateViewHolder rather than one per row.
     */
    private lateinit var viewModel: MostPopularMovieViewModel

    private lateinit var layoutInflater: LayoutInflater
    /**
     * Holds only the adapter from the most recent bind; each bind overwrites it.
     */
    private lateinit var moviesAdapter: MoviesAdapter
    private var current = 1
    private var blocks: List<List<MoviesList>>? = null

    private var totalPages: Int = 6
    /**
     * Must be a data-binding layout that generates ItemHeaderMoviesBinding, since it goes straight
     * into DataBindingUtil.inflate with that type.
     */
    private var showItems: Int = R.layout.item_header_movies

    inner  class ViewHolder(private val itemHeaderBinding: ItemHeaderMoviesBinding) :
        RecyclerView.ViewHolder(itemHeaderBinding.root) {

        val recyMovie: RecyclerView = itemHeaderBinding.MoviesRecycleView

        fun bind(cats:CategoriesModel) {
            itemHeaderBinding.results = cats
            // Applies the category right away instead of on the next frame, so a recycled header
            // never briefly shows the previous category.
            itemHeaderBinding.executePendingBindings()
            
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        viewModel = ViewModelProvider(activity).get(MostPopularMovieViewModel::class.java)

        val itemHeaderMoviesBinding = DataBindingUtil.inflate<ItemHeaderMoviesBinding>(layoutInflater, showItems, parent, false)

        return ViewHolder(itemHeaderMoviesBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(items[position])

        val category = items[position]
        Log.d("AndroidStudio", "parent: ${category.title}")
        val recyclerView: RecyclerView = holder.recyMovie
        // A fresh adapter on every bind makes a recycled row show this category's content_play
        // instead of the list it held before.
        moviesAdapter = MoviesAdapter(category.content_play, activity, apiK, false)
        // Tells the nested RecyclerView that changes to its adapter's contents do not change its
        // own size.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = moviesAdapter

    }


    override fun getItemCount(): Int {
        return items.size
    }

}
