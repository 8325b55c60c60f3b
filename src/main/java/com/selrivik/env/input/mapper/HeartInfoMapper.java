package com.selrivik.env.input.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selrivik.env.input.entity.HeartInfo;

/**
 * <p>
 * 端口状态表 Mapper 接口
 * </p>
 *
 */
public interface HeartInfoMapper extends BaseMapper<HeartInfo> {

}
