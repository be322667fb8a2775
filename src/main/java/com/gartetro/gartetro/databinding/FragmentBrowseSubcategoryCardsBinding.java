/*
 * Binds R.layout.fragment_browse_subcategory_cards, whose LinearLayout root holds two
 * divider-named Views, three RecyclerViews, two TextViews and an included card toolbar. bind
 * resolves all eight children in declaration order and wraps the toolbar's root in a
 * CardToolbarBinding before building the instance. A caller therefore either gets every field
 * filled or an exception naming the first id not found. The two inflate overloads differ only in
 * whether a parent supplies layout params and receives the root.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class FragmentBrowseSubcategoryCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field shares its R.id constant with the divider in the browse-cards layout. Lookups are
   * scoped to this root, so the two layouts do not interfere.
   */
  @NonNull
  public final View fragmentBrowseCardsDiv;

  @NonNull
  public final View fragmentBrowseCardsDiv2;

  /**
   * There are three separate recyclers, and each needs its own adapter and layout manager from the
   * caller, since nothing here configures them.
   */
  @NonNull
  public final RecyclerView fragmentBrowseCardsSubCategoryRecycler;

  @NonNull
  public final RecyclerView fragmentBrowseCardsSubFeaturedCatRecycler;

  @NonNull
  public final RecyclerView fragmentBrowseCardsSubFeaturedRecycler;

  @NonNull
  public final TextView fragmentSubFeaturedCardsTitle;

  @NonNull
  public final TextView fragmentSubFeaturedCategoryTitle;

  /**
   * The toolbar is held as a nested binding, so its inner views are reached as fields of
   * toolbarCardsSub.
   */
  @NonNull
  public final CardToolbarBinding toolbarCardsSub;

  /**
   * The constructor is private; its only caller is bind, which passes nothing until all eight
   * lookups have succeeded.
   */
  private FragmentBrowseSubcategoryCardsBinding(@NonNull LinearLayout rootView,
      @NonNull View fragmentBrowseCardsDiv, @NonNull View fragmentBrowseCardsDiv2,
      @NonNull RecyclerView fragmentBrowseCardsSubCategoryRecycler,
      @NonNull RecyclerView fragmentBrowseCardsSubFeaturedCatRecycler,
      @NonNull RecyclerView fragmentBrowseCardsSubFeaturedRecycler,
      @NonNull TextView fragmentSubFeaturedCardsTitle,
      @NonNull TextView fragmentSubFeaturedCategoryTitle,
      @NonNull CardToolbarBinding toolbarCardsSub) {
    this.rootView = rootView;
    this.fragmentBrowseCardsDiv = fragmentBrowseCardsDiv;
    this.fragmentBrowseCardsDiv2 = fragmentBrowseCardsDiv2;
    this.fragmentBrowseCardsSubCategoryRecycler = fragmentBrowseCardsSubCategoryRecycler;
    this.fragmentBrowseCardsSubFeaturedCatRecycler = fragmentBrowseCardsSubFeaturedCatRecycler;
    this.fragmentBrowseCardsSubFeaturedRecycler = fragmentBrowseCardsSubFeaturedRecycler;
    this.fragmentSubFeaturedCardsTitle = fragmentSubFeaturedCardsTitle;
    this.fragmentSubFeaturedCategoryTitle = fragmentSubFeaturedCategoryTitle;
    this.toolbarCardsSub = toolbarCardsSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseSubcategoryCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseSubcategoryCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload passes a null parent and false, so the root comes back detached
    // and without parent layout params.
    View root = inflater.inflate(R.layout.fragment_browse_subcategory_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseSubcategoryCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in the constructor's parameter order. With, say, div2 and the toolbar both
    // absent, the block breaks at div2 and the message names fragment_browse_cards_div2.
    missingId: {
      id = R.id.fragment_browse_cards_div;
      View fragmentBrowseCardsDiv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBrowseCardsDiv == null) {
        break missingId;
      }

      id = R.id.fragment_browse_cards_div2;
      View fragmentBrowseCardsDiv2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBrowseCardsDiv2 == null) {
        break missingId;
      }

      id = R.id.fragment_browse_cards_sub_category_recycler;
      RecyclerView fragmentBrowseCardsSubCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBrowseCardsSubCategoryRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_browse_cards_sub_featured_cat_recycler;
      RecyclerView fragmentBrowseCardsSubFeaturedCatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBrowseCardsSubFeaturedCatRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_browse_cards_sub_featured_recycler;
      RecyclerView fragmentBrowseCardsSubFeaturedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBrowseCardsSubFeaturedRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_sub_featured_cards_title;
      TextView fragmentSubFeaturedCardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSubFeaturedCardsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_sub_featured_category_title;
      TextView fragmentSubFeaturedCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSubFeaturedCategoryTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_cards_sub;
      // The include is looked up as a plain View because only its root carries this id.
      View toolbarCardsSub = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCardsSub == null) {
        break missingId;
      }
      // Wrapping happens after the null check, so CardToolbarBinding.bind always gets the found
      // include root.
      CardToolbarBinding binding_toolbarCardsSub = CardToolbarBinding.bind(toolbarCardsSub);

      return new FragmentBrowseSubcategoryCardsBinding((LinearLayout) rootView,
          fragmentBrowseCardsDiv, fragmentBrowseCardsDiv2, fragmentBrowseCardsSubCategoryRecycler,
          fragmentBrowseCardsSubFeaturedCatRecycler, fragmentBrowseCardsSubFeaturedRecycler,
          fragmentSubFeaturedCardsTitle, fragmentSubFeaturedCategoryTitle, binding_toolbarCardsSub);
    }
    // id still holds whichever constant failed, since each check assigns it just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
