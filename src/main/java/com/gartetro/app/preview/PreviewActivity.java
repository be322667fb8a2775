/*
 * Screen that previews one invitation design with an animated card and envelope, a template picker
 * in a bottom sheet, and a favorite menu action. The launch extras decide which presenter
 * constructor is used. The activity then forwards user input to the presenter and carries out its
 * view callbacks: animation style, images, step indicators, navigation and loading state. Event
 * details come back through activity results. The event is returned to the caller under the same
 * EVENT_ID key that getEventFromResult reads.
 */
package com.gartetro.app.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gartetro.api.PBAPI;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInviteDesignPackage;
import com.gartetro.api.model.PBTemplate;
import com.gartetro.app.AppController;
import com.gartetro.app.eventdetails.EventDetailsActivity;
import com.gartetro.app.login.LoginActivity;
import com.gartetro.app.upgrade.UpgradeActivity;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;
import com.gartetro.utils.BasePresenterActivity;
import com.gartetro.utils.ViewUtil;
import com.gartetro.view.IndexedOnItemClickListener;

import java.util.List;

public class PreviewActivity extends BasePresenterActivity implements PreviewPresenter.View
{
	/**
	 * Extra keys shared by the start helpers, onCreate, onNewIntent and the result methods. A key
	 * that is written must be read back under the same constant.
	 */
	private static final String SUBCATEGORY_ID = "com.gartetro.subcategory";
	private static final String TEMPLATE_ID = "com.gartetro.template";
	private static final String DESIGN_PACKAGE_ID = "com.gartetro.designpackage";
	private static final String DESIGN_PACKAGE_ID_ID = "com.gartetro.designpackageid";

	private static final String EVENT_ID = "com.gartetro.event";
	private static final int REQUEST_CODE_UPGRADE = 1;
	private static final int REQUEST_CODE_DETAILS = 2;

	/**
	 * Passes the event and design package as serializable extras, and onCreate casts them back.
	 */
	public static void start (Context activity, String subcategory, PBEvent event, PBInviteDesignPackage design)
	{
		Intent intent = new Intent(activity, PreviewActivity.class);
		intent.putExtra(EVENT_ID, event);
		intent.putExtra(SUBCATEGORY_ID, subcategory);
		intent.putExtra(DESIGN_PACKAGE_ID, design);
		activity.startActivity(intent);
	}

	/**
	 * Carries only a design id, which onCreate hands to the presenter's id-based constructor.
	 */
	public static void start (Context activity, String subcategory, String templateId)
	{
		Intent intent = new Intent(activity, PreviewActivity.class);
		intent.putExtra(SUBCATEGORY_ID, subcategory);
		intent.putExtra(DESIGN_PACKAGE_ID_ID, templateId);
		activity.startActivity(intent);
	}

