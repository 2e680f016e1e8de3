/*
 * Feeds a list of image URL strings to a RecyclerView adapter, one page per item.
 * onCreateViewHolder inflates item_container_slider_image through data binding. onBindViewHolder
 * passes the string at the page's position to ViewHolder.bind, which sets it as the layout's
 * imageURL variable. The page count is the list size, so an empty list shows no pages.
 */
package com.dalvodor.moviesseries.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dalvodor.moviesseries.R
import com.dalvodor.moviesseries.databinding.ItemContainerSliderImageBinding

/**
 * One page per image URL for the details screen's ViewPager2.
 */
class ImageSliderAdapter(
    private val sliderImages: List<String>
) : RecyclerView.Adapter<ImageSliderAdapter.ViewHolder>() {

    private lateinit var layoutInflater: LayoutInflater

    inner class ViewHolder(private val itemContainerSliderImageBinding: ItemContainerSliderImageBinding) :
        RecyclerView.ViewHolder(itemContainerSliderImageBinding.root) {

        fun bind(imageURL: String) {
            itemContainerSliderImageBinding.imageURL = imageURL
            // Applies the new URL now instead of on the next frame, so the page is drawn with it
            // when it first appears.
            itemContainerSliderImageBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        val itemContainerSliderImageBinding: ItemContainerSliderImageBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.item_container_slider_image, parent, false)
        return ViewHolder(itemContainerSliderImageBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(sliderImages[position])
    }

    override fun getItemCount(): Int {
        return sliderImages.size
    }
}
