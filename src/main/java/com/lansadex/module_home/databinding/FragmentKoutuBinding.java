/*
 * Gives a typed reference to the cutout panel's one button, btnKouTu, under a LinearLayout root.
 * The inflate overloads build fragment_koutu without attaching it and hand the root to bind, which
 * throws naming the id if the button is absent.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_home.R;

/**
 * The cutout tools.
 */
public final class FragmentKoutuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnKouTu;

  private FragmentKoutuBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnKouTu) {
    this.rootView = rootView;
    this.btnKouTu = btnKouTu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKoutuBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKoutuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_koutu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKoutuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a failure always names btnKouTu's id.
      id = R.id.btnKouTu;
      Button btnKouTu = ViewBindings.findChildViewById(rootView, id);
      if (btnKouTu == null) {
        break missingId;
      }

      return new FragmentKoutuBinding((LinearLayout) rootView,
          btnKouTu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
