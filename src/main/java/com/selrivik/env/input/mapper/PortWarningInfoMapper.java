package com.selrivik.env.input.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selrivik.env.input.entity.PortWarningInfo;

/**
 *
 * Mapper 接口
 *
 */
public interface PortWarningInfoMapper extends BaseMapper<PortWarningInfo> {

}
