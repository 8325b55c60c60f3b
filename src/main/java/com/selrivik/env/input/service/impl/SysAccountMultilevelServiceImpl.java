package com.selrivik.env.input.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selrivik.env.input.entity.SysAccountMultilevel;
import com.selrivik.env.input.mapper.SysAccountMultilevelMapper;
import com.selrivik.env.input.service.ISysAccountMultilevelService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 系统帐号—为多NG端统一账号体系 服务实现类
 * </p>
 *
 */
@Service
public class SysAccountMultilevelServiceImpl extends ServiceImpl<SysAccountMultilevelMapper, SysAccountMultilevel> implements ISysAccountMultilevelService {

}
