/*
 * Maps each dictionary category to the string code returned by value(), for example grade_type for
 * GRADE_TYPE. Each code is the lowercase form of its constant name.
 */
package com.lordalor.artbook.student.constant;

/**
 * 字典code值
 */
public enum DictCode {
    GRADE_TYPE("grade_type"),//年级
    EDUCATION_TYPE("education_type"),//文化程度
    LESSON_TYPE("lesson_type"),//体系
    FEEDBACK_TYPE("feedback_type"),//意见反馈类型
    PICTURE_FRAME("picture_frame"),//图片边框
    WORD_TYPE("word_type"),//生僻字类型
    SEND_SILVER_NUM("send_silver_num"),//赠送银币数量
    SEND_SILVER_DYNAMIC("send_silver_dynamic"),//赠送银币动态
    PICTURE_SHARE("picture_share");//图片分享

    private String value;

    DictCode(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }
}
