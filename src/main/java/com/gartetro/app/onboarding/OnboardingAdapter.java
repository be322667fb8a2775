/*
 * Keeps its own copy of the drawable ids and inflates one image page each time the pager asks for
 * it. instantiateItem returns the page's root view as the page key. isViewFromObject checks that
 * key by identity, and destroyItem removes it from the container.
 */
package com.gartetro.app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.gartetro.gartetro.databinding.PagerItemOnboardingBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the onboarding pager: one image per page, taken from the drawable ids of setData.
 */
class OnboardingAdapter extends PagerAdapter {
    private final List<Integer> imageIds = new ArrayList<>();

    void setData(List<Integer> imageIds) {
        // Copying into the owned list means later changes to the caller's list do not change the
        // pages until setData is called again.
        this.imageIds.clear();
        this.imageIds.addAll(imageIds);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageIds.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PagerItemOnboardingBinding binding = PagerItemOnboardingBinding.inflate(
                LayoutInflater.from(container.getContext()), container, false);
        binding.onboardingItemImage.setImageResource(imageIds.get(position));
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
