/*
 * Maps each service interface's fully qualified name to the route that implements it, so a lookup
 * by class finds the implementation, its path and its group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.netease.android.flamingo.AppServiceImpl;
import com.netease.android.flamingo.clouddisk.service.CloudFileDialogServiceImpl;

import java.util.Map;

/** The app's services by the interface they are looked up with (navigation(Class)), in the generated shape. */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // Path and group must match ARouter$$Group$$app and ARouter$$Group$$clouddisk, which
        // register the same classes under /app/service and /clouddisk/file_dialog_service.
        providers.put("com.netease.android.flamingo.common.export.app.AppService", RouteMeta.build(RouteType.PROVIDER, AppServiceImpl.class, "/app/service", "app", null, -1, -2147483648));
        providers.put("com.netease.android.flamingo.common.export.clouddiskservice.CloudFileDialogService", RouteMeta.build(RouteType.PROVIDER, CloudFileDialogServiceImpl.class, "/clouddisk/file_dialog_service", "clouddisk", null, -1, -2147483648));
    }
}
