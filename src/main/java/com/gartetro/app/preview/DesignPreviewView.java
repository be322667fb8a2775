/*
 * A frame layout that inflates a card, an envelope and an envelope back, and steps through a
 * preview animation driven by vertical drags. A snapping touch listener turns each drag into
 * progress and velocity. Frames go to the current animation helper, and completed snaps settle its
 * step. Step changes are reported to one listener. The helper is created by setAnimationType, so
 * touches do nothing until a type is set.
 */
package com.gartetro.app.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.gartetro.mobile.R;
import com.gartetro.utils.SnappingOnTouchListener;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressLint("ClickableViewAccessibility")
public class DesignPreviewView extends FrameLayout
{
	/**
	 * Source-only int constants checked by lint through IntDef. Each helper reports one of these
	 * from getAnimationType.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({AnimationType.A7, AnimationType.Square})
	@interface AnimationType
	{
		int A7 = 0;
		int Square = 1;
	}

	interface OnStepChangeListener
	{
		void onStepChange (int step);
	}

	private ImageView card;
	private ImageView envelope;
	private ImageView envelopeBack;
	private DesignPreviewAnimationHelper animationHelper;

	private OnStepChangeListener listener;

	public DesignPreviewView (Context context)
	{
		this(context, null);
	}

	public DesignPreviewView (Context context, @Nullable AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public DesignPreviewView (Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		inflate(context, R.layout.view_design_preview, this);
		card = findViewById(R.id.design_preview_card);
		envelope = findViewById(R.id.design_preview_envelope);
		envelopeBack = findViewById(R.id.design_preview_envelope_back);

		setOnTouchListener(new SnappingOnTouchListener(new SnappingOnTouchListener.Callbacks()
		{
			@Override
			public boolean canSnapForward ()
			{
				return animationHelper != null && animationHelper.canMoveForward();
			}

			@Override
			public boolean canSnapBackward ()
			{
				return animationHelper != null && animationHelper.canMoveBackward();
			}

			@Override
			public float getNormalizedProgress (float startX, float startY, float currentX, float currentY)
			{
				// Upward drags give positive progress as a fraction of this view's height.
				// Dragging 300 pixels up on a view 600 tall gives 0.5.
				return (startY - currentY) / getHeight();
			}

			@Override
			public float getNormalizedVelocity (float vx, float vy)
			{
				// Screen velocity is positive downward, so it is negated to match the progress
				// direction.
				return -vy / getHeight();
			}

			@Override
			public void onAnimationFrame (float animatedValue)
			{
				if (animationHelper != null)
				{
					animationHelper.setAnimatedValue(animatedValue);
				}
			}

			@Override
			public void onSnapForward ()
			{
				if (listener != null && animationHelper != null)
				{
					// Reports the step the snap is heading to, before onAnimationComplete updates
					// the helper's own step.
					listener.onStepChange(animationHelper.getStep() + 1);
				}
			}

			@Override
			public void onSnapBackward ()
			{
				if (listener != null && animationHelper != null)
				{
					listener.onStepChange(animationHelper.getStep() - 1);
				}
			}

			@Override
			public void onAnimationComplete (float animatedValue)
			{
				if (animationHelper != null)
				{
					animationHelper.updateStepForAnimatedValue(animatedValue);
				}
			}
		}));
	}

	public void setCardImageUrl (String url)
	{
		Picasso.with(getContext()).load(url).into(card);

	}

	public void setEnvelopeImageUrl (String url)
	{
		Picasso.with(getContext()).load(url).into(envelope);

	}

	public void setEnvelopeBackImageUrl (String url)
	{
		Picasso.with(getContext()).load(url).into(envelopeBack);
	}

	/**
	 * When a helper already exists, the new listener is told the current step right away so it can
	 * sync.
	 */
	public void setOnStepChangeListener (OnStepChangeListener listener)
	{
		this.listener = listener;
		if (animationHelper != null)
		{
			listener.onStepChange(animationHelper.getStep());
		}
	}

	public void setAnimationType (@AnimationType int animationType)
	{
		// Returns early for the current type, so the helper is not rebuilt. Rebuilding would post
		// the envelope back to its off-screen position.
		if (animationHelper != null && animationHelper.getAnimationType() == animationType)
		{
			return;
		}

		switch (animationType)
		{
			case AnimationType.A7:
				animationHelper = new A7DesignPreviewAnimationHelper(this, card, envelope, envelopeBack);
				break;
			case AnimationType.Square:
				animationHelper = new SquareDesignPreviewAnimationHelper(this, card, envelope, envelopeBack);
				break;
		}

		// The listener hears the new helper's starting step, so the indicators match after a type
		// switch.
		if (listener != null && animationHelper != null)
		{
			listener.onStepChange(animationHelper.getStep());
		}
	}
}
