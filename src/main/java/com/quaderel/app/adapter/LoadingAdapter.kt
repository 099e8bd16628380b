package com.quaderel.app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Makes the loading row a paged list shows below its items while the next page is fetched
 * (see pagination.Paginator).
 */
interface LoadingAdapter {
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
}
