/*
 * Gives typed references to the sticker panel under a LinearLayout root: three ImageViews,
 * ivSticker1 to ivSticker3, and the btnClear button. The inflate overloads build fragment_tiezhi
 * unattached and hand the root to bind. bind looks each view up in that order and throws naming
 * the first missing id, so all four are non-null in any instance.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_home.R;

/**
 * The sticker tools: three stickers and a clear button.
 */
public final class FragmentTiezhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSticker1;

  @NonNull
  public final ImageView ivSticker2;

  @NonNull
  public final ImageView ivSticker3;

  @NonNull
  public final Button btnClear;

  /**
   * Private, so the only way in is bind, after all four lookups succeeded.
   */
  private FragmentTiezhiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSticker1,
      @NonNull ImageView ivSticker2,
      @NonNull ImageView ivSticker3,
      @NonNull Button btnClear) {
    this.rootView = rootView;
    this.ivSticker1 = ivSticker1;
    this.ivSticker2 = ivSticker2;
    this.ivSticker3 = ivSticker3;
    this.btnClear = btnClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiezhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiezhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_tiezhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiezhiBinding bind(@NonNull View rootView) {
    int id;
    // If, say, ivSticker2 is missing, the block is left with id set to its id, ivSticker3 and
    // btnClear are never looked up, and the exception names ivSticker2.
    missingId: {
      id = R.id.ivSticker1;
      ImageView ivSticker1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker1 == null) {
        break missingId;
      }

      id = R.id.ivSticker2;
      ImageView ivSticker2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker2 == null) {
        break missingId;
      }

      id = R.id.ivSticker3;
      ImageView ivSticker3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker3 == null) {
        break missingId;
      }

      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      return new FragmentTiezhiBinding((LinearLayout) rootView,
          ivSticker1,
          ivSticker2,
          ivSticker3,
          btnClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
