/*
 * Boots the Spring application and scans every com.branovik package for beans and Feign clients,
 * so UCFeignService and the user service are found. MyBatis mappers come only from the ucscript
 * dao package.
 */
package com.branovik.ucscript;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * <pre>
 * 描述：分管领导服务的启动类
 * </pre>
 */
@SpringBootApplication(scanBasePackages = "com.branovik")
@MapperScan("com.branovik.ucscript.dao")
@EnableFeignClients(basePackages = "com.branovik")
public class UcScriptApplication {

    public static void main(String[] args) {
        SpringApplication.run(UcScriptApplication.class, args);
    }
}
