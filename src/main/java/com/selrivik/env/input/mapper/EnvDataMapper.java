package com.selrivik.env.input.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selrivik.env.input.entity.EnvData;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
public interface EnvDataMapper extends BaseMapper<EnvData> {

}
