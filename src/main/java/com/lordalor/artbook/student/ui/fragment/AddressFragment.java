/*
 * Shows the user's addresses in a list with a footer that opens the add-address screen, and lets
 * each row be set as default, edited or deleted. Loading and changes go through the presenter.
 * After each successful default or delete call, and on each refresh event, selectAddressList
 * reloads the whole list, and the result replaces the adapter's data. In choose mode a row tap
 * posts that Address on the EventBus and finishes the host activity. loadData registers the
 * fragment on the EventBus before the first load.
 */
package com.lordalor.artbook.student.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseFragment;
import com.lordalor.artbook.student.bean.Address;
import com.lordalor.artbook.student.databinding.AddressFooterViewBinding;
import com.lordalor.artbook.student.databinding.AddressFragmentBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.AddressAddActivity;
import com.lordalor.artbook.student.ui.activity.iview.IAddressView;
import com.lordalor.artbook.student.ui.adapter.AddressAdapter;
import com.lordalor.artbook.student.ui.presenter.AddressPresenter;
import com.lordalor.artbook.student.ui.widget.decoration.SpacesItemDecoration;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressFragment extends BaseFragment<AddressFragmentBinding, AddressPresenter> implements IAddressView {

    private AddressAdapter mAddressAdapter;
    /**
     * Held in a field so that the cancel and confirm listeners, built before the dialog exists,
     * can dismiss it when clicked.
     */
    private ApplicationDialog mDeleteAddressDialog;

    /**
     * Off by default; only while true does a row tap hand back the address, otherwise row taps do
     * nothing.
     */
    private boolean isChooseMode = false;

    @Override
    protected void initView() {
        binding.deliveryAddressRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inflated against the RecyclerView without attaching, so its layout params suit the list;
        // the adapter attaches it as the footer further down.
        AddressFooterViewBinding footerViewBinding = AddressFooterViewBinding.inflate(LayoutInflater.from(mActivity), binding.deliveryAddressRv, false);
        footerViewBinding.addAddress.setOnClickListener(view -> startActivity(AddressAddActivity.class));
        mAddressAdapter = new AddressAdapter();
        mAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isChooseMode) {
                // The Address object itself is the event, so any subscriber for Address receives
                // the chosen one before this screen closes.
                EventBus.getDefault().post(mAddressAdapter.getData().get(position));
                getActivity().finish();
            }
        });
        mAddressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.is_default) {// 设为默认
                // A row that is already default (isDefault 1) sends no request.
                if (mAddressAdapter.getData().get(position).getIsDefault() == 1) {
                    return;
                }
                defaultAddress(position);
            } else if (id == R.id.edit) {// 编辑
                AddressAddActivity.goIntent(getActivity(), mAddressAdapter.getData().get(position));
            } else if (id == R.id.delete) {// 删除
                buildDeleteAddressDialog(position);
            }
        });
        mAddressAdapter.setFooterView(footerViewBinding.getRoot());
        binding.deliveryAddressRv.setAdapter(mAddressAdapter);
        // Transparent spacers of d_5dp between rows, also drawn before the first row and after the
        // last.
        binding.deliveryAddressRv.addItemDecoration(new SpacesItemDecoration.Builder(getActivity())
                .mode(0)
                .color(ContextCompat.getColor(getActivity(), R.color.transparent))// 颜色
                .thickness((int) getResources().getDimension(R.dimen.d_5dp))// 宽度
                .firstLineVisible(true)// 第一条线是否显示
                .lastLineVisible(true)// 最后一条线是否显示
                .create());
    }

    @Override
    protected AddressPresenter getPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected void loadData() {
        // Because the handler below is sticky, registering can deliver an already posted refresh
        // event at once, which triggers one more list query besides the one that follows.
        EventBus.getDefault().register(this);
        selectAddressList();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(EventName event) {
        // Only EVENT_NAME_REFRESH_ADDRESS reloads; every other event name is ignored.
        switch (event) {
            case EVENT_NAME_REFRESH_ADDRESS:
                selectAddressList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetAddressListSuccess(List<Address> addressList) {
        // Clearing first makes a reload replace the rows instead of appending; a null list leaves
        // only the footer visible.
        mAddressAdapter.getData().clear();
        if (addressList != null) {
            mAddressAdapter.addData(addressList);
        }
        mAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDefaultAddressSuccess() {
        // The whole list is fetched again so that every row's default flag matches the server, not
        // just the tapped row.
        selectAddressList();
    }

    @Override
    public void onDeleteAddressSuccess() {
        selectAddressList();
    }

    private void selectAddressList() {
        mPresenter.selectAddressList();
    }

    private void defaultAddress(int position) {
        Map<String, String> data = new HashMap<>();
        // Only the address id is sent, as a string under "id"; deleteAddress builds the same map.
        data.put("id", String.valueOf(mAddressAdapter.getData().get(position).getId()));
        mPresenter.defaultAddress(data);
    }

    private void deleteAddress(int position) {
        Map<String, String> data = new HashMap<>();
        data.put("id", String.valueOf(mAddressAdapter.getData().get(position).getId()));
        mPresenter.deleteAddress(data);
    }

    /**
     * 构建删除地址的对话框
     *
     * @param position 需要删除的地址的下标
     */
    private void buildDeleteAddressDialog(int position) {
        // No parent is passed because the dialog provides the container for this view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.delete_dialog_view, null);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mDeleteAddressDialog.dismiss();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mDeleteAddressDialog.dismiss();
                // The dialog closes first; the row disappears only after onDeleteAddressSuccess
                // reloads the list.
                deleteAddress(position);
            }
        });
        // Each delete tap builds and shows a new dialog and overwrites the field, so its buttons
        // dismiss the most recently built dialog.
        mDeleteAddressDialog = new ApplicationDialog.Builder(getActivity()).setContentView(view).setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).setCancelAble(true).show();
    }

    /**
     * 是否是地址选择模式，如果是地址选择模式，点击item后返回改地址
     *
     * @param chooseMode 是否是地址选择模式
     */
    public void setChooseMode(boolean chooseMode) {
        // Read at tap time, so the host can switch the mode at any point after creating the
        // fragment.
        isChooseMode = chooseMode;
    }
}
