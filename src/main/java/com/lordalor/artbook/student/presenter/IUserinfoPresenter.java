/*
 * Declares seven void calls: selectUserStatistics and chooseAvatar take no arguments,
 * getQiniuToken takes an image path, uploadAvatar takes a file path and token, and the rest take
 * maps.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IUserinfoPresenter {
    void selectUserStatistics();
    void selectGradeDict(Map<String, String> map);
    void selectSchool(Map<String, String> map);
    void updateUserinfo(Map<String, String> map);
    void chooseAvatar();
    void getQiniuToken(String imagePath);
    void uploadAvatar(String filePath, String token);
}
