/*
 * Generic response envelope; read the error code before trusting the typed data payload.
 */
package cn.com.talteria.stucard.mvp.model.entity;

/**
 * 接口返回的统一格式：error为0表示成功，否则message为错误信息
 */
public class BaseObjectBean<T> {
    private int error;
    private String message;
    private T data;

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
