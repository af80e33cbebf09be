/*
 * Models one grade as an id, a name and the list of ClassBean entries nested under it; each
 * ClassBean pairs a class id with a class name.
 */
package cn.com.talteria.stucard.mvp.model.entity;

import java.util.List;

public class SchoolGradeBean {
    private int grade_id;
    private String grade_name;
    /**
     * Null until setClass_list is called; the getter returns the same list object, so changes made
     * through it affect this grade.
     */
    private List<ClassBean> class_list;

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public List<ClassBean> getClass_list() {
        return class_list;
    }

    public void setClass_list(List<ClassBean> class_list) {
        this.class_list = class_list;
    }

    /**
     * 年级下的班级
     */
    public static class ClassBean {
        /**
         * As a static nested class it holds no reference back to its grade.
         */
        private int class_id;
        private String class_name;

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }
    }
}
