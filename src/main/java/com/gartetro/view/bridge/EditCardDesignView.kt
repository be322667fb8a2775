/*
 * A card design editing bar with four category radio buttons in a CompoundButtonGroup, each paired
 * with a sub-view for font, font size, color or alignment. Checking a category only reports its ID
 * to the attached EditCardPresenter; the visible sub-view changes only when displaySubCategory is
 * called. Callbacks from each sub-view are forwarded to the presenter, and onColorsChanged and
 * onStyleUpdated push state back into the sub-views. currentSubview records the one visible
 * sub-view and is shared by displaySubCategory and the hide/show methods.
 */
package com.gartetro.view.bridge

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartetro.app.cards.personalize.EditCardPresenter
import com.gartetro.bridge.model.BridgeStyle
import com.gartetro.mobile.R
import com.gartetro.utils.CompoundButtonGroup

class EditCardDesignView : ConstraintLayout {

    private val buttonGroup = CompoundButtonGroup()
    private var presenter: EditCardPresenter? = null
    /**
     * The sub-view currently shown. It is set by the displaySubCategory call in init and kept
     * through hideDesignOptions, so showDesignOptions can restore the same one.
     */
    private var currentSubview: View? = null

    private lateinit var btnKeyboard: AppCompatImageButton
    private lateinit var btnAdd: AppCompatImageButton
    private lateinit var btnFinish: Button

    private var fontSizeSubView: FontSizeSubView? = null
    private var colorPickerSubView: ColorPickerSubView? = null
    private var fontPickerSubView: FontPickerSubView? = null
    private var alignSubView: AlignSubView? = null


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * All three constructors run this, so inflation and view lookups happen once per instance.
     * Every ID looked up must exist in view_edit_design for the later !! accesses to succeed.
     */
    private fun init() {
        View.inflate(context, R.layout.view_edit_design, this)

        btnKeyboard = findViewById(R.id.edit_view_keyboard_button)
        btnAdd = findViewById(R.id.edit_view_add_button)
        btnFinish = findViewById(R.id.edit_view_finish_button)

        val onClickListener = OnClickListener { v: View -> onEditCategorySelected(v.id) }
        // The presenter is dereferenced with !!, so attachPresenter must run before this button is
        // tapped.
        btnFinish.setOnClickListener { presenter!!.onContinueButtonClicked() }
        btnKeyboard.setOnClickListener { }
        buttonGroup.addAll(
            findViewById(R.id.edit_view_font_button),
            findViewById(R.id.edit_view_font_size_button),
            findViewById(R.id.edit_view_color_button),
            findViewById(R.id.edit_view_align_button)
        )
        // Font size is checked before the change listener is installed, so this initial selection
        // is not reported to the presenter. The displaySubCategory call at the end of init shows
        // the matching sub-view.
        buttonGroup.check(R.id.edit_view_font_size_button)
        // Only the newly checked button is reported; callbacks with checked false are ignored.
        buttonGroup.setOnCheckedChangeListener { button, checked ->
            if (checked) onEditCategorySelected(button.id)
        }

        initFontSizeSubView()
        initAlignSubView()
        initColorPickerView()
        initFontPickerView()
        displaySubCategory(R.id.edit_view_font_size_button)
    }

    private fun initFontPickerView() {
        fontPickerSubView = findViewById(R.id.font_picker_sub_view)
        // The presenter may still be null here, so clicks that happen before attachPresenter are
        // dropped by the safe call.
        fontPickerSubView!!.setItemClickedListener { presenter?.onFontClicked(it!!) }
    }

    private fun initFontSizeSubView() {
        fontSizeSubView = findViewById(R.id.font_size_sub_view)

        fontSizeSubView!!.apply {
            setOnPlusClickListener { presenter?.onIncreaseFontSizeClicked() }
            setOnMinusClickListener { presenter?.onDecreaseFontSizeClicked() }
        }
    }

