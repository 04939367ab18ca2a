/*
 * Binds the feedback_image_item_view layout, a SquareRelativeLayout root with two ImageViews, to
 * typed fields. The inflate overloads inflate the layout and pass it to bind; bind finds both
 * images by id and either builds the object with both or throws naming the missing one.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.SquareRelativeLayout;

public final class FeedbackImageItemViewBinding implements ViewBinding {
    @NonNull
    private final SquareRelativeLayout rootView;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final ImageView imageItem;

    /**
     * Private so an instance exists only after bind has found both images.
     */
    private FeedbackImageItemViewBinding(@NonNull SquareRelativeLayout rootView,
            @NonNull ImageView delete, @NonNull ImageView imageItem) {
        this.rootView = rootView;
        this.delete = delete;
        this.imageItem = imageItem;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used for layout params only; attaching is done afterward by hand
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.feedback_image_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackImageItemViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.image_item;
            ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
            if (imageItem == null) {
                break missingId;
            }

            // Requires a SquareRelativeLayout root; another type fails with ClassCastException at
            // this cast.
            return new FeedbackImageItemViewBinding((SquareRelativeLayout) rootView, delete,
                imageItem);
        }
        // If delete is found but image_item is not, id holds R.id.image_item and the message ends
        // with its full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
