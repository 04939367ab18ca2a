/*
 * Follows a good's order from the goods-order list in MineActivity through
 * GoodOrderDetailActivity. A balance payment adds an order that waits to ship next to the seed's
 * shipped one. The test filters the list to orders awaiting receipt, opens the shipped one and
 * confirms receipt. It then applies for a refund, checking the screen and the server's order at
 * each step.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My goods orders (GoodOrderFragment in MineActivity) and GoodOrderDetailActivity against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class GoodOrderDetailActivityTest extends BackendTest {

    /**
     * Reads a TextView's current text on the given screen; throws if the id is missing or is not a
     * TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aShippedOrderIsReceivedThenReturned() throws Exception {
        loginDemoUser();
        String token = UserUtils.getInstance().getToken();
        // A good bought now waits to ship; the seed's order was shipped.
        call("user/order/balancePay", "{\"tableId\":\"3\",\"orderType\":\"3\"}", token);

        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.goodOrder).performClick();
        // The order fragment's views exist only after the tab switch has run, so the list is
        // looked up after this wait.
        Screens.waitUntil(() -> mine.findViewById(R.id.goodOrderRv) != null);
        RecyclerView list = mine.findViewById(R.id.goodOrderRv);
        // The all-orders tab loads asynchronously and must show both the unshipped and the shipped
        // order.
        Screens.waitUntil(() -> Screens.texts(list).contains("电子版临摹素材") && Screens.texts(list).contains("硬笔书法字帖"));
        mine.findViewById(R.id.waitReceiveView).performClick();
        // The awaiting-receipt tab drops the unshipped order and keeps the shipped one, which is
        // then row 0.
        Screens.waitUntil(() -> !Screens.texts(list).contains("电子版临摹素材") && Screens.texts(list).contains("硬笔书法字帖"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        GoodOrderDetailActivity detail = (GoodOrderDetailActivity) Screens.follow(mine);
        assertEquals("待收货", text(detail, R.id.order_status));
        assertEquals("SF1234567890", text(detail, R.id.logistics_number));

        // Confirming receipt asks in a dialog first; the status changes only after the server has
        // answered.
        detail.findViewById(R.id.confirm_receive).performClick();
        Screens.dialog().findViewById(R.id.confirm).performClick();
        Screens.waitUntil(() -> text(detail, R.id.order_status).equals("已收货"));
        // A received order hides the receive button, so it cannot be confirmed twice.
        assertEquals(View.GONE, detail.findViewById(R.id.confirm_receive).getVisibility());
        // The list reloads its tab, which no longer holds the order (the tab is emptied before it asks, so it is read
        // once the server has answered).
        Screens.settle();
        assertFalse(Screens.texts(list).contains("硬笔书法字帖"));
        // The status=3 filter on the server now holds the order, proving the receipt was stored.
        JsonObject order = call("user/bill/product?pageNo=1&pageSize=12&status=3", null, token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("硬笔书法字帖", order.get("name").getAsString());

        // The refund also goes through a confirm dialog and changes the status text once answered.
        detail.findViewById(R.id.refund).performClick();
        Screens.dialog().findViewById(R.id.confirm).performClick();
        Screens.waitUntil(() -> text(detail, R.id.order_status).equals("退款申请中"));
        assertEquals(View.GONE, detail.findViewById(R.id.refund).getVisibility());
        // The status=-1 filter lists refund orders; this one has payStatus -1 and refundStatus 1,
        // and the screen now shows a refund time.
        order = call("user/bill/product?pageNo=1&pageSize=12&status=-1", null, token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(-1, order.get("payStatus").getAsInt());
        assertEquals(1, order.get("refundStatus").getAsInt());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.refund_time_view).getVisibility());
    }
}
