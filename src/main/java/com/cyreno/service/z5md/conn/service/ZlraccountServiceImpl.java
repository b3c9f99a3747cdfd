/*
 * Passes account-name lookups straight to Zlraccount31Repository, so the master-datasource
 * targeting on the repository method applies to every call.
 */
package com.cyreno.service.z5md.conn.service;

import com.cyreno.service.z5md.conn.repository.Zlraccount31Repository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ZlraccountServiceImpl implements IZlraccountService {

    @Autowired
    private Zlraccount31Repository zlraccount31Repository;

    @Override
    public List<String> getAccNameList() {
        return zlraccount31Repository.getAccNameList();
    }
}
