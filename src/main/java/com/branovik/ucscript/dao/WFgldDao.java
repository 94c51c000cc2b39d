package com.branovik.ucscript.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.ucscript.model.WFgld;

/**
 * <pre>
 * 描述：分管领导 dao接口
 * </pre>
 */
public interface WFgldDao extends BaseMapper<WFgld> {
}
