package com.quaderel.app.extension

import android.widget.TextView
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent

/**
 * The text change events of this view, starting with its current text (RxTextView.textChangeEvents).
 */
fun TextView.textChangeEvents(): InitialValueObservable<TextViewTextChangeEvent> =
    RxTextView.textChangeEvents(this)
