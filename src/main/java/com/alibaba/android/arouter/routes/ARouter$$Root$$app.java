package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route groups, in the shape the ARouter route processor generates (no annotation
 * processing runs in this build). RouteTables hands this class to ARouter.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("chat", ARouter$$Group$$chat.class);
        routes.put("app", ARouter$$Group$$app.class);
        routes.put("clouddisk", ARouter$$Group$$clouddisk.class);
        routes.put("mail", ARouter$$Group$$mail.class);
    }
}
