/*
 * Generic envelope for responses, where T is the payload type; callers check code against the
 * success value before reading data or count.
 */
package com.lordalor.artbook.student.bean;

/**
 * 接口通用返回结构：code 10200 为成功，data 为数据，count 为合计值
 */
public class BaseData<T> {

    private int code;
    private String message;
    private T data;
    private int count;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public int getCount() {
        return count;
    }
}
