/*
 * Integration tests of the z5md service beans against the account database. They cover reading the
 * lit config and the company, keeping a single valid token row and app registration row, and
 * moving xiaox_jiesh and xiaox_fas rows into their _lish history tables. Each plain service and
 * its lit service are checked to agree. Tests that change shared rows, Global.isConnected or the
 * schema undo it in finally blocks, because the database and the static flag outlive each test.
 */
package com.cyreno.service.z5md.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyreno.service.StandInSupport;
import com.cyreno.service.z5md.IZ5MdHelper;
import com.cyreno.service.z5md.conn.global.Global;
import com.cyreno.service.z5md.repository.DO.LitConfig;
import com.cyreno.service.z5md.repository.DO.XiaoxJieshDO;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import standin.StandIns;

class Z5MdServicesTest extends StandInSupport {

    @Autowired
    private IZ5MdCommonService commonService;
    @Autowired
    private IZ5MdLitConfigService litConfigService;
    @Autowired
    private IZ5MdTokenService tokenService;
    @Autowired
    private IZ5MdLitTokenService litTokenService;
    @Autowired
    private IZ5MdAppRegisterService appRegisterService;
    @Autowired
    private IZ5MdLitAppRegisterService litAppRegisterService;
    @Autowired
    private IZ5MdXiaoxService xiaoxService;
    @Autowired
    private IZ5MdLitXiaoxService litXiaoxService;
    @Autowired
    private IZ5MdHelper z5MdHelper;

    @Test
    void readsLitConfig() {
        // The values come from the account database and must equal the StandIns constants; the
        // plain and lit services report the same gateway URL.
        LitConfig config = commonService.getLitConfig();
        assertEquals("http://localhost:" + StandIns.LIT_PORT, config.getGatewayUrl());
        assertEquals(StandIns.APPID, config.getAppid());
        assertEquals(StandIns.SECRET, config.getSecret());
        assertEquals(StandIns.DEVID, config.getDeviceId());
        assertEquals(config.getGatewayUrl(), litConfigService.getGatewayUrl());
        assertTrue(commonService.isLitConfigFinished());
        assertTrue(litConfigService.isLitConfigFinished());
    }

    @Test
    void litConfigUnfinished() {
        // Blanking only devid in xiafzhongzh makes all three checks false; finally restores it so
        // other tests still see a finished config.
        yw.update("update xiafzhongzh set zidz = '' where zidm = 'devid'");
        try {
            assertFalse(commonService.isLitConfigFinished());
            assertFalse(litConfigService.isLitConfigFinished());
            assertFalse(z5MdHelper.isLitConfigFinished());
        } finally {
            yw.update("update xiafzhongzh set zidz = ? where zidm = 'devid'", StandIns.DEVID);
        }
        // With the config complete again, the helper still reports it unfinished while the program
        // is not connected.
        Global.isConnected = false;
        try {
            assertFalse(z5MdHelper.isLitConfigFinished());
        } finally {
            Global.isConnected = true;
        }
    }

    @Test
    void readsCompany() {
        assertEquals("门店", commonService.getZlCompany().getCoab());
        assertEquals(StandIns.COID, commonService.getCoid());
    }

    @Test
    void refreshesToken() throws Exception {
        tokenService.refreshToken();
        String token = tokenService.getAccessToken();
        // refreshToken stores the token in the token table under the appid.
        assertEquals(token, yw.queryForObject("select access_token from token where appid = ?", String.class, StandIns.APPID));
        assertTrue(tokenService.isValid());
        assertTrue(litTokenService.isValid());
        // A lit refresh issues a different token yet still leaves one row, so refreshing replaces
        // the stored token instead of adding another.
        litTokenService.refreshToken();
        assertNotEquals(token, litTokenService.getAccessToken());
        assertEquals(1, count("select count(*) from token"));
    }

    @Test
    void replacesTokenNearExpiryOrNotIssued() throws Exception {
        tokenService.refreshToken();
        // Six days of age is enough for both services to treat the token as invalid.
        yw.update("update token set update_time = dateadd(day, -6, getdate())");
        assertFalse(tokenService.isValid());
        assertFalse(litTokenService.isValid());
        // A token the server never issued counts as invalid even with a current update_time, so
        // isValid checks more than the stored age.
        yw.update("update token set access_token = 'not-issued', update_time = getdate()");
        assertFalse(tokenService.isValid());
        assertFalse(litTokenService.isValid());
        // The helper replaces the rejected token, leaving one valid row.
        z5MdHelper.refreshToken();
        assertTrue(tokenService.isValid());
        assertEquals(1, count("select count(*) from token"));
    }

    @Test
    void refreshesAppRegister() throws Exception {
        // The token is refreshed through the helper before either service registers.
        z5MdHelper.refreshToken();
        appRegisterService.refreshAppRegister();
        assertNotNull(appRegisterService.getAppRegister().getRegistryId());
        assertTrue(appRegisterService.isValid());
        litAppRegisterService.refreshAppRegister();
        assertEquals(litAppRegisterService.getAppRegister().getRegistryId(),
                yw.queryForObject("select registryid from appregister", Long.class));
        assertTrue(litAppRegisterService.isValid());
    }

