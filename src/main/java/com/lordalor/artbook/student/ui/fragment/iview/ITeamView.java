/*
 * Team-screen callbacks: a BaseData wrapper around the TeamMember list, the user's own Userinfo,
 * and a second Userinfo fetched for the pid.
 */
package com.lordalor.artbook.student.ui.fragment.iview;

import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.TeamMember;
import com.lordalor.artbook.student.bean.Userinfo;

import java.util.List;

public interface ITeamView {
    void onGetTeamMemberSuccess(BaseData<List<TeamMember>> data);
    void onGetUserinfoSuccess(Userinfo info);
    void onGetPidUserinfoSuccess(Userinfo info);
}
