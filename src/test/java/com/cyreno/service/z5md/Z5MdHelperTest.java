/*
 * Integration tests of IZ5MdHelper's message handling and of the lit client settings against the
 * account database, plus one test that waits for the scheduled jobs in CyrenoServiceApplication to
 * do the same work unaided.
 */
package com.cyreno.service.z5md;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.cyreno.service.StandInSupport;
import com.yuansong.tools.lit.ILitConfig;
import com.yuansong.tools.lit.ILitTransferHelper;
import com.yuansong.tools.lit.transfer.TransferMsgSendReq;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import standin.StandIns;

class Z5MdHelperTest extends StandInSupport {

    @Autowired
    private IZ5MdHelper z5MdHelper;
    @Autowired
    private ILitConfig litConfig;
    @Autowired
    private ILitTransferHelper litTransferHelper;

    /**
     * Inserts a row whose update_time lies minutesAgo minutes in the past and returns max(id) as
     * its id; at 11 minutes a row is old enough for handleXiaoxFas to send it, at 9 minutes it is
     * not.
     */
    private long addXiaoxFas(String mt, int minutesAgo) {
        yw.update("insert into xiaox_fas(bt, mb, mt, mtt, update_time) values ('fas', 'tpl', ?, 1, dateadd(minute, ?, getdate()))",
                mt, -minutesAgo);
        return yw.queryForObject("select max(id) from xiaox_fas", Long.class);
    }

    @Test
    void sendsPendingXiaoxFas() {
        z5MdHelper.refreshToken();
        z5MdHelper.refreshAppRegister();
        long id = addXiaoxFas("pending", 11);
        z5MdHelper.handleXiaoxFas();
        // A sent row leaves xiaox_fas and reappears in xiaox_fas_lish under the same id, with
        // datetime_fas set.
        assertEquals(0, count("select count(*) from xiaox_fas where id = ?", id));
        assertEquals(1, count("select count(*) from xiaox_fas_lish where id = ? and mt = 'pending' and datetime_fas is not null", id));
    }

    @Test
    void leavesRecentAndRefusedXiaoxFas() {
        z5MdHelper.refreshToken();
        z5MdHelper.refreshAppRegister();
        long recent = addXiaoxFas("recent", 9);
        // An empty mt is not sent, even once the row is old enough.
        long refused = addXiaoxFas("", 11);
        z5MdHelper.handleXiaoxFas();
        assertEquals(2, count("select count(*) from xiaox_fas where id in (?, ?)", recent, refused));
        assertEquals(0, count("select count(*) from xiaox_fas_lish where id in (?, ?)", recent, refused));
        // Removed by hand, because both rows would otherwise remain and the recent one would age
        // past the limit for later runs and scheduled jobs.
        yw.update("delete from xiaox_fas where id in (?, ?)", recent, refused);
    }

    @Test
    void litClientUsesProgramSettings() throws Exception {
        z5MdHelper.refreshToken();
        assertEquals("http://localhost:" + StandIns.LIT_PORT, litConfig.getBaseUrl());
        // The lit client's access token is the one the program stored in the token table.
        assertEquals(yw.queryForObject("select access_token from token", String.class), litConfig.getAccessToken());
        TransferMsgSendReq request = new TransferMsgSendReq();
        request.setMt("direct");
        assertNotNull(litTransferHelper.transferMsgSend(request).getMid());
    }

    @Test
    void schedulerRunsTheJobs() throws InterruptedException {
        // Token and registration rows are cleared so that only the scheduled jobs can recreate
        // them; 180 s leaves room for jobs that wait 60 s between runs.
        yw.update("delete from token");
        yw.update("delete from appregister");
        yw.update("insert into xiaox_jiesh(bt, mid) values ('scheduled', 1)");
        long id = addXiaoxFas("scheduled", 11);
        await(() -> count("select count(*) from token") == 1 && count("select count(*) from appregister") == 1
                && count("select count(*) from xiaox_jiesh where bt = 'scheduled'") == 0
                && count("select count(*) from xiaox_fas_lish where id = ?", id) == 1, 180);
    }
}
