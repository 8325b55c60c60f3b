package com.selrivik.env.input.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selrivik.env.input.entity.SysAccountMultilevel;

/**
 * <p>
 * 系统帐号—为多NG端统一账号体系 Mapper 接口
 * </p>
 *
 */
public interface SysAccountMultilevelMapper extends BaseMapper<SysAccountMultilevel> {

}
