/*
 * Holds typed references to the root LinearLayout of the delete_dialog_view layout and to its two
 * RelativeLayout buttons and three FontTextViews. Both inflate overloads end in bind, which looks
 * up every required child by id and only then builds an instance. If a child is absent, bind
 * throws instead of returning a partial object, so each public field is non-null once an instance
 * exists.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class DeleteDialogViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout cancel;

    @NonNull
    public final FontTextView cancelText;

    @NonNull
    public final RelativeLayout confirm;

    @NonNull
    public final FontTextView confirmText;

    @NonNull
    public final FontTextView title;

    /**
     * Private so that bind, which runs only after every child has been found, is the one place an
     * instance is built.
     */
    private DeleteDialogViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cancel,
            @NonNull FontTextView cancelText, @NonNull RelativeLayout confirm,
            @NonNull FontTextView confirmText, @NonNull FontTextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.cancelText = cancelText;
        this.confirm = confirm;
        this.confirmText = confirmText;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching gives a detached root whose layout params are not
        // derived from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteDialogViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, while false
        // keeps it unattached. Attaching is done by hand below, so a non-null parent is needed
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.delete_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeleteDialogViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.cancel;
            RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.cancelText;
            FontTextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.confirm;
            RelativeLayout confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.confirmText;
            FontTextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.title;
            FontTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new DeleteDialogViewBinding((LinearLayout) rootView, cancel, cancelText, confirm,
                confirmText, title);
        }
        // Example: if cancel is found but cancelText is not, id still holds R.id.cancelText, and
        // the message ends with its full name in package:id/cancelText form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
