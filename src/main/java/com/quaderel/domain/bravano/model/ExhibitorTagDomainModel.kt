/*
 * Holds one exhibitor tag and presents it as an ITag, with the priority serving as the order and
 * the colour string as the description.
 */
package com.quaderel.domain.bravano.model

import com.quaderel.domain.common.ITag

class ExhibitorTagDomainModel(
    override val id: Int,
    val colorHex: String,
    override val name: String,
    val priority: Int
) : ITag {

    override val order: Int
        get() = priority

    // ITag exposes the tag's colour as its description.
    override val description: String
        get() = colorHex

    /**
     * Equal only to another ExhibitorTagDomainModel with the same id, colour, name and priority.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExhibitorTagDomainModel) return false

        if (id != other.id) return false
        if (colorHex != other.colorHex) return false
        if (name != other.name) return false
        if (priority != other.priority) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the id itself, then folds in the colour, name and priority with a multiplier
        // of 31.
        var result = id
        result = 31 * result + colorHex.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + priority
        return result
    }

    override fun toString(): String {
        return "ExhibitorTagDomainModel(id=$id, colorHex=$colorHex, name=$name, priority=$priority)"
    }
}
