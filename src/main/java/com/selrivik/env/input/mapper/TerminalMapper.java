package com.selrivik.env.input.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selrivik.env.input.entity.Terminal;

/**
 * <p>
 * 终端设备分表 Mapper 接口
 * </p>
 *
 */
public interface TerminalMapper extends BaseMapper<Terminal> {

}
