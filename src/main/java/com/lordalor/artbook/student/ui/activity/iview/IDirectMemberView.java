package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.TeamMember;

import java.util.List;

/**
 * Declares one callback that delivers a TeamMember list.
 */
public interface IDirectMemberView {
    void onGetDictMemberSuccess(List<TeamMember> result);
}
