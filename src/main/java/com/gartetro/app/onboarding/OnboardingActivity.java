/*
 * Shows the onboarding pager of images, with headline and subtitle text that change as the user
 * swipes and buttons that lead to the main screen or to login. The presenter supplies the images
 * and chooses the text index. Two page-change listeners animate views while scrolling. One fades
 * the text out and back in around each page's midpoint and reports the nearest page to the
 * presenter; the other slides the get-started button and fades in a final headline during the last
 * page transition. The presenter is created last because initWithView immediately calls back into
 * the views and text arrays.
 */
package com.gartetro.app.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gartetro.app.login.LoginActivity;
import com.gartetro.app.root.RootActivity;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;
import com.gartetro.utils.BasePresenterActivity;
import com.gartetro.view.PagerIndicator;

import java.util.List;

public class OnboardingActivity extends BasePresenterActivity implements OnboardingPresenter.View {
  private OnboardingPresenter presenter;

  private OnboardingAdapter adapter;
  private TextView headlineView;
  private TextView finalHeadlineView;
  private String[] headlines;
  private TextView subtitleView;
  private String[] subtitles;
  private Button getStartedButton;
  private Button loginButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_onboarding);

    headlineView = findViewById(R.id.onboarding_headline);
    finalHeadlineView = findViewById(R.id.onboarding_headline_final);
    subtitleView = findViewById(R.id.onboarding_subtitle);

    getStartedButton = findViewById(R.id.onboarding_button_get_started);
    getStartedButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.onGetStartedClick();
      }
    });

    loginButton = findViewById(R.id.onboarding_button_sign_in);
    loginButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.onLoginClick();
      }
    });

    ViewPager pager = findViewById(R.id.onboarding_pager);
    adapter = new OnboardingAdapter();
    pager.setAdapter(adapter);

    PagerIndicator pagerIndicator = findViewById(R.id.onboarding_pager_indicator);
    pagerIndicator.setupWithPager(pager);

    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, final int positionOffsetPixels) {
        // The alpha falls to zero exactly at the midpoint, where the text swaps. For example, an
        // offset of 0.25 gives 0.5, 0.5 gives 0, and 0.75 gives 0.5.
        float alpha = positionOffset < 0.5f
            ? 1f - (2f * positionOffset)
            : -1f + (2f * positionOffset);

        headlineView.setAlpha(alpha);
        subtitleView.setAlpha(alpha);

        // Past the halfway point the next page's text is chosen; for example, position 1 at offset
        // 0.6 shows text 2. This runs on every scroll frame, so headlines and subtitles need an
        // entry for every page index the pager reaches.
        if (positionOffset > 0.5f) {
          presenter.onPageChanged(position + 1);
        } else {
          presenter.onPageChanged(position);
        }
      }
    });

    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      // This is computed on each call rather than in onCreate, because view heights and positions
      // are only valid after layout has run.
      private float getMaxButtonTranslation() {
        float buttonHeight = getStartedButton.getHeight();
        float offset = finalHeadlineView.getBottom();
        return -loginButton.getY() + buttonHeight + offset;
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With the presenter's five images, count - 2 is position 3, which is scrolling toward the
        // last page. The button translation scales linearly with the offset. The final headline
        // stays hidden until halfway and then takes alpha 2 × offset − 1, so an offset of 0.75
        // gives 0.5.
        if (position == (adapter.getCount() - 2)) {
          getStartedButton.setTranslationY(getMaxButtonTranslation() * positionOffset);

          float alpha = positionOffset < 0.5f
              ? 0f
              : -1f + (2f * positionOffset);
          finalHeadlineView.setAlpha(alpha);
        } else if (position > adapter.getCount() - 2) {
          getStartedButton.setTranslationY(getMaxButtonTranslation());
          finalHeadlineView.setAlpha(1f);
        } else {
          // On every earlier page the button and final headline are reset, which undoes any
          // partial animation after swiping back.
          getStartedButton.setTranslationY(0f);
          finalHeadlineView.setAlpha(0f);
        }
      }
    });

    // These arrays are loaded before the presenter is created, because initWithView calls
    // setTextForPosition(0) right away.
    headlines = getResources().getStringArray(R.array.onboarding_headlines);
    subtitles = getResources().getStringArray(R.array.onboarding_subtitles);

    presenter = new OnboardingPresenter();
    presenter.initWithView(this);
  }

  @Override
  protected BasePresenter getPresenter() {
    return presenter;
  }

  @Override
  public void setPagerImages(List<Integer> imageIds) {
    adapter.setData(imageIds);
  }

  @Override
  public void moveToRoot() {
    startActivity(new Intent(this, RootActivity.class));
    // finish removes onboarding from the back stack, so Back does not return to it.
    finish();
  }

  @Override
  public void moveToLogin() {
    LoginActivity.start(this, true);
    finish();
  }

  @Override
  public void setTextForPosition(int position) {
    headlineView.setText(headlines[position]);
    subtitleView.setText(subtitles[position]);
  }
}
