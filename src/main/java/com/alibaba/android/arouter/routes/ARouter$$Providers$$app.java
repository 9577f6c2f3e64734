package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/** The app's services, by the interface ARouter hands them out for (navigation(Class)). */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.netease.android.flamingo.common.export.app.AppService", RouteMeta.build(RouteType.PROVIDER, com.netease.android.flamingo.AppServiceImpl.class, "/app/service", "app", null, -1, -2147483648));
    }
}
