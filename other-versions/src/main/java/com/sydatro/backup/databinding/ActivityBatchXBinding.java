/*
 * Turns the activity_batch_x layout into one object with a typed reference to each of its thirteen
 * views, so callers don't have to look them up by id. Both inflate overloads inflate the layout
 * without attaching it, attach it to the parent if asked, and then hand the root to bind. bind
 * looks up each view by id in a fixed order and only then calls the private constructor. Because
 * bind throws as soon as one lookup fails, an instance exists only when every public field holds a
 * real view.
 */
package com.sydatro.backup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.sydatro.backup.R;

public final class ActivityBatchXBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayoutCompat appBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final AppCompatCheckBox cbAll;

  @NonNull
  public final AppCompatImageButton fabSortFilter;

  @NonNull
  public final Chip radioApk;

  @NonNull
  public final Chip radioBoth;

  @NonNull
  public final Chip radioData;

  @NonNull
  public final ChipGroup radios;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SearchView searchView;

  /**
   * Private so that bind is the only way to build an instance, after all lookups have succeeded.
   */
  private ActivityBatchXBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull LinearLayoutCompat appBar,
      @NonNull AppCompatImageView backButton, @NonNull FrameLayout bottomBar,
      @NonNull AppCompatCheckBox cbAll, @NonNull AppCompatImageButton fabSortFilter,
      @NonNull Chip radioApk, @NonNull Chip radioBoth, @NonNull Chip radioData,
      @NonNull ChipGroup radios, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appBar = appBar;
    this.backButton = backButton;
    this.bottomBar = bottomBar;
    this.cbAll = cbAll;
    this.fabSortFilter = fabSortFilter;
    this.radioApk = radioApk;
    this.radioBoth = radioBoth;
    this.radioData = radioData;
    this.radios = radios;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchXBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller is responsible for placing the
    // returned root, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done separately below. A non-null
    // parent is still passed so the inflater can build layout parameters for the root from it.
    View root = inflater.inflate(R.layout.activity_batch_x, parent, false);
    // A caller that passes true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called on the root whether or not it was attached, so the lookups run against the
    // same view tree in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityBatchXBinding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise the first missing id is reported.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception, with
    // id still holding the lookup that failed. For example, if only searchView is absent, the
    // first twelve lookups succeed and the error names R.id.searchView.
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.appBar;
      LinearLayoutCompat appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      FrameLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cbAll;
      AppCompatCheckBox cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.fabSortFilter;
      AppCompatImageButton fabSortFilter = rootView.findViewById(id);
      if (fabSortFilter == null) {
        break missingId;
      }

      id = R.id.radioApk;
      Chip radioApk = rootView.findViewById(id);
      if (radioApk == null) {
        break missingId;
      }

      id = R.id.radioBoth;
      Chip radioBoth = rootView.findViewById(id);
      if (radioBoth == null) {
        break missingId;
      }

      id = R.id.radioData;
      Chip radioData = rootView.findViewById(id);
      if (radioData == null) {
        break missingId;
      }

      id = R.id.radios;
      ChipGroup radios = rootView.findViewById(id);
      if (radios == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. A root that is not a
      // CoordinatorLayout fails here with a ClassCastException.
      return new ActivityBatchXBinding((CoordinatorLayout) rootView, actionButton, appBar,
          backButton, bottomBar, cbAll, fabSortFilter, radioApk, radioBoth, radioData, radios,
          recyclerView, refreshLayout, searchView);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the layout
    // entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so code that catches this error has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