	public static void startForResult (Activity activity, String subcategory, PBEvent event, PBInviteDesignPackage design, int requestCode)
	{
		Intent intent = new Intent(activity, PreviewActivity.class);
		intent.putExtra(EVENT_ID, event);
		intent.putExtra(SUBCATEGORY_ID, subcategory);
		intent.putExtra(DESIGN_PACKAGE_ID, design);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Sets CLEAR_TOP so that an existing instance above the caller in the task is reused.
	 * onNewIntent reads the TEMPLATE_ID and EVENT_ID extras this intent carries.
	 */
	public static Intent buildIntentForTemplate (Context context, String templateId, PBEvent event)
	{
		Intent intent = new Intent(context, PreviewActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra(TEMPLATE_ID, templateId);
		intent.putExtra(EVENT_ID, event);
		return intent;
	}

	private PreviewPresenter presenter;

	private DesignPreviewView designPreviewView;
	private ImageView frontIndicator;
	private ImageView envelopeIndicator;
	private ImageView backIndicator;
	private View inViewProgress;
	private View plusBadge;
	private BottomSheetBehavior bottomSheetBehavior;

	private MenuItem templatesItem;
	private MenuItem favoriteItem;

	private TemplateAdapter templateAdapter;

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview);
		Toolbar toolbar = findViewById(R.id.default_toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(R.string.title_activity_preview);

		Bundle extras = getIntent().getExtras();
		String subcategory = extras.getString(SUBCATEGORY_ID);
		// The id check below runs after this one, so if both keys are present the id-based
		// presenter replaces this one.
		if(extras.containsKey(DESIGN_PACKAGE_ID))
		{
			PBEvent event = (PBEvent)extras.getSerializable(EVENT_ID);
			PBInviteDesignPackage design = (PBInviteDesignPackage)extras.getSerializable(DESIGN_PACKAGE_ID);

			presenter = new PreviewPresenter(PBAPI.getInstance(), AppController.getInstance().getFavoriteManager(), subcategory, event, design);
		}

		if(extras.containsKey(DESIGN_PACKAGE_ID_ID))
		{
			String designId = (String)extras.getSerializable(DESIGN_PACKAGE_ID_ID);

			presenter = new PreviewPresenter(PBAPI.getInstance(), AppController.getInstance().getFavoriteManager(), subcategory, designId);
		}

		// An EVENT_ID extra is applied on top of either constructor, so the event is set for the
		// id-based launch as well.
		if (extras.containsKey(EVENT_ID) && presenter != null)
		{
			presenter.setPbEvent((PBEvent)extras.getSerializable(EVENT_ID));
		}
		// Bound before the views below are looked up, so any view callback the presenter makes
		// during binding runs before those fields are set.
		presenter.initWithView(this);

		frontIndicator = findViewById(R.id.preview_indicator_front);
		envelopeIndicator = findViewById(R.id.preview_indicator_envelope);
		backIndicator = findViewById(R.id.preview_indicator_back);
		inViewProgress = findViewById(R.id.in_view_progress);

		designPreviewView = findViewById(R.id.preview_view);
		// Setting the listener reports a step at once only if an animation type was already set.
		// Otherwise the first report comes from setAnimationType.
		designPreviewView.setOnStepChangeListener(new DesignPreviewView.OnStepChangeListener()
		{
			@Override
			public void onStepChange (int step)
			{
				presenter.onStepChange(step);
			}
		});

		plusBadge = findViewById(R.id.preview_plus_badge);

		bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.preview_template_container));
		bottomSheetBehavior.setHideable(true);
		// Starts hidden; toggleTemplatesDrawer and onBackPressed move it only between hidden and
		// expanded.
		bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

		RecyclerView recyclerView = findViewById(R.id.preview_template_recyclerview);
		recyclerView.setAdapter(templateAdapter = new TemplateAdapter(new IndexedOnItemClickListener<PBTemplate>()
		{
			@Override
			public void onItemClick (PBTemplate templatePackageType, int index)
			{
				presenter.onTemplateSelected(templatePackageType, index);
			}
		}));

