/*
 * Extends the shared preview animation steps with the A7 motion. During entrance, the card shrinks
 * slightly while the envelope rises from below the root view. During rotation, the card and
 * envelope turn away while the envelope back turns into view and the two slide apart sideways.
 * During scroll-up, the envelope back is lifted.
 */
package com.gartetro.app.preview;

import android.view.View;

public class A7DesignPreviewAnimationHelper extends DesignPreviewAnimationHelper
{
	A7DesignPreviewAnimationHelper (View root, View card, View envelope, View envelopeBack)
	{
		super(root, card, envelope, envelopeBack);
	}

	@Override
	protected void setEnvelopeEntranceAnimationValue (float animatedValue)
	{
		// Scale is 1.0 at value 0 and 0.8 at value 1. A value of -0.5, which the base class passes
		// for step -1, gives 1.1.
		float newScale = (1f - animatedValue) * 0.2f + 0.8f;
		card.setScaleX(newScale);
		card.setScaleY(newScale);

		// At 0 the envelope's top sits at the root's bottom edge, just off screen. At 1, for a
		// root 1000 tall and an envelope 400 tall, y = 1000 - (500 + 220) = 280.
		float y = root.getHeight() - animatedValue * (root.getHeight() * 0.5f + envelope.getHeight() * 0.55f);
		envelope.setY(y);
	}

	@Override
	protected void setRotationAnimationValue (float animatedValue)
	{
		// Rotation is clamped at -180 degrees for values above 1. The translations below are not
		// clamped, so they keep growing.
		final float rotation = Math.min(animatedValue, 1f) * -180f;
		final float translationX = animatedValue * 0.20f * envelope.getWidth();
		final float backTranslationX = (1f - animatedValue) * 0.20f * envelope.getWidth();

		card.setRotationY(rotation);
		envelope.setRotationY(rotation);
		envelopeBack.setRotationY(rotation - 180f);

		envelope.setTranslationX(translationX);
		envelopeBack.setTranslationX(backTranslationX);

		// At exactly 0.5 all three views are visible. Each is edge-on at -90 or -270 degrees
		// there, so the swap from front to back does not show.
		card.setVisibility(animatedValue <= 0.5 ? View.VISIBLE : View.GONE);
		envelope.setVisibility(animatedValue <= 0.5 ? View.VISIBLE : View.GONE);
		envelopeBack.setVisibility(animatedValue < 0.5 ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void setScrollUpAnimationValue (float animatedValue)
	{
		// At value 1 the envelope back moves up by a quarter of the root height.
		float backTranslationY = -animatedValue * root.getHeight() * 0.25f;
		envelopeBack.setTranslationY(backTranslationY);
	}

	@Override
	protected int getAnimationType ()
	{
		return DesignPreviewView.AnimationType.A7;
	}
}
