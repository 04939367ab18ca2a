/*
 * Downloads a contract PDF for the contract activity into local storage, showing a loading dialog
 * during the transfer and a toast when it ends. Both fields are final and set once in the
 * constructor.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.constant.Constant;
import com.lordalor.artbook.student.ui.activity.LaborContractActivity;
import com.lordalor.artbook.student.ui.model.FileModel;

import java.io.File;

public class LaborContractPresenter extends BasePresenter {

    private final LaborContractActivity mView;
    private final FileModel fileModel;

    public LaborContractPresenter(LaborContractActivity v) {
        this.mView = v;
        fileModel = new FileModel();
    }

    public void downloadPdf() {
        mView.showDialog();
        // FileCallback writes the response into the directory named by Constant.FILE_APPLICATION,
        // under the fixed file name given here.
        fileModel.downloadFile("https://files.example/labor_contract.pdf", new FileCallback(Constant.FILE_APPLICATION, "示例劳务合同.pdf") {
            @Override
            public void onSuccess(Response<File> response) {
                // Success only shows a completion toast; the saved File in the response is not
                // passed to the view.
                mView.dismiss();
                mView.showToast(R.string.download_completed);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
