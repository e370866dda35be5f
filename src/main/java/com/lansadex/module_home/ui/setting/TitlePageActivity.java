/*
 * Base for the setting pages. Its whole content is one centred TextView at 20 sp that shows the
 * activity title, built in code with no layout file.
 */
package com.lansadex.module_home.ui.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** A plain page that shows its title, the label the manifest gives it. */
public class TitlePageActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView title = new TextView(this);
    title.setGravity(Gravity.CENTER);
    title.setTextSize(20);
    title.setText(getTitle());
    setContentView(title);
  }
}
