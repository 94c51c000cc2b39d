/*
 * Looks up users by delegating to the user-center Feign client.
 */
package com.branovik.uc.api.impl.service;

import com.branovik.base.feign.UCFeignService;
import com.branovik.uc.api.model.IUser;
import com.branovik.uc.api.service.IUserService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：通过用户中心（UC）服务获取用户
 * </pre>
 */
@Service
public class UserServiceImpl implements IUserService {

    @Resource
    UCFeignService uCFeignService;

    @Override
    public List<IUser> getUserByIds(String ids) {
        // Copying into a new list widens List<User> to the List<IUser> return type. The ids string
        // is sent unchanged.
        return new ArrayList<>(uCFeignService.getUserByIds(ids));
    }
}
