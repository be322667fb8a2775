/*
 * Shows three alignment toggle buttons and converts between button ids and BridgeAlignment values
 * in both directions. A user toggle goes from the group listener through onAlignmentChanged to the
 * registered AlignmentChangedListener. onAlignmentUpdatedExternally moves the group to a given
 * alignment without reporting that change back.
 */
package com.gartetro.view.bridge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartetro.bridge.model.BridgeAlignment;
import com.gartetro.mobile.R;
import com.gartetro.utils.CompoundButtonGroup;

public class AlignSubView extends ConstraintLayout {

    public interface AlignmentChangedListener{
        void onAlignmentChanged(BridgeAlignment alignment);
    }

    /**
     * Holds the left, center and right buttons, so one listener and one check call cover all
     * three.
     */
    private CompoundButtonGroup compoundButtonGroup = new CompoundButtonGroup();

    private AlignmentChangedListener alignmentChangedListener;

    /**
     * Kept in a final field so onAlignmentUpdatedExternally can reattach this same instance after
     * muting the group.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int editButtonId = buttonView.getId();
            onAlignmentChanged(editButtonId);
        }
    };

    public AlignSubView(Context context) {
        super(context);
        init();
    }

    public AlignSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlignSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init(){
        inflate(getContext(), R.layout.view_edit_align_sub, this);

        compoundButtonGroup.addAll((CompoundButton) findViewById(R.id.left_align_button),
                (CompoundButton) findViewById(R.id.center_align_button),
                (CompoundButton) findViewById(R.id.right_align_button));

        compoundButtonGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public void onAlignmentUpdatedExternally(BridgeAlignment alignment){
        // The listener is removed around the programmatic check so an alignment coming from
        // outside is not sent back to alignmentChangedListener as if the user had chosen it.
        // Skipping the reattach would silence every later tap.
        compoundButtonGroup.setOnCheckedChangeListener(null);
        compoundButtonGroup.check(alignment.getEditButtonId());
        compoundButtonGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    private void onAlignmentChanged(int editButtonId){
        BridgeAlignment alignment = BridgeAlignment.fromEditButtonId(editButtonId);
        // The listener is optional; when none is set, the mapped alignment is dropped.
        if(alignmentChangedListener != null){
            alignmentChangedListener.onAlignmentChanged(alignment);
        }
    }

    public void setAlignmentChangedListener(AlignmentChangedListener alignmentChangedListener) {
        this.alignmentChangedListener = alignmentChangedListener;
    }
}
