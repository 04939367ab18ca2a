/*
 * Stand-in for OkGo's com.lzy.okgo.callback.StringCallback (OkGo is not served on Maven Central):
 * the body as text; onError does nothing unless overridden.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback implements Callback<String> {

    @Override
    public void onError(Response<String> response) {
    }
}