    private fun initColorPickerView() {
        colorPickerSubView = findViewById(R.id.color_picker_sub_view)
        colorPickerSubView!!.apply {
            setItemClickedListener {
                presenter?.onColorClicked(it!!)
            }
        }
    }

    private fun initAlignSubView() {
        alignSubView = findViewById(R.id.align_sub_view)
        alignSubView!!.setAlignmentChangedListener {
            presenter?.onAlignmentSelected(it!!)
        }
    }

    private fun onEditCategorySelected(@IdRes editCategory: Int) {
        presenter?.onEditCategorySelected(editCategory)
    }

    /**
     * Example: with font size showing, passing the color button ID hides fontSizeSubView, shows
     * colorPickerSubView and stores it as current. Passing the current ID again, or an ID not
     * listed here, changes nothing.
     */
    fun displaySubCategory(@IdRes editCategory: Int) {
        val selectedSubview: View? = when (editCategory) {
            R.id.edit_view_font_button -> fontPickerSubView
            R.id.edit_view_font_size_button -> fontSizeSubView
            R.id.edit_view_color_button -> colorPickerSubView
            R.id.edit_view_align_button -> alignSubView
            else -> null
        }

        // When nothing is current yet, only the new sub-view is made visible.
        if (selectedSubview != null && selectedSubview != currentSubview) {
            if (currentSubview != null) {
                currentSubview!!.visibility = GONE
            }
            selectedSubview.visibility = VISIBLE
            currentSubview = selectedSubview
        }
    }

    fun attachPresenter(presenter: EditCardPresenter) {
        this.presenter = presenter
    }

    fun onColorsChanged(newColors: List<String>) {
        colorPickerSubView!!.setItems(newColors)
    }

    /**
     * Only alignment, font color and font family are reflected from the style; the font size
     * sub-view is not updated here.
     */
    fun onStyleUpdated(newStyle: BridgeStyle) {
        alignSubView!!.onAlignmentUpdatedExternally(newStyle.textAlign)
        colorPickerSubView!!.onItemSelectedByBridge(newStyle.fontColor)
        fontPickerSubView!!.onItemSelectedByBridge(newStyle.fontFamily)
    }

    fun hideKeyboardIcon() {
        findViewById<AppCompatImageButton>(R.id.edit_view_keyboard_button).visibility = View.GONE
    }

    fun setBtnFinishedText(text: String) {
        btnFinish.text = text
    }

    /**
     * All sub-views are hidden, but currentSubview is left set so that showDesignOptions brings
     * back the same one.
     */
    fun hideDesignOptions() {
        findViewById<RadioButton>(R.id.edit_view_font_button).visibility = View.GONE
        findViewById<RadioButton>(R.id.edit_view_font_size_button).visibility = View.GONE
        findViewById<RadioButton>(R.id.edit_view_color_button).visibility = View.GONE
        findViewById<RadioButton>(R.id.edit_view_align_button).visibility = View.GONE

        btnKeyboard.visibility = View.GONE
        btnAdd.visibility = View.GONE

        alignSubView?.visibility = View.GONE
        fontPickerSubView?.visibility = View.GONE
        fontSizeSubView?.visibility = View.GONE
        colorPickerSubView?.visibility = View.GONE
    }

    /**
     * Unlike hideDesignOptions, this leaves the keyboard button's visibility unchanged.
     */
    fun showDesignOptions() {
        findViewById<RadioButton>(R.id.edit_view_font_button).visibility = View.VISIBLE
        findViewById<RadioButton>(R.id.edit_view_font_size_button).visibility = View.VISIBLE
        findViewById<RadioButton>(R.id.edit_view_color_button).visibility = View.VISIBLE
        findViewById<RadioButton>(R.id.edit_view_align_button).visibility = View.VISIBLE

        btnAdd.visibility = View.VISIBLE

        // The sub-view that was current before hiding is re-shown directly, because
        // hideDesignOptions had set it to GONE.
        currentSubview?.visibility = View.VISIBLE
    }
}
