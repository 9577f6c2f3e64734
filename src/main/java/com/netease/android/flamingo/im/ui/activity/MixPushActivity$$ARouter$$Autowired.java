/*
 * Copies the sessionId and sessionType extras of the launching intent into MixPushActivity when
 * ARouter injects it.
 */
package com.netease.android.flamingo.im.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MixPushActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) android.support.v4.media.MixedUtils.INSTANCE.getProviderForClass(SerializationService.class);
    MixPushActivity substitute = (MixPushActivity)target;
    // With no extras, or with no such key, the field keeps its current value, through the null
    // check or through getString's default.
    substitute.mSessionId = substitute.getIntent().getExtras() == null ? substitute.mSessionId : substitute.getIntent().getExtras().getString("sessionId", substitute.mSessionId);
    substitute.mSessionType = substitute.getIntent().getExtras() == null ? substitute.mSessionType : substitute.getIntent().getExtras().getString("sessionType", substitute.mSessionType);
  }
}
