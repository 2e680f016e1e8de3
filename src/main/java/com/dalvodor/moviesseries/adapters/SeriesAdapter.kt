package com.dalvodor.moviesseries.adapters

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dalvodor.moviesseries.MoviesSeriesApp
import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.databinding.ActivityHomeBinding
import com.dalvodor.moviesseries.databinding.ItemContainerSeriesBinding
import com.dalvodor.moviesseries.listeners.SerieListener
import com.dalvodor.moviesseries.models.SeriesList

/**
 * Row adapter for series. When apiK equals "H", focus also updates the header through
 * seriesListener and drives the menu views in homeBinding. D-pad handling is attached only in that
 * mode.
 */
class SeriesAdapter
    (

    private val items: List<SeriesList>,
    private val seriesListener: SerieListener,
    private val  apiK: String,
    private val homeBinding: ActivityHomeBinding? = null,
    private val shouldWrapToStart: (() -> Boolean)? = null
    )

    : RecyclerView.Adapter<SeriesAdapter.ViewHolder>() {

        private lateinit var layoutInflater: LayoutInflater

        inner class ViewHolder(private val binding: ItemContainerSeriesBinding)
            : RecyclerView.ViewHolder(binding.root) {
            fun bind(series: SeriesList) {
                binding.results = series
                binding.executePendingBindings()
                binding.root.setOnClickListener {
                    seriesListener.onSeriesClicked(series)
                }

                if(isFavorite(series.cve.toString())){
                    binding.imageDelete.setImageResource(R.drawable.favorites_fill)
                } else {
                    binding.imageDelete.setImageDrawable(null)
                }


                //hover to detail option bkg selected
                binding.root.setOnFocusChangeListener { view, hasFocus ->
                    if (hasFocus) {
                        if (apiK == "H") {

                            seriesListener.onStateSeriesChange(
                                series.bkthumbnail,
                                series.title,
                                series.sinopsis,
                                true
                            )

                            // The header views are changed only while options is not visible, so
                            // an open menu keeps its own state.
                            if (!isMenuOpen()) {
                                homeBinding?.menu?.setBackgroundResource(R.color.blackT)
                                homeBinding?.optionMore?.visibility = View.VISIBLE
                                homeBinding?.MainRecycleView?.clearFocus()
                                homeBinding?.options?.visibility = View.GONE
                            }
                        }
                        // The focus border is applied in every mode, not only when apiK equals
                        // "H".
                        view.setBackgroundResource(R.drawable.border_focus)
                    } else {
                        view.setBackgroundResource(R.drawable.background_transparent)
                    }
                }
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
                SeriesAdapter.ViewHolder {
            layoutInflater = LayoutInflater.from(parent.context)
            val binding: ItemContainerSeriesBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.item_container_series, parent, false
                )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SeriesAdapter.ViewHolder, position: Int) {
            val item = items[position]
            holder.bind(item)

            if (apiK =="H") {
                holder.itemView.setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN) {
                        // If the user presses LEFT on the first item, return focus to the main list
                        if (holder.bindingAdapterPosition == 0) {
                            // Empty strings clear the header text and background before focus
                            // returns to MainRecycleView.
                            seriesListener.onStateSeriesChange("", "", "", true)
                            homeBinding?.menu?.setBackgroundResource(R.color.colorTransparent)
                            homeBinding?.optionMore?.visibility = View.GONE
                            homeBinding?.MainRecycleView?.requestFocus()
                            homeBinding?.options?.visibility = View.VISIBLE
                            // Returning true consumes the key, so the RecyclerView does not also
                            // move focus left.
                            return@setOnKeyListener true
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN) {
                        // If the user presses RIGHT on the last item, wrap to the first item
                        if (holder.bindingAdapterPosition == itemCount - 1) {

                            // Wrapping happens only if the callback exists and returns true.
                            // Otherwise the key falls through to default focus search.
                            if (shouldWrapToStart?.invoke() == true) {
                                // Si shouldWrapToStart devuelve true, envuelve al primer elemento
                                wrapToFirstItem(homeBinding?.SeriesRecycleView)
                                return@setOnKeyListener true
                            }
                        }
                    }
                    false // Si no es el primer o último elemento, o el botón no es LEFT/RIGHT, sigue el comportamiento predeterminado
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        // The item id is the preference key. A missing key counts as not favorite.
        private fun isFavorite(itemId: String): Boolean {
            // Lógica para verificar en SharedPreferences
            return MoviesSeriesApp.sharedPref.getBoolean(itemId,false)
        }

    private fun isMenuOpen(): Boolean {
        // A null homeBinding or options view counts as a closed menu.
        return homeBinding?.options?.visibility == View.VISIBLE
    }

    private fun wrapToFirstItem(recyclerView: RecyclerView?) {
        recyclerView?.let {
            it.scrollToPosition(0)


            // The post defers the focus request until after the layout that scrollToPosition
            // triggers. Before that, the holder for position 0 may not exist yet.
            it.post {
                // Tras el scroll, asegúrate de que el primer item tenga el foco
                val firstView = it.findViewHolderForAdapterPosition(0)?.itemView
                if (firstView != null) {
                    firstView.requestFocus()
                } else {
                    // En caso de que el primer elemento no esté visible (por alguna razón), solicita el foco general al RecyclerView
                    it.requestFocus()
                }
            }
        }
    }

    }
