/*
 * Registers the privacy settings page under ARouter's PermissionCenter path. The page shows only
 * its title.
 */
package com.lansadex.module_home.ui.setting;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
public class PrivacySettingActivity extends TitlePageActivity {
}
