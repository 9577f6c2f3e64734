/*
 * Landing screen for the /chat/detail route. ARouter fills in the session id and type, and the
 * screen logs them. It then opens the main screen on the IM tab and hands the pair to
 * PushMessageHandler. Finally it finishes, so it never stays visible. A failure toast appears when
 * the id is empty or when the handler does not accept the click.
 */
package com.netease.android.flamingo.im.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.android.core.log.Logger;
import com.netease.android.core.util.ToastPopKt;
import com.netease.android.flamingo.common.TabEnum;
import com.netease.android.flamingo.common.export.app.AppService;
import com.netease.android.flamingo.im.R;
import com.netease.android.flamingo.im.push.PushMessageHandler;
import com.netease.android.flamingo.im.utils.IMLogKt;

import java.util.HashMap;

/**
 * 混合推送中转Activity
 */
@Route(path = "/chat/detail")
public class MixPushActivity extends Activity {

    @Autowired(name = "sessionId")
    public String mSessionId;

    @Autowired(name = "sessionType")
    public String mSessionType;

    public static final String testUrl = "https://router.example/chat/detail?sessionId=xxx&sessionType=xxx";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the fields are read, since it fills mSessionId and mSessionType from the
        // intent extras. Without it they keep their defaults.
        ARouter.getInstance().inject(this);
        Logger.INSTANCE.d("onCreate: mSessionId " + mSessionId + " mSessionType " + mSessionType);

        // This extra is only logged here.
        String uriStr = getIntent().getStringExtra("NTeRQWvye18AkPd6G");
        Logger.INSTANCE.d("onCreate: uriStr " + uriStr);
        IMLogKt.imLog("PUSH", "MixPushActivity onCreate URI " + uriStr + " mSessionId " + mSessionId + "  mSessionType " + mSessionType);

        // finish() follows parseUri unconditionally, so the activity closes whether or not parsing
        // succeeded.
        parseUri();
        finish();
    }

    private void parseUri() {
        HashMap<String, String> sessionIdMap = new HashMap<>();
        // A null or empty id takes the failure branch. The type is not checked, so String.valueOf
        // turns a null type into the text "null".
        if (!TextUtils.isEmpty(mSessionId)) {
            ((AppService) android.support.v4.media.MixedUtils.INSTANCE.getProviderForClass(AppService.class)).startMainAndSwitchTab(this, TabEnum.IM.getTag());
            sessionIdMap.put("sessionId", mSessionId);
            sessionIdMap.put("sessionType", String.valueOf(mSessionType));
            // A false result shows the parse-error toast, although the main screen on the IM tab
            // has already been started.
            boolean handled = PushMessageHandler.getInstance().onNotificationClicked(getApplicationContext(), sessionIdMap);
            if (!handled) {
                ToastPopKt.showFailInfo(getString(R.string.im__param_parse_error));
            }
            IMLogKt.imLog("PUSH", "MixPushActivity parseUri success " + handled);
        } else {
            IMLogKt.imLog("PUSH", "MixPushActivity parseUri failed ");
            ToastPopKt.showFailInfo(getString(R.string.core__param_error));
        }
    }


}
