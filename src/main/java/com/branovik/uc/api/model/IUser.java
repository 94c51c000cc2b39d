/*
 * User contract with id, full name and status.
 */
package com.branovik.uc.api.model;

/**
 * <pre>
 * 描述：用户中心的用户
 * </pre>
 */
public interface IUser {
    String getUserId();

    String getFullname();

    Integer getStatus();
}
