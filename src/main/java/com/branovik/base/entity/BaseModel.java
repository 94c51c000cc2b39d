/*
 * Base for entities that gives them MyBatis-Plus active-record methods through Model.
 */
package com.branovik.base.entity;

import com.baomidou.mybatisplus.extension.activerecord.Model;

/**
 * <pre>
 * 描述：实体基类
 * </pre>
 */
public abstract class BaseModel<T extends Model<?>> extends Model<T> {
    private static final long serialVersionUID = 1L;
}
