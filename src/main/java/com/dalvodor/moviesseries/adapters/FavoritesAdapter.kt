/*
 * Renders FavoriteItem entries as focusable rows showing title, poster and type, and passes the
 * clicked entry to onClick. The list is fixed when the adapter is built, and the adapter offers no
 * method to replace it. Focus swaps the row background between a border and a transparent one.
 */
package com.dalvodor.moviesseries.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.databinding.ItemFavoriteBinding
import com.dalvodor.moviesseries.utilities.FavoriteItem

class FavoritesAdapter(
    private val items: List<FavoriteItem>,
    private val onClick: (FavoriteItem) -> Unit
) : RecyclerView.Adapter<FavoritesAdapter.VH>() {

    class VH(val b: ItemFavoriteBinding) :
        RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val favoriteBinding: ItemFavoriteBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_favorite, parent, false)
        return VH(favoriteBinding )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        holder.b.title = item.title
        holder.b.poster = item.poster
        holder.b.type = item.type

        // Rows can take focus in touch mode too, so the focus border also appears on touch
        // devices.
        holder.itemView.isFocusable = true
        holder.itemView.isFocusableInTouchMode = true
        holder.itemView.setOnFocusChangeListener { v, hasFocus ->
            v.setBackgroundResource(if (hasFocus) R.drawable.border_focus else R.drawable.background_transparent)
        }
        // The entry is looked up at click time by bindingAdapterPosition, and a click on a row
        // being removed is ignored.
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onClick(items[pos])
        }
    }

    override fun getItemCount() = items.size
}
