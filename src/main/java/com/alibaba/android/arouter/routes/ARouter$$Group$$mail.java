package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.android.flamingo.mail.message.detail.attachment.MailAttachmentInCloudDiskPreviewActivity;

import java.util.Map;

/** The routes of group "mail", in the shape the ARouter route processor generates. */
public class ARouter$$Group$$mail implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/mail/attachment_preview", RouteMeta.build(RouteType.ACTIVITY, MailAttachmentInCloudDiskPreviewActivity.class, "/mail/attachment_preview", "mail", null, -1, -2147483648));
    }
}
