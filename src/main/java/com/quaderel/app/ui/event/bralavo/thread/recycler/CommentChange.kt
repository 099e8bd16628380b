/*
 * Each subclass carries one changed part of a comment row, which the adapter's payload bind
 * applies instead of a full rebind.
 */
package com.quaderel.app.ui.event.bralavo.thread.recycler

sealed class CommentChange {
    data class UserName(val firstName: String, val lastName: String) : CommentChange()
    data class Message(val message: String) : CommentChange()
    data class Date(val createdAt: Long) : CommentChange()
    data class HasBeenSent(val isSent: Boolean) : CommentChange()
}
