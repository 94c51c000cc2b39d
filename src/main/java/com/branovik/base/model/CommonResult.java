/*
 * Result wrapper that controllers return as JSON with state, message and value. ok and error start
 * a successful or failed result with no message and no value, and message and value set those
 * fields.
 */
package com.branovik.base.model;

/**
 * <pre>
 * 描述：接口的通用返回结果 {state, message, value}
 * </pre>
 */
public class CommonResult<T> {
    private boolean state;
    private String message;
    private T value;

    public CommonResult(boolean state, String message) {
        this.state = state;
        this.message = message;
    }

    public static CommonResult ok() {
        return new CommonResult<>(true, null);
    }

    public static CommonResult error() {
        return new CommonResult<>(false, null);
    }

    /**
     * Mutates this instance and returns it, so calls chain, as in ok().message(text).value(x).
     */
    public CommonResult<T> message(String message) {
        this.message = message;
        return this;
    }

    public CommonResult<T> value(T value) {
        this.value = value;
        return this;
    }

    public boolean getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public T getValue() {
        return value;
    }
}
