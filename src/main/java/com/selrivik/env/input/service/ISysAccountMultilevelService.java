package com.selrivik.env.input.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selrivik.env.input.entity.SysAccountMultilevel;

/**
 * <p>
 * 系统帐号—为多NG端统一账号体系 服务类
 * </p>
 *
 */
public interface ISysAccountMultilevelService extends IService<SysAccountMultilevel> {

}