    @Test
    void reregistersNearExpiry() throws Exception {
        z5MdHelper.refreshToken();
        z5MdHelper.refreshAppRegister();
        Long registryId = appRegisterService.getAppRegister().getRegistryId();
        // An expiry one day ahead already counts as invalid for both services.
        yw.update("update appregister set expires = dateadd(day, 1, getdate())");
        assertFalse(appRegisterService.isValid());
        assertFalse(litAppRegisterService.isValid());
        z5MdHelper.refreshAppRegister();
        // Registering again gives a new registryId and an expiry later than now plus 29 * 86400000
        // ms (29 days, 2,505,600,000 ms), still in a single row.
        assertNotEquals(registryId, litAppRegisterService.getAppRegister().getRegistryId());
        assertTrue(appRegisterService.getAppRegister().getExpires().after(new Date(System.currentTimeMillis() + 29 * 86400000L)));
        assertEquals(1, count("select count(*) from appregister"));
    }

    @Test
    void movesXiaoxJieshToHistory() {
        XiaoxJieshDO xiaox = new XiaoxJieshDO();
        xiaox.setBt("jiesh");
        xiaox.setMid(7L);
        xiaox.setDatetimeXiaox(new Date());
        xiaox.setUpdateTime(new Date());
        // saveXiaoxJiesh returns 1 here; the new id is then read back as max(id) for bt 'jiesh'.
        assertEquals(1, xiaoxService.saveXiaoxJiesh(xiaox));
        long id = yw.queryForObject("select max(id) from xiaox_jiesh where bt = 'jiesh'", Long.class);
        assertEquals(7L, xiaoxService.getXiaoxJieshById(id).getMid());
        assertTrue(litXiaoxService.getXiaoxJieshList().stream().anyMatch(d -> d.getId() == id));
        // handleXiaoxJiesh moves the row: it leaves xiaox_jiesh, and xiaox_jiesh_lish holds its
        // mid under the same id.
        z5MdHelper.handleXiaoxJiesh();
        assertEquals(0, count("select count(*) from xiaox_jiesh where id = ?", id));
        assertEquals(7L, yw.queryForObject("select mid from xiaox_jiesh_lish where id = ?", Long.class, id));
    }

    @Test
    void historyRowIsNotCopiedTwice() {
        yw.update("insert into xiaox_jiesh(bt, mid) values ('again', 1)");
        long id = yw.queryForObject("select max(id) from xiaox_jiesh", Long.class);
        // A history row with this id already exists; the transfer keeps it unchanged (bt stays
        // 'first') yet still deletes the live row.
        yw.update("insert into xiaox_jiesh_lish(id, bt, mid) values (?, 'first', 1)", id);
        litXiaoxService.transferXiaoxJiesh(id);
        assertEquals("first", yw.queryForObject("select bt from xiaox_jiesh_lish where id = ?", String.class, id));
        assertEquals(0, count("select count(*) from xiaox_jiesh where id = ?", id));

        yw.update("insert into xiaox_fas(bt, mt, mtt, update_time) values ('again', 'm', 1, getdate())");
        long fasId = yw.queryForObject("select max(id) from xiaox_fas", Long.class);
        // The same holds for xiaox_fas, transferred through xiaoxService.
        yw.update("insert into xiaox_fas_lish(id, bt, mt) values (?, 'first', 'm')", fasId);
        xiaoxService.transferXiaoxFas(fasId);
        assertEquals("first", yw.queryForObject("select bt from xiaox_fas_lish where id = ?", String.class, fasId));
        assertEquals(0, count("select count(*) from xiaox_fas where id = ?", fasId));
    }

    @Test
    void transferRollsBackInItsOwnTransaction() {
        yw.update("insert into xiaox_fas(bt, mt, mtt, update_time) values ('held', 'm', 1, getdate())");
        long id = yw.queryForObject("select max(id) from xiaox_fas", Long.class);
        // fas_hold references the xiaox_fas row, so deleting that row violates the foreign key and
        // both transfers throw. No history row remains and the live row stays, which shows the
        // copy is rolled back along with the failed delete.
        yw.update("create table fas_hold(fas_id bigint references xiaox_fas(id))");
        yw.update("insert into fas_hold values (?)", id);
        try {
            assertThrows(Exception.class, () -> xiaoxService.transferXiaoxFas(id));
            assertThrows(Exception.class, () -> litXiaoxService.transferXiaoxFas(id));
            assertEquals(0, count("select count(*) from xiaox_fas_lish where id = ?", id));
            assertEquals(1, count("select count(*) from xiaox_fas where id = ?", id));
        } finally {
            // The table has to be dropped before the row is deleted, because its reference blocks
            // the delete.
            yw.update("drop table fas_hold");
            yw.update("delete from xiaox_fas where id = ?", id);
        }
    }
}
