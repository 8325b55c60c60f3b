package com.selrivik.env.input.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selrivik.env.input.entity.TerminalPort;

/**
 * <p>
 * 终端设备端口分表 服务类
 * </p>
 *
 */
public interface ITerminalPortService extends IService<TerminalPort> {

}
