/*
 * Gives typed access to the views of the activity_main layout, which holds two RecyclerViews, two
 * ShimmerFrameLayouts and many LinearLayout and TextView children. Both inflate overloads inflate
 * the layout and pass its root to bind; bind can also take a tree inflated elsewhere. bind looks
 * up all 22 required children in a fixed order and reaches the private constructor only when every
 * one is present, so each field of an instance is non-null. Two of the children are includes and
 * are stored as IncludeShimmernewskinBinding objects instead of plain views.
 */
package com.lanrora.skintoolrov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanrora.skintoolrov.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView android11;

  @NonNull
  public final LinearLayout btnYoutube;

  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final LinearLayout linenewbundle;

  @NonNull
  public final LinearLayout linenewskin;

  /**
   * Separate from listNewskin below; the two are found under different ids and share nothing in
   * this class.
   */
  @NonNull
  public final RecyclerView listNewbundle;

  @NonNull
  public final RecyclerView listNewskin;

  @NonNull
  public final LinearLayout menuBundle;

  @NonNull
  public final LinearLayout menuHero;

  @NonNull
  public final LinearLayout menuOriginalskin;

  /**
   * shimmerViewContainer and shimmerViewContainersbundle come from the distinct ids
   * shimmer_view_container and shimmer_view_containersbundle, so each is a separate view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainersbundle;

  @NonNull
  public final TextView teksJikaerror;

  @NonNull
  public final TextView teksMenudua;

  @NonNull
  public final TextView teksMenuhero;

  @NonNull
  public final TextView teksMenusatu;

  @NonNull
  public final TextView teksMorenewbundle;

  @NonNull
  public final TextView teksMorenewskin;

  @NonNull
  public final TextView teksNewbundle;

  @NonNull
  public final TextView teksNewskin;

  /**
   * Both this field and viewShimmer3Columnss are IncludeShimmernewskinBinding objects built from
   * two different include roots, view_shimmer_3_columns and view_shimmer_3_columnss; the names
   * differ only by the final s, so check which one a change targets.
   */
  @NonNull
  public final IncludeShimmernewskinBinding viewShimmer3Columns;

  @NonNull
  public final IncludeShimmernewskinBinding viewShimmer3Columnss;

  /**
   * Private so instances come only from bind, after every argument has been checked for null; the
   * argument order must match the call at the end of bind.
   */
  private ActivityMainBinding(@NonNull ScrollView rootView, @NonNull TextView android11,
      @NonNull LinearLayout btnYoutube, @NonNull ConstraintLayout coordinator,
      @NonNull LinearLayout linenewbundle, @NonNull LinearLayout linenewskin,
      @NonNull RecyclerView listNewbundle, @NonNull RecyclerView listNewskin,
      @NonNull LinearLayout menuBundle, @NonNull LinearLayout menuHero,
      @NonNull LinearLayout menuOriginalskin, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull ShimmerFrameLayout shimmerViewContainersbundle, @NonNull TextView teksJikaerror,
      @NonNull TextView teksMenudua, @NonNull TextView teksMenuhero, @NonNull TextView teksMenusatu,
      @NonNull TextView teksMorenewbundle, @NonNull TextView teksMorenewskin,
      @NonNull TextView teksNewbundle, @NonNull TextView teksNewskin,
      @NonNull IncludeShimmernewskinBinding viewShimmer3Columns,
      @NonNull IncludeShimmernewskinBinding viewShimmer3Columnss) {
    this.rootView = rootView;
    this.android11 = android11;
    this.btnYoutube = btnYoutube;
    this.coordinator = coordinator;
    this.linenewbundle = linenewbundle;
    this.linenewskin = linenewskin;
    this.listNewbundle = listNewbundle;
    this.listNewskin = listNewskin;
    this.menuBundle = menuBundle;
    this.menuHero = menuHero;
    this.menuOriginalskin = menuOriginalskin;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shimmerViewContainersbundle = shimmerViewContainersbundle;
    this.teksJikaerror = teksJikaerror;
    this.teksMenudua = teksMenudua;
    this.teksMenuhero = teksMenuhero;
    this.teksMenusatu = teksMenusatu;
    this.teksMorenewbundle = teksMorenewbundle;
    this.teksMorenewskin = teksMorenewskin;
    this.teksNewbundle = teksNewbundle;
    this.teksNewskin = teksNewskin;
    this.viewShimmer3Columns = viewShimmer3Columns;
    this.viewShimmer3Columnss = viewShimmer3Columnss;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; use the three-argument form when the root needs
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is always false here and, when
    // requested, done by the next step, so the returned binding's root is the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id on the first view that was not
    // found; for example, with android11 and btn_youtube present but coordinator absent, the
    // exception names coordinator and no later id is tried.
    missingId: {
      id = R.id.android11;
      // findChildViewById searches below rootView and its result is cast to the declared type, so
      // a view with the right id but a different class throws ClassCastException rather than
      // taking the missing-view path.
      TextView android11 = ViewBindings.findChildViewById(rootView, id);
      if (android11 == null) {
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

      id = R.id.linenewbundle;
      LinearLayout linenewbundle = ViewBindings.findChildViewById(rootView, id);
      if (linenewbundle == null) {
        break missingId;
      }

      id = R.id.linenewskin;
      LinearLayout linenewskin = ViewBindings.findChildViewById(rootView, id);
      if (linenewskin == null) {
        break missingId;
      }

      id = R.id.list_newbundle;
      RecyclerView listNewbundle = ViewBindings.findChildViewById(rootView, id);
      if (listNewbundle == null) {
        break missingId;
      }

      id = R.id.list_newskin;
      RecyclerView listNewskin = ViewBindings.findChildViewById(rootView, id);
      if (listNewskin == null) {
        break missingId;
      }

      id = R.id.menu_bundle;
      LinearLayout menuBundle = ViewBindings.findChildViewById(rootView, id);
      if (menuBundle == null) {
        break missingId;
      }

      id = R.id.menu_hero;
      LinearLayout menuHero = ViewBindings.findChildViewById(rootView, id);
      if (menuHero == null) {
        break missingId;
      }

      id = R.id.menu_originalskin;
      LinearLayout menuOriginalskin = ViewBindings.findChildViewById(rootView, id);
      if (menuOriginalskin == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_view_containersbundle;
      ShimmerFrameLayout shimmerViewContainersbundle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainersbundle == null) {
        break missingId;
      }

      id = R.id.teks_jikaerror;
      TextView teksJikaerror = ViewBindings.findChildViewById(rootView, id);
      if (teksJikaerror == null) {
        break missingId;
      }

      id = R.id.teks_menudua;
      TextView teksMenudua = ViewBindings.findChildViewById(rootView, id);
      if (teksMenudua == null) {
        break missingId;
      }

      id = R.id.teks_menuhero;
      TextView teksMenuhero = ViewBindings.findChildViewById(rootView, id);
      if (teksMenuhero == null) {
        break missingId;
      }

      id = R.id.teks_menusatu;
      TextView teksMenusatu = ViewBindings.findChildViewById(rootView, id);
      if (teksMenusatu == null) {
        break missingId;
      }

      id = R.id.teks_morenewbundle;
      TextView teksMorenewbundle = ViewBindings.findChildViewById(rootView, id);
      if (teksMorenewbundle == null) {
        break missingId;
      }

      id = R.id.teks_morenewskin;
      TextView teksMorenewskin = ViewBindings.findChildViewById(rootView, id);
      if (teksMorenewskin == null) {
        break missingId;
      }

      id = R.id.teks_newbundle;
      TextView teksNewbundle = ViewBindings.findChildViewById(rootView, id);
      if (teksNewbundle == null) {
        break missingId;
      }

      id = R.id.teks_newskin;
      TextView teksNewskin = ViewBindings.findChildViewById(rootView, id);
      if (teksNewskin == null) {
        break missingId;
      }

      id = R.id.view_shimmer_3_columns;
      View viewShimmer3Columns = ViewBindings.findChildViewById(rootView, id);
      if (viewShimmer3Columns == null) {
        break missingId;
      }
      // The first include's binding is created here, before the second include is looked up; if
      // view_shimmer_3_columnss is then missing, this binding is discarded and the exception is
      // thrown.
      IncludeShimmernewskinBinding binding_viewShimmer3Columns = IncludeShimmernewskinBinding.bind(viewShimmer3Columns);

      id = R.id.view_shimmer_3_columnss;
      View viewShimmer3Columnss = ViewBindings.findChildViewById(rootView, id);
      if (viewShimmer3Columnss == null) {
        break missingId;
      }
      IncludeShimmernewskinBinding binding_viewShimmer3Columnss = IncludeShimmernewskinBinding.bind(viewShimmer3Columnss);

      // Casting to ScrollView requires the layout's root element to be a ScrollView; any other
      // class throws ClassCastException.
      return new ActivityMainBinding((ScrollView) rootView, android11, btnYoutube, coordinator,
          linenewbundle, linenewskin, listNewbundle, listNewskin, menuBundle, menuHero,
          menuOriginalskin, shimmerViewContainer, shimmerViewContainersbundle, teksJikaerror,
          teksMenudua, teksMenuhero, teksMenusatu, teksMorenewbundle, teksMorenewskin,
          teksNewbundle, teksNewskin, binding_viewShimmer3Columns, binding_viewShimmer3Columnss);
    }
    // Resolves the numeric id held when the block was left into a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
