/*
 * Tests AddressAddActivity with a signed-in demo user. openScreen logs in and builds a fresh
 * screen before each test, and type fills fields directly. openWheels taps the area field and
 * waits until the province wheel dialog exists, which needs the places from the server.
 * savedAddresses asks the server for the user's list, so the checks read what was stored rather
 * than the screen. One test saves a full address; the other checks that each missing field gets
 * its own toast and that nothing is saved.
 */
package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.ui.widget.wheelpicker.WheelPicker;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Adding an address on AddressAddActivity, with the province/city/area wheels, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AddressAddActivityTest extends BackendTest {

    /**
     * Rebuilt by openScreen for every test, so no state carries over between tests.
     */
    private AddressAddActivity screen;

    @Before
    public void openScreen() throws IOException {
        loginDemoUser();
        screen = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
    }

    /**
     * Sets the text directly, with no keyboard involved.
     */
    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private JsonArray savedAddresses() throws IOException {
        // Uses the current token, so only the demo user's addresses are listed.
        return call("user/address/list", null, UserUtils.getInstance().getToken()).getAsJsonArray("data");
    }

    /** The province/city/area dialog, shown once the places have come from the server. */
    private Dialog openWheels() {
        screen.findViewById(R.id.area).performClick();
        // Waiting for the province wheel, not for any dialog, keeps another dialog from ending the
        // wait early.
        Screens.waitUntil(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.province_wheel_picker) != null);
        return Screens.dialog();
    }

    @Test
    public void addsAnAddressChosenOnTheWheels() throws IOException {
        type(R.id.consignee, "张三");
        type(R.id.telephone, "13912345678");
        type(R.id.address_detail, "天河路1号");
        Dialog wheels = openWheels();
        // the person turns the province wheel to the second one; city and area follow with their first entries
        ((WheelPicker) wheels.findViewById(R.id.province_wheel_picker)).setSelectedItemPosition(1, true);
        // One second of app time lets the wheel's animated scroll finish before confirm reads the
        // chosen places.
        Screens.passTime(1000);
        wheels.findViewById(R.id.confirm).performClick();
        // Province, city and area are joined with no separator in the field.
        assertEquals("广东省广州市天河区", ((TextView) screen.findViewById(R.id.area)).getText().toString());

        screen.findViewById(R.id.confirm).performClick();
        // Finishing shows the save reply came back; the toast and the server list are checked only
        // after it.
        Screens.waitUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        JsonArray saved = savedAddresses();
        // Exactly one entry, so the address was not saved twice.
        assertEquals(1, saved.size());
        JsonObject address = saved.get(0).getAsJsonObject();
        assertEquals("张三", address.get("realName").getAsString());
        assertEquals("广东省", address.get("province").getAsString());
        assertEquals("广州市", address.get("city").getAsString());
        assertEquals("天河区", address.get("district").getAsString());
        assertEquals("天河路1号", address.get("detail").getAsString());
    }

    @Test
    public void aMissingNamePhoneOrDetailIsRefusedWithItsOwnMessage() throws IOException {
        // With every field empty, the name is the first thing refused.
        screen.findViewById(R.id.confirm).performClick();
        assertEquals(screen.getString(R.string.please_enter_realname), ShadowToast.getTextOfLatestToast());
        type(R.id.consignee, "张三");
        screen.findViewById(R.id.confirm).performClick();
        assertEquals(screen.getString(R.string.please_enter_telephone), ShadowToast.getTextOfLatestToast());
        type(R.id.telephone, "13912345678");
        // The wheels are confirmed at their first positions so the area is filled and the missing
        // detail is the next refusal.
        openWheels().findViewById(R.id.confirm).performClick();
        screen.findViewById(R.id.confirm).performClick();
        assertEquals(screen.getString(R.string.please_enter_detail_address), ShadowToast.getTextOfLatestToast());
        // A refused save leaves the screen open and the server list empty.
        assertFalse(screen.isFinishing());
        assertTrue(savedAddresses().isEmpty());
    }
}
