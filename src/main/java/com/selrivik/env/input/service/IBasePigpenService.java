package com.selrivik.env.input.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selrivik.env.input.entity.BasePigpen;

/**
 * <p>
 * 栏 服务类
 * </p>
 *
 */
public interface IBasePigpenService extends IService<BasePigpen> {

}
