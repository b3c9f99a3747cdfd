/*
 * Starts the connection init job once Spring Boot has finished starting, through the
 * CommandLineRunner hook.
 */
package com.cyreno.service.z5md.conn.global;

import com.cyreno.service.z5md.conn.job.Z5MdConnInitJob;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.stereotype.Component;

@Component
public class CyrenoServiceZ5MdConnRunner implements CommandLineRunner {

    @Autowired
    private Z5MdConnInitJob z5MdConnInitJob;

    @Override
    public void run(String... args) throws Exception {
        // startThread is inherited from IRunUntillSuccess; the argument works out to 60000 as a
        // long.
        z5MdConnInitJob.startThread(60 * 1000L);
    }
}
