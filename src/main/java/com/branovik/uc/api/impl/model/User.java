/*
 * Holds one user from the user-center lookup: id, full name and status, exposed only through
 * getters.
 */
package com.branovik.uc.api.impl.model;

import com.branovik.uc.api.model.IUser;

/**
 * <pre>
 * 描述：用户中心返回的用户，状态为空或1时正常
 * </pre>
 */
public class User implements IUser {
    private String userId;
    private String fullname;
    private Integer status;

    public String getUserId() {
        return userId;
    }

    public String getFullname() {
        return fullname;
    }

    public Integer getStatus() {
        return status;
    }
}
