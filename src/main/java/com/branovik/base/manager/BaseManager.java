/*
 * Service contract shared by managers: the MyBatis-Plus IService operations plus a lookup by id
 * and an unpaged filtered query.
 */
package com.branovik.base.manager;

import com.baomidou.mybatisplus.extension.service.IService;
import com.branovik.base.query.QueryFilter;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 * 描述：服务类基础接口
 * </pre>
 */
public interface BaseManager<T> extends IService<T> {
    T get(Serializable id);

    List<T> queryNoPage(QueryFilter<T> filter);
}
