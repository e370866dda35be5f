/*
 * Gives typed, non-null references to the photo-edit screen's nine views: the header text and
 * buttons, the image area with its GPU image view, plain image view and sticker layer, and the
 * container for the mode's tools. The inflate overloads build activity_ptu without attaching it
 * and pass the root to bind. bind checks every view by id and throws, naming the first one
 * missing, so an instance always carries them all. The root must be a LinearLayout, since bind
 * casts it.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xiaopo.flying.sticker.StickerView;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import com.lansadex.module_home.R;

/**
 * The photo-edit screen: the picture, the sticker layer over it, and the mode's tools below.
 */
public final class ActivityPtuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button btnRePicker;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final GPUImageView gpuImage;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final StickerView sticker;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Private, so only bind creates instances, after all nine lookups succeed.
   */
  private ActivityPtuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivBack,
      @NonNull TextView tvTitle,
      @NonNull Button btnRePicker,
      @NonNull Button btnSave,
      @NonNull FrameLayout imageLayout,
      @NonNull GPUImageView gpuImage,
      @NonNull ImageView ivImg,
      @NonNull StickerView sticker,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.btnRePicker = btnRePicker;
    this.btnSave = btnSave;
    this.imageLayout = imageLayout;
    this.gpuImage = gpuImage;
    this.ivImg = ivImg;
    this.sticker = sticker;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout, the view to pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityPtuBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back standalone with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPtuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added afterwards, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ptu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPtuBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break at the first missing view, and id then still holds that
    // view's id, so the message names it. Views are checked top to bottom, so when several are
    // missing only the first is reported.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnRePicker;
      Button btnRePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnRePicker == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.gpuImage;
      GPUImageView gpuImage = ViewBindings.findChildViewById(rootView, id);
      if (gpuImage == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.sticker;
      StickerView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityPtuBinding((LinearLayout) rootView,
          ivBack,
          tvTitle,
          btnRePicker,
          btnSave,
          imageLayout,
          gpuImage,
          ivImg,
          sticker,
          fragmentContainer);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
