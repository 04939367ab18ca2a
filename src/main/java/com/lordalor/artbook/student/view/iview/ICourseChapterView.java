/*
 * One callback hands over a course's full chapter list in a single call.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.CourseChapter;

import java.util.List;

public interface ICourseChapterView{
    void onGetCourseChapterSuccess(List<CourseChapter> chapterList);
}
