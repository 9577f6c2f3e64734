/*
 * Click listener that stores three objects and a kind, and on click passes them with the clicked
 * view to one of two static handlers chosen by kind.
 */
package app.ui.listeners;

import android.view.View;

import cn.brametra.sdk.openadsdk.ad.AdConfig;
import cn.brametra.sdk.openadsdk.bean.AdvertItem;
import cn.brametra.sdk.openadsdk.ui.SplashView;

import com.netease.android.flamingo.calender.model.CalendarColorModel;
import com.netease.android.flamingo.calender.ui.create.dialog.CalendarColorSheetDialog;

public final class ArgsClickListener implements View.OnClickListener {

    public final int kind;
    public final Object model;
    public final Object view;
    public final Object owner;

    public ArgsClickListener(Object owner, Object view, int kind, Object model) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
        this.model = model;
    }

    @Override
    public final void onClick(View clicked) {
        // Kind 0 goes to the splash ad handler, and every other kind goes to the colour item
        // handler. The stored objects must match that kind's casts, or the click throws
        // ClassCastException.
        switch (kind) {
            case 0: SplashView.handleAdClick((AdvertItem)owner, (SplashView)view, (AdConfig)model, clicked); break;
            default: CalendarColorSheetDialog.ColorAdapter.handleColorClick((CalendarColorSheetDialog)owner, (CalendarColorSheetDialog.ColorAdapter)view, (CalendarColorModel)model, clicked); break;
        }
    }
}
