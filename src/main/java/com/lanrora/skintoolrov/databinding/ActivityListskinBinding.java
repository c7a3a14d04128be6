/*
 * Gives typed access to the views of the activity_listskin layout. Both inflate overloads inflate
 * that layout and hand its root to bind, which can also be called on a tree inflated elsewhere.
 * bind looks up every required child in a fixed order, and only when all ten are found does it
 * call the private constructor, so an instance never holds a missing view. The shimmer include is
 * wrapped in its own IncludeShimmerBinding.
 */
package com.lanrora.skintoolrov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanrora.skintoolrov.R;

public final class ActivityListskinBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout btnYoutube;

  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final LinearLayout konten;

  @NonNull
  public final LinearLayout linkyt;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView skinList;

  @NonNull
  public final TextView teksJikaerror;

  /**
   * A binding for the included layout rather than a View, built from the view with id
   * view_shimmer_2_columns; reach its children through this object.
   */
  @NonNull
  public final IncludeShimmerBinding viewShimmer2Columns;

  private ActivityListskinBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull LinearLayout btnYoutube, @NonNull ConstraintLayout coordinator,
      @NonNull LinearLayout konten, @NonNull LinearLayout linkyt, @NonNull SearchView searchView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull RecyclerView skinList,
      @NonNull TextView teksJikaerror, @NonNull IncludeShimmerBinding viewShimmer2Columns) {
    this.rootView = rootView;
    this.back = back;
    this.btnYoutube = btnYoutube;
    this.coordinator = coordinator;
    this.konten = konten;
    this.linkyt = linkyt;
    this.searchView = searchView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.skinList = skinList;
    this.teksJikaerror = teksJikaerror;
    this.viewShimmer2Columns = viewShimmer2Columns;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListskinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListskinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // never done by this call, so the returned root is the layout itself, not the parent.
    View root = inflater.inflate(R.layout.activity_listskin, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListskinBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so a break leaves id naming the first missing view: if
    // back is found but btn_youtube is not, the exception names btn_youtube and later ids are
    // never tried.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the children of rootView, and the result is cast to the local's
      // type, so a view with this id but another class throws ClassCastException instead of
      // breaking out.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_youtube;
      LinearLayout btnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutube == null) {
        break missingId;
      }

      id = R.id.coordinator;
      ConstraintLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.konten;
      LinearLayout konten = ViewBindings.findChildViewById(rootView, id);
      if (konten == null) {
        break missingId;
      }

      id = R.id.linkyt;
      LinearLayout linkyt = ViewBindings.findChildViewById(rootView, id);
      if (linkyt == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.skin_list;
      RecyclerView skinList = ViewBindings.findChildViewById(rootView, id);
      if (skinList == null) {
        break missingId;
      }

      id = R.id.teks_jikaerror;
      TextView teksJikaerror = ViewBindings.findChildViewById(rootView, id);
      if (teksJikaerror == null) {
        break missingId;
      }

      id = R.id.view_shimmer_2_columns;
      View viewShimmer2Columns = ViewBindings.findChildViewById(rootView, id);
      if (viewShimmer2Columns == null) {
        break missingId;
      }
      IncludeShimmerBinding binding_viewShimmer2Columns = IncludeShimmerBinding.bind(viewShimmer2Columns);

      // The root must be a ScrollView or this cast throws ClassCastException.
      return new ActivityListskinBinding((ScrollView) rootView, back, btnYoutube, coordinator,
          konten, linkyt, searchView, shimmerViewContainer, skinList, teksJikaerror,
          binding_viewShimmer2Columns);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
