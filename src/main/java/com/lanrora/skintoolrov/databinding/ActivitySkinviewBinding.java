/*
 * Gives typed access to the 17 required child views of the activity_skinview layout, rooted at a
 * ScrollView. Both inflate overloads inflate the layout and pass the root to bind, which can also
 * be used on a tree inflated elsewhere. bind checks each child in declaration order and only then
 * builds an instance through the private constructor, so no field is ever null. The layout has no
 * include, so every field is a view, not a nested binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanrora.skintoolrov.R;

public final class ActivitySkinviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object given to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final CardView cardDown;

  @NonNull
  public final CardView cardNote;

  @NonNull
  public final ConstraintLayout containerBtn;

  @NonNull
  public final ConstraintLayout coordinator;

  /**
   * Despite its name this field is a ConstraintLayout, not an image view; the ShapeableImageView
   * is wallpaperViewImg.
   */
  @NonNull
  public final ConstraintLayout img;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final TextView namafile;

  @NonNull
  public final TextView sizefile;

  @NonNull
  public final TextView teksDownload;

  @NonNull
  public final TextView teksDownloading;

  @NonNull
  public final TextView textDenote;

  @NonNull
  public final TextView textDownload;

  @NonNull
  public final TextView textNote;

  /**
   * Typed only as View, so its lookup needs no narrower cast and any view class with id top is
   * accepted.
   */
  @NonNull
  public final View top;

  /**
   * A ShapeableImageView from the Material library, so a view of plain ImageView class under this
   * id fails the cast in bind.
   */
  @NonNull
  public final ShapeableImageView wallpaperViewImg;

  private ActivitySkinviewBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull LinearLayout btnDownload, @NonNull CardView cardDown, @NonNull CardView cardNote,
      @NonNull ConstraintLayout containerBtn, @NonNull ConstraintLayout coordinator,
      @NonNull ConstraintLayout img, @NonNull TextView listTitle, @NonNull TextView namafile,
      @NonNull TextView sizefile, @NonNull TextView teksDownload, @NonNull TextView teksDownloading,
      @NonNull TextView textDenote, @NonNull TextView textDownload, @NonNull TextView textNote,
      @NonNull View top, @NonNull ShapeableImageView wallpaperViewImg) {
    this.rootView = rootView;
    this.back = back;
    this.btnDownload = btnDownload;
    this.cardDown = cardDown;
    this.cardNote = cardNote;
    this.containerBtn = containerBtn;
    this.coordinator = coordinator;
    this.img = img;
    this.listTitle = listTitle;
    this.namafile = namafile;
    this.sizefile = sizefile;
    this.teksDownload = teksDownload;
    this.teksDownloading = teksDownloading;
    this.textDenote = textDenote;
    this.textDownload = textDownload;
    this.textNote = textNote;
    this.top = top;
    this.wallpaperViewImg = wallpaperViewImg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkinviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkinviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachment is always false here and, if
    // asked for, done by the next step, so bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_skinview, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkinviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so leaving this block through a break keeps the id of the
    // first view not found; if back, btn_download and card_down exist but card_note does not, the
    // message names card_note.
    missingId: {
      id = R.id.back;
      // findChildViewById searches under rootView; its result is cast to the local's type, so a
      // matching id on a view of another class throws ClassCastException, not the missing-view
      // error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_download;
      LinearLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.card_down;
      CardView cardDown = ViewBindings.findChildViewById(rootView, id);
      if (cardDown == null) {
        break missingId;
      }

      id = R.id.card_note;
      CardView cardNote = ViewBindings.findChildViewById(rootView, id);
      if (cardNote == null) {
        break missingId;
      }

      id = R.id.container_btn;
      ConstraintLayout containerBtn = ViewBindings.findChildViewById(rootView, id);
      if (containerBtn == null) {
        break missingId;
      }

      id = R.id.coordinator;
      ConstraintLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.img;
      ConstraintLayout img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.namafile;
      TextView namafile = ViewBindings.findChildViewById(rootView, id);
      if (namafile == null) {
        break missingId;
      }

      id = R.id.sizefile;
      TextView sizefile = ViewBindings.findChildViewById(rootView, id);
      if (sizefile == null) {
        break missingId;
      }

      id = R.id.teks_download;
      TextView teksDownload = ViewBindings.findChildViewById(rootView, id);
      if (teksDownload == null) {
        break missingId;
      }

      id = R.id.teks_downloading;
      TextView teksDownloading = ViewBindings.findChildViewById(rootView, id);
      if (teksDownloading == null) {
        break missingId;
      }

      id = R.id.text_denote;
      TextView textDenote = ViewBindings.findChildViewById(rootView, id);
      if (textDenote == null) {
        break missingId;
      }

      id = R.id.text_download;
      TextView textDownload = ViewBindings.findChildViewById(rootView, id);
      if (textDownload == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.wallpaper_view_img;
      ShapeableImageView wallpaperViewImg = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperViewImg == null) {
        break missingId;
      }

      // Requires the root to be a ScrollView; any other class throws ClassCastException from this
      // cast.
      return new ActivitySkinviewBinding((ScrollView) rootView, back, btnDownload, cardDown,
          cardNote, containerBtn, coordinator, img, listTitle, namafile, sizefile, teksDownload,
          teksDownloading, textDenote, textDownload, textNote, top, wallpaperViewImg);
    }
    // Turns the id left over from the failed lookup into a package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
