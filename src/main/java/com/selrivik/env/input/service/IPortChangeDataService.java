package com.selrivik.env.input.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selrivik.env.input.entity.PortChangeData;

/**
 * <p>
 * 端口状态表 服务类
 * </p>
 *
 */
public interface IPortChangeDataService extends IService<PortChangeData> {

}
