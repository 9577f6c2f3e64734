/*
 * Adapter that implements seven callback interfaces around one target and an integer kind. Three
 * methods, attachCompleter, intercept and onSelected, branch on the kind, each with one named case
 * plus a default; the other four ignore the kind and cast the target directly. Because each
 * default covers every unlisted kind, the same kind expects a different target type in each
 * switching method, so the target has to match the type expected by the interface that calls it.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;
import com.netease.android.flamingo.calender.ui.views.RuleLimitCountPickerView;
import com.netease.android.flamingo.calender.ui.views.RuleUnitPickerView;
import com.netease.android.flamingo.common.ui.views.pickerview.picker.BasePicker;
import com.netease.android.flamingo.common.ui.views.pickerview.widget.BasePickerView;
import com.netease.android.flamingo.common.ui.views.pickerview.widget.PickerView;
import com.netease.android.flamingo.develop.Df;
import com.netease.android.flamingo.task.TaskDeadlinePickerContainer;
import com.netease.android.flamingo.todo.ui.view.DeadlinePickerContainer;
import com.netease.nimlib.r.e_2;
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;

import java.util.List;

import futures.ResultFuture;

public final class MultiCallbackAdapter implements CallbackToFutureAdapter.Resolver, InputConnectionCompat.OnCommitContentListener, AccessibilityViewCommand, BasePickerView.OnSelectedListener, OnQueryAllAlbumListener, BasePicker.Interceptor, e_2.a {
    public final int kind;
    public final Object target;

    public MultiCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kind 0 wants a Camera2CameraControl; any other kind, even 4 or 7, is taken as a
        // ResultFuture and passed with the completer to Futures.a.
        switch (this.kind) {
            case 0:
                return Camera2CameraControl.h((Camera2CameraControl) this.target, completer);
            default:
                return Futures.a((ResultFuture) this.target, completer);
        }
    }

    @Override // com.netease.android.flamingo.common.ui.views.pickerview.picker.BasePicker.Interceptor
    public final void intercept(PickerView pickerView, LinearLayout.LayoutParams layoutParams) {
        // Kind 7 forwards to a TaskDeadlinePickerContainer and every other kind to a
        // DeadlinePickerContainer; for example kind 4 reaches the DeadlinePickerContainer cast
        // here.
        switch (this.kind) {
            case 7:
                TaskDeadlinePickerContainer.forwardInterceptor((TaskDeadlinePickerContainer) this.target, pickerView, layoutParams);
                return;
            default:
                DeadlinePickerContainer.interceptPicker((DeadlinePickerContainer) this.target, pickerView, layoutParams);
                return;
        }
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle opts) {
        // The boolean from InputConnectionCompat.a is returned as is, telling the input method
        // whether the content was handled.
        return InputConnectionCompat.a((View) this.target, contentInfo, flags, opts);
    }

    @Override // com.luck.picture.lib.interfaces.OnQueryAllAlbumListener
    public final void onComplete(List list) {
        Df.loadImgsFromFolder((Df) this.target, list);
    }

    @Override // com.netease.android.flamingo.common.ui.views.pickerview.widget.BasePickerView.OnSelectedListener
    public final void onSelected(BasePickerView basePickerView, int position) {
        // Kind 4 goes to RuleLimitCountPickerView; any other kind, 7 included, is cast to
        // RuleUnitPickerView.
        switch (this.kind) {
            case 4:
                RuleLimitCountPickerView.onPickerSelected((RuleLimitCountPickerView) this.target, basePickerView, position);
                return;
            default:
                RuleUnitPickerView.notifySelected((RuleUnitPickerView) this.target, basePickerView, position);
                return;
        }
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // The command's boolean result is returned to the accessibility framework as whether the
        // action was performed.
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, arguments);
    }

    @Override // com.netease.nimlib.r.e_2.a
    public final Object transform(Object t) {
        return com.netease.nimlib.d.b.h.c.e((com.netease.nimlib.d.b.h.c) this.target, (MsgDeleteSelfOption) t);
    }
}
