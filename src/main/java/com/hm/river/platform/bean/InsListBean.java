/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.hm.river.platform.bean;

public final class InsListBean {
}
