/*
 * Contract for fetching users by an id string.
 */
package com.branovik.uc.api.service;

import com.branovik.uc.api.model.IUser;

import java.util.List;

/**
 * <pre>
 * 描述：用户服务
 * </pre>
 */
public interface IUserService {
    List<IUser> getUserByIds(String ids);
}
