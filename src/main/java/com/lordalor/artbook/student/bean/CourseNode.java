/*
 * Holds one pause point in a course: a name, audio and image reference, and the second it occurs
 * at. Its natural ordering sorts by that second.
 */
package com.lordalor.artbook.student.bean;

public class CourseNode implements Comparable<CourseNode> {
    private String pauseName;
    private String pauseAudio;
    private String pauseImg;
    private int pauseSecond;

    public int getPauseSecond() {
        return pauseSecond;
    }

    public void setPauseSecond(int pauseSecond) {
        this.pauseSecond = pauseSecond;
    }

    public String getPauseImg() {
        return pauseImg;
    }

    public void setPauseImg(String pauseImg) {
        this.pauseImg = pauseImg;
    }

    public String getPauseAudio() {
        return pauseAudio;
    }

    public void setPauseAudio(String pauseAudio) {
        this.pauseAudio = pauseAudio;
    }

    public String getPauseName() {
        return pauseName;
    }

    public void setPauseName(String pauseName) {
        this.pauseName = pauseName;
    }

    @Override
    public int compareTo(CourseNode courseNode) {
        // Sorts in ascending pauseSecond order: comparing 30 with 45 gives -15, so 30 sorts first,
        // and equal seconds give 0.
        int v = this.getPauseSecond() - courseNode.getPauseSecond();
        if (v == 0) {
            return this.getPauseSecond() - courseNode.getPauseSecond();
        }
        return v;
    }
}
