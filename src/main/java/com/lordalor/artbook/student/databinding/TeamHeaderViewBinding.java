/*
 * Gives typed access to the team_header_view layout: seven FontTextViews and one FontEditText
 * under a LinearLayout root. Either inflate overload creates the layout and passes the root to
 * bind. bind looks up the eight ids in a fixed order and exits at the first one that is absent.
 * Only when all eight are found does it build the binding, so every field of a returned binding is
 * non-null. The binding holds references only and keeps no other state.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontEditText;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class TeamHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView experienceCourse;

  @NonNull
  public final FontTextView formalCourse;

  @NonNull
  public final FontTextView incomeTotal;

  /**
   * keyword is the only editable field here; its view must be a FontEditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FontEditText keyword;

  @NonNull
  public final FontTextView parentName;

  @NonNull
  public final FontTextView parentTitle;

  /**
   * search is bound as a FontTextView, not a button type, so the view with this id must be a
   * FontTextView or a subclass.
   */
  @NonNull
  public final FontTextView search;

  @NonNull
  public final FontTextView shareDate;

  private TeamHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView experienceCourse, @NonNull FontTextView formalCourse,
      @NonNull FontTextView incomeTotal, @NonNull FontEditText keyword,
      @NonNull FontTextView parentName, @NonNull FontTextView parentTitle,
      @NonNull FontTextView search, @NonNull FontTextView shareDate) {
    this.rootView = rootView;
    this.experienceCourse = experienceCourse;
    this.formalCourse = formalCourse;
    this.incomeTotal = incomeTotal;
    this.keyword = keyword;
    this.parentName = parentName;
    this.parentTitle = parentTitle;
    this.search = search;
    this.shareDate = shareDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent so layout params match it, but attaches the view only when
    // attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.team_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run experienceCourse, formalCourse, incomeTotal, keyword, parentName, parentTitle,
    // search, shareDate. If keyword and shareDate are both missing, the message names keyword,
    // because the block exits at the first null and later ids are never checked.
    missingId: {
      id = R.id.experienceCourse;
      FontTextView experienceCourse = ViewBindings.findChildViewById(rootView, id);
      if (experienceCourse == null) {
        break missingId;
      }

      id = R.id.formalCourse;
      FontTextView formalCourse = ViewBindings.findChildViewById(rootView, id);
      if (formalCourse == null) {
        break missingId;
      }

      id = R.id.incomeTotal;
      FontTextView incomeTotal = ViewBindings.findChildViewById(rootView, id);
      if (incomeTotal == null) {
        break missingId;
      }

      id = R.id.keyword;
      FontEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.parentName;
      FontTextView parentName = ViewBindings.findChildViewById(rootView, id);
      if (parentName == null) {
        break missingId;
      }

      id = R.id.parentTitle;
      FontTextView parentTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentTitle == null) {
        break missingId;
      }

      id = R.id.search;
      FontTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.shareDate;
      FontTextView shareDate = ViewBindings.findChildViewById(rootView, id);
      if (shareDate == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast requires a LinearLayout.
      return new TeamHeaderViewBinding((LinearLayout) rootView, experienceCourse, formalCourse,
          incomeTotal, keyword, parentName, parentTitle, search, shareDate);
    }
    // id still holds the id that failed, which is resolved to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
