/*
 * Builds the menu rows from MainList items; each row reports its idCve on click and shows a border
 * drawable while focused. The key handling in bind works through homeBinding: isMenuOpen reads the
 * visibility of options, and closing the menu hides options, shows optionMore and moves focus to
 * the first row of whichever of MoviesRecycleView or SeriesRecycleView is visible. Up and down
 * presses are consumed at the ends of the list, so D-pad focus can't leave the menu vertically.
 */
package com.dalvodor.moviesseries.adapters

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.databinding.ActivityHomeBinding
import com.dalvodor.moviesseries.databinding.ItemContainerListMainBinding
import com.dalvodor.moviesseries.listeners.MainListener
import com.dalvodor.moviesseries.models.MainList

/**
 * Menu list. homeBinding is the home screen binding, used to close the menu and move focus to the
 * content lists.
 */
class MainListAdapter(private val items: List<MainList>,private  val mainListener: MainListener,private val homeBinding:ActivityHomeBinding) : RecyclerView.Adapter<MainListAdapter.ViewHolder>() {

    private lateinit var layoutInflater: LayoutInflater

    private var showItems: Int = R.layout.item_container_list_main

    /**
     * Only VISIBLE counts as open, so INVISIBLE and GONE both read as closed.
     */
    private fun isMenuOpen(): Boolean {
        return homeBinding.options.visibility == View.VISIBLE
    }

    inner  class ViewHolder(private val itemContainerMainBinding:ItemContainerListMainBinding) :
        RecyclerView.ViewHolder(itemContainerMainBinding.root) {

        fun bind(main:MainList) {
            itemContainerMainBinding.results = main
            itemContainerMainBinding.executePendingBindings()

            itemContainerMainBinding.root.setOnClickListener {
                // Only idCve reaches the listener, not the whole MainList item.
                mainListener.onMainListener(main.idCve)
            }
            // Swaps between the focus border and a transparent background, so only the focused row
            // looks highlighted.
            itemContainerMainBinding.root.setOnFocusChangeListener { v, hasFocus ->
                v.setBackgroundResource(if (hasFocus) R.drawable.border_focus_main_list else R.drawable.background_transparent)
            }

            // Back or right closes the open menu and moves focus to the visible content list;
            // up and down stop at the ends of the menu list.
            itemContainerMainBinding.root.setOnKeyListener { v, keyCode, event ->
                if (event.action != KeyEvent.ACTION_DOWN) {
                    // Returning false for ACTION_UP (and any other action) makes each press act
                    // once instead of twice.
                    return@setOnKeyListener false
                }
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_BACK -> {
                        // When the menu is already closed, this branch falls through to false and
                        // the key is left to the default handling.
                        if (isMenuOpen()) {
                            homeBinding.options.visibility = View.GONE
                            homeBinding.optionMore.visibility = View.VISIBLE
                            homeBinding.menu.setBackgroundResource(R.color.blackT)

                            homeBinding.MainRecycleView.clearFocus()

                            if(homeBinding.MoviesRecycleView.visibility==View.VISIBLE){
                                homeBinding.MoviesRecycleView.requestFocus()
                                // post defers the lookup until the pending layout has run, because
                                // the holder for position 0 may not exist yet; if it is still
                                // null, the ?. calls do nothing and focus stays on the
                                // RecyclerView itself.
                                homeBinding.MoviesRecycleView.post {
                                    val vh =
                                        homeBinding.MoviesRecycleView.findViewHolderForAdapterPosition(
                                            0
                                        )
                                    vh?.itemView?.requestFocus()

                                }
                            }else{
                                // Chosen whenever MoviesRecycleView isn't VISIBLE;
                                // SeriesRecycleView's own visibility is not checked.
                                homeBinding.SeriesRecycleView.requestFocus()
                                homeBinding.SeriesRecycleView.post {
                                    val vh =
                                        homeBinding.SeriesRecycleView.findViewHolderForAdapterPosition(
                                            0
                                        )
                                    vh?.itemView?.requestFocus()

                                }
                            }

                            return@setOnKeyListener true
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {

                            // With 5 items itemCount - 1 is 4, so pressing down on row 4 is
                            // consumed and focus stays on that row.
                            if (bindingAdapterPosition == itemCount - 1) {
                                return@setOnKeyListener true
                            }

                    }
                    KeyEvent.KEYCODE_DPAD_UP -> {

                        // Pressing up on row 0 is consumed, which keeps focus from leaving the
                        // menu upward.
                        if (bindingAdapterPosition == 0) {
                            return@setOnKeyListener true
                        }
                    }
                }
                // Other keys, and up or down away from the ends, return false so RecyclerView
                // moves focus normally.
                false

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        val itemContainerListMainBinding = DataBindingUtil.inflate<ItemContainerListMainBinding>(layoutInflater, showItems,parent, false)
        return ViewHolder(itemContainerListMainBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
