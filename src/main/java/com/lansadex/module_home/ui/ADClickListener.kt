/*
 * Sends every click, from whatever view it is set on, to AdStandIn.showAd; the view itself is
 * unused.
 */
package com.lansadex.module_home.ui

import android.view.View
import ad.standin.AdStandIn

/** The settings page's ad entry: shows an ad. */
class ADClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        AdStandIn.showAd()
    }
}
