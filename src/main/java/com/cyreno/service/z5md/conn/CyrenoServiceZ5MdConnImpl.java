/*
 * Reports connection state by reading the shared Global.isConnected flag, which the init job sets.
 */
package com.cyreno.service.z5md.conn;

import com.cyreno.service.z5md.conn.global.Global;

import org.springframework.stereotype.Component;

@Component
public class CyrenoServiceZ5MdConnImpl implements ICyrenoServiceZ5MdConn {

    @Override
    public boolean isConnected() {
        return Global.isConnected;
    }
}
