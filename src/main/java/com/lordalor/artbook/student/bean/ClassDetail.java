/*
 * Holds a class's teacher and name; the response lacks the class id, so setClassId stores the id
 * the request was made with.
 */
package com.lordalor.artbook.student.bean;

/**
 * 班级信息，classId 由请求参数回填
 */
public class ClassDetail {

    private String classId;
    private String teacherName;
    private String className;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getClassName() {
        return className;
    }
}
