/*
 * Static helpers: a broad emptiness test across strings, collections, maps, arrays and Jackson
 * nodes, and a setter call by property name.
 */
package com.branovik.base.util;

import com.fasterxml.jackson.databind.JsonNode;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import org.springframework.beans.PropertyAccessorFactory;

/**
 * <pre>
 * 描述：对象工具类
 * </pre>
 */
public class BeanUtils {

    /**
     * <pre>
     * null、空字符串、空集合、空Map、空数组，以及JSON的null、空对象、空数组都为空
     * </pre>
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // Whitespace counts as content, so a single space is not empty.
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        if (obj instanceof JsonNode) {
            JsonNode node = (JsonNode) obj;
            // A text node holding an empty string is neither null nor a container, so it is not
            // empty.
            return node.isNull() || (node.isContainerNode() && node.size() == 0);
        }
        // Any other object, such as the number 0, is not empty.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    public static void setProperty(Object bean, String name, Object value) {
        // Spring's bean wrapper calls the setter and converts the value to the property type where
        // it can. It throws a BeansException when the property is missing or not writable.
        PropertyAccessorFactory.forBeanPropertyAccess(bean).setPropertyValue(name, value);
    }
}
