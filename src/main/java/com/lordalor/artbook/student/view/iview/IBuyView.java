/*
 * Declares four list callbacks, one for each kind of purchased item: online courses, offline
 * courses, goods, and orders awaiting comment.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.CommentOrder;
import com.lordalor.artbook.student.bean.MyCourse;
import com.lordalor.artbook.student.bean.MyGood;
import com.lordalor.artbook.student.bean.MyOfflineCourse;

import java.util.List;

public interface IBuyView{
    void onGetMyCourseSuccess(List<MyCourse> myCourseList);
    void onGetMyOfflineCourseSuccess(List<MyOfflineCourse> myOfflineCourseList);
    void onGetMyGoodSuccess(List<MyGood> myGoodList);
    /**
     * Each list arrives whole in one call, with no paging flag, unlike the coin bill income
     * callback.
     */
    void onGetCommentOrderSuccess(List<CommentOrder> commentOrderList);
}
