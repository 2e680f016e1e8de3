/*
 * Shows live TV categories as rows, and tapping a row passes that category's content_play to
 * CatLiveListener. On TV, rows are focusable and their background follows focus. On mobile, rows
 * can't take focus and the background marks the one row held in selectedPosMobile, which
 * selectForMobile changes and repaints.
 */
package com.dalvodor.moviesseries.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.databinding.ActivityCategoriesLiveBinding
import com.dalvodor.moviesseries.databinding.ItemHeaderChannelBinding
import com.dalvodor.moviesseries.listeners.CatLiveListener
import com.dalvodor.moviesseries.models.CategoriesModel

class CategoriesLiveAdapter(private val items: List<CategoriesModel>, private val catLiveListener: CatLiveListener, private val isTv: Boolean, private val liveBinding: ActivityCategoriesLiveBinding? = null)
    : RecyclerView.Adapter<CategoriesLiveAdapter.ViewHolder>(){

    private var layoutInflater: LayoutInflater? = null
    private var showItems: Int = R.layout.item_header_channel

    // mobile selection memory
    private var selectedPosMobile: Int = -1  // nothing selected yet

    /**
     * Does nothing on TV. Otherwise the position is clamped into 0..lastIndex, so 9 in a five-item
     * list becomes 4 and -1 becomes 0. Then the old and new rows are redrawn, skipping the old one
     * while it is still -1.
     */
    fun selectForMobile(pos: Int) {
        if (isTv) return
        val old = selectedPosMobile
        selectedPosMobile = pos.coerceIn(0, items.lastIndex.coerceAtLeast(0))
        if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
        if (selectedPosMobile != RecyclerView.NO_POSITION) notifyItemChanged(selectedPosMobile)
    }

    inner class ViewHolder(private val channelBinding: ItemHeaderChannelBinding): RecyclerView.ViewHolder(channelBinding.root) {
        /**
         * The click listener reads bindingAdapterPosition when the tap happens, not the bound
         * position, so it stays correct after items move.
         */
        fun bind(cats: CategoriesModel, position: Int) {
            channelBinding.results = cats
            channelBinding.executePendingBindings()
            channelBinding.root.setOnClickListener {
                if (!isTv) {
                    this@CategoriesLiveAdapter.selectForMobile(this.bindingAdapterPosition)
                }
                catLiveListener.onCatLiveClicked(cats.content_play)
            }
            if (isTv) {
                channelBinding.root.isFocusable = true
                channelBinding.root.isFocusableInTouchMode = true

                // On TV, focus swaps between the focus border and the plain item background.
                channelBinding.root.setOnFocusChangeListener { view, hasFocus ->
                    if (hasFocus)
                        view.setBackgroundResource(R.drawable.border_focus_live_tv)
                    else
                        view.setBackgroundResource(R.drawable.background_live_tv_item)
                }

                channelBinding.root.setBackgroundResource(R.drawable.background_live_tv_item)
            } else {
                channelBinding.root.isFocusable = false
                channelBinding.root.isFocusableInTouchMode = false
                channelBinding.root.onFocusChangeListener = null

                // Mobile: highlight the selected category
                val isSelected = position == selectedPosMobile
                // The highlight compares the bound position with selectedPosMobile, so it is only
                // refreshed through the notifyItemChanged calls in selectForMobile.
                channelBinding.root.setBackgroundResource(
                    if (isSelected) R.drawable.border_focus_live_tv
                    else R.drawable.background_live_tv_item
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)

        val binding = DataBindingUtil.inflate<ItemHeaderChannelBinding>(layoutInflater!!,
            showItems, parent,
            false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)

        // Give initial focus only for TV
        if (isTv && position == 0) {
            // Unlike the one-time flag in CategoriesAdapter, every bind of row 0 on TV asks for
            // focus again.
            holder.itemView.requestFocus()
        }
        // Do NOT touch focus/background for mobile here
    }

    override fun getItemCount() = items.size

}
