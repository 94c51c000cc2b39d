/*
 * Default manager built on MyBatis-Plus ServiceImpl, adding the two lookups from BaseManager.
 */
package com.branovik.base.manager.impl;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.branovik.base.manager.BaseManager;
import com.branovik.base.query.QueryFilter;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 * 描述：服务类基础实现
 * </pre>
 */
public class BaseManagerImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> implements BaseManager<T> {

    @Override
    public T get(Serializable id) {
        // Delegates to getById, which returns null when no row has this id.
        return getById(id);
    }

    @Override
    public List<T> queryNoPage(QueryFilter<T> filter) {
        // Builds the wrapper from the filter and returns every matching row at once; an invalid
        // column name throws IllegalArgumentException before any query runs.
        return list(filter.toWrapper());
    }
}
