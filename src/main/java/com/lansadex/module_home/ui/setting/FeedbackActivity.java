/*
 * An ARouter-routed title page that also reads from its intent which page of the feedback form to
 * open.
 */
package com.lansadex.module_home.ui.setting;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/setting/route/FEEDBACK_PAGE")
public class FeedbackActivity extends TitlePageActivity {
  /** The page of the feedback form to open; 0 is the first. */
  public int position;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate runs. An intent without a "position" extra gives 0.
    position = getIntent().getIntExtra("position", 0);
    super.onCreate(savedInstanceState);
  }
}
