package com.selrivik.env.input.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selrivik.env.input.entity.BasePigpen;

/**
 * <p>
 * 栏 Mapper 接口
 * </p>
 *
 */
public interface BasePigpenMapper extends BaseMapper<BasePigpen> {

}
