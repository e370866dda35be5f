/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes one TextView from it as a
 * field. Both inflate overloads inflate without attaching, add the root to the parent only on
 * request, and pass it to bind, which finds the TextView by ID or throws.
 */
package com.lansadex.baseproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.baseproject.R;

public final class TextLayoutBinding04 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private TextLayoutBinding04(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLayoutBinding04 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextLayoutBinding04 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's layout params apply, while the call
    // returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.comcgxxccdfkdxjicom_cgxx_ccdfkdxji_wduvxs18_activity_gftyec2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLayoutBinding04 bind(@NonNull View rootView) {
    // Leaves the block when the required view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_hwrobg;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new TextLayoutBinding04((LinearLayout) rootView, tvText);
    }
    // Converts the numeric ID to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
