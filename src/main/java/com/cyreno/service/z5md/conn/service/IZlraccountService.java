/*
 * Service contract for fetching available account names.
 */
package com.cyreno.service.z5md.conn.service;

import java.util.List;

public interface IZlraccountService {
    public List<String> getAccNameList();
}
