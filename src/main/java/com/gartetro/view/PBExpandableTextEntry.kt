/*
 * A text entry row whose send button reacts to clicks only while the field holds text. The view
 * inflates its layout into itself and then registers itself as the EditText's TextWatcher. Each
 * edit recolours the button and either attaches the stored click listener or removes it.
 * setSendOnClick stores the listener and attaches it at once only if text is already present;
 * otherwise onTextChanged attaches it when the first character is typed.
 */
package com.gartetro.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.gartetro.mobile.R
import com.gartetro.utils.KeyboardUtil

class PBExpandableTextEntry @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), TextWatcher {

    private val editText: EditText
    private val btnSend: Button
    private lateinit var listener: View.OnClickListener

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.expandable_keyboard_view, this, true)
        editText = view.findViewById(R.id.expandable_input_view_edittext)
        btnSend = view.findViewById(R.id.expandable_input_view_send_btn)
        editText.addTextChangedListener(this)
        // The button starts in the same grey that onTextChanged applies to empty text, so the
        // initial look matches the empty state.
        setButtonBackground(ContextCompat.getColor(context, R.color.colorPBWarmGrey))
    }

    fun setSendOnClick(listener: View.OnClickListener) {
        this.listener = listener
        // With an empty field the listener is only stored here; onTextChanged attaches it once
        // text appears.
        if (editText.text.isNotEmpty()) {
            btnSend.setOnClickListener(listener)
        }
    }

    fun getTextFromEdit(): String {
        return editText.text.toString()
    }

    fun clearText() {
        editText.text.clear()
    }

    fun openKeyboardWithFocus() {
        KeyboardUtil.showSoftKeyboard(context)
        editText.requestFocus()
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Example: typing "a" into an empty field tints the button algae and attaches the listener;
     * deleting it again tints it grey and detaches the listener.
     */
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // The send button only reacts to clicks while there is text to send
        if (charSequence.isEmpty()) {
            setButtonBackground(ContextCompat.getColor(context, R.color.colorPBWarmGrey))
            btnSend.setOnClickListener(null)
        } else {
            setButtonBackground(ContextCompat.getColor(context, R.color.colorPBAlgae))
            btnSend.setOnClickListener(listener)
        }
    }

    override fun afterTextChanged(editable: Editable) {}

    private fun setButtonBackground(color: Int) {
        // The drawable is wrapped and mutated before tinting so the tint applies to this instance
        // only, not to drawable state shared by other users of the same resource.
        val drawable = AppCompatResources.getDrawable(context, R.drawable.button_gartetro_background_rounded)!!
        val wrapped = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTint(wrapped, color)
        btnSend.background = wrapped
    }
}
