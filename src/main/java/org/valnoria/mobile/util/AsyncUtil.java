package org.valnoria.mobile.util;

/**
 * Typed async helper handed out by {@link org.valnoria.mobile.inject.LDSMobileCommonsModule}.
 */
public class AsyncUtil<T> {
}
