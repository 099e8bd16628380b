/*
 * Text field that notifies an optional registered listener when the back key comes up before the
 * input method handles it, then passes the event on to normal key dispatch.
 */
package com.quaderel.app.ui.widget.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.rengwuxian.materialedittext.MaterialEditText

class EditTextOnBackEvent(context: Context, attrs: AttributeSet) : MaterialEditText(context, attrs) {
    private var backListener: BackPressListener? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-up half of a back press triggers the listener, so each press calls it once;
        // nothing is called while no listener is set.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            backListener?.onBackPressed()
        }
        return super.dispatchKeyEvent(event)
    }

    fun setEditTextOnBackListener(listener: BackPressListener) {
        backListener = listener
    }
}
