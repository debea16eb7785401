/*
 * Method annotation kept at runtime and read by DynamicUrlInterceptor to choose which configured
 * base URL a Retrofit call is sent to.
 */
package app.net.interceptor;

import app.map.overlay.AppConfig;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 路由规则实现
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface UrlRoute {
    String url();

    /**
     * If type is omitted, the call is routed to the business host.
     */
    AppConfig.ServiceType type() default AppConfig.ServiceType.BUS;
}
