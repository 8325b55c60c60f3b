package com.selrivik.env.input.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selrivik.env.input.entity.EnvData;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IEnvDataService extends IService<EnvData> {

}
