package com.selrivik.env.input.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selrivik.env.input.entity.Terminal;
import com.selrivik.env.input.mapper.TerminalMapper;
import com.selrivik.env.input.service.ITerminalService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 终端设备分表 服务实现类
 * </p>
 *
 */
@Service
public class TerminalServiceImpl extends ServiceImpl<TerminalMapper, Terminal> implements ITerminalService {

}
