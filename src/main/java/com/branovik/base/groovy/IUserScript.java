package com.branovik.base.groovy;

/**
 * <pre>
 * 描述：标记接口，流程脚本按bean名调用实现它的类
 * </pre>
 */
public interface IUserScript {
}
