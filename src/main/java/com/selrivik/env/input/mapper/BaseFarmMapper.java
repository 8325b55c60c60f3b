package com.selrivik.env.input.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selrivik.env.input.entity.BaseFarm;

/**
 * <p>
 * 场 Mapper 接口
 * </p>
 *
 */
public interface BaseFarmMapper extends BaseMapper<BaseFarm> {

}
