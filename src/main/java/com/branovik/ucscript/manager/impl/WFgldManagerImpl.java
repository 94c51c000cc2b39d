/*
 * Spring service for the 分管领导 records; it relies on the generic BaseManagerImpl operations over
 * WFgldDao and adds only a detail read and a transactional save.
 */
package com.branovik.ucscript.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.ucscript.dao.WFgldDao;
import com.branovik.ucscript.manager.WFgldManager;
import com.branovik.ucscript.model.WFgld;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：分管领导 服务接口实现类
 * </pre>
 */
@Service
public class WFgldManagerImpl extends BaseManagerImpl<WFgldDao, WFgld> implements WFgldManager {

    /**
     * <pre>
     * 根据id获取分管领导数据详情
     * </pre>
     */
    @Override
    public WFgld getDetail(String id) {
        // Same as the inherited get.
        return get(id);
    }

    /**
     * <pre>
     * 添加或更新分管领导数据
     * </pre>
     */
    @Override
    @Transactional
    public void createOrUpdate(WFgld wFgld) {
        // Runs inside one transaction.
        saveOrUpdate(wFgld);
    }

}
