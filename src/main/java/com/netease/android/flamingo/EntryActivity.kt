/*
 * Splash entry screen that sends the user to the main screen, the multi-account login screen or
 * the login screen, depending on account state. For a logged-in user whose launch picture has a
 * positive hold time, it first shows that picture and a skip tip, and counts down once per second
 * with a runnable posted on the tip view. The shared taskHasRun flag guards the routing task,
 * which the countdown's end, a skip tap or a picture tap can each trigger. onDestroy removes the
 * pending countdown, and back presses are ignored.
 */
package com.netease.android.flamingo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.CompositeAdapter
import android.view.LayoutInflater
import android.view.View
import com.netease.android.core.AppContext
import com.netease.android.core.base.ui.activity.BaseActivity
import com.netease.android.core.extension.clipToRoundCorner
import com.netease.android.core.extension.dp2px
import com.netease.android.core.util.PadUtils
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.common.track.ApmDotClient
import com.netease.android.flamingo.common.ui.SiriusWebViewActivity
import com.netease.android.flamingo.databinding.ActivityEntryBinding
import com.netease.android.flamingo.login.LoginActivity
import com.netease.android.flamingo.login.verify.MultiAccountLoginActivity

class EntryActivity : BaseActivity() {

    private lateinit var mBinding: ActivityEntryBinding
    /**
     * Each branch starts the next screen and then finishes this activity. The flag is set only
     * after navigating, and every trigger checks it first.
     */
    private val task = Runnable { // route by login status
        if (taskHasRun) return@Runnable
        val accountManager = AccountManager
        if (accountManager.isLogin()) {
            MainActivity.start(this)
            finish()
        } else if (accountManager.hasUser()) {
            MultiAccountLoginActivity.start(this, accountManager.getAccountName())
            finish()
        } else {
            LoginActivity.start(this)
            finish()
        }
        taskHasRun = true
    }
    /**
     * Seconds still to wait. It is set from the launch picture's hold time before the first tick.
     */
    private var holdSecondsLeft = 0
    private var taskHasRun = false
    /**
     * Ticks once per second. With holdSeconds 3, the ticks at 1s and 2s show 2 and 1 and post the
     * next tick. The tick at 3s brings the count to 0 and routes. Once the task has run, no
     * further tick is posted, so a skip tap ends the chain.
     */
    private val countDown = object : Runnable {
        override fun run() {
            if (taskHasRun) return
            holdSecondsLeft--
            if (holdSecondsLeft <= 0) {
                task.run()
                return
            }
            mBinding.skipTip.text = String.format(getString(R.string.app_splash_skip), holdSecondsLeft)
            mBinding.skipTip.postDelayed(this, 1000)
        }
    }

    companion object {

        /**
         * A null context does nothing. A non-Activity context gets FLAG_ACTIVITY_NEW_TASK, which
         * Android requires to start an activity from outside an activity.
         */
        fun start(context: Context?) {
            context?.let {
                val intent = Intent(context, EntryActivity::class.java)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * Returns 0. The only content view is the one doOnLoginStatus inflates when a launch page is
     * shown.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setFitStatusBar()
        super.onCreate(savedInstanceState)

        //设置端外启动页
        window.decorView.setBackgroundResource(R.drawable.splash)
        // Only logged-in users can see the launch page; everyone else is routed at once.
        if (AccountManager.isLogin()) {
            doOnLoginStatus()
        } else {
            task.run()
        }
        ApmDotClient
    }

    private fun doOnLoginStatus() {
        val launchPicture = LaunchPageManager.getLaunchPicture()
        // No cached picture, or a hold time of zero or less, skips the launch page.
        if (launchPicture == null || launchPicture.holdSeconds <= 0) {
            task.run()
            return
        }

        val binding = ActivityEntryBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // The layout stays invisible until the checks below pass, so the splash background shows
        // if routing happens early.
        binding.root.visibility = View.INVISIBLE
        mBinding = binding

        holdSecondsLeft = launchPicture.holdSeconds

        // Starts true unless AppContext.isWaimao(). A picture path whose file is missing forces it
        // false, while a null picPath leaves it unchanged.
        var hasLaunchPage = !AppContext.isWaimao()

        val picPath = launchPicture.picPath
        if (picPath != null) {
            if (CompositeAdapter.fileExists(picPath)) {
                LaunchPageManager.loadPicture(picPath, binding.image)
            } else {
                hasLaunchPage = false
            }
        }

        if (!hasLaunchPage) {
            // default enter since there is no launch page
            LaunchPageManager.clear()
            task.run()
            return
        }

        // PAD 不展示启动页，直接进入
        if (PadUtils.isTabletDevice()) {
            task.run()
            return
        }

        // The background turns white only once the launch page will actually be displayed.
        window.decorView.setBackgroundResource(R.color.white)

        binding.root.visibility = View.VISIBLE

        // banner 不是必须的
        var hasBanner = true
        val bannerPath = launchPicture.bannerPath
        if (bannerPath != null) {
            if (CompositeAdapter.fileExists(bannerPath)) {
                LaunchPageManager.loadPicture(bannerPath, binding.banner)
            } else {
                hasBanner = false
            }
        }
        if (!hasBanner) {
            // default banner
            binding.banner.setImageResource(R.drawable.launch_default_banner)
        }

        // The picture is clickable only when jumpUrl is non-empty. A tap routes first and then
        // opens the URL in a web view, and taps after routing are ignored.
        val noJumpUrl = launchPicture.jumpUrl.isNullOrEmpty()
        if (!noJumpUrl) {
            binding.image.setOnClickListener {
                if (taskHasRun) return@setOnClickListener
                task.run()
                SiriusWebViewActivity.start(this, launchPicture.jumpUrl)
            }
        }

        binding.skipTip.setOnClickListener {
            task.run()
        }
        // Shows the full hold time first; countDown lowers it each second.
        binding.skipTip.text = String.format(getString(R.string.app_splash_skip), launchPicture.holdSeconds)
        binding.skipTip.clipToRoundCorner()

        if (PadUtils.isTabletDevice() && PadUtils.isDeviceLandscape(this)) {
            binding.image.parent.let {
                (it as View).layoutParams.width = 420.dp2px()
            }
        }
        // The first tick comes one second later, matching the initial text.
        binding.skipTip.postDelayed(countDown, 1000)
    }

    override fun onDestroy() {
        // mBinding is set only when a launch page is shown, so this check avoids reading an
        // uninitialized lateinit.
        if (::mBinding.isInitialized) {
            mBinding.skipTip.removeCallbacks(countDown)
        }
        super.onDestroy()
    }

    // do not let it go with back
    override fun onBackPressed() {
    }

}
