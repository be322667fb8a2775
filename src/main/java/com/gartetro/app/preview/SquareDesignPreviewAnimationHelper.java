/*
 * Turns a progress value into view transforms for three animation steps of a square design
 * preview. First the card and envelope rise in from the bottom while shrinking. Then they flip to
 * reveal the envelope back. Finally the back scrolls up.
 */
package com.gartetro.app.preview;

import android.view.View;

public class SquareDesignPreviewAnimationHelper extends DesignPreviewAnimationHelper {

    /*
    Constructor
     */

    SquareDesignPreviewAnimationHelper(View root, View card, View envelope, View envelopeBack) {
        super(root, card, envelope, envelopeBack);
    }

    /*
    Animation Value Methods
     */

    @Override
    protected void setEnvelopeEntranceAnimationValue(float value) {
        // Determine starting scale for envelope
        float initialEnvelopeScale = 0.8f;
        float endEnvelopeScale = 1f;
        // Scale runs from 1 at value 0 down to 0.8 at value 1. For example, value 0.5 gives 0.2 ×
        // 0.5 + 0.8 = 0.9. Card and envelope share it.
        float envelopeScale = ((endEnvelopeScale - initialEnvelopeScale) * (1 - value)) + initialEnvelopeScale;

        this.card.setScaleX(envelopeScale);
        this.card.setScaleY(envelopeScale);
        this.envelope.setScaleX(envelopeScale);
        this.envelope.setScaleY(envelopeScale);

        // Determine starting vertical position for envelope
        float envelopeVerticalPos = this.root.getHeight() - ((this.root.getHeight() * 0.50f) + (this.envelope.getHeight() * 0.65f)) * value;
        // The envelope starts at the root's bottom edge and rises by half the root height plus
        // 0.65 of its own height. For a root of 1000 and an envelope of 400 at value 1, that is
        // 1000 − 760 = 240. It also shifts right by up to 5% of its width.
        float envelopeHorizontalPos = (0.05f * value) * this.envelope.getWidth();

        // Use value to determine final position of envelope
        this.envelope.setY(envelopeVerticalPos);
        this.envelope.setTranslationX(envelopeHorizontalPos);
    }

    @Override
    protected void setRotationAnimationValue(float value) {
        // The angle is capped at −180 for values above 1, but the offsets are not. The envelope
        // offset runs from 5% to 20% of its width, starting where the entrance left it; the back's
        // offset shrinks from 20% to 0.
        float rotationAngle = -Math.min(value, 1) * 180f;
        float cardHorizontalPos = (0.05f + (0.15f * value)) * this.envelope.getWidth();
        float envelopeBackHorizontalPos = (0.2f * (1 - value)) * this.envelope.getWidth();

        this.card.setRotationY(rotationAngle);
        this.envelope.setRotationY(rotationAngle);
        // The back stays a half turn ahead, so it faces front when the others face away; at value
        // 1 it sits at −360, a full turn.
        this.envelopeBack.setRotationY(rotationAngle - 180f);

        this.envelope.setTranslationX(cardHorizontalPos);

        this.envelopeBack.setTranslationX(envelopeBackHorizontalPos);

        // Front and back swap at the midpoint, when the rotation is edge-on at −90 degrees; at
        // exactly 0.5 all three views are visible.
        this.card.setVisibility((value > 0.5) ? View.GONE : View.VISIBLE);
        this.envelope.setVisibility((value > 0.5) ? View.GONE : View.VISIBLE);
        this.envelopeBack.setVisibility((value < 0.5) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void setScrollUpAnimationValue(float value) {
        // At value 1 the back rises by a quarter of the root height, for example 250 for a root
        // 1000 tall.
        float envelopeBackVerticalPos = -value * this.root.getHeight() * .25f;
        this.envelopeBack.setTranslationY(envelopeBackVerticalPos);
    }

    /*
    Getter methods
     */

    @Override
    protected int getAnimationType() {
        return 1;
    }
}
