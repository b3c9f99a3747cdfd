/*
 * Process-wide mutable flags read and written across threads and beans.
 */
package com.cyreno.service.z5md.global;

public class Global {

    /** 是否已经连接上数据库了 */
    public static volatile boolean isConnected = false;

    /**
     * 是否已经连接 LLIT MQTT
     */
    public static boolean isLlitMqttConnected = false;
}
