/*
 * Drives the address list through the real screens under Robolectric and checks the server's
 * records with direct calls. Before each test, the demo user logs in and two addresses are saved,
 * both with isDefault 0. The tests rely on the list showing them in save order. The helpers find
 * the list and its adapter in whichever activity hosts it, and wait until rows are bound and no
 * dialog is open. The tests cover three paths: setting a default and deleting after confirmation,
 * editing through AddressAddActivity, and choosing a row, which reaches a subscriber over the
 * default EventBus and closes the chooser.
 */
package com.lordalor.artbook.student.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.bean.Address;
import com.lordalor.artbook.student.ui.activity.AddressActivity;
import com.lordalor.artbook.student.ui.activity.AddressAddActivity;
import com.lordalor.artbook.student.ui.activity.MineActivity;
import com.lordalor.artbook.student.ui.adapter.AddressAdapter;
import com.lordalor.artbook.student.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The address list (AddressFragment in MineActivity and in AddressActivity) against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AddressFragmentTest extends BackendTest {

    /**
     * Read after login so that every direct server call acts as the same user the screens show.
     */
    private String token;

    @Before
    public void twoAddresses() throws IOException {
        // The login must come first, otherwise there is no token to read on the next line.
        loginDemoUser();
        token = UserUtils.getInstance().getToken();
        // The save order matters: the tests expect this address at position 0 and the next one at
        // position 1.
        save("张三", "天河路1号");
        save("李四", "西湖路2号");
    }

    private void save(String name, String detail) throws IOException {
        // The name and detail are spliced into the JSON text as they are, so they must not contain
        // quotes or backslashes.
        call("user/address/save", "{\"realName\":\"" + name + "\",\"phone\":\"13912345678\",\"province\":\"广东省\","
                + "\"city\":\"广州市\",\"district\":\"天河区\",\"detail\":\"" + detail + "\",\"isDefault\":0}", token);
    }

    private JsonArray saved() throws IOException {
        // Asks the server for its current list, independent of what the adapter holds, and returns
        // the "data" array of the response.
        return call("user/address/list", null, token).getAsJsonArray("data");
    }

    /**
     * Both MineActivity and AddressActivity use this view id, so the helpers work with either
     * host.
     */
    private static RecyclerView list(Activity host) {
        return host.findViewById(R.id.deliveryAddressRv);
    }

    private static AddressAdapter adapter(Activity host) {
        return (AddressAdapter) list(host).getAdapter();
    }

    /** Row views are laid out once the list has its rows. */
    private static View row(Activity host, int position) {
        // findViewHolderForAdapterPosition gives null until the row is laid out, so waiting here
        // keeps the next line from failing on null.
        Screens.waitUntil(() -> list(host).findViewHolderForAdapterPosition(position) != null);
        return list(host).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void waitForRows(Activity host, int count) {
        // Also requires that no dialog is showing, so the next step, which may itself expect a
        // dialog, starts with none open.
        Screens.waitUntil(() -> adapter(host).getData().size() == count && Screens.dialog() == null);
    }

    private MineActivity openAddressesInMine() {
        // setup() takes the activity through create, start and resume before the address entry is
        // tapped.
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.addressView).performClick();
        waitForRows(mine, 2);
        return mine;
    }

    @Test
    public void setsTheDefaultAndDeletesAfterTheConfirmDialog() throws IOException {
        MineActivity mine = openAddressesInMine();
        // Both were saved with isDefault 0, yet the first row is expected to come back as the
        // default.
        assertEquals(1, adapter(mine).getData().get(0).getIsDefault());

        // Moving the default to row 1 must clear row 0, so exactly one address stays default, in
        // the adapter and on the server.
        row(mine, 1).findViewById(R.id.is_default).performClick();
        Screens.waitUntil(() -> adapter(mine).getData().get(1).getIsDefault() == 1);
        assertEquals(0, adapter(mine).getData().get(0).getIsDefault());
        assertEquals(1, saved().get(1).getAsJsonObject().get("isDefault").getAsInt());

        // Delete only opens a confirm dialog; nothing is removed until confirm is tapped.
        row(mine, 0).findViewById(R.id.delete).performClick();
        assertNotNull(Screens.dialog());
        Screens.dialog().findViewById(R.id.confirm).performClick();
        // Once row 0 is gone, the second address moves up to position 0 and the server holds one
        // address.
        waitForRows(mine, 1);
        assertEquals("李四", adapter(mine).getData().get(0).getRealName());
        assertEquals(1, saved().size());
    }

    @Test
    public void editsAnAddressAndTheListShowsTheChange() throws IOException {
        MineActivity mine = openAddressesInMine();
        row(mine, 0).findViewById(R.id.edit).performClick();
        // Screens.follow returns the activity that the edit tap started.
        AddressAddActivity edit = (AddressAddActivity) Screens.follow(mine);
        assertEquals("天河路1号", ((TextView) edit.findViewById(R.id.address_detail)).getText().toString());
        ((TextView) edit.findViewById(R.id.address_detail)).setText("天河路9号");
        edit.findViewById(R.id.confirm).performClick();
        // The list is checked only after the edit screen has finished, so the refresh has a chance
        // to run.
        Screens.waitUntil(edit::isFinishing);

        Screens.waitUntil(() -> "天河路9号".equals(adapter(mine).getData().get(0).getDetail()));
        JsonObject first = saved().get(0).getAsJsonObject();
        assertEquals("天河路9号", first.get("detail").getAsString());
        // Editing keeps the default flag, and the count of 2 shows the address was updated in
        // place rather than added.
        assertEquals(1, first.get("isDefault").getAsInt());
        assertEquals(2, saved().size());
    }

    /** What an order screen does: it takes the Address the list posts. */
    public static class Caller {
        /**
         * Stays null until the list posts an Address.
         */
        Address chosen;

        @Subscribe
        public void onAddress(Address address) {
            chosen = address;
        }
    }

    @Test
    public void choosingAnAddressReturnsItToTheCaller() {
        Caller caller = new Caller();
        // Registered before the chooser opens, so the post is caught. The finally block
        // unregisters it, so the default bus does not keep the caller into other tests.
        EventBus.getDefault().register(caller);
        try {
            // A bare Activity plays the order screen that opens the chooser with goIntent(order,
            // true).
            Activity order = Robolectric.buildActivity(Activity.class).setup().get();
            AddressActivity.goIntent(order, true);
            AddressActivity chooser = (AddressActivity) Screens.follow(order);
            waitForRows(chooser, 2);
            // Tapping the row itself chooses it. The assertion straight after the click relies on
            // EventBus delivering on the posting thread before performClick returns.
            row(chooser, 1).performClick();
            assertEquals("李四", caller.chosen.getRealName());
            assertTrue(chooser.isFinishing());
        } finally {
            EventBus.getDefault().unregister(caller);
        }
    }
}
