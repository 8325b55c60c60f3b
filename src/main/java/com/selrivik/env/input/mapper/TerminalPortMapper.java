package com.selrivik.env.input.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selrivik.env.input.entity.TerminalPort;

/**
 * <p>
 * 终端设备端口分表 Mapper 接口
 * </p>
 *
 */
public interface TerminalPortMapper extends BaseMapper<TerminalPort> {

}
