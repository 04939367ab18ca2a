/*
 * Binds the direct_member_item_view layout, a CardView root with one RoundImageView and five
 * FontTextViews, to typed fields. Callers inflate through one of the inflate overloads or pass an
 * existing view to bind; all paths end in bind. bind resolves the six children one by one and
 * either builds the object with all of them or throws naming the first missing id, so no field of
 * a returned binding is null.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.roundview.RoundImageView;

public final class DirectMemberItemViewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final FontTextView consumeCount;

    @NonNull
    public final FontTextView directMember;

    @NonNull
    public final FontTextView nickname;

    @NonNull
    public final FontTextView rechargeCount;

    @NonNull
    public final FontTextView telephone;

    /**
     * Private so construction only happens in bind, after each of the six lookups has returned a
     * non-null view.
     */
    private DirectMemberItemViewBinding(@NonNull CardView rootView,
            @NonNull RoundImageView avatar, @NonNull FontTextView consumeCount,
            @NonNull FontTextView directMember, @NonNull FontTextView nickname,
            @NonNull FontTextView rechargeCount, @NonNull FontTextView telephone) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.consumeCount = consumeCount;
        this.directMember = directMember;
        this.nickname = nickname;
        this.rechargeCount = rechargeCount;
        this.telephone = telephone;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DirectMemberItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the root then has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DirectMemberItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed to the inflater as false; the parent only contributes
        // layout params, and attaching is done manually below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.direct_member_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DirectMemberItemViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.avatar;
            RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.consumeCount;
            FontTextView consumeCount = ViewBindings.findChildViewById(rootView, id);
            if (consumeCount == null) {
                break missingId;
            }

            id = R.id.directMember;
            FontTextView directMember = ViewBindings.findChildViewById(rootView, id);
            if (directMember == null) {
                break missingId;
            }

            id = R.id.nickname;
            FontTextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.rechargeCount;
            FontTextView rechargeCount = ViewBindings.findChildViewById(rootView, id);
            if (rechargeCount == null) {
                break missingId;
            }

            id = R.id.telephone;
            FontTextView telephone = ViewBindings.findChildViewById(rootView, id);
            if (telephone == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CardView; if bind is handed a view of
            // another type, a ClassCastException is thrown here.
            return new DirectMemberItemViewBinding((CardView) rootView, avatar, consumeCount,
                directMember, nickname, rechargeCount, telephone);
        }
        // For instance, if avatar through nickname are found but rechargeCount is not, the message
        // names R.id.rechargeCount in package:id/rechargeCount form; telephone is never looked up
        // in that case.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
