/*
 * Callbacks for a course section screen: init, course detail, chapter list, chapter comment, and a
 * chapter purchase that reports its chapterId.
 */
package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.Course;
import com.lordalor.artbook.student.bean.CourseChapter;
import com.lordalor.artbook.student.bean.OpusComment;
import com.lordalor.artbook.student.bean.SystemDict;

import java.util.List;

public interface ICourseSectionView {
    void onCourseInitSuccess();

    void onGetCourseDetailSuccess(Course course);

    /**
     * The anim and sound dicts come together with an int playMode.
     */
    void onGetAnimAndSoundSuccess(SystemDict anim, SystemDict sound, int playMode);

    void onReadCommentSuccess(int commentType);

    void onGetCourseChapterSuccess(List<CourseChapter> chapters);

    void onGetChapterCommentSuccess(OpusComment opusComment);

    void onBuyChapterSuccess(int chapterId);
}
