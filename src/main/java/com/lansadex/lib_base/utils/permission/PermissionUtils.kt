/*
 * Asks PermissionX for image-reading access and runs the caller's work once it is granted. Which
 * permission is asked depends on the SDK level.
 */
package com.lansadex.lib_base.utils.permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.launch

object PermissionUtils {
    /** The permission that reads images on this device's SDK level. */
    private val storagePermission
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    /** Runs [block] in [scope] once reading images is granted, asking for it first when it is not. */
    fun doOnHasStoragePermission(activity: FragmentActivity, scope: LifecycleCoroutineScope, block: () -> Unit) {
        // On denial, block never runs and the caller is not told. On grant, block is launched in
        // scope, so it does not run if that lifecycle has already ended.
        PermissionX.init(activity).permissions(storagePermission).request { allGranted, _, _ ->
            if (allGranted) scope.launch { block() }
        }
    }
}
