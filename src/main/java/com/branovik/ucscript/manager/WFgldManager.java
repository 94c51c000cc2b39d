package com.branovik.ucscript.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.ucscript.model.WFgld;

/**
 * <pre>
 * 描述：分管领导 服务类
 * </pre>
 */
public interface WFgldManager extends BaseManager<WFgld> {
    /**
     * <pre>
     * 根据id获取分管领导数据详情
     * </pre>
     */
    WFgld getDetail(String id);

    /**
     * <pre>
     * 添加或更新分管领导数据
     * </pre>
     */
    void createOrUpdate(WFgld wFgld);
}
