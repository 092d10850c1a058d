/*
 * Shows an about screen with the app version, links to the agreement and privacy pages, and a
 * hidden diagnostics line. onCreate sets the layout, then showVersion fills in the version text
 * and calls setClickListeners, so listeners are bound only after the layout is inflated. Tapping
 * the app name counts down a field, and once it reaches zero further taps fill app_info with
 * channel, device and SDK details. Tapping app_info copies its text to the clipboard.
 */
package com.solvotor.shortvideo.greathit.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.xm.ark.base.services.IModuleSceneAdService
import com.xm.ark.base.services.ModuleService
import com.xm.ark.support.functions.FunctionEntrance
import com.solvotor.shortvideo.greathit.R
import com.obraren.tool.utils.ClipboardUtils

import unnamed.ActivityChannelUtils
import unnamed.ChannelUtils
import unnamed.DeviceUtils

/**
 * 关于app的界面
 */
class AboutActivity : Activity() {

    // 点击应用名称的剩余次数，归零后展示设备信息
    private var countdown = 8

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        showVersion()
    }

    /**
     * Listener binding is started from here, so if this call is removed from onCreate, every
     * button on the screen is left without a click listener.
     */
    fun showVersion() {
        val tv_version = findViewById<TextView>(R.id.about_app_version)
        val versionName = AppUtils.getAppVersionName()
        val text = String.format("Version %s", versionName)
        tv_version.text = text
        setClickListeners()
    }

    fun setClickListeners() {
        findViewById<ImageView>(R.id.about_back).setOnClickListener { view ->
            onBackClick(
                view
            )
        }
        findViewById<LinearLayout>(R.id.about_proto).setOnClickListener { view ->
            onAgreementClick(
                view
            )
        }
        findViewById<LinearLayout>(R.id.about_privacy).setOnClickListener{ view->
            onPrivacyClick(
                view
            )
        }
        findViewById<TextView>(R.id.about_app_name).setOnClickListener{ view ->
            onAppNameClick(
                view
            )
        }
        findViewById<TextView>(R.id.app_info).setOnClickListener { view ->
            onAppInfoClick(
                view
            )
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onAgreementClick(view: View) {
        FunctionEntrance.launchAgreementPage(this)
    }

    private fun onPrivacyClick(view: View) {
        FunctionEntrance.launchPolicyPage(this)
    }

    /**
     * A null view or empty text is ignored, so tapping app_info before it has been filled copies
     * nothing and shows no toast.
     */
    private fun copyText(tv: TextView?) {
        if (tv != null && !TextUtils.isEmpty(tv.getText())) {
            ClipboardUtils.copyText(this@AboutActivity, tv.getText().toString())
            ToastUtils.showShort("复制成功")
        }
    }

    /**
     * Starting from 8, the first 8 taps only decrement the countdown. Taps 5 to 8 show a toast
     * with the remaining count (3, 2, 1, 0), and tap 9 and every later tap rebuild and show the
     * app_info text.
     */
    private fun onAppNameClick(view: View) {
        if (countdown == 0) {
            findViewById<TextView>(R.id.app_info).visibility = View.VISIBLE
            // The SDK version is read from the service registered for IModuleSceneAdService each
            // time the details are rebuilt.
            val sdkVesionName = ModuleService.getService(IModuleSceneAdService::class.java).sdkVersionName
            findViewById<TextView>(R.id.app_info).text =
                String.format(
                    "渠道：%s===%s 活动渠道：%s 设备:%s sdk版本:%s ",
                    ChannelUtils.getChannel(this),
                    ChannelUtils.getRawChannel(this),
                    ActivityChannelUtils.getActivityChannel(),
                    DeviceUtils.getDeviceId(this),
                    sdkVesionName
                )
        } else {
            // The countdown never goes below zero, because the zero branch does not decrement it.
            countdown--
            if (countdown <= 3) {
                val text = String.format("还有%s展示设备信息", countdown)
                ToastUtils.showShort(text)
            }
        }
    }

    private fun onAppInfoClick(view: View?) {
        val tv = findViewById<TextView>(R.id.app_info)
        copyText(tv)
    }
}
