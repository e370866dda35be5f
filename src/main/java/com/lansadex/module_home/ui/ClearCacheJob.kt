/*
 * Suspends for half a second, then shows the success tip over the fragment's activity.
 */
package com.lansadex.module_home.ui

import androidx.fragment.app.Fragment
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.delay

/**
 * Leaves the wait dialog that the clearing opened up for a moment, then turns it into the tip that
 * the cache is cleared.
 */
suspend fun clearCacheJob(fragment: Fragment) {
    delay(500)
    // requireActivity throws if the fragment has been detached during the delay.
    TipDialog.show(fragment.requireActivity(), "清理完成!", WaitDialog.TYPE.SUCCESS)
}
