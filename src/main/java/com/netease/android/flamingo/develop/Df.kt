/*
 * Debug screen that wires each button in the inflated layout to a separate developer action: host
 * switching, opening test and showcase screens, setting or resetting the Oxpecker upload host,
 * logging cached Sentry breadcrumbs and a contact query to Logcat, clearing stored mail images,
 * and probing local media. The handlers share no state and read only the view binding and global
 * singletons. The media probe runs in two asynchronous steps: loadFold lists the image albums,
 * then passes the second album's bucket id to loadImgs, which fetches one page and logs its size.
 */
package com.netease.android.flamingo.develop

import android.os.Bundle
import android.util.Log
import android.view.View

import com.netease.android.flamingo.common.http.host.HostSwitchManager
import com.netease.android.flamingo.common.storage.SiriusStorage
import com.netease.android.flamingo.common.toastSuccess
import com.netease.android.flamingo.contact.data.ContactDatabase
import com.netease.android.flamingo.customer.CustomerSearchActivity
import com.netease.android.flamingo.customer.ui.CusTestActivity
import com.netease.android.flamingo.databinding.DBinding
import com.netease.android.flamingo.mail.message.receivermessage.debug.TestMenu
import com.netease.android.flamingo.resource.showcase.UIComponentActivity
import com.netease.android.core.AppContext
import com.netease.android.core.apm.OxpeckerChecker
import com.netease.android.core.apm.breadcrumbcallfeed.LogFeedBackViewModel
import com.netease.android.core.apm.breadcrumbcallfeed.SentryBreadcrumbCache
import com.netease.android.core.base.ui.fragment.BaseViewBindingFragment
import com.netease.android.core.util.toJson
import com.netease.framework.oxpecker.Oxpecker

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryDataResultListener
import com.luck.picture.lib.loader.LocalMediaPageLoader

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Debug Fragment
 */
class Df : BaseViewBindingFragment<DBinding>() {

  override fun onInflated(view: View, savedInstanceState: Bundle?) {
    // The host switch control is added into the switchContainer of this fragment's layout, so it
    // only appears on this screen.
    HostSwitchManager.tryAddHostSwitch(viewBinding.switchContainer)
    viewBinding.ftDebug.setOnClickListener {
      TestMenu.showTestMenu(viewBinding.ftDebug)
    }

    viewBinding.btUi.setOnClickListener {
      UIComponentActivity.start(requireContext())
    }
    viewBinding.textMesure.setOnClickListener {
      MeasureTextActivity.start(context)
    }
    viewBinding.doSomething.setOnClickListener {
    }
    viewBinding.doSomethingElse.setOnClickListener {
      CustomerSearchActivity.start(context)
    }
    viewBinding.setHost.setOnClickListener {
      // The oxpeckerHost field's text is passed as typed, with no trimming or format check.
      Oxpecker.setUploadHost(viewBinding.oxpeckerHost.text.toString())
      toastSuccess("设置成功")
    }

    viewBinding.restoreHost.setOnClickListener {
      // Passing null is the reset path, in contrast to setHost above, which passes the typed text.
      Oxpecker.setUploadHost(null)
      toastSuccess("恢复成功")
    }
    viewBinding.sentryCacheBreadcrumb.setOnClickListener {
      // Breadcrumbs arrive through a callback, and each one is written to Logcat as JSON under the
      // tag SentryBreadcrumbCache.
      SentryBreadcrumbCache.getInstance()
        .restoreCachedBreadcrumbCache {
          for (breadcrumb in it) {
            Log.d("SentryBreadcrumbCache", "restore:${breadcrumb.toJson()}")
          }
        }
    }
    viewBinding.triggerFeedBack.setOnClickListener {
      LogFeedBackViewModel.checkEnableUploadBreadcrumb()
    }
    viewBinding.fetchAppid.setOnClickListener {
      Log.d("D.kt", "appid:${AppContext.application.applicationInfo.packageName}")
    }
    viewBinding.clearMailImg.setOnClickListener {
      SiriusStorage.cleanMainImg()
    }

    viewBinding.btSearchContact.setOnClickListener {
      // GlobalScope ties the query to no lifecycle, so it keeps running after the fragment is
      // destroyed.
      GlobalScope.launch {
        // distinctBy keeps only the first contact for each mainEmail, so a list with two rows for
        // the same address logs one entry.
        ContactDatabase.get().contactDao().listSimpleContactByEmailsHasUserInfo(listOf("sample01@mail.example")).distinctBy {
            it.mainEmail
          }.let {
          Log.d("D.kt", "userInfoList:$it")
        }
      }

      // This runs right after the launch, without waiting for the query, so the activity opens
      // before the log line appears.
      CusTestActivity.start(requireContext())
    }
    viewBinding.btUploadOxp.setOnClickListener {
      OxpeckerChecker.recordLogData("{'xx':'xx'}")
    }
    viewBinding.btLoadImg.setOnClickListener {
      loadFold()
    }
    viewBinding.btLoadStar.setOnClickListener {
    }
  }

  /**
   * Loads images from the album at index 1, and does nothing if there is no such album.
   */
  private fun loadFold() {
    // index 0 is the aggregate album, index 1 the first real folder
    PictureSelector.create(this).dataSource(SelectMimeType.ofImage())
      .buildMediaLoader().loadAllAlbum { list ->
        list?.getOrNull(1)?.let { loadImgs(it.bucketId) }
      }

  }

  /**
   * Asks the PictureSelector loader for page 1 of the given bucket with a page size of 20.
   */
  private fun loadImgs(firstBucketId: Long) {
    LocalMediaPageLoader(AppContext.application, SelectorProviders.getInstance().selectorConfig)
      .loadPageMediaData(firstBucketId,1,20,object :OnQueryDataResultListener<LocalMedia>(){
      override fun onComplete(
        result: ArrayList<LocalMedia>?,
        isHasMore: Boolean
      ) {
        // A null result logs the size as "null"; isHasMore is ignored.
        Log.d("D.kt", "loadImgs complete:${result?.size}")
      }

    })
  }

  override fun initViewBinding(): DBinding {
    return DBinding.inflate(layoutInflater)
  }


}
