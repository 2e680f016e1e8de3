/*
 * Lists LtvUList entries in item_container_livetvu and forwards each tap to
 * LivetvUListener.onLiveTvUClicked. Views are inflated once in onCreateViewHolder and then rebound
 * through ViewHolder.bind whenever RecyclerView reuses them for another position.
 */
package com.dalvodor.moviesseries.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.databinding.ItemContainerLivetvuBinding
import com.dalvodor.moviesseries.listeners.LivetvUListener
import com.dalvodor.moviesseries.models.LtvUList

class LiveTvuAdapter(private val items: List<LtvUList>,private  val livetvListener: LivetvUListener) : RecyclerView.Adapter<LiveTvuAdapter.ViewHolder>() {

    private lateinit var layoutInflater: LayoutInflater

    inner  class ViewHolder(private val itemContainerLivetvuBinding:ItemContainerLivetvuBinding) :
        RecyclerView.ViewHolder(itemContainerLivetvuBinding.root) {

        fun bind(livetvu:LtvUList) {
            itemContainerLivetvuBinding.results = livetvu
            // Pushes the new item into the views immediately, so recycled rows don't flash old
            // data.
            itemContainerLivetvuBinding.executePendingBindings()

            // The lambda captures the item passed to this bind, and rebinding replaces the
            // listener with one for the new item.
            itemContainerLivetvuBinding.root.setOnClickListener {
                livetvListener.onLiveTvUClicked(livetvu)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        // RecyclerView attaches the view itself, so attachToParent must stay false.
        val itemContainerLivetvuBinding = DataBindingUtil.inflate<ItemContainerLivetvuBinding>(layoutInflater, R.layout.item_container_livetvu,parent, false)
        return ViewHolder(itemContainerLivetvuBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
