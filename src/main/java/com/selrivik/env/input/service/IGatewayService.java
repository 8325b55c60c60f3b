package com.selrivik.env.input.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selrivik.env.input.entity.Gateway;

/**
 * <p>
 * 网关设备 服务类
 * </p>
 *
 */
public interface IGatewayService extends IService<Gateway> {

}
