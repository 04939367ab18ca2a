/*
 * Opens ShopMallActivity as the demo user and waits for the server's first page of 12 goods in
 * GoodAdapter. Scrolling to the last row makes the adapter's load-more module fetch page 2. That
 * page holds one good, brings the list to 13, and sets the status to End. Tapping a row opens
 * GoodDetailActivity, which fetches and shows that good's name.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.ui.adapter.GoodAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shop job of ShopMallActivity against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ShopMallActivityTest extends BackendTest {

    @Test
    public void pagesThroughTheServersGoodsAndATapOpensOne() throws Exception {
        loginDemoUser();
        ShopMallActivity shop = Robolectric.buildActivity(ShopMallActivity.class).setup().get();
        RecyclerView list = shop.findViewById(R.id.goodRv);
        GoodAdapter adapter = (GoodAdapter) list.getAdapter();
        // Twelve is a full first page of the seed's 13 goods.
        Screens.waitUntil(() -> adapter.getData().size() == 12);
        assertEquals("国画工具套装", adapter.getData().get(0).getName());

        // Scrolling to the end asks for page 2, which holds the seed's 13th good and ends the list.
        list.scrollToPosition(adapter.getItemCount() - 1);
        // A real measure and layout makes the RecyclerView bind its last rows; binding the end is
        // what asks the load-more module for the next page.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        Screens.waitUntil(() -> adapter.getData().size() == 13);
        assertEquals("马克笔48色", adapter.getData().get(12).getName());
        // A page shorter than the page size ends the list, so no third request is made.
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());

        list.scrollToPosition(0);
        list.layout(0, 0, 1080, 1920);
        // The rows must be laid out again at the top before a holder exists at position 1, the
        // second good.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        GoodDetailActivity detail = (GoodDetailActivity) Screens.follow(shop);
        TextView name = detail.findViewById(R.id.good_name);
        // The detail screen loads the name from the server, so the test waits for it rather than
        // asserting at once.
        Screens.waitUntil(() -> "硬笔书法字帖".equals(name.getText().toString()));
    }
}
