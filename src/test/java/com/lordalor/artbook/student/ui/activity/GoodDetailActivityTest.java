/*
 * Exercises buying on GoodDetailActivity against the server that BackendTest runs. The first test
 * saves two addresses, opens good 1, checks its banner, price and description, and picks the
 * second address on AddressActivity. It then pays and checks the success screen, the gold, the
 * stock and the stored order. The second test leaves too little gold, so paying offers a recharge
 * and no order is made. The third opens an item the server refuses and checks that paying then
 * does nothing.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.bgabanner.BGABanner;

/** The buying job of GoodDetailActivity against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class GoodDetailActivityTest extends BackendTest {

    /**
     * Set by each test right after login and used by saveAddress and the direct calls; the third
     * test never sets it and never needs it.
     */
    private String token;

    /**
     * Saves a non-default address for the current user; name and detail go into the JSON
     * unescaped, so they must hold no quotes or backslashes. The first saved address is the one
     * the detail screen shows first.
     */
    private void saveAddress(String name, String detail) throws Exception {
        call("user/address/save", "{\"realName\":\"" + name + "\",\"phone\":\"13800000000\",\"province\":\"北京市\","
                + "\"city\":\"北京市\",\"district\":\"海淀区\",\"detail\":\"" + detail + "\",\"isDefault\":0}", token);
    }

    /** Good 1 of the seed: a physical good of 99 gold, with two images. */
    private GoodDetailActivity openGood1() {
        // The detail arrives asynchronously, so the helper returns only once the name from the
        // server is on screen.
        Intent intent = new Intent().putExtra("extra_good", "1");
        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class, intent).setup().get();
        Screens.waitUntil(() -> text(detail, R.id.good_name).equals("国画工具套装"));
        return detail;
    }

    /**
     * Reads a TextView's current text; throws if the id is missing or is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Pay opens a confirm dialog synchronously, so Screens.dialog() is read straight after the
     * click with no wait.
     */
    private static void payAndConfirm(GoodDetailActivity detail) {
        detail.findViewById(R.id.pay).performClick();
        Screens.dialog().findViewById(R.id.confirm).performClick();
    }

    @Test
    public void buysAPhysicalGoodWithCoinsAtAChosenAddress() throws Exception {
        loginDemoUser();
        token = UserUtils.getInstance().getToken();
        saveAddress("张三", "中关村大街1号");
        saveAddress("李四", "学院路2号");

        GoodDetailActivity detail = openGood1();
        // BGABanner keeps its ViewPager as its first child, and the pager's page count equals the
        // good's image count, 2.
        ViewPager pages = (ViewPager) ((BGABanner) detail.findViewById(R.id.good_banner)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("99.00", text(detail, R.id.good_price));
        // The description is HTML loaded through loadDataWithBaseURL, so the shadow's last loaded
        // data is searched for its text.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.good_info_web_view)).getLastLoadDataWithBaseURL().data.contains("毛笔、颜料"));
        // The default (first) address shows; the second is chosen on the address screen.
        Screens.waitUntil(() -> text(detail, R.id.name).equals("张三"));
        detail.findViewById(R.id.address_view).performClick();
        AddressActivity addresses = (AddressActivity) Screens.follow(detail);
        RecyclerView rows = addresses.findViewById(R.id.deliveryAddressRv);
        // Waits both for two rows and for row 1's holder to be bound; the count alone can be
        // reached before the row has a view.
        Screens.waitUntil(() -> rows.getAdapter().getItemCount() >= 2 && rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking a row hands the address back and finishes AddressActivity; the detail screen
        // shows the new name without any wait.
        assertTrue(addresses.isFinishing());
        assertEquals("李四", text(detail, R.id.name));

        payAndConfirm(detail);
        // Payment is asynchronous; the success screen counts as started only once the server has
        // answered.
        Screens.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        GoodPaySuccessActivity success = (GoodPaySuccessActivity) Screens.follow(detail);
        assertEquals("支付金额：99.00", text(success, R.id.payMoney));

        // The coins and the stock are taken, and the order goes to the chosen address.
        assertEquals(100000 - 9900, call("user/user/getInfo", null, token).getAsJsonObject("data").get("goldMoney").getAsInt());
        // One unit sold leaves the good's stock at 49.
        assertEquals(49, call("user/product/productDetail?productId=1", null, token).getAsJsonObject("data").get("stock").getAsInt());
        // The newest order comes first, so index 0 is the one just made.
        JsonArray orders = call("user/bill/product?pageNo=1&pageSize=12", null, token).getAsJsonArray("data");
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("国画工具套装", order.get("name").getAsString());
        assertEquals(1, order.get("payStatus").getAsInt());
        assertEquals("李四", order.get("receiveName").getAsString());
    }

    @Test
    public void notEnoughGoldOffersARecharge() throws Exception {
        loginDemoUser();
        token = UserUtils.getInstance().getToken();
        saveAddress("张三", "中关村大街1号");
        // 950 of the 1000 gold go to silver, leaving 50: short of the good's 99.
        call("user/bill/exchange", "{\"money\":\"950\"}", token);

        GoodDetailActivity detail = openGood1();
        // Waits until the default address has loaded, so paying is refused for the shortage of
        // gold and not for a missing address.
        Screens.waitUntil(() -> detail.findViewById(R.id.address_detail_view).getVisibility() == View.VISIBLE);
        payAndConfirm(detail);
        // The refusal comes as a second dialog offering a recharge; its confirm leads to
        // RechargeActivity.
        Screens.waitUntil(() -> Screens.dialog() != null && Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("去充值"));
        Screens.dialog().findViewById(R.id.confirm).performClick();
        assertTrue(Screens.follow(detail) instanceof RechargeActivity);
        // The failed payment takes nothing: the 5000 left after the exchange is unchanged.
        assertEquals(5000, call("user/user/getInfo", null, token).getAsJsonObject("data").get("goldMoney").getAsInt());
        // No order is made: the list holds only the seeded one.
        assertEquals(1, call("user/bill/product?pageNo=1&pageSize=12", null, token).getAsJsonArray("data").size());
    }

    @Test
    public void anItemThatDidNotLoadIsNotPaid() throws Exception {
        loginDemoUser();
        // An item no longer in the shop: the server refuses its detail.
        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class,
                new Intent().putExtra("extra_good", "999")).setup().get();
        // Lets the refused detail request finish so its message is the latest toast.
        Screens.settle();
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        // With no detail loaded, pay opens no dialog.
        detail.findViewById(R.id.pay).performClick();
        assertNull(Screens.dialog());
    }
}
