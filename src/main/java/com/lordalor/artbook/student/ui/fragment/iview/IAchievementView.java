/*
 * Callbacks that hand a screen its loaded Userinfo and its list of TeamMember entries.
 */
package com.lordalor.artbook.student.ui.fragment.iview;

import com.lordalor.artbook.student.bean.TeamMember;
import com.lordalor.artbook.student.bean.Userinfo;

import java.util.List;

public interface IAchievementView {
    void onGetUserinfoSuccess(Userinfo info);
    void onGetDictMemberSuccess(List<TeamMember> memberList);
}
