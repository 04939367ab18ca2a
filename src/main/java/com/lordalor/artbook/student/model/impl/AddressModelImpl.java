/*
 * Sends the address requests to the server through OkGo and attaches the current user's token from
 * UserUtils as a header on every call. Reads are GET requests with no query parameters. Writes are
 * POST requests whose parameter map Gson serializes into a JSON body. Each call returns at once
 * and the passed Callback receives the reply, so the token is read when the request is built, not
 * when it completes.
 */
package com.lordalor.artbook.student.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lordalor.artbook.student.model.IAddressModel;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class AddressModelImpl implements IAddressModel {
    /**
     * 获取地址列表
     */
    @Override
    public void selectAddressList(Callback callback) {
        GetRequest get = OkGo.get("http://server.example/user/address/list");
        get.headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 获得市区
     */
    @Override
    public void selectPCA(Callback callback) {
        GetRequest get = OkGo.get("http://server.example/user/address/getCityList");
        get.headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 保存地址
     */
    @Override
    public void editAddress(Map<String, Object> params, Callback callback) {
        // Because post is a raw PostRequest, headers() returns the erased base type, so the cast
        // is what restores access to upJson.
        PostRequest post = OkGo.post("http://server.example/user/address/save");
        ((PostRequest) post.headers("token", UserUtils.getInstance().getToken()))
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    /**
     * Same POST pattern as editAddress, but the map holds only strings, so Gson turns it into a
     * flat JSON object of string values.
     */
    @Override
    public void defaultAddress(Map<String, String> params, Callback callback) {
        PostRequest post = OkGo.post("http://server.example/user/address/setDefault");
        ((PostRequest) post.headers("token", UserUtils.getInstance().getToken()))
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    @Override
    public void deleteAddress(Map<String, String> params, Callback callback) {
        PostRequest post = OkGo.post("http://server.example/user/address/setDel");
        ((PostRequest) post.headers("token", UserUtils.getInstance().getToken()))
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    @Override
    public void selectDefaultAddress(Callback callback) {
        // The default address is read the same way as the full list: a bare GET with only the
        // token header and no parameters.
        GetRequest get = OkGo.get("http://server.example/user/address/default");
        get.headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }
}
