package com.selderia.colortry;

import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.network.dinosaur.ListBrandRequest;
import com.selderia.colortry.util.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The core is joined: the manifest's Application starts, the code's own store keeps a user, requests carry it. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Test
    public void applicationStoresTheUserAndRequestsCarryItsId() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());

        // as SplashActivity keeps the logged-in user
        UserInfoEntry user = new UserInfoEntry();
        user.Id = "u42";
        KVDao.doSetValue("COLORUSERINFOENTITY", user, "KVDAOID");
        assertEquals("u42", KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID").Id);

        Map<String, String> params = new ListBrandRequest(null).buildParams();
        assertEquals("u42", params.get("userId"));
        assertEquals(App.versionName, params.get("version"));

        // the prefs' user id, once set, comes first
        SharedPrefs.setUserId(App.getInstance(), "u7");
        assertEquals("u7", new ListBrandRequest(null).buildParams().get("userId"));
    }
}
