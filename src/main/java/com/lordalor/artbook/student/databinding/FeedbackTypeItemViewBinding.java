/*
 * Binds the feedback_type_item_view layout, a LinearLayout root holding a FontTextView and a
 * nested LinearLayout, to typed fields. Either inflate overload passes the inflated root to bind,
 * which resolves both children by id and throws on the first one missing, so fields of a returned
 * instance are never null.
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
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class FeedbackTypeItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView feedbackType;

    @NonNull
    public final LinearLayout loginError;

    /**
     * Private so instances come only from bind, after both lookups succeed.
     */
    private FeedbackTypeItemViewBinding(@NonNull LinearLayout rootView,
            @NonNull FontTextView feedbackType, @NonNull LinearLayout loginError) {
        this.rootView = rootView;
        this.feedbackType = feedbackType;
        this.loginError = loginError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackTypeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackTypeItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only; attaching happens in the manual step below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.feedback_type_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackTypeItemViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.feedback_type;
            FontTextView feedbackType = ViewBindings.findChildViewById(rootView, id);
            if (feedbackType == null) {
                break missingId;
            }

            id = R.id.login_error;
            LinearLayout loginError = ViewBindings.findChildViewById(rootView, id);
            if (loginError == null) {
                break missingId;
            }

            // The root and loginError are both LinearLayouts, but only the root is cast here; a
            // root of another type throws ClassCastException.
            return new FeedbackTypeItemViewBinding((LinearLayout) rootView, feedbackType,
                loginError);
        }
        // Example: with feedback_type present and login_error absent, id holds R.id.login_error
        // and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
