/*
 * Binds the feedback_image_add_item_view layout, a SquareRelativeLayout root with one ImageView,
 * to typed fields. Both inflate overloads pass the inflated root to bind, which looks up the image
 * and throws if it is absent, so imageItem is never null on a returned instance.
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

public final class FeedbackImageAddItemViewBinding implements ViewBinding {
    @NonNull
    private final SquareRelativeLayout rootView;

    @NonNull
    public final ImageView imageItem;

    /**
     * Private so the single lookup in bind always precedes construction.
     */
    private FeedbackImageAddItemViewBinding(@NonNull SquareRelativeLayout rootView,
            @NonNull ImageView imageItem) {
        this.rootView = rootView;
        this.imageItem = imageItem;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackImageAddItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackImageAddItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only gives layout params here; the manual addView below dereferences it, so
        // it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.feedback_image_add_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackImageAddItemViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.image_item;
            ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
            if (imageItem == null) {
                break missingId;
            }

            // The root is cast to SquareRelativeLayout, so binding any other root type throws
            // ClassCastException here.
            return new FeedbackImageAddItemViewBinding((SquareRelativeLayout) rootView, imageItem);
        }
        // With one lookup, reaching this point always means image_item was not found, and the
        // message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
