/*
 * Registers the three routes of group "app" into the atlas, keyed by path: two screens that are
 * started and one service that is looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.android.flamingo.AppServiceImpl;
import com.netease.android.flamingo.setting.AccountActivity;
import com.netease.android.flamingo.setting.MailSettingActivity;

import java.util.Map;

/** The routes of group "app" (the @Route annotations of the app's screens). */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // A null params map means the route declares no typed extras; the last two arguments fill
        // RouteMeta's priority and extra fields.
        atlas.put("/app/accountmanager", RouteMeta.build(RouteType.ACTIVITY, AccountActivity.class, "/app/accountmanager", "app", null, -1, -2147483648));
        atlas.put("/app/mailsetting", RouteMeta.build(RouteType.ACTIVITY, MailSettingActivity.class, "/app/mailsetting", "app", null, -1, -2147483648));
        // The same class and path are listed in ARouter$$Providers$$app, where it is found by
        // interface name.
        atlas.put("/app/service", RouteMeta.build(RouteType.PROVIDER, AppServiceImpl.class, "/app/service", "app", null, -1, -2147483648));
    }
}
