/*
 * Stand-in for the ad service behind the settings page's ad entry, which is not rebuilt here: it
 * shows a plain placeholder where the ad would be. Nothing is fetched, paid for or counted.
 */
package ad.standin;

import com.kongzue.dialogx.dialogs.MessageDialog;

public final class AdStandIn {
  public static final String TITLE = "广告";

  private AdStandIn() {
  }

  /** Shows the placeholder ad over the top activity. */
  public static void showAd() {
    MessageDialog.show(TITLE, "（广告位）", "关闭");
  }
}
