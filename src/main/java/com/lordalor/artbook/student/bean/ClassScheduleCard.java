/*
 * Pairs a chapter name with the list of Word entries shown on its card.
 */
package com.lordalor.artbook.student.bean;

import java.util.List;

/**
 * 生字卡片：章节名 + 生字列表
 */
public class ClassScheduleCard {

    private String name;
    private List<Word> list;

    public String getName() {
        return name;
    }

    public List<Word> getList() {
        return list;
    }
}
