/*
 * Binds the direct_member_activity layout, a LinearLayout root holding a RecyclerView and a
 * NavigationBar, to typed fields. The inflate overloads inflate the layout and pass the result to
 * bind. bind finds both children by id and throws if either is absent, so a constructed instance
 * never holds a null reference.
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
import com.lordalor.artbook.student.ui.widget.NavigationBar;

public final class DirectMemberActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView directMemberRv;

    @NonNull
    public final NavigationBar navigation;

    /**
     * Private because bind is the one path that checks both children before construction.
     */
    private DirectMemberActivityBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView directMemberRv, @NonNull NavigationBar navigation) {
        this.rootView = rootView;
        this.directMemberRv = directMemberRv;
        this.navigation = navigation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DirectMemberActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving layout params unset by any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DirectMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens in the next step, which
        // dereferences parent and so needs it non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.direct_member_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DirectMemberActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.directMemberRv;
            RecyclerView directMemberRv = ViewBindings.findChildViewById(rootView, id);
            if (directMemberRv == null) {
                break missingId;
            }

            id = R.id.navigation;
            NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            // Assumes the inflated root is a LinearLayout; another root type throws
            // ClassCastException at this cast.
            return new DirectMemberActivityBinding((LinearLayout) rootView, directMemberRv,
                navigation);
        }
        // id holds whichever lookup just failed, so a missing navigation view yields a message
        // ending in its full resource name, such as package:id/navigation.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
