/*
 * Collects equality conditions as maps of column name and value, and turns them into a
 * MyBatis-Plus QueryWrapper that ANDs them together.
 */
package com.branovik.base.query;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 描述：通用查询参数对象，每个条件为 {property: 列名, value}，条件之间为AND且相等
 * </pre>
 */
public class QueryFilter<T> {
    private List<Map<String, Object>> querys = new ArrayList<>();

    public static <T> QueryFilter<T> build() {
        return new QueryFilter<>();
    }

    public void addFilter(String property, Object value, QueryOP operation, FieldRelation relation, String group) {
        // Map.of rejects null, so a null property or a null value throws NullPointerException
        // here.
        querys.add(Map.of("property", property, "value", value));
    }

    public List<Map<String, Object>> getQuerys() {
        return querys;
    }

    /**
     * An empty list yields a wrapper with no conditions, which matches all rows.
     */
    public QueryWrapper<T> toWrapper() {
        QueryWrapper<T> wrapper = new QueryWrapper<>();
        for (Map<String, Object> query : querys) {
            String column = (String) query.get("property");
            // 列名拼入SQL，只允许合法的列名
            if (!column.matches("[A-Za-z0-9_]+")) {
                throw new IllegalArgumentException("字段名不合法");
            }
            // Keys other than property and value in a condition map, such as operation, are
            // ignored.
            wrapper.eq(column, query.get("value"));
        }
        return wrapper;
    }
}
