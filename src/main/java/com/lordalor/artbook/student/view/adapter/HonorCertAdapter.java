/*
 * Shows honor certificates in a list. Each row has the certificate name and its image, loaded from
 * a fixed CDN base plus the certificate's image path.
 */
package com.lordalor.artbook.student.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.HonorCert;

import java.util.List;

public class HonorCertAdapter extends BaseQuickAdapter<HonorCert, BaseViewHolder> {

    public HonorCertAdapter(List<HonorCert> mHonorCertList) {
        super(R.layout.item_view_teacher_honor, mHonorCertList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, HonorCert honorCert) {
        baseViewHolder.setText(R.id.honor_name, honorCert.getName());
        // The placeholder stays visible until the certificate image has loaded.
        Glide.with(getContext())
                .load("http://cdn.example/" + honorCert.getCertImage())
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) baseViewHolder.getView(R.id.honor_image));
    }

}
