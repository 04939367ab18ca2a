/*
 * Binds the feedback_fragment layout, a CardView root holding a RelativeLayout, a FontEditText, a
 * FontTextView, a LinearLayout and a RecyclerView, to typed fields. Each inflate overload inflates
 * the layout and hands the root to bind. bind looks up the five children in a fixed order and
 * throws on the first one it cannot find, so every field of a built instance refers to a real
 * view.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontEditText;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class FeedbackFragmentBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final RelativeLayout confirm;

    @NonNull
    public final FontEditText feedbackContent;

    @NonNull
    public final FontTextView feedbackType;

    @NonNull
    public final LinearLayout feedbackTypeView;

    @NonNull
    public final RecyclerView imageRv;

    /**
     * Private because bind is the one path that checks all five children before building the
     * object.
     */
    private FeedbackFragmentBinding(@NonNull CardView rootView, @NonNull RelativeLayout confirm,
            @NonNull FontEditText feedbackContent, @NonNull FontTextView feedbackType,
            @NonNull LinearLayout feedbackTypeView, @NonNull RecyclerView imageRv) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.feedbackContent = feedbackContent;
        this.feedbackType = feedbackType;
        this.feedbackTypeView = feedbackTypeView;
        this.imageRv = imageRv;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the returned root stays detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attach false lets the inflater size the root from the
        // parent's layout params; the manual addView that follows needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.feedback_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.confirm;
            RelativeLayout confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.feedbackContent;
            FontEditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
            if (feedbackContent == null) {
                break missingId;
            }

            id = R.id.feedbackType;
            FontTextView feedbackType = ViewBindings.findChildViewById(rootView, id);
            if (feedbackType == null) {
                break missingId;
            }

            id = R.id.feedbackTypeView;
            LinearLayout feedbackTypeView = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTypeView == null) {
                break missingId;
            }

            id = R.id.imageRv;
            RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
            if (imageRv == null) {
                break missingId;
            }

            // The root must be a CardView, or this cast throws ClassCastException.
            return new FeedbackFragmentBinding((CardView) rootView, confirm, feedbackContent,
                feedbackType, feedbackTypeView, imageRv);
        }
        // Example: if confirm, feedbackContent and feedbackType exist but feedbackTypeView does
        // not, id holds R.id.feedbackTypeView and the exception message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
