/*
 * Startup runner that launches the connection init job through its start method, passing 60,000
 * milliseconds.
 */
package com.cyreno.service.z5md.init;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;

class ServiceZ5MdInit implements CommandLineRunner {

    @Autowired
    private InitZ5MdConnJob initConnJob;

    @Override
    public void run(String... args) throws Exception {
        initConnJob.start(60 * 1000L);
    }
}
