package com.selrivik.env.input.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selrivik.env.input.entity.Terminal;

/**
 * <p>
 * 终端设备分表 服务类
 * </p>
 *
 */
public interface ITerminalService extends IService<Terminal> {

}
