/*
 * Hosts the text-design editor: a row of category buttons and four option panels for font, font
 * size, color and alignment, with one panel shown at a time. Actions in each panel are forwarded
 * to the attached EditDesignPresenter. Category taps are only reported to the presenter, and the
 * shown panel changes when displaySubCategory is called. In the other direction, onColorsChanged
 * and onStyleUpdated push data into the panels. Most listeners check for a presenter because input
 * can arrive before attachPresenter runs.
 */
package com.gartetro.view.bridge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartetro.app.editdesign.EditDesignPresenter;
import com.gartetro.bridge.model.BridgeAlignment;
import com.gartetro.bridge.model.BridgeFontFamily;
import com.gartetro.bridge.model.BridgeStyle;
import com.gartetro.mobile.R;
import com.gartetro.utils.CompoundButtonGroup;
import com.gartetro.view.BaseOnItemClickListener;

import java.util.List;

public class EditDesignView extends ConstraintLayout {

    private FontSizeSubView fontSizeSubView;
    private FontPickerSubView fontPickerSubView;
    private ColorPickerSubView colorPickerSubView;
    private AlignSubView alignSubView;
    /**
     * Panel now visible; it stays null until the displaySubCategory call at the end of init.
     */
    private View currentSubview;

    private EditDesignPresenter presenter;

    public EditDesignView(Context context) {
        super(context);
        init();
    }

    public EditDesignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditDesignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Must run first, since every findViewById below looks up views in this inflated layout.
        inflate(getContext(), R.layout.view_edit_design, this);


        // Shared by the keyboard and add buttons. Their ids match no case in displaySubCategory,
        // so a tap only reaches the presenter.
        View.OnClickListener categoryClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                int buttonId = v.getId();
                onEditCategorySelected(buttonId);
            }
        };

        findViewById(R.id.edit_view_finish_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onContinueButtonClicked();
            }
        });

        findViewById(R.id.edit_view_keyboard_button).setOnClickListener(categoryClickListener);
        findViewById(R.id.edit_view_add_button).setOnClickListener(categoryClickListener);

        // group buttons so only one appears selection state
        CompoundButtonGroup compoundButtonGroup = new CompoundButtonGroup();
        compoundButtonGroup.addAll(
                (CompoundButton) findViewById(R.id.edit_view_font_button),
                (CompoundButton) findViewById(R.id.edit_view_font_size_button),
                (CompoundButton) findViewById(R.id.edit_view_color_button),
                (CompoundButton) findViewById(R.id.edit_view_align_button));

        // Checked before the listener is attached, so this starting state is not reported to the
        // presenter. It matches the panel shown at the end of init.
        compoundButtonGroup.check(R.id.edit_view_font_size_button);

        compoundButtonGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checked events are reported, so a button losing its check does not count as
                // a category selection.
                if (isChecked) {
                    int buttonId = buttonView.getId();
                    onEditCategorySelected(buttonId);
                }
            }
        });

        // Fills the four panel fields that displaySubCategory and the public methods read, so this
        // must happen before any of them is used.
        initFontSizeSubView();
        initAlignSubView();
        initColorPickerView();
        initFontPickerView();

        displaySubCategory(R.id.edit_view_font_size_button);
    }

    private void initFontPickerView(){
        fontPickerSubView = findViewById(R.id.font_picker_sub_view);
        fontPickerSubView.setItemClickedListener(new BaseOnItemClickListener<BridgeFontFamily>() {
            @Override
            public void onItemClick(BridgeFontFamily item) {
                if(presenter != null) {
                    presenter.onFontClicked(item);
                }
            }
        });
    }

    private void initFontSizeSubView(){
        fontSizeSubView = findViewById(R.id.font_size_sub_view);
        fontSizeSubView.setOnPlusClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(presenter != null) {
                    presenter.onIncreaseFontSizeClicked();
                }
            }
        });

        fontSizeSubView.setOnMinusClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(presenter != null) {
                    presenter.onDecreaseFontSizeClicked();
                }
            }
        });
    }

    private void initColorPickerView(){
        colorPickerSubView = findViewById(R.id.color_picker_sub_view);

        colorPickerSubView.setItemClickedListener(new BaseOnItemClickListener<String>() {
            @Override
            public void onItemClick(String item) {
                if(presenter != null) {
                    presenter.onColorClicked(item);
                }
            }
        });
    }

    private void initAlignSubView(){
        alignSubView = findViewById(R.id.align_sub_view);

        alignSubView.setAlignmentChangedListener(new AlignSubView.AlignmentChangedListener() {
            @Override
            public void onAlignmentChanged(BridgeAlignment alignment) {
                if(presenter != null) {
                    presenter.onAlignmentSelected(alignment);
                }
            }
        });
    }

    /**
     * Only reports the selection. Whether the visible panel changes is left to whoever calls
     * displaySubCategory.
     */
    private void onEditCategorySelected(int buttonId) {
        if(presenter != null) {
            presenter.onEditCategorySelected(buttonId);
        }
    }

    /**
     * Ids other than the four panel buttons leave newSubView null and change nothing. Example:
     * with font size shown, passing the color button id hides the font size panel and shows the
     * color picker. Passing the color id again does nothing because that panel is already current.
     */
    public void displaySubCategory(int buttonId){
        View newSubView = null;
        switch (buttonId) {
            case R.id.edit_view_font_size_button:
                newSubView = fontSizeSubView;
                break;

            case R.id.edit_view_color_button:
                newSubView = colorPickerSubView;
                break;

            case R.id.edit_view_align_button:
                newSubView = alignSubView;
                break;

            case R.id.edit_view_font_button:
                newSubView = fontPickerSubView;
                break;
        }
        if (newSubView != null && newSubView != currentSubview) {

            if (currentSubview != null) {
                currentSubview.setVisibility(GONE);
            }

            newSubView.setVisibility(VISIBLE);
            currentSubview = newSubView;
        }
    }

    public void attachPresenter(EditDesignPresenter presenter) {
        this.presenter = presenter;
    }

    public void onColorsChanged(List<String> colors){
        colorPickerSubView.setItems(colors);
    }

    /**
     * Syncs the alignment, color and font selections to the given style. FontSizeSubView has no
     * method for showing a size, so the font size is not passed on.
     */
    public void onStyleUpdated(BridgeStyle bridgeStyle) {
        alignSubView.onAlignmentUpdatedExternally(bridgeStyle.getTextAlign());
        colorPickerSubView.onItemSelectedByBridge(bridgeStyle.getFontColor());
        fontPickerSubView.onItemSelectedByBridge(bridgeStyle.getFontFamily());
    }

    public void hideKeyboardIcon() {
        // GONE also removes the button from the layout, not just from sight.
        findViewById(R.id.edit_view_keyboard_button).setVisibility(GONE);
    }
}
