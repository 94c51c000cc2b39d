/*
 * Reads the current user id from the thread's Spring Security context, so an authentication must
 * be set first, as the tests do.
 */
package com.branovik.uc.api.impl.util;

import org.springframework.security.core.context.SecurityContextHolder;

/**
 * <pre>
 * 描述：当前线程的登录上下文，用户id为认证信息的名称
 * </pre>
 */
public class ContextUtil {

    public static String getCurrentUserId() {
        return SecurityContextHolder.getContext().getAuthentication().getName();
    }
}
