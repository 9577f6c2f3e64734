package com.netease.android.flamingo.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.android.flamingo.todo.ui.view.AllDayAlertTimePickerView;
import com.netease.android.flamingo.todo.R;

public final class TodoLayoutAllDayAlertTimeContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertTimeTitle;

  @NonNull
  public final TextView alertTimeTv;

  @NonNull
  public final AllDayAlertTimePickerView alertTimePicker;

  private TodoLayoutAllDayAlertTimeContainerBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertTimeTitle, @NonNull TextView alertTimeTv, @NonNull AllDayAlertTimePickerView alertTimePicker) {
    this.rootView = rootView;
    this.alertTimeTitle = alertTimeTitle;
    this.alertTimeTv = alertTimeTv;
    this.alertTimePicker = alertTimePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoLayoutAllDayAlertTimeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoLayoutAllDayAlertTimeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent's layout params apply while inflate
    // still returns the inflated root; addView attaches that root only when attachToParent is set.
    View root = inflater.inflate(R.layout.todo_layout_all_day_alert_time_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoLayoutAllDayAlertTimeContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its own id in id and exits the block, so the later lookups are
    // skipped; the code after the block runs only on such an exit.
    missingId: {
      id = R.id.alert_time_title;
      TextView alertTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTimeTitle == null) {
        break missingId;
      }

      id = R.id.alert_time_tv;
      TextView alertTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (alertTimeTv == null) {
        break missingId;
      }

      id = R.id.alert_time_picker;
      AllDayAlertTimePickerView alertTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (alertTimePicker == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new TodoLayoutAllDayAlertTimeContainerBinding((RelativeLayout) rootView, alertTimeTitle, alertTimeTv, alertTimePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
