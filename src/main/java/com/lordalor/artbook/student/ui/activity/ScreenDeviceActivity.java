/*
 * Lists the casting devices held by DeviceManager so the user can choose one to play a titled URL
 * on. Callers launch it through goIntent, and a launch missing the title or the url is rejected
 * and finished. Tapping a device makes it DeviceManager's current device, opens
 * ScreenDevicePlayerActivity with the same title and url, and closes this list. The activity
 * registers on EventBus in loadData and unregisters in onDestroy. While registered, each
 * DeviceEvent rebuilds the list from DeviceManager and a coin-refresh event redraws the navigation
 * coin counts.
 */
package com.lordalor.artbook.student.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.databinding.ScreenDeviceActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.adapter.ScreenDeviceAdapter;
import com.lordalor.artbook.student.ui.widget.decoration.SpacesItemDecoration;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.lib_screen.entity.ClingDevice;
import com.lordalor.lib_screen.event.DeviceEvent;
import com.lordalor.lib_screen.manager.DeviceManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScreenDeviceActivity extends BaseActivity<ScreenDeviceActivityBinding, BasePresenter> {

    private static final String EXTRA_TITLE = "extra_title";

    private static final String EXTRA_URL = "extra_url";

    /**
     * Static launcher; the extra keys it writes are the ones getIntentData reads back.
     */
    public static final void goIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, ScreenDeviceActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    private String title;

    private String url;

    private ScreenDeviceAdapter mDeviceAdapter;

    @Override
    protected boolean getIntentData() {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        url = getIntent().getStringExtra(EXTRA_URL);
        if (title == null || url == null) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        binding.screenDeviceRv.setLayoutManager(new LinearLayoutManager(this));
        mDeviceAdapter = new ScreenDeviceAdapter();
        // The intent to the player carries only title and url, so the chosen device is handed over
        // through DeviceManager's shared current-device setting, set before the player starts.
        mDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            DeviceManager.getInstance().setCurrClingDevice(mDeviceAdapter.getItem(position));
            ScreenDevicePlayerActivity.goIntent(this, title, url);
            finish();
        });
        binding.screenDeviceRv.setAdapter(mDeviceAdapter);
        // Adds a divider between rows in color_dddddd, also drawn after the last row.
        binding.screenDeviceRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(0)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected void initTitle() {
        binding.navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected void loadData() {
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        List<ClingDevice> deviceList = DeviceManager.getInstance().getClingDeviceList();
        // A null list from the manager leaves the adapter empty; the notify below still runs.
        if (deviceList != null) {
            mDeviceAdapter.addData(deviceList);
        }
        mDeviceAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(DeviceEvent deviceEvent) {
        // Each device event triggers a full rebuild: the adapter is cleared and the manager's
        // whole current list is added again. The event's own contents are not read.
        mDeviceAdapter.getData().clear();
        mDeviceAdapter.notifyDataSetChanged();
        List<ClingDevice> deviceList = DeviceManager.getInstance().getClingDeviceList();
        if (deviceList != null) {
            mDeviceAdapter.addData(deviceList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventName eventName) {
        // Only EVENT_NAME_REFRESH_COIN acts, by re-reading gold and silver counts from UserUtils.
        switch (eventName) {
            case EVENT_NAME_REFRESH_COIN:
                initTitle();
                break;
            default:
                break;
        }
    }

}
