/*
 * Gives typed references to the settings page's five TextView entries under a LinearLayout root.
 * The inflate overloads build fragment_setting unattached and pass the root to bind. bind looks
 * the entries up in field order and throws, naming the id, at the first one absent, so an instance
 * always has all five. Listeners are set by callers on these public fields.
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
 * The settings page's five entries.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stYiJian;

  @NonNull
  public final TextView stYinSi;

  @NonNull
  public final TextView stHuanCun;

  @NonNull
  public final TextView stGuanYu;

  @NonNull
  public final TextView stAD;

  /**
   * Private: instances only come from bind, after every entry was found.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stYiJian,
      @NonNull TextView stYinSi,
      @NonNull TextView stHuanCun,
      @NonNull TextView stGuanYu,
      @NonNull TextView stAD) {
    this.rootView = rootView;
    this.stYiJian = stYiJian;
    this.stYinSi = stYinSi;
    this.stHuanCun = stHuanCun;
    this.stGuanYu = stGuanYu;
    this.stAD = stAD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the page standalone, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the root is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so leaving the block at a null result leaves id
    // naming the missing entry; entries after it are not looked up.
    missingId: {
      id = R.id.stYiJian;
      TextView stYiJian = ViewBindings.findChildViewById(rootView, id);
      if (stYiJian == null) {
        break missingId;
      }

      id = R.id.stYinSi;
      TextView stYinSi = ViewBindings.findChildViewById(rootView, id);
      if (stYinSi == null) {
        break missingId;
      }

      id = R.id.stHuanCun;
      TextView stHuanCun = ViewBindings.findChildViewById(rootView, id);
      if (stHuanCun == null) {
        break missingId;
      }

      id = R.id.stGuanYu;
      TextView stGuanYu = ViewBindings.findChildViewById(rootView, id);
      if (stGuanYu == null) {
        break missingId;
      }

      id = R.id.stAD;
      TextView stAD = ViewBindings.findChildViewById(rootView, id);
      if (stAD == null) {
        break missingId;
      }

      return new FragmentSettingBinding((LinearLayout) rootView,
          stYiJian,
          stYinSi,
          stHuanCun,
          stGuanYu,
          stAD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
