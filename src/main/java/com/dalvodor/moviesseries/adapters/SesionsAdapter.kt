/*
 * Shows a list of sessions, binding each Sessions item to a data-bound row and highlighting the
 * row whose idSesion matches sessionId. onCreateViewHolder stores the parent RecyclerView so that
 * onBindViewHolder can later reach its LinearLayoutManager and clear the old highlight when focus
 * moves. Focusing a row passes its idSesion to sessionListener. When lastSession is empty, the row
 * at position 0 also requests focus as soon as it is bound.
 */
package com.dalvodor.moviesseries.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.databinding.ItemContainerListSessionsBinding
import com.dalvodor.moviesseries.listeners.SessionListener
import com.dalvodor.moviesseries.models.Sessions

class SesionsAdapter
(
    private val items: MutableList<Sessions>,
    private val sessionListener: SessionListener,
    private val sessionId: String,
    private val lastSession: String
) :
    RecyclerView.Adapter<SesionsAdapter.ViewHolder>() {

    private lateinit var layoutInflater: LayoutInflater
    private var showItems: Int = R.layout.item_container_list_sessions
    private var recyclerView: RecyclerView? = null

    inner class ViewHolder(private val itemContainerSessionsBinding: ItemContainerListSessionsBinding) :
        RecyclerView.ViewHolder(itemContainerSessionsBinding.root) {

       /**
        * Set again on every bind and read only there to pick the row background, so it does not
        * persist across recycling.
        */
       var isItemSelected: Boolean = false

        fun bind(ses: Sessions) {
            itemContainerSessionsBinding.results = ses
            itemContainerSessionsBinding.executePendingBindings()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        val itemContainerSessionsBinding: ItemContainerListSessionsBinding =
            DataBindingUtil.inflate(layoutInflater, showItems, parent, false)

        // Stored so onBindViewHolder can reach the layout manager; it is replaced each time a view
        // holder is created.
        recyclerView = parent as RecyclerView

        return ViewHolder(itemContainerSessionsBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item: Sessions = items[position]
        holder.bind(item)


        // Stays -1 when no item matches sessionId, so then only position 0 (with an empty
        // lastSession) is highlighted. The scan runs again on every bind.
        var lastIndex = -1
        // find the position of the current session
        for ((index, item) in items.withIndex()) {
            if (item.idSesion == sessionId) {
                lastIndex = index
                break
            }
        }

        val linearLayoutManager = recyclerView?.layoutManager as? LinearLayoutManager

        // Maintain the focused item on the first configuration
        if (position == 0) {
            // Example: with lastSession empty, position 0 is focused and highlighted whatever
            // sessionId holds; otherwise it is highlighted only if sessionId is found at index 0.
            if (lastSession.isEmpty()) {
                // If there's no last session, configure the first one as focused
                holder.itemView.requestFocus()
                holder.isItemSelected = true // Mark as focused
            } else {
                // If there is a last session, the focus will be based on the current session's position
                holder.isItemSelected = position == lastIndex
            }
        } else {
            holder.isItemSelected = position == lastIndex
        }


        // Update the background according to the focus state.
        if (holder.isItemSelected) {
            holder.itemView.setBackgroundResource(R.drawable.border_focus_main_list)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.background_transparent)
        }

        holder.itemView.setOnFocusChangeListener { view, hasFocus ->
            //remove focus
            val child = linearLayoutManager?.findViewByPosition(lastIndex)
            // Only a stored row at an index above 0 has its highlight cleared; findViewByPosition
            // gives null when that row is not laid out, and then nothing changes.
            if(lastIndex > 0) { //except the first
                child?.setBackgroundResource(R.drawable.background_transparent)
            }

            if (hasFocus) {
                // Uses the position captured when the row was bound, not the holder's current
                // adapter position.
                sessionListener.onSessionListener(items[position].idSesion)
                view.setBackgroundResource(R.drawable.border_focus_main_list)
            } else {
                view.setBackgroundResource(R.drawable.background_transparent)
            }
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }
}
