/*
 * Binds a task's deadline-time layout to typed fields. inflate builds the view tree, and bind
 * looks up the four required child views by id and keeps them with the root. A missing child stops
 * binding with a NullPointerException naming its resource, so a layout that drops or renames one
 * fails on first use.
 */
package com.netease.android.flamingo.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.android.flamingo.todo.R;

public final class TaskLayoutDeadlineTimeContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView delete;

  @NonNull
  public final FrameLayout timePickerContainer;

  private TaskLayoutDeadlineTimeContainerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout timeContainer, @NonNull TextView time, @NonNull TextView delete, @NonNull FrameLayout timePickerContainer) {
    this.rootView = rootView;
    this.timeContainer = timeContainer;
    this.time = time;
    this.delete = delete;
    this.timePickerContainer = timePickerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutDeadlineTimeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutDeadlineTimeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand, so the inflated root itself is what
    // gets bound. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.task_layout_deadline_time_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutDeadlineTimeContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id it is about to look up, so the break leaves id on the first missing
    // view; for example, if time_container is found but time is not, id holds time.
    missingId: {
      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.time_picker_container;
      FrameLayout timePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timePickerContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new TaskLayoutDeadlineTimeContainerBinding((LinearLayout) rootView, timeContainer, time, delete, timePickerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
