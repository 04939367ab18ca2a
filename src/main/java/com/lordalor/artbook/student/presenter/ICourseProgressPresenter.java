/*
 * Declares seven void operations: four take string-to-string maps, one of them with an extra int
 * position, while the others pass typed values such as chapter and comment ids or SystemDict
 * beans.
 */
package com.lordalor.artbook.student.presenter;

import com.lordalor.artbook.student.bean.SystemDict;

import java.util.Map;

public interface ICourseProgressPresenter {
    void selectCourseDetail(Map<String, String> map);
    void selectCourseChapter(Map<String, String> map);
    /**
     * Takes two SystemDict beans and an int bound named maxCount instead of a parameter map.
     */
    void selectGiftSilverConfig(SystemDict giftDict, SystemDict silverDict, int maxCount);
    void buyChapter(Map<String, String> map, int position);
    void selectChapterComment(Map<String, String> map);
    void selectAnimAndSound(int chapterId);
    void readComment(int chapterId, int commentId);
}
