/*
 * View binding for the area-code selection screen. It holds typed references to a letter index, a
 * list and a search bar, all found in one inflated ConstraintLayout root. inflate builds the
 * layout and hands it to bind, which looks up each child by id and builds the binding only if all
 * three exist.
 */
package com.netease.android.flamingo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.android.flamingo.R;
import com.netease.android.flamingo.common.ui.views.LetterIndexView;
import com.netease.android.flamingo.common.ui.views.SiriusSearchBar;

public final class AppActivityAreaCodeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LetterIndexView letterIndexView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SiriusSearchBar searchBar;

  private AppActivityAreaCodeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LetterIndexView letterIndexView, @NonNull RecyclerView recyclerView,
      @NonNull SiriusSearchBar searchBar) {
    this.rootView = rootView;
    this.letterIndexView = letterIndexView;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityAreaCodeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityAreaCodeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so the parent only supplies layout params. The root is added
    // by hand below, and a true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.app__activity_area_code_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityAreaCodeSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // missing, so the code after it can name that id.
    missingId: {
      id = R.id.letterIndexView;
      LetterIndexView letterIndexView = ViewBindings.findChildViewById(rootView, id);
      if (letterIndexView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SiriusSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new AppActivityAreaCodeSelectBinding((ConstraintLayout) rootView, letterIndexView,
          recyclerView, searchBar);
    }
    // Turns the numeric id into its resource name for the message, for example a name ending in
    // "id/searchBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
