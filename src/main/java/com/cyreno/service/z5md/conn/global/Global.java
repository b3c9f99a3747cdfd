/*
 * Process-wide connection flag; volatile, so a write from one thread is visible to readers on
 * other threads.
 */
package com.cyreno.service.z5md.conn.global;

public class Global {

    /**
     * 是否已连接
     */
    public static volatile boolean isConnected = false;
}
