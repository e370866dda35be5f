/*
 * Binds the camera layout's views to typed fields. inflate inflates the layout, optionally adds it
 * to a parent, and hands the root to bind. bind looks up each required view by id in a fixed order
 * and builds the binding only when all are found. If one is missing, bind turns the id it last
 * tried into a resource name and throws NullPointerException naming it. The fields are final and
 * set once in the private constructor, so a binding always holds every view.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_home.R;

/**
 * The camera screen: the preview, its grid lines and the camera's buttons.
 */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a FrameLayout, the type bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewView pv;

  @NonNull
  public final ConstraintLayout clGridLine;

  /**
   * ivBack, ivLight, ivGrid, ivReverse and ivTakePhoto are TextViews; only ivPic is an ImageView.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivLight;

  @NonNull
  public final TextView ivGrid;

  @NonNull
  public final TextView ivReverse;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView ivTakePhoto;

  private ActivityCameraBinding(@NonNull FrameLayout rootView,
      @NonNull PreviewView pv,
      @NonNull ConstraintLayout clGridLine,
      @NonNull TextView ivBack,
      @NonNull TextView ivLight,
      @NonNull TextView ivGrid,
      @NonNull TextView ivReverse,
      @NonNull ImageView ivPic,
      @NonNull TextView ivTakePhoto) {
    this.rootView = rootView;
    this.pv = pv;
    this.clGridLine = clGridLine;
    this.ivBack = ivBack;
    this.ivLight = ivLight;
    this.ivGrid = ivGrid;
    this.ivReverse = ivReverse;
    this.ivPic = ivPic;
    this.ivTakePhoto = ivTakePhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout's own root, which bind needs;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each failed lookup breaks out to the throw below and skips the return.
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      id = R.id.pv;
      PreviewView pv = ViewBindings.findChildViewById(rootView, id);
      if (pv == null) {
        break missingId;
      }

      id = R.id.clGridLine;
      ConstraintLayout clGridLine = ViewBindings.findChildViewById(rootView, id);
      if (clGridLine == null) {
        break missingId;
      }

      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLight;
      TextView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.ivGrid;
      TextView ivGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivGrid == null) {
        break missingId;
      }

      id = R.id.ivReverse;
      TextView ivReverse = ViewBindings.findChildViewById(rootView, id);
      if (ivReverse == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivTakePhoto;
      TextView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      // The cast holds only while the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCameraBinding((FrameLayout) rootView,
          pv,
          clGridLine,
          ivBack,
          ivLight,
          ivGrid,
          ivReverse,
          ivPic,
          ivTakePhoto);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
