package com.branovik.base.query;

/**
 * <pre>
 * 描述：查询条件之间的关系
 * </pre>
 */
public enum FieldRelation {
    AND
}
