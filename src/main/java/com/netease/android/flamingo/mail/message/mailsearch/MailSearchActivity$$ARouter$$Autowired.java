/*
 * Copies the search screen's launch extras into its fields: search mode, related address and
 * related name, each keeping the field's current value when its extra is absent.
 */
package com.netease.android.flamingo.mail.message.mailsearch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** The @Autowired fields of MailSearchActivity, in the shape arouter-compiler generates (no annotation processing runs in this build). */
public class MailSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a MailSearchActivity, or this cast throws ClassCastException.
    MailSearchActivity substitute = (MailSearchActivity)target;
    substitute.currentModel = substitute.getIntent().getIntExtra("search_mode", substitute.currentModel);
    // getExtras() is null when the intent carries no extras, so the null check leaves the field
    // unchanged instead of throwing.
    substitute.relationAddress = substitute.getIntent().getExtras() == null ? substitute.relationAddress : substitute.getIntent().getExtras().getString("relation_address", substitute.relationAddress);
    substitute.relationName = substitute.getIntent().getExtras() == null ? substitute.relationName : substitute.getIntent().getExtras().getString("relation_name", substitute.relationName);
  }
}
