/*
 * Shows the user's delivery addresses in a list and lets the user set a default, edit, delete or
 * add one. In choose mode, tapping a row hands that address back instead. Every change goes
 * through the presenter, and each success callback asks it for the whole list again. That result
 * then refills the shared list the adapter draws from. The list also reloads when a sticky refresh
 * event arrives, so the event-bus registration made in loadData is undone in onDestroy.
 */
package com.lordalor.artbook.student.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Address;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.presenter.IAddressPresenter;
import com.lordalor.artbook.student.presenter.impl.AddressPresenterImpl;
import com.lordalor.artbook.student.view.activity.AddressAddActivity;
import com.lordalor.artbook.student.view.adapter.DeliveryAddressAdapter;
import com.lordalor.artbook.student.view.base.BaseFragment;
import com.lordalor.artbook.student.view.iview.IAddressView;
import com.lordalor.artbook.student.view.widget.dialog.ApplicationDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressFragment extends BaseFragment implements IAddressView {
    @BindView(R.id.delivery_address_recycler_view)
    RecyclerView mDeliveryAddressRv;

    private IAddressPresenter mPresenter;
    /**
     * Created once in initView and handed to the adapter; later loads clear and refill this same
     * object instead of replacing it, so the adapter keeps showing the current rows.
     */
    private List<Address> mDeliveryAddressList;
    private DeliveryAddressAdapter mAddressAdapter;
    private ApplicationDialog mDeleteAddressDialog;
    /**
     * Set from outside through setChooseMode; while false, tapping a row does nothing and only the
     * row's child buttons act.
     */
    private boolean isChooseMode = false;



    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_address,container,false);
    }

    @Override
    protected boolean getIntentData() {
        // Always reports the intent data as read, since this fragment reads no arguments.
        return true;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mDeliveryAddressRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDeliveryAddressList = new ArrayList<>();
        mAddressAdapter = new DeliveryAddressAdapter(mDeliveryAddressList);
        mAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (isChooseMode) {
                    // The tapped Address object itself is the event that is posted, and the host
                    // activity is then finished.
                    EventBus.getDefault().post(mDeliveryAddressList.get(position));
                    getActivity().finish();
                }
            }
        });
        mAddressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.is_default:
                    // A row already flagged default (value 1) sends no request, so tapping the
                    // flag on the current default does nothing.
                    if (mDeliveryAddressList.get(position).getIsDefault() == 1) return;
                    defaultAddress(position);
                    break;
                case R.id.edit:
                    AddressAddActivity.goIntent(getActivity(),mDeliveryAddressList.get(position));
                    break;
                case R.id.delete:
                    buildDeleteAddressDialog(position);
                    break;
            }
        });
        mDeliveryAddressRv.setAdapter(mAddressAdapter);

    }

    @Override
    protected void loadData() {
        // Registering delivers any pending sticky EventName at once, so a refresh posted before
        // this screen opened still reloads the list.
        EventBus.getDefault().register(this);
        mPresenter = new AddressPresenterImpl(this);
        selectAddressList();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.add_address})
    public void onClick(View v){
       switch (v.getId()){
           case R.id.add_address:
               startActivity(AddressAddActivity.class);
               break;
       }
    }

    @Override
    public void onGetAddressListSuccess(List<Address> addresses) {
        // Clearing before the null check means a null result shows an empty list rather than
        // keeping the old rows.
        mDeliveryAddressList.clear();
        if (addresses != null) {
            mDeliveryAddressList.addAll(addresses);
        }
        mAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDefaultAddressSuccess() {
        // The list is loaded again in full instead of flipping flags locally, so each row's
        // default state comes from the reloaded data.
        selectAddressList();
    }

    @Override
    public void onDeleteAddressSuccess() {
        selectAddressList();
    }

    private void selectAddressList(){
        mPresenter.selectAddressList();
    }

    private void defaultAddress(int position){
        Map<String, String> map = new HashMap<>();
        // Only the address id is sent, as a string under the key "id"; deleteAddress builds the
        // same map.
        map.put("id",String.valueOf(mDeliveryAddressList.get(position).getId()));
        mPresenter.defaultAddress(map);
    }

    private void deleteAddress(int position){
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(mDeliveryAddressList.get(position).getId()));
        mPresenter.deleteAddress(map);
    }

    private void buildDeleteAddressDialog(int position){
        // A new dialog is built on every delete tap and kept in the field so the two button
        // listeners below can dismiss it.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_view_delete_address, null);
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteAddressDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteAddressDialog.dismiss();
                // Uses the position captured when the row was tapped; the row leaves the screen
                // only when the reload after a successful delete refills the list.
                deleteAddress(position);
            }
        });
        mDeleteAddressDialog = new ApplicationDialog.Builder(getActivity())
                .setContentView(contentView)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    public void setChooseMode(boolean chooseMode) {
        isChooseMode = chooseMode;
    }

    /**
     * Runs on the main thread, so the reload request starts on the UI thread; EventName values
     * other than the refresh one are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(EventName event){
        switch (event){
            case EVENT_NAME_REFRESH_ADDRESS:
                selectAddressList();
                break;
        }
    }
}
