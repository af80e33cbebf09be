/*
 * Carries one integer, face_num, with a plain getter and setter; it reads 0 until set.
 */
package cn.com.talteria.stucard.mvp.model.entity;

public class CheckFaceBean {
    private int face_num;

    public int getFace_num() {
        return face_num;
    }

    public void setFace_num(int face_num) {
        this.face_num = face_num;
    }
}
