/*
 * Shows ITag items as MeetingTag views inside a chip group and keeps a parallel list of the tags
 * that have been added. addTag places one tag by its order, and addTags appends a sorted batch.
 * Both go through insertTag, which skips any id already present, tints the view and attaches
 * either a remove click or the caller's click. Removing a tag drops it from both the list and the
 * view tree.
 */
package com.quaderel.app.ui.widget.tag

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.google.android.material.chip.ChipGroup
import com.quaderel.domain.common.ITag
import pl.icevents.events.R

class MeetingTagGroup : ChipGroup {
    private val tags = mutableListOf<ITag>()

    val allTags: List<ITag>
        get() = tags

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflate(context, R.layout.layout_tag_group, this)
    }

    private fun insertTag(tag: ITag, isRemoveable: Boolean, index: Int?,
                          onTagClick: ((ITag) -> Unit)?) {
        // Duplicates are matched by id only, so a second tag with the same id is ignored even if
        // its name or colour differ.
        val existingTag = tags.find { it.id == tag.id }
        if (existingTag == null) {
            val tagView = MeetingTag(context).apply {
                text = tag.name
                // The tag's description is parsed as the colour string for the background tint.
                backgroundTintList = ColorStateList.valueOf(Color.parseColor(tag.description))
            }
            // A removable tag gets only the remove listener, and onTagClick is ignored in that
            // case.
            if (isRemoveable) {
                tagView.showRemoveIcon()
                tagView.setOnClickListener {
                    this.onRemoveTagClick(tag, it)
                }
            } else if (onTagClick != null) {
                tagView.setOnClickListener {
                    this.onTagClick(onTagClick, tag, it)
                }
            }
            if (index != null) {
                // The view goes at index + 1 while the list entry goes at index, so each child
                // view sits one position after its tag.
                addView(tagView, index + 1)
                tags.add(index, tag)
            } else {
                addView(tagView)
                tags.add(tag)
            }
        }
    }

    /**
     * Returns the index just after the last tag whose order is at most the new tag's order, or 0
     * when none qualifies or the list is empty. With orders [1, 3, 5] and a new order 3 this gives
     * 2, so the new tag lands after the existing 3.
     */
    private fun findInsertIndex(tag: ITag): Int { // Used to sort tags by order
        val size = tags.size
        var insertIndex = 0
        if (size > 0) {
            for (i in 0 until size) {
                if (tags[i].order <= tag.order) {
                    insertIndex = i + 1
                }
            }
        }
        return insertIndex
    }

    private fun onRemoveTagClick(tag: ITag, view: View) {
        tags.remove(tag)
        removeView(view)
    }

    private fun onTagClick(onTagClick: (ITag) -> Unit, tag: ITag, view: View) {
        onTagClick(tag)
    }

    fun addTag(tag: ITag, isRemoveable: Boolean, onTagClick: ((ITag) -> Unit)? = null) {
        val index = findInsertIndex(tag)
        insertTag(tag, isRemoveable, index, onTagClick)
    }

    fun addTags(tagsToAdd: List<ITag>, isRemoveable: Boolean, onTagClick: ((ITag) -> Unit)?) {
        // Each sorted tag is appended at the end rather than merged by order with the tags already
        // shown: with existing [5], adding [3, 1] yields [5, 1, 3].
        val sortedTags = tagsToAdd.sortedBy { it.order }
        sortedTags.forEach {
            insertTag(it, isRemoveable, null, onTagClick)
        }
    }
}
