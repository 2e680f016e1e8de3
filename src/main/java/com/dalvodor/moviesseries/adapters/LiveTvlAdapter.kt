/*
 * Lists LtvlList entries, binding each one to item_container_livetvl and reporting taps to the
 * LivetvListener. onCreateViewHolder inflates the binding, and onBindViewHolder passes the item at
 * the position to ViewHolder.bind, which sets both the data and the click handler.
 */
package com.dalvodor.moviesseries.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.databinding.ItemContainerLivetvlBinding
import com.dalvodor.moviesseries.listeners.LivetvListener
import com.dalvodor.moviesseries.models.LtvlList

class LiveTvlAdapter(private val items: List<LtvlList>,private  val livetvListener: LivetvListener) : RecyclerView.Adapter<LiveTvlAdapter.ViewHolder>() {

    private lateinit var layoutInflater: LayoutInflater

    inner  class ViewHolder(private val itemContainerLiveTvlBinding:ItemContainerLivetvlBinding) :
        RecyclerView.ViewHolder(itemContainerLiveTvlBinding.root) {

        fun bind(livetvl:LtvlList) {
            itemContainerLiveTvlBinding.results = livetvl
            itemContainerLiveTvlBinding.executePendingBindings()

            // Reset on every bind, so a recycled view reports the item it shows now, not the one
            // it first displayed.
            itemContainerLiveTvlBinding.root.setOnClickListener {
                livetvListener.onLiveTvClicked(livetvl)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching to RecyclerView; the parent only supplies layout params.
        val itemContainerLiveTvlBinding = DataBindingUtil.inflate<ItemContainerLivetvlBinding>(layoutInflater, R.layout.item_container_livetvl,parent, false)
        return ViewHolder(itemContainerLiveTvlBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(items[position])
    }

    /**
     * An empty list gives zero rows, so bind is never called and no index is read.
     */
    override fun getItemCount(): Int {
        return items.size
    }

}
