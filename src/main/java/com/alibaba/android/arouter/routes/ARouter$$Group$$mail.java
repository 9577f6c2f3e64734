/*
 * Registers the two mail screens of group "mail" into the atlas, keyed by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.netease.android.flamingo.mail.message.detail.attachment.MailAttachmentInCloudDiskPreviewActivity;
import com.netease.android.flamingo.mail.message.mailsearch.MailSearchActivity;

import java.util.HashMap;
import java.util.Map;

/** The routes of group "mail" (the @Route annotations of the mail screens), with the types of their @Autowired extras. */
public class ARouter$$Group$$mail implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // null: the preview screen declares no typed extras.
        atlas.put("/mail/attachment_preview", RouteMeta.build(RouteType.ACTIVITY, MailAttachmentInCloudDiskPreviewActivity.class, "/mail/attachment_preview", "mail", null, -1, -2147483648));
        // The map pairs each extra that the search screen reads with a type code, so ARouter can
        // take relation_address, relation_name and search_mode from the intent with the right
        // type.
        atlas.put("/mail/search_mail", RouteMeta.build(RouteType.ACTIVITY, MailSearchActivity.class, "/mail/search_mail", "mail", new HashMap<String, Integer>() {{
            put("relation_address", 8);
            put("relation_name", 8);
            put("search_mode", 3);
        }}, -1, -2147483648));
    }
}
