package com.branovik.base.query;

/**
 * <pre>
 * 描述：查询条件的比较方式
 * </pre>
 */
public enum QueryOP {
    EQUAL
}
