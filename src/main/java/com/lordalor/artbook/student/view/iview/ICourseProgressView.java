/*
 * Callbacks for following a course's progress deliver chapters, course detail, a chapter comment,
 * and animation and sound entries.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.Course;
import com.lordalor.artbook.student.bean.CourseChapter;
import com.lordalor.artbook.student.bean.OpusComment;
import com.lordalor.artbook.student.bean.SystemDict;

import java.util.List;

public interface ICourseProgressView{
    void onGetCourseChapterSuccess(List<CourseChapter> chapterList);
    void onGetCourseDetailSuccess(Course course);
    /**
     * Receives only the id of the bought chapter, not a result object.
     */
    void onBuyChapterSuccess(int chapterId);
    void onGetChapterCommentSuccess(OpusComment comment);
    void onReadCommentSuccess(int commentMessageId);
    /**
     * Two SystemDict entries come with soundPosition, an int position.
     */
    void onGetAnimAndSoundSuccess(SystemDict anim, SystemDict sound, int soundPosition);
}
