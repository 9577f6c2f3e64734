package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.android.flamingo.im.ui.activity.MixPushActivity;

import java.util.HashMap;
import java.util.Map;

/** The routes of group "chat" (the @Route annotations of the IM screens), with the types of their @Autowired extras. */
public class ARouter$$Group$$chat implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/chat/detail", RouteMeta.build(RouteType.ACTIVITY, MixPushActivity.class, "/chat/detail", "chat", new HashMap<String, Integer>() {{
            put("sessionId", 8);
            put("sessionType", 8);
        }}, -1, -2147483648));
    }
}
