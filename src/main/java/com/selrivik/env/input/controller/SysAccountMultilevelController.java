package com.selrivik.env.input.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 账号多级关联 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/sys-account-multilevel")
public class SysAccountMultilevelController {

}
