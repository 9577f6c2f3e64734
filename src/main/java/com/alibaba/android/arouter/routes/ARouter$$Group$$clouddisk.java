/*
 * Registers the single route of group "clouddisk", the cloud file dialog service, under the path
 * that ARouter$$Providers$$app also gives it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.android.flamingo.clouddisk.service.CloudFileDialogServiceImpl;

import java.util.Map;

/** The routes of group "clouddisk", in the shape the ARouter route processor generates. */
public class ARouter$$Group$$clouddisk implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The key and the path argument must match, since a caller's path is looked up as the key.
        atlas.put("/clouddisk/file_dialog_service", RouteMeta.build(RouteType.PROVIDER, CloudFileDialogServiceImpl.class, "/clouddisk/file_dialog_service", "clouddisk", null, -1, -2147483648));
    }
}
