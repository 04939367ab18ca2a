package com.lordalor.artbook.student.event;

/**
 * Event Bus 标识类
 */
public enum  EventName {
    /**
     * 刷新用户个人信息
     */
    EVENT_NAME_REFRESH_USERINFO,

    /**
     * 刷新用户钻石金币信息
     */
    EVENT_NAME_REFRESH_COIN,

    /**
     * 刷新用户收货地址信息
     */
    EVENT_NAME_REFRESH_ADDRESS,

    /**
     * 刷新我的商品列表
     */
    EVENT_NAME_REFRESH_MY_GOOD,

    /**
     * 刷新我的作品列表
     */
    EVENT_NAME_REFRESH_OPUS,

    /**
     * 刷新课程章节列表
     */
    EVENT_NAME_REFRESH_COURSE_CHAPTER,

    /**
     * 刷新消息未读数量
     */
    EVENT_NAME_REFRESH_UNREAD_COUNT,

    /**
     * 刷新老师列表（购买点评套餐后）
     */
    EVENT_NAME_REFRESH_TEACHER,

    /**
     * 刷新线下课程列表
     */
    EVENT_NAME_REFRESH_OFFLINE_COURSE;


}
