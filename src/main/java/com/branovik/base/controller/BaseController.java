/*
 * Base for controllers that gives each subclass its manager, injected by Spring according to the
 * generic type.
 */
package com.branovik.base.controller;

import com.branovik.base.manager.BaseManager;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * <pre>
 * 描述：控制器基类，注入业务对象的服务类
 * </pre>
 */
public abstract class BaseController<M extends BaseManager<T>, T> {

    @Autowired
    protected M baseService;
}
