/*
 * Sets up the app process: on start it initialises the utility, dialog and router libraries with
 * the Application, and it answers CameraX's request for configuration with the Camera2 default.
 */
package com.lansadex.baseproject

import android.app.Application
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX

open class App : Application(), CameraXConfig.Provider {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        DialogX.init(this)
        ARouter.init(this)
    }

    override fun getCameraXConfig(): CameraXConfig = Camera2Config.defaultConfig()
}
