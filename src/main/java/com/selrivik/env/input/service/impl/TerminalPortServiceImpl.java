package com.selrivik.env.input.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selrivik.env.input.entity.TerminalPort;
import com.selrivik.env.input.mapper.TerminalPortMapper;
import com.selrivik.env.input.service.ITerminalPortService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 终端设备端口分表 服务实现类
 * </p>
 *
 */
@Service
public class TerminalPortServiceImpl extends ServiceImpl<TerminalPortMapper, TerminalPort> implements ITerminalPortService {

}