		ImageButton templatesCollapse = findViewById(R.id.preview_button_collapse_templates);
		templatesCollapse.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick (View v)
			{
				presenter.onCollapseTemplatesClick();
			}
		});

		Button personalizeButton = findViewById(R.id.preview_button_personalize);
		personalizeButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick (View v)
			{
				presenter.onPersonalizeButtonClick();
			}
		});
	}

	@Override
	protected void onNewIntent (Intent intent)
	{
		super.onNewIntent(intent);
		// Unlike onCreate, this reads TEMPLATE_ID and passes it to the presenter's template-id
		// selection.
		String templateId = intent.getStringExtra(TEMPLATE_ID);
		presenter.setPbEvent((PBEvent)intent.getSerializableExtra(EVENT_ID));
		presenter.onTemplateSelected(templateId);
	}

	@Override
	public boolean onCreateOptionsMenu (Menu menu)
	{
		getMenuInflater().inflate(R.menu.preview, menu);
		favoriteItem = menu.findItem(R.id.menu_favorite);
		templatesItem = menu.findItem(R.id.menu_templates);
		// Menu items exist only from here on. The presenter is told so it can push the templates
		// toggle and favorite state, which are skipped while the items are null.
		presenter.onMenuCreated();
		return true;
	}

	@Override
	public boolean onOptionsItemSelected (MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.menu_templates:
				presenter.onTemplatesClick();
				return true;
			case R.id.menu_favorite:
				presenter.onToggleFavorite();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
			// Only the details request is handled. The upgrade result reaches only the superclass
			// call above. A null event, such as from a cancelled screen, is ignored.
			case REQUEST_CODE_DETAILS:
			{
				PBEvent event = EventDetailsActivity.Companion.getEventFromResult(data);
				if (event != null)
				{
					presenter.onReturnedFromEventDetailsScreen(event);
				}
			}
		}
	}

	@Nullable
	public static PBEvent getEventFromResult (@Nullable Intent data)
	{
		return data != null ? (PBEvent)data.getSerializableExtra(EVENT_ID) : null;
	}

	@Override
	public void setReturnEvent(PBEvent event)
	{
		Intent intent = new Intent();
		intent.putExtra(EVENT_ID, event);
		// Only sets the result, and it takes effect when the activity finishes, for example
		// through goBack.
		setResult(RESULT_OK, intent);
	}

	@Override
	public void onBackPressed ()
	{
		// Back first closes an open template sheet. Only when the sheet is not expanded does the
		// presenter hear about it and the screen close.
		if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
		{
			bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
		}
		else
		{
			if (presenter != null)
			{
				presenter.backPressed();
			}
			super.onBackPressed();
		}
	}

	@Override
	protected BasePresenter getPresenter ()
	{
		return presenter;
	}

	@Override
	public void setA7AnimationStyle ()
	{
		designPreviewView.setAnimationType(DesignPreviewView.AnimationType.A7);
	}

	@Override
	public void setSquareAnimationStyle ()
	{
		designPreviewView.setAnimationType(DesignPreviewView.AnimationType.Square);
	}

	@Override
	public void setDisplayedPreview (PBTemplate template)
	{
		designPreviewView.setCardImageUrl(template.designImage);
		// The open-envelope image goes on the front envelope view and the closed image on the back
		// view, which the rotation step reveals.
		designPreviewView.setEnvelopeImageUrl(template.envelopeOpenImage);
		designPreviewView.setEnvelopeBackImageUrl(template.envelopeClosedImage);
	}

	@Override
	public void setAnimationStep (int step)
	{
		// The three indicators stand for steps 0, 1 and 2. The current one is tinted pale red and
		// the others greyish. Step -1 leaves all three grey.
		updateIndicatorColor(frontIndicator, R.drawable.icn_preview_invite, step == 0 ? R.color.colorPBPaleRed : R.color.colorPBGreyish);
		updateIndicatorColor(envelopeIndicator, R.drawable.icn_preview_envelope_closed, step == 1 ? R.color.colorPBPaleRed : R.color.colorPBGreyish);
		updateIndicatorColor(backIndicator, R.drawable.icn_preview_envelope_open, step == 2 ? R.color.colorPBPaleRed : R.color.colorPBGreyish);
	}

	@Override
	public void setTemplatesToggleVisible (boolean visible)
	{
		if (templatesItem != null)
		{
			templatesItem.setVisible(visible);
		}
	}

	@Override
	public void setPlusBadgeVisible (boolean visible)
	{
		plusBadge.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void toggleTemplatesDrawer ()
	{
		// Collapsed, dragging and settling states are left unchanged, so a press mid-animation
		// does nothing.
		if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
		{
			bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
		}
		else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN)
		{
			bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		}
	}

	@Override
	public void setDesignTemplates (List<PBTemplate> templates)
	{
		templateAdapter.setItems(templates);
	}

	@Override
	public void showDesignFavorited (boolean isFavorited)
	{
		if (favoriteItem != null)
		{
			favoriteItem.setIcon(isFavorited ? R.drawable.icn_favorite_heart_selected : R.drawable.icn_favorite_heart);
			favoriteItem.setTitle(isFavorited ? R.string.preview_menu_unfavorite : R.string.preview_menu_favorite);
		}
	}

	@Override
	public void moveToLoginPage ()
	{
		LoginActivity.start(this, false);
	}

	@Override
	public void moveToUpgradePage ()
	{
		UpgradeActivity.startForResult(this, REQUEST_CODE_UPGRADE);
	}

	@Override
	public void moveToEventDetails (PBTemplate pbTemplate, PBEvent pbEvent, PBInviteDesignPackage design)
	{
		EventDetailsActivity.Companion.startForResult(this, pbTemplate, pbEvent, design, false, REQUEST_CODE_DETAILS);
	}

	@Override
	public void goBack ()
	{
		finish();
	}

	private void updateIndicatorColor (ImageView imageView, int drawableRes, int colorRes)
	{
		// The icon is tinted from its resource each time rather than recoloured in place, so each
		// call sets a newly tinted drawable.
		Drawable drawable = ViewUtil.getTintedDrawable(this, drawableRes, ContextCompat.getColor(imageView.getContext(), colorRes));
		imageView.setImageDrawable(drawable);
	}

	@Override
	public void showInViewLoadingIndicator ()
	{
		inViewProgress.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideInViewLoadingIndicator ()
	{
		inViewProgress.setVisibility(View.GONE);
	}
}
