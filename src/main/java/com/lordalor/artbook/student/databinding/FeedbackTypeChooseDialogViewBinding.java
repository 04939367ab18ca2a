/*
 * Binds the feedback_type_choose_dialog_view layout, a LinearLayout root holding one RecyclerView,
 * to typed fields. Inflation by either overload ends in bind, which finds the RecyclerView by id
 * and throws if it is not there, so a built instance always has a non-null
 * feedbackTypeRecyclerView.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;

public final class FeedbackTypeChooseDialogViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView feedbackTypeRecyclerView;

    /**
     * Private so bind's lookup always runs before an instance is created.
     */
    private FeedbackTypeChooseDialogViewBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView feedbackTypeRecyclerView) {
        this.rootView = rootView;
        this.feedbackTypeRecyclerView = feedbackTypeRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackTypeChooseDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is unattached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackTypeChooseDialogViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false in the inflater call so attaching can be done manually below; that
        // step dereferences parent, so it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.feedback_type_choose_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackTypeChooseDialogViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.feedback_type_recycler_view;
            RecyclerView feedbackTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTypeRecyclerView == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root; other root types throw ClassCastException.
            return new FeedbackTypeChooseDialogViewBinding((LinearLayout) rootView,
                feedbackTypeRecyclerView);
        }
        // Only one id is checked, so this line is reached just when feedback_type_recycler_view is
        // absent, and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
