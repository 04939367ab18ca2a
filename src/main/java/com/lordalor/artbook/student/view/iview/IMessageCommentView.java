/*
 * Callbacks list comment messages and confirm that one was read, identified by its
 * commentMessageId.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.CommentMessage;

import java.util.List;

public interface IMessageCommentView{
    void onGetCommentMessageSuccess(List<CommentMessage> commentList);
    void onReadMessageSuccess(int commentMessageId);
}
