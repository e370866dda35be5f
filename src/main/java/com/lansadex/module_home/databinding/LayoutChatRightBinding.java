/*
 * Gives typed references to the right bubble's text view and its copy and share TextViews, under a
 * LinearLayout root. It is used alone through inflate, or nested when ItemChatBinding or
 * ItemChatRainbowBinding pass the included bubble's root to bind. bind looks the three up in order
 * and throws naming the first missing id, so an instance always has all three.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_home.R;

/**
 * A line in a bubble on the right, with copy and share.
 */
public final class LayoutChatRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView layoutContent;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView share;

  private LayoutChatRightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView layoutContent,
      @NonNull TextView copy,
      @NonNull TextView share) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.copy = copy;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutContent is also an id in the left bubble; the search stays below this root, so each
      // bubble's binding gets its own.
      id = R.id.layoutContent;
      TextView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new LayoutChatRightBinding((LinearLayout) rootView,
          layoutContent,
          copy,
          share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
