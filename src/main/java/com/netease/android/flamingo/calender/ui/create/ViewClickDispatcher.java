/*
 * Turns a view click into a call to one of thirty static handlers, each taking the owner captured
 * at construction and the clicked view. The index is fixed when the listener is built, so one
 * class serves many screens, dialogs, adapter holders and custom views. The listener keeps a
 * strong reference to its target for as long as it is itself reachable, for example while set on a
 * view. The target is cast only when a click happens, so an index paired with the wrong owner type
 * throws ClassCastException on the first click, not at construction.
 */
package com.netease.android.flamingo.calender.ui.create;

import android.view.View;

/**
 * Click listener that forwards the click and its owner to the handler chosen by {@code index}.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 28 choose named cases, and every other value, negative or larger, runs the team
     * settings handler in the default branch.
     */
    public final int index;
    /**
     * Held as Object and cast per case; a null target passes the cast and reaches the handler as
     * null.
     */
    public final Object target;

    public ViewClickDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Example: new ViewClickDispatcher(dialog, 1) makes a click call
        // ScheduleSendDialog.handleClick(dialog, v). Index 29, 100 or -1 calls
        // TeamSettingFragment.handleClick instead.
        switch (index) {
            case 0: {
                // As with every cast here, an instance of this class or any subclass passes, so
                // one index can serve several related screens.
                com.netease.android.flamingo.calender.ui.create.BaseCreateCalendarListActivity.handleClick((com.netease.android.flamingo.calender.ui.create.BaseCreateCalendarListActivity) this.target, v);
                break;
            }
            case 1: {
                com.netease.android.flamingo.calender.ui.create.dialog.ScheduleSendDialog.handleClick((com.netease.android.flamingo.calender.ui.create.dialog.ScheduleSendDialog) this.target, v);
                break;
            }
            case 2: {
                com.netease.android.flamingo.calender.ui.detail.BusyPattenActivity.handleClick((com.netease.android.flamingo.calender.ui.detail.BusyPattenActivity) this.target, v);
                break;
            }
            case 3: {
                com.netease.android.flamingo.calender.ui.home.CalendarSettingActivity.handleClick((com.netease.android.flamingo.calender.ui.home.CalendarSettingActivity) this.target, v);
                break;
            }
            case 4: {
                // Targets are not limited to activities and fragments: this case takes a pop-up
                // window, and later cases take dialogs, an adapter holder and custom views.
                com.netease.android.flamingo.calender.ui.views.LocationPopWindow.handleClick((com.netease.android.flamingo.calender.ui.views.LocationPopWindow) this.target, v);
                break;
            }
            case 5: {
                com.netease.android.flamingo.calender.views.dialog.RuleEndTimeDialog.handleClick((com.netease.android.flamingo.calender.views.dialog.RuleEndTimeDialog) this.target, v);
                break;
            }
            case 6: {
                com.netease.android.flamingo.clouddisk.ui.activity.AttachmentActivity.handleClick((com.netease.android.flamingo.clouddisk.ui.activity.AttachmentActivity) this.target, v);
                break;
            }
            case 7: {
                com.netease.android.flamingo.clouddisk.ui.activity.CollaboratorSelectActivity.handleClick((com.netease.android.flamingo.clouddisk.ui.activity.CollaboratorSelectActivity) this.target, v);
                break;
            }
            case 8: {
                // Here the owner is a view holder, so the holder itself, not its adapter, must be
                // passed as target.
                com.netease.android.flamingo.clouddisk.ui.adapter.DetailHolder.handleClick((com.netease.android.flamingo.clouddisk.ui.adapter.DetailHolder) this.target, v);
                break;
            }
            case 9: {
                com.netease.android.flamingo.clouddisk.ui.fragment.CloudDiskFileFragment.handleClick((com.netease.android.flamingo.clouddisk.ui.fragment.CloudDiskFileFragment) this.target, v);
                break;
            }
            case 10: {
                com.netease.android.flamingo.clouddisk.ui.view.AttachmentMoreBottomDialog.handleClick((com.netease.android.flamingo.clouddisk.ui.view.AttachmentMoreBottomDialog) this.target, v);
                break;
            }
            case 11: {
                com.netease.android.flamingo.common.tbs.TBSFileViewActivity.handleClick((com.netease.android.flamingo.common.tbs.TBSFileViewActivity) this.target, v);
                break;
            }
            case 12: {
                // Any subclass instance passes this cast as well, so one index can cover several
                // preview screens.
                com.netease.android.flamingo.common.ui.BaseFilePreviewActivity.handleClick((com.netease.android.flamingo.common.ui.BaseFilePreviewActivity) this.target, v);
                break;
            }
            case 13: {
                com.netease.android.flamingo.common.ui.WebSecurityNoticeActivity.handleClick((com.netease.android.flamingo.common.ui.WebSecurityNoticeActivity) this.target, v);
                break;
            }
            case 14: {
                // Cases 14 to 16 take view classes as owners, so the target is a widget instance
                // rather than its hosting screen.
                com.netease.android.flamingo.common.ui.pdf.PdfViewer.handleClick((com.netease.android.flamingo.common.ui.pdf.PdfViewer) this.target, v);
                break;
            }
            case 15: {
                com.netease.android.flamingo.common.ui.views.CreateActionView.handleClick((com.netease.android.flamingo.common.ui.views.CreateActionView) this.target, v);
                break;
            }
            case 16: {
                com.netease.android.flamingo.common.ui.views.SiriusSearchBar.handleClick((com.netease.android.flamingo.common.ui.views.SiriusSearchBar) this.target, v);
                break;
            }
            case 17: {
                // Cases 17 to 24 cover contact and customer screens and menus, each casting target
                // to its own class.
                com.netease.android.flamingo.contact.TeamSelectFragment.handleClick((com.netease.android.flamingo.contact.TeamSelectFragment) this.target, v);
                break;
            }
            case 18: {
                com.netease.android.flamingo.contact.business.ContactTitleMenuView.handleClick((com.netease.android.flamingo.contact.business.ContactTitleMenuView) this.target, v);
                break;
            }
            case 19: {
                com.netease.android.flamingo.contact.business.group.CreateGroupActivity.handleClick((com.netease.android.flamingo.contact.business.group.CreateGroupActivity) this.target, v);
                break;
            }
            case 20: {
                com.netease.android.flamingo.contact.business.star.StarContactManagerActivity.handleClick((com.netease.android.flamingo.contact.business.star.StarContactManagerActivity) this.target, v);
                break;
            }
            case 21: {
                com.netease.android.flamingo.customer.business.ui.CustomerDetailTitleMenuView.handleClick((com.netease.android.flamingo.customer.business.ui.CustomerDetailTitleMenuView) this.target, v);
                break;
            }
            case 22: {
                com.netease.android.flamingo.customer.business.ui.CustomerHomeFragment.handleClick((com.netease.android.flamingo.customer.business.ui.CustomerHomeFragment) this.target, v);
                break;
            }
            case 23: {
                com.netease.android.flamingo.customer.business.web.UploadSelectDialog.handleClick((com.netease.android.flamingo.customer.business.web.UploadSelectDialog) this.target, v);
                break;
            }
            case 24: {
                com.netease.android.flamingo.customer.ui.DateSelectActivity.handleClick((com.netease.android.flamingo.customer.ui.DateSelectActivity) this.target, v);
                break;
            }
            case 25: {
                com.netease.android.flamingo.develop.Df.handleClick((com.netease.android.flamingo.develop.Df) this.target, v);
                break;
            }
            case 26: {
                // Cases 26 to 28 and the default branch belong to chat screens; passing a chat
                // activity with the default index fails the fragment cast.
                com.netease.android.flamingo.im.ui.activity.ImageBrowseActivity.handleClick((com.netease.android.flamingo.im.ui.activity.ImageBrowseActivity) this.target, v);
                break;
            }
            case 27: {
                com.netease.android.flamingo.im.ui.activity.P2PChatInfoActivity.handleClick((com.netease.android.flamingo.im.ui.activity.P2PChatInfoActivity) this.target, v);
                break;
            }
            case 28: {
                com.netease.android.flamingo.im.ui.activity.TeamInfoActivity.handleClick((com.netease.android.flamingo.im.ui.activity.TeamInfoActivity) this.target, v);
                break;
            }
            default:
                // Reached for any index not listed above, so a mistyped index silently selects
                // this handler when the target is a TeamSettingFragment.
                com.netease.android.flamingo.im.ui.fragment.TeamSettingFragment.handleClick((com.netease.android.flamingo.im.ui.fragment.TeamSettingFragment) this.target, v);
                break;
        }
    }
}
