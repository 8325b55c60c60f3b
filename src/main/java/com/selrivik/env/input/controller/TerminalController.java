package com.selrivik.env.input.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 终端 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/terminal")
public class TerminalController {

}
