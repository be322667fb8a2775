/*
 * Holds the four views animated by a three-part preview and maps each animation step to an
 * abstract hook that a subclass fills in. The constructor sets a shared camera distance so that Y
 * rotations keep a mild perspective. It also parks the envelope below the root once layout has
 * run. Subclasses only turn a fraction into view properties.
 */
package com.gartetro.app.preview;

import android.view.View;

import com.gartetro.utils.SteppedAnimationHelper;

abstract class DesignPreviewAnimationHelper extends SteppedAnimationHelper
{
	/**
	 * Handed to the stepped helper as the highest step, which matches cases 0 to 2 in the switch
	 * below.
	 */
	private static final int MAX_STEP = 2;

	final View root;
	final View card;
	final View envelope;
	final View envelopeBack;

	DesignPreviewAnimationHelper (View root, View card, View envelope, View envelopeBack)
	{
		super(MAX_STEP);
		this.root = root;
		this.card = card;
		this.envelope = envelope;
		this.envelopeBack = envelopeBack;

		// Scaling by density keeps the perspective the same across screens. At density 2 the
		// distance is 6000.
		float camdist = root.getResources().getDisplayMetrics().density * 3000;
		card.setCameraDistance(camdist);
		envelope.setCameraDistance(camdist);
		envelopeBack.setCameraDistance(camdist);

		// Posted because the root height is still 0 before layout. Because this runs on every
		// construction, switching helpers also resets the envelope off screen.
		envelope.post(new Runnable()
		{
			@Override
			public void run ()
			{
				envelope.setY(root.getHeight());
			}
		});
	}

	@Override
	protected void setAnimatedValueForStep (int step, float animatedFractionValue)
	{
		switch (step)
		{
			case -1:
				// Step -1 is passed a value shifted into the range below 0, so the entrance
				// formula carries on past its start. For example, fraction 0.5 becomes -0.5.
				setEnvelopeEntranceAnimationValue(animatedFractionValue - 1);
				break;
			case 0:
				setEnvelopeEntranceAnimationValue(animatedFractionValue);
				break;
			case 1:
				setRotationAnimationValue(animatedFractionValue);
				break;
			case 2:
				setScrollUpAnimationValue(animatedFractionValue);
				break;
		}
	}

	protected abstract void setEnvelopeEntranceAnimationValue (float animatedFractionValue);

	protected abstract void setRotationAnimationValue (float animatedFractionValue);

	protected abstract void setScrollUpAnimationValue (float animatedFractionValue);

	protected abstract int getAnimationType ();
}
