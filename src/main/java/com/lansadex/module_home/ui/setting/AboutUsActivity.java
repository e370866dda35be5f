/*
 * Registers the about-us page with ARouter. TitlePageActivity shows its title.
 */
package com.lansadex.module_home.ui.setting;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/setting/route/ABOUT_US_PAGE")
public class AboutUsActivity extends TitlePageActivity {
}
