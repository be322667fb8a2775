/*
 * Drives the onboarding screen. It gives the view a fixed list of page images, keeps the headline
 * text in step with the page index the view reports, and routes the two buttons to navigation. The
 * last entry is a transparent color, which gives a blank final page.
 */
package com.gartetro.app.onboarding;

import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;

import java.util.Arrays;
import java.util.List;

class OnboardingPresenter extends BasePresenter<OnboardingPresenter.View> {
  private static final List<Integer> IMAGE_IDS = Arrays.asList(
      R.drawable.onboarding_step1, R.drawable.onboarding_step2,
      R.drawable.onboarding_step3, R.drawable.onboarding_step4,
      android.R.color.transparent
  );

  @Override
  public void initWithView(View view) {
    super.initWithView(view);
    view.setPagerImages(IMAGE_IDS);
    // Page 0's text is set during setup, before any scroll callback reports a position.
    onPageChanged(0);
  }

  void onPageChanged(int currentPagerPosition) {
    view.setTextForPosition(currentPagerPosition);
  }

  void onGetStartedClick() {
    view.moveToRoot();
  }

  void onLoginClick() {
    view.moveToLogin();
  }

  interface View extends BasePresenter.View {
    void setPagerImages(List<Integer> imageIds);

    void moveToRoot();

    void moveToLogin();

    void setTextForPosition(int position);
  }
}
